/*
 * Supplies a ViewPager with fragments and tab titles from two lists given at construction, matched
 * by index. The page count comes from the fragment list, so the titles list needs at least as many
 * entries, or getPageTitle throws for the extra positions. A null titles list gives empty titles.
 */
package com.zalnerio.score.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SimplePageAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;
    ArrayList<String> titles;

    public SimplePageAdapter(FragmentManager fm
            , ArrayList<Fragment> list
            , ArrayList<String> titles) {
        super(fm);
        fragments = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles.get(position);
    }
}
