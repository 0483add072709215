/*
 * Binds a ScoreHolder to its item view. It looks up the name text, cover image, check box and add
 * button by resource id, casts them to their widget types and stores them in the holder's fields.
 * Clicks on the add button and the cover frame go through a debouncing listener to the holder's
 * onClick. unbind undoes this once: it clears those fields and both click listeners, and a second
 * call throws because target is already null.
 */
package com.zalnerio.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.score.R;

public class HistoryUploadScoreAdapter$ScoreHolder_ViewBinding implements Unbinder {

    private HistoryUploadScoreAdapter.ScoreHolder target;

    /**
     * Kept only so unbind can detach the click listener it set on the add button.
     */
    private View addBtnView;

    private View flCoverView;

    @UiThread
    public HistoryUploadScoreAdapter$ScoreHolder_ViewBinding(final HistoryUploadScoreAdapter.ScoreHolder scoreHolder, View itemView) {
        this.target = scoreHolder;
        scoreHolder.scoreNameTv = Utils.findRequiredViewAsType(itemView, R.id.name_tv, "field 'scoreNameTv'", TextView.class);
        scoreHolder.scoreCoverIv = Utils.findRequiredViewAsType(itemView, R.id.cover_iv, "field 'scoreCoverIv'", ImageView.class);
        scoreHolder.checkBox = Utils.findRequiredViewAsType(itemView, R.id.check_box, "field 'checkBox'", CheckBox.class);
        View view;
        // The add button is looked up once and used both as the addTV field and as a click source;
        // a layout without this id fails here rather than later.
        view = Utils.findRequiredView(itemView, R.id.add_btn, "field 'addTV' and method 'onClick'");
        scoreHolder.addTV = Utils.castView(view, R.id.add_btn, "field 'addTV'", TextView.class);
        this.addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                scoreHolder.onClick(clicked);
            }
        });
        // The cover frame has no holder field and is bound only for clicks, so this reference is
        // the only handle unbind has on it.
        view = Utils.findRequiredView(itemView, R.id.fl_cover, "method 'onClick'");
        this.flCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                scoreHolder.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryUploadScoreAdapter.ScoreHolder scoreHolder = this.target;
        // A null target means unbind already ran, so repeated unbinding is rejected instead of
        // being silently ignored.
        if (scoreHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            scoreHolder.scoreNameTv = null;
            scoreHolder.scoreCoverIv = null;
            scoreHolder.checkBox = null;
            scoreHolder.addTV = null;

            this.addBtnView.setOnClickListener(null);
            this.addBtnView = null;

            this.flCoverView.setOnClickListener(null);
            this.flCoverView = null;
        }
    }
}
