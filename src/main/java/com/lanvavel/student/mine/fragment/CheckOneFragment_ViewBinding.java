/*
 * Connects a CheckOneFragment to its inflated layout. The constructor looks up eleven views by ID
 * into the fragment's fields, and it attaches click handlers to nine views, each of which forwards
 * to one fragment method. unbind undoes all of this. The constructor must run on the UI thread
 * with a root view that contains every ID. After that, unbind may run once.
 */
package com.lanvavel.student.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.uikit.KplPlayVoiceButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifImageView;

public class CheckOneFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound, or null after unbind. A null value is how a second unbind call is
     * detected.
     */
    private CheckOneFragment target;

    /**
     * Each of these holds one view that got a click listener in the constructor, kept so unbind
     * can clear that listener. Seven of the nine are not otherwise stored in the fragment.
     */
    private View view2131296435;
    private View view2131296436;
    private View view2131296440;
    private View view2131296438;
    private View view2131296442;
    private View view2131296434;
    private View view2131296439;
    private View view2131296432;
    private View view2131296437;

    @UiThread
    public CheckOneFragment_ViewBinding(final CheckOneFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every click target: it is found as a plain View, optionally
        // cast into a fragment field, then remembered in its own holder field.
        View view;
        // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
        // given class. The quoted text only names the field in that error message.
        target.mLlStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
        target.mCheckOneTips = Utils.findRequiredViewAsType(source, R.id.check_one_tips, "field 'mCheckOneTips'", TextView.class);
        target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
        target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
        target.mLlRecording = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'mLlRecording'", FrameLayout.class);
        // This view is both a field and a click target, so it is found once as a View and then
        // cast with castView, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.check_one_record, "field 'mCheckOneRecord' and method 'startRecord'");
        target.mCheckOneRecord = Utils.castView(view, R.id.check_one_record, "field 'mCheckOneRecord'", TextView.class);
        view2131296435 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // so a quick double tap calls startRecord only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startRecord();
            }
        });
        target.mLlResultOne = Utils.findRequiredViewAsType(source, R.id.ll_result_one, "field 'mLlResultOne'", LinearLayout.class);
        target.mVoiceTestBtn = Utils.findRequiredViewAsType(source, R.id.voice_test_btn, "field 'mVoiceTestBtn'", KplPlayVoiceButton.class);
        // Same pattern as the record button: the GIF view is stored in checkOneRecording, and a
        // click on it calls stopRecord.
        view = Utils.findRequiredView(source, R.id.check_one_recording, "field 'checkOneRecording' and method 'stopRecord'");
        target.checkOneRecording = Utils.castView(view, R.id.check_one_recording, "field 'checkOneRecording'", GifImageView.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stopRecord();
            }
        });
        target.mLlNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
        target.mLlReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'mLlReset'", LinearLayout.class);
        // From here on the click targets have no matching fragment field, so the holder field is
        // the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.check_one_start, "method 'startCheck'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_one_setting, "method 'openSetting'");
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_one_voice, "method 'hasVoice'");
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hasVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_one_next, "method 'toNextPage'");
        view2131296434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNextPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_one_silence, "method 'hasSilence'");
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hasSilence();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_one_call, "method 'callService'");
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callService();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_one_reset, "method 'resetTest'");
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetTest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckOneFragment target = this.target;
        // target doubles as the bound flag: a second call finds it null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment instance lives on. Fragment code must not use these fields after unbind.
        target.mLlStart = null;
        target.mCheckOneTips = null;
        target.mLlError = null;
        target.mLlRecord = null;
        target.mLlRecording = null;
        target.mCheckOneRecord = null;
        target.mLlResultOne = null;
        target.mVoiceTestBtn = null;
        target.checkOneRecording = null;
        target.mLlNext = null;
        target.mLlReset = null;

        // Removing each listener detaches the anonymous listener, which captured target, from its
        // view. The holder is then nulled so the binding keeps no view reference either.
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
    }
}
