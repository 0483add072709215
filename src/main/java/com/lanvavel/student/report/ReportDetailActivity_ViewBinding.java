/*
 * Wires the views of a ReportDetailActivity layout into the activity's fields and hooks up three
 * click handlers, then undoes both on unbind. The constructor looks up each view by resource id
 * under a root view, checks it against the field's type and stores it on the target. For three
 * clickable views it also keeps the view in its own field and attaches a debouncing listener that
 * calls a method on the target. unbind is meant to run once after construction: it nulls every
 * field set here, detaches the three listeners and clears target, so a second call throws.
 */
package com.lanvavel.student.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.uikit.HackyViewPager;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.uikit.SeeMoreTextView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplCoachLabelView;
import com.lanvavel.uikit.KplEmptyView;
import com.lanvavel.uikit.KplPlaySoundView;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ReportDetailActivity target;

  /**
   * Views that carry click listeners are held here so unbind can still reach them after the
   * activity's own fields have been nulled.
   */
  private View view2131296611;

  private View view2131296477;

  private View view2131296860;

  /**
   * Binds against the whole window's decor view, so every id must be present in the activity's
   * current content; this only works after setContentView has run.
   */
  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views. Each one is fetched untyped so the same
    // instance can be cast into the field, saved for unbind and given the listener.
    View view;
    target.reportCoachAvatar = Utils.findRequiredViewAsType(source, R.id.report_coach_avatar, "field 'reportCoachAvatar'", CircleImageView.class);
    target.reportKlassDate = Utils.findRequiredViewAsType(source, R.id.report_klass_date, "field 'reportKlassDate'", TextView.class);
    target.reportKlassTitle = Utils.findRequiredViewAsType(source, R.id.report_klass_title, "field 'reportKlassTitle'", TextView.class);
    target.reportKlassCoach = Utils.findRequiredViewAsType(source, R.id.report_klass_coach, "field 'reportKlassCoach'", TextView.class);
    target.reportStudentAvatar = Utils.findRequiredViewAsType(source, R.id.report_student_avatar, "field 'reportStudentAvatar'", CircleImageView.class);
    target.reportStudentName = Utils.findRequiredViewAsType(source, R.id.report_student_name, "field 'reportStudentName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.scores_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mGiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.gift_recyclerView, "field 'mGiftRecyclerView'", RecyclerView.class);
    // The text names both the field and the handler because this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.gift_recyclerView_switch, "field 'giftRecyclerViewSwitch' and method 'giftSwitch'");
    target.giftRecyclerViewSwitch = Utils.castView(view, R.id.gift_recyclerView_switch, "field 'giftRecyclerViewSwitch'", TextView.class);
    view2131296611 = view;
    // DebouncingOnClickListener ignores clicks that arrive while one is still being dispatched, so
    // a fast double tap calls giftSwitch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.giftSwitch();
      }
    });
    target.mClassRankBar = Utils.findRequiredViewAsType(source, R.id.class_rank_bar, "field 'mClassRankBar'", KplRatingBarView.class);
    target.mNoteRankBar = Utils.findRequiredViewAsType(source, R.id.note_rank_bar, "field 'mNoteRankBar'", KplRatingBarView.class);
    target.mRhythmRankBar = Utils.findRequiredViewAsType(source, R.id.rhythm_rank_bar, "field 'mRhythmRankBar'", KplRatingBarView.class);
    target.mCoherenceRankBar = Utils.findRequiredViewAsType(source, R.id.coherence_rank_bar, "field 'mCoherenceRankBar'", KplRatingBarView.class);
    target.mHandShapesRankBar = Utils.findRequiredViewAsType(source, R.id.hand_shapes_rank_bar, "field 'mHandShapesRankBar'", KplRatingBarView.class);
    target.mVoiceCommentBtn = Utils.findRequiredViewAsType(source, R.id.voice_comment_btn, "field 'mVoiceCommentBtn'", KplPlaySoundView.class);
    target.emptyKlassScore = Utils.findRequiredViewAsType(source, R.id.empty_klass_score, "field 'emptyKlassScore'", KplEmptyView.class);
    target.emptyKlassGift = Utils.findRequiredViewAsType(source, R.id.empty_klass_gift, "field 'emptyKlassGift'", KplEmptyView.class);
    target.emptyKlassRequire = Utils.findRequiredViewAsType(source, R.id.empty_klass_require, "field 'emptyKlassRequire'", TextView.class);
    // flCoachComment and lineScore are bound as plain View, so no type check is made for them.
    target.flCoachComment = Utils.findRequiredView(source, R.id.fl_coach_comment, "field 'flCoachComment'");
    target.llCoachComment = Utils.findRequiredViewAsType(source, R.id.ll_coach_comment, "field 'llCoachComment'", LinearLayout.class);
    target.commentCoachName = Utils.findRequiredViewAsType(source, R.id.comment_coach_name, "field 'commentCoachName'", TextView.class);
    target.commentCoachRank = Utils.findRequiredViewAsType(source, R.id.comment_coach_rank, "field 'commentCoachRank'", KplRatingBarView.class);
    target.commentCoachText = Utils.findRequiredViewAsType(source, R.id.comment_coach_text, "field 'commentCoachText'", TextView.class);
    target.mRlStaveEdited = Utils.findRequiredViewAsType(source, R.id.rl_stave_edited, "field 'mRlStaveEdited'", RelativeLayout.class);
    target.mRlStaveGift = Utils.findRequiredViewAsType(source, R.id.rl_stave_gift, "field 'mRlStaveGift'", RelativeLayout.class);
    target.mViewpagerScores = Utils.findRequiredViewAsType(source, R.id.viewpager_scores, "field 'mViewpagerScores'", HackyViewPager.class);
    target.mIndicatorScores = Utils.findRequiredViewAsType(source, R.id.indicator_scores, "field 'mIndicatorScores'", CircleIndicator.class);
    target.reportingCoachAvatar = Utils.findRequiredViewAsType(source, R.id.reporting_coach_avatar, "field 'reportingCoachAvatar'", CircleImageView.class);
    // Follows the same three steps as the gift switch: cast into commentCoachBtn, save for unbind,
    // and route clicks to commentClick.
    view = Utils.findRequiredView(source, R.id.comment_coach_btn, "field 'commentCoachBtn' and method 'commentClick'");
    target.commentCoachBtn = Utils.castView(view, R.id.comment_coach_btn, "field 'commentCoachBtn'", TextView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.commentClick();
      }
    });
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.homeworkText = Utils.findRequiredViewAsType(source, R.id.homework_require_txt, "field 'homeworkText'", SeeMoreTextView.class);
    target.homeworkAudio = Utils.findRequiredViewAsType(source, R.id.homework_require_audio, "field 'homeworkAudio'", KplPlaySoundView.class);
    target.homeworkEmpty = Utils.findRequiredViewAsType(source, R.id.homework_require_empty, "field 'homeworkEmpty'", LinearLayout.class);
    target.homeworkFirst = Utils.findRequiredViewAsType(source, R.id.homework_first, "field 'homeworkFirst'", LinearLayout.class);
    target.mCoachLabelView = Utils.findRequiredViewAsType(source, R.id.report_coach_label, "field 'mCoachLabelView'", KplCoachLabelView.class);
    target.lineScore = Utils.findRequiredView(source, R.id.line_score, "field 'lineScore'");
    // The field and the handler share the name klassPrepareSwitch. The field receives the
    // TextView, and the listener calls the method.
    view = Utils.findRequiredView(source, R.id.klass_prepare_switch, "field 'klassPrepareSwitch' and method 'klassPrepareSwitch'");
    target.klassPrepareSwitch = Utils.castView(view, R.id.klass_prepare_switch, "field 'klassPrepareSwitch'", TextView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.klassPrepareSwitch();
      }
    });
    target.klassPrepareDetail = Utils.findRequiredViewAsType(source, R.id.klass_prepare_detail, "field 'klassPrepareDetail'", LinearLayout.class);
  }

  /**
   * The local copy keeps the activity reachable after this.target is cleared, so its fields can
   * still be nulled below.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is nulled, so a repeated call hits the guard above
    // instead of running the teardown twice.
    this.target = null;

    target.reportCoachAvatar = null;
    target.reportKlassDate = null;
    target.reportKlassTitle = null;
    target.reportKlassCoach = null;
    target.reportStudentAvatar = null;
    target.reportStudentName = null;
    target.mRecyclerView = null;
    target.mGiftRecyclerView = null;
    target.giftRecyclerViewSwitch = null;
    target.mClassRankBar = null;
    target.mNoteRankBar = null;
    target.mRhythmRankBar = null;
    target.mCoherenceRankBar = null;
    target.mHandShapesRankBar = null;
    target.mVoiceCommentBtn = null;
    target.emptyKlassScore = null;
    target.emptyKlassGift = null;
    target.emptyKlassRequire = null;
    target.flCoachComment = null;
    target.llCoachComment = null;
    target.commentCoachName = null;
    target.commentCoachRank = null;
    target.commentCoachText = null;
    target.mRlStaveEdited = null;
    target.mRlStaveGift = null;
    target.mViewpagerScores = null;
    target.mIndicatorScores = null;
    target.reportingCoachAvatar = null;
    target.commentCoachBtn = null;
    target.tvRequire = null;
    target.homeworkText = null;
    target.homeworkAudio = null;
    target.homeworkEmpty = null;
    target.homeworkFirst = null;
    target.mCoachLabelView = null;
    target.lineScore = null;
    target.klassPrepareSwitch = null;
    target.klassPrepareDetail = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // already nulled above. This also drops each listener's reference to the activity.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
