/*
 * Pager adapter that shows one ScoreFragment per page of a ScoreModel, passing the page index in
 * the fragment arguments. Because getItemPosition returns POSITION_NONE and the base class keeps
 * no state, every page is rebuilt on a data change.
 */
package com.lanvavel.student.klass.ai.score.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.lanvavel.student.klass.ai.model.ScoreModel;
import com.lanvavel.student.klass.ai.score.ScoreFragment;

public class ScoreListAdapter extends BaseFragmentPageAdapter {
    private ScoreModel scoreModel;

    public ScoreListAdapter(FragmentManager fm, ScoreModel scoreModel) {
        super(fm);
        this.scoreModel = scoreModel;
    }

    @Override
    public Fragment getItem(int position) {
        ScoreFragment scoreFragment = new ScoreFragment();
        // A position past the page list yields a fragment without arguments instead of failing.
        if (position < scoreModel.getPageModelList().size()) {
            Bundle bundle = new Bundle();
            bundle.putInt(ScoreFragment.PAGE_INDEX, position);
            scoreFragment.setArguments(bundle);
        }
        return scoreFragment;
    }

    @Override
    public int getCount() {
        return scoreModel == null ? 0 : scoreModel.getPageModelList().size();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
