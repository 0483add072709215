/*
 * Holds typed references to the 52 views of the report_activity_report_detail_layout layout. Each
 * public final field is filled once by the protected constructor and never reassigned. The inflate
 * overloads either inflate the layout through ViewDataBinding.inflateInternal, with or without a
 * parent, while bind wraps a view that is already inflated. Every overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and forwards to the @Deprecated overload
 * that takes one. Because the class is abstract, a subclass must resolve the views and pass them
 * to the constructor in parameter order.
 */
package com.zalnerio.report.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalnerio.report.R;
import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.uikit.HackyViewPager;
import com.zalnerio.uikit.KplCoachLabelView;
import com.zalnerio.uikit.KplEmptyView;
import com.zalnerio.uikit.KplPlaySoundView;
import com.zalnerio.uikit.KplRatingBarView;

/**
 * All view fields are final, so a binding keeps the same views for its whole life; another
 * inflated copy of the layout needs its own binding.
 */
public abstract class ReportActivityReportDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * One of six KplRatingBarView fields, with coherenceRankBar, commentCoachRank,
   * handShapesRankBar, noteRankBar and rhythmRankBar. Since they share a type, the compiler cannot
   * catch two of their constructor arguments being swapped.
   */
  @NonNull
  public final KplRatingBarView classRankBar;

  @NonNull
  public final LinearLayout coachLayout;

  @NonNull
  public final KplRatingBarView coherenceRankBar;

  @NonNull
  public final TextView commentCoachBtn;

  @NonNull
  public final TextView commentCoachName;

  @NonNull
  public final KplRatingBarView commentCoachRank;

  @NonNull
  public final TextView commentCoachText;

  /**
   * emptyKlassGift and emptyKlassScore are KplEmptyView, while emptyKlassRequire is a plain
   * TextView, so code that handles these three cannot treat them as one type.
   */
  @NonNull
  public final KplEmptyView emptyKlassGift;

  @NonNull
  public final TextView emptyKlassRequire;

  @NonNull
  public final KplEmptyView emptyKlassScore;

  @NonNull
  public final LinearLayout flCoachComment;

  /**
   * One of three RecyclerView fields, with klassRequireList and scoresRecyclerView.
   */
  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final TextView giftRecyclerViewSwitch;

  @NonNull
  public final KplRatingBarView handShapesRankBar;

  @NonNull
  public final TextView homeworkTextComment;

  /**
   * homeworkVoiceCommentBtn and voiceCommentBtn are the two KplPlaySoundView fields.
   */
  @NonNull
  public final KplPlaySoundView homeworkVoiceCommentBtn;

  @NonNull
  public final CircleIndicator indicatorScores;

  /**
   * One of three CircleImageView fields, with reportStudentAvatar and reportingCoachAvatar.
   */
  @NonNull
  public final CircleImageView itemCoachAvatar;

  @NonNull
  public final TextView itemCoachName;

  @NonNull
  public final LinearLayout klassHomeworkCoachComment;

  @NonNull
  public final LinearLayout klassPrepareDetail;

  @NonNull
  public final View klassPrepareDivider;

  @NonNull
  public final TextView klassPrepareSwitch;

  @NonNull
  public final TextView klassPrepareTitle;

  @NonNull
  public final LinearLayout klassReportCoachVoice;

  @NonNull
  public final LinearLayout klassReportExpressionLayout;

  @NonNull
  public final LinearLayout klassReportGiftLayout;

  @NonNull
  public final LinearLayout klassReportNoteLayout;

  @NonNull
  public final RecyclerView klassRequireList;

  @NonNull
  public final View lineScore;

  @NonNull
  public final LinearLayout llCoachComment;

  @NonNull
  public final KplRatingBarView noteRankBar;

  @NonNull
  public final RelativeLayout prepareTitleContainer;

  @NonNull
  public final KplCoachLabelView reportCoachLabel;

  @NonNull
  public final TextView reportKlassDate;

  @NonNull
  public final TextView reportKlassStudent;

  @NonNull
  public final TextView reportKlassTitle;

  @NonNull
  public final CircleImageView reportStudentAvatar;

  @NonNull
  public final CircleImageView reportingCoachAvatar;

  @NonNull
  public final KplRatingBarView rhythmRankBar;

  @NonNull
  public final RelativeLayout rlStaveEdited;

  @NonNull
  public final RelativeLayout rlStaveGift;

  /**
   * A LinearLayout set from its own constructor argument, separate from the _root view passed to
   * the superclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView scoresRecyclerView;

  /**
   * A plain android ScrollView, unlike the ObservableScrollView held by the commit binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shareHomeworkCoach;

  @NonNull
  public final LinearLayout shareHomeworkCoachLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvCommit;

  /**
   * viewpagerScores is a HackyViewPager and indicatorScores a CircleIndicator; both are set
   * independently here, and this class does not connect them.
   */
  @NonNull
  public final HackyViewPager viewpagerScores;

  @NonNull
  public final KplPlaySoundView voiceCommentBtn;

  /**
   * After the three superclass arguments come 52 view parameters in alphabetical field order. Many
   * share types such as TextView, LinearLayout or KplRatingBarView, so a caller that misorders
   * them still compiles but binds the wrong views.
   */
  protected ReportActivityReportDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, KplRatingBarView classRankBar, LinearLayout coachLayout,
      KplRatingBarView coherenceRankBar, TextView commentCoachBtn, TextView commentCoachName,
      KplRatingBarView commentCoachRank, TextView commentCoachText, KplEmptyView emptyKlassGift,
      TextView emptyKlassRequire, KplEmptyView emptyKlassScore, LinearLayout flCoachComment,
      RecyclerView giftRecyclerView, TextView giftRecyclerViewSwitch,
      KplRatingBarView handShapesRankBar, TextView homeworkTextComment,
      KplPlaySoundView homeworkVoiceCommentBtn, CircleIndicator indicatorScores,
      CircleImageView itemCoachAvatar, TextView itemCoachName,
      LinearLayout klassHomeworkCoachComment, LinearLayout klassPrepareDetail,
      View klassPrepareDivider, TextView klassPrepareSwitch, TextView klassPrepareTitle,
      LinearLayout klassReportCoachVoice, LinearLayout klassReportExpressionLayout,
      LinearLayout klassReportGiftLayout, LinearLayout klassReportNoteLayout,
      RecyclerView klassRequireList, View lineScore, LinearLayout llCoachComment,
      KplRatingBarView noteRankBar, RelativeLayout prepareTitleContainer,
      KplCoachLabelView reportCoachLabel, TextView reportKlassDate, TextView reportKlassStudent,
      TextView reportKlassTitle, CircleImageView reportStudentAvatar,
      CircleImageView reportingCoachAvatar, KplRatingBarView rhythmRankBar,
      RelativeLayout rlStaveEdited, RelativeLayout rlStaveGift, LinearLayout rootView,
      RecyclerView scoresRecyclerView, ScrollView scrollView, TextView shareHomeworkCoach,
      LinearLayout shareHomeworkCoachLayout, TextView topTitle, TextView tvCommit,
      HackyViewPager viewpagerScores, KplPlaySoundView voiceCommentBtn) {
    // The superclass receives the component, root and observed-field count before any field is
    // set, as Java requires super to come first.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference as given; a null argument leaves that @NonNull field
    // null.
    this.back = back;
    this.classRankBar = classRankBar;
    this.coachLayout = coachLayout;
    this.coherenceRankBar = coherenceRankBar;
    this.commentCoachBtn = commentCoachBtn;
    this.commentCoachName = commentCoachName;
    this.commentCoachRank = commentCoachRank;
    this.commentCoachText = commentCoachText;
    this.emptyKlassGift = emptyKlassGift;
    this.emptyKlassRequire = emptyKlassRequire;
    this.emptyKlassScore = emptyKlassScore;
    this.flCoachComment = flCoachComment;
    this.giftRecyclerView = giftRecyclerView;
    this.giftRecyclerViewSwitch = giftRecyclerViewSwitch;
    this.handShapesRankBar = handShapesRankBar;
    this.homeworkTextComment = homeworkTextComment;
    this.homeworkVoiceCommentBtn = homeworkVoiceCommentBtn;
    this.indicatorScores = indicatorScores;
    this.itemCoachAvatar = itemCoachAvatar;
    this.itemCoachName = itemCoachName;
    this.klassHomeworkCoachComment = klassHomeworkCoachComment;
    this.klassPrepareDetail = klassPrepareDetail;
    this.klassPrepareDivider = klassPrepareDivider;
    this.klassPrepareSwitch = klassPrepareSwitch;
    this.klassPrepareTitle = klassPrepareTitle;
    this.klassReportCoachVoice = klassReportCoachVoice;
    this.klassReportExpressionLayout = klassReportExpressionLayout;
    this.klassReportGiftLayout = klassReportGiftLayout;
    this.klassReportNoteLayout = klassReportNoteLayout;
    this.klassRequireList = klassRequireList;
    this.lineScore = lineScore;
    this.llCoachComment = llCoachComment;
    this.noteRankBar = noteRankBar;
    this.prepareTitleContainer = prepareTitleContainer;
    this.reportCoachLabel = reportCoachLabel;
    this.reportKlassDate = reportKlassDate;
    this.reportKlassStudent = reportKlassStudent;
    this.reportKlassTitle = reportKlassTitle;
    this.reportStudentAvatar = reportStudentAvatar;
    this.reportingCoachAvatar = reportingCoachAvatar;
    this.rhythmRankBar = rhythmRankBar;
    this.rlStaveEdited = rlStaveEdited;
    this.rlStaveGift = rlStaveGift;
    this.rootView = rootView;
    this.scoresRecyclerView = scoresRecyclerView;
    this.scrollView = scrollView;
    this.shareHomeworkCoach = shareHomeworkCoach;
    this.shareHomeworkCoachLayout = shareHomeworkCoachLayout;
    this.topTitle = topTitle;
    this.tvCommit = tvCommit;
    this.viewpagerScores = viewpagerScores;
    this.voiceCommentBtn = voiceCommentBtn;
  }

  @NonNull
  public static ReportActivityReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportActivityReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ReportActivityReportDetailLayoutBinding>inflateInternal(inflater, R.layout.report_activity_report_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReportActivityReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportActivityReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the layout's root takes no layout
    // parameters from any container.
    return ViewDataBinding.<ReportActivityReportDetailLayoutBinding>inflateInternal(inflater, R.layout.report_activity_report_detail_layout, null, false, component);
  }

  public static ReportActivityReportDetailLayoutBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityReportDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under the detail layout id and casts it to this type; view
    // should be the root of an inflated report_activity_report_detail_layout.
    return (ReportActivityReportDetailLayoutBinding)bind(component, view, R.layout.report_activity_report_detail_layout);
  }
}
