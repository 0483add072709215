/*
 * Fragment pager base that keeps no page state: saveState returns null and restoreState ignores
 * its input, so pages are rebuilt through getItem, while subclasses supply the real getCount and
 * getItem.
 */
package com.lanvavel.student.klass.ai.score.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BaseFragmentPageAdapter extends FragmentStatePagerAdapter {


    public BaseFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Parcelable saveState() {
        // 不保存页面状态
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // 不恢复页面状态
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int arg0) {
        return null;
    }
}
