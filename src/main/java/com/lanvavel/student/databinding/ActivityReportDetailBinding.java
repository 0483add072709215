/*
 * Holds typed references to the views of the activity_report_detail layout, so callers reach them
 * as fields instead of looking each one up by id. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind finds every required child by id and passes them all
 * to the private constructor. A binding therefore exists only when every listed child was found;
 * otherwise bind throws and names the first missing id. The root must be a FrameLayout, because
 * bind casts it to one, and getRoot returns that same instance.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.CircleIndicator;
import com.zalnerio.uikit.HackyViewPager;
import com.zalnerio.uikit.KplRatingBarView;
import com.zalnerio.uikit.SeeMoreTextView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplCoachLabelView;
import com.lanvavel.uikit.KplEmptyView;
import com.lanvavel.uikit.KplPlaySoundView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * final and is assigned once, by the constructor.
 */
public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reachable only through getRoot. Its declared
   * type fixes the cast performed in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field name comes from a layout id with underscores removed and camel case applied,
   * so class_rank_bar becomes classRankBar. Every field is non-null in any instance that bind
   * returns.
   */
  @NonNull
  public final KplRatingBarView classRankBar;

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

  @NonNull
  public final KplEmptyView emptyKlassGift;

  @NonNull
  public final TextView emptyKlassRequire;

  @NonNull
  public final KplEmptyView emptyKlassScore;

  @NonNull
  public final LinearLayout flCoachComment;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final TextView giftRecyclerViewSwitch;

  @NonNull
  public final KplRatingBarView handShapesRankBar;

  @NonNull
  public final LinearLayout homeworkFirst;

  @NonNull
  public final KplPlaySoundView homeworkRequireAudio;

  @NonNull
  public final LinearLayout homeworkRequireEmpty;

  @NonNull
  public final SeeMoreTextView homeworkRequireTxt;

  @NonNull
  public final CircleIndicator indicatorScores;

  @NonNull
  public final TextView klassInfoTitle;

  @NonNull
  public final LinearLayout klassPrepareDetail;

  @NonNull
  public final TextView klassPrepareSwitch;

  @NonNull
  public final TextView klassPrepareTitle;

  /**
   * Declared as a plain View, so callers of lineHomework get only View methods, whatever class the
   * layout uses for that element.
   */
  @NonNull
  public final View lineHomework;

  @NonNull
  public final View lineScore;

  @NonNull
  public final LinearLayout llCoachComment;

  @NonNull
  public final KplRatingBarView noteRankBar;

  @NonNull
  public final RelativeLayout prepareTitleContainer;

  @NonNull
  public final CircleImageView reportCoachAvatar;

  @NonNull
  public final KplCoachLabelView reportCoachLabel;

  @NonNull
  public final TextView reportKlassCoach;

  @NonNull
  public final TextView reportKlassDate;

  @NonNull
  public final TextView reportKlassTitle;

  @NonNull
  public final CircleImageView reportStudentAvatar;

  @NonNull
  public final TextView reportStudentName;

  @NonNull
  public final CircleImageView reportingCoachAvatar;

  @NonNull
  public final KplRatingBarView rhythmRankBar;

  @NonNull
  public final RelativeLayout rlStaveEdited;

  @NonNull
  public final RelativeLayout rlStaveGift;

  @NonNull
  public final RecyclerView scoresRecyclerView;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final HackyViewPager viewpagerScores;

  @NonNull
  public final KplPlaySoundView voiceCommentBtn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order must match the argument order of the call in bind. Many neighbouring parameters share a
   * type, so two swapped arguments would still compile but would wire the wrong views to the
   * fields.
   */
  private ActivityReportDetailBinding(@NonNull FrameLayout rootView,
      @NonNull KplRatingBarView classRankBar, @NonNull KplRatingBarView coherenceRankBar,
      @NonNull TextView commentCoachBtn, @NonNull TextView commentCoachName,
      @NonNull KplRatingBarView commentCoachRank, @NonNull TextView commentCoachText,
      @NonNull KplEmptyView emptyKlassGift, @NonNull TextView emptyKlassRequire,
      @NonNull KplEmptyView emptyKlassScore, @NonNull LinearLayout flCoachComment,
      @NonNull RecyclerView giftRecyclerView, @NonNull TextView giftRecyclerViewSwitch,
      @NonNull KplRatingBarView handShapesRankBar, @NonNull LinearLayout homeworkFirst,
      @NonNull KplPlaySoundView homeworkRequireAudio, @NonNull LinearLayout homeworkRequireEmpty,
      @NonNull SeeMoreTextView homeworkRequireTxt, @NonNull CircleIndicator indicatorScores,
      @NonNull TextView klassInfoTitle, @NonNull LinearLayout klassPrepareDetail,
      @NonNull TextView klassPrepareSwitch, @NonNull TextView klassPrepareTitle,
      @NonNull View lineHomework, @NonNull View lineScore, @NonNull LinearLayout llCoachComment,
      @NonNull KplRatingBarView noteRankBar, @NonNull RelativeLayout prepareTitleContainer,
      @NonNull CircleImageView reportCoachAvatar, @NonNull KplCoachLabelView reportCoachLabel,
      @NonNull TextView reportKlassCoach, @NonNull TextView reportKlassDate,
      @NonNull TextView reportKlassTitle, @NonNull CircleImageView reportStudentAvatar,
      @NonNull TextView reportStudentName, @NonNull CircleImageView reportingCoachAvatar,
      @NonNull KplRatingBarView rhythmRankBar, @NonNull RelativeLayout rlStaveEdited,
      @NonNull RelativeLayout rlStaveGift, @NonNull RecyclerView scoresRecyclerView,
      @NonNull TextView tvRequire, @NonNull HackyViewPager viewpagerScores,
      @NonNull KplPlaySoundView voiceCommentBtn) {
    // Stores references only and inspects or changes no view. While this binding is reachable, it
    // keeps the whole tree under rootView reachable as well.
    this.rootView = rootView;
    this.classRankBar = classRankBar;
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
    this.homeworkFirst = homeworkFirst;
    this.homeworkRequireAudio = homeworkRequireAudio;
    this.homeworkRequireEmpty = homeworkRequireEmpty;
    this.homeworkRequireTxt = homeworkRequireTxt;
    this.indicatorScores = indicatorScores;
    this.klassInfoTitle = klassInfoTitle;
    this.klassPrepareDetail = klassPrepareDetail;
    this.klassPrepareSwitch = klassPrepareSwitch;
    this.klassPrepareTitle = klassPrepareTitle;
    this.lineHomework = lineHomework;
    this.lineScore = lineScore;
    this.llCoachComment = llCoachComment;
    this.noteRankBar = noteRankBar;
    this.prepareTitleContainer = prepareTitleContainer;
    this.reportCoachAvatar = reportCoachAvatar;
    this.reportCoachLabel = reportCoachLabel;
    this.reportKlassCoach = reportKlassCoach;
    this.reportKlassDate = reportKlassDate;
    this.reportKlassTitle = reportKlassTitle;
    this.reportStudentAvatar = reportStudentAvatar;
    this.reportStudentName = reportStudentName;
    this.reportingCoachAvatar = reportingCoachAvatar;
    this.rhythmRankBar = rhythmRankBar;
    this.rlStaveEdited = rlStaveEdited;
    this.rlStaveGift = rlStaveGift;
    this.scoresRecyclerView = scoresRecyclerView;
    this.tvRequire = tvRequire;
    this.viewpagerScores = viewpagerScores;
    this.voiceCommentBtn = voiceCommentBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, typed as FrameLayout so callers can use its
    // methods without a cast.
    return rootView;
  }

  /**
   * Inflates without a parent and attaches nothing. LayoutInflater therefore does not turn the
   * root's layout attributes into LayoutParams, and the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so it can build LayoutParams for the root. attachToRoot
   * is always false there, and attaching is done afterwards with addView when asked. If
   * LayoutInflater attached the view itself, it would return parent, and bind would then run on
   * parent instead of on the inflated root.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the new root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Lookups run in the fixed order below, and
   * a binding is built only once all 42 results are non-null.
   */
  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Each step writes id before its lookup, so at any break id holds exactly the id that failed.
    // For example, if class_rank_bar is found but coherence_rank_bar is not, the block exits with
    // id set to R.id.coherence_rank_bar and the remaining 40 lookups are skipped.
    missingId: {
      id = R.id.class_rank_bar;
      // findChildViewById is generic, and its result is cast to the local variable's type. A view
      // of another class under this id would fail here with ClassCastException rather than with
      // the missing-view error.
      KplRatingBarView classRankBar = ViewBindings.findChildViewById(rootView, id);
      if (classRankBar == null) {
        break missingId;
      }

      id = R.id.coherence_rank_bar;
      KplRatingBarView coherenceRankBar = ViewBindings.findChildViewById(rootView, id);
      if (coherenceRankBar == null) {
        break missingId;
      }

      id = R.id.comment_coach_btn;
      TextView commentCoachBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentCoachBtn == null) {
        break missingId;
      }

      id = R.id.comment_coach_name;
      TextView commentCoachName = ViewBindings.findChildViewById(rootView, id);
      if (commentCoachName == null) {
        break missingId;
      }

      id = R.id.comment_coach_rank;
      KplRatingBarView commentCoachRank = ViewBindings.findChildViewById(rootView, id);
      if (commentCoachRank == null) {
        break missingId;
      }

      id = R.id.comment_coach_text;
      TextView commentCoachText = ViewBindings.findChildViewById(rootView, id);
      if (commentCoachText == null) {
        break missingId;
      }

      id = R.id.empty_klass_gift;
      KplEmptyView emptyKlassGift = ViewBindings.findChildViewById(rootView, id);
      if (emptyKlassGift == null) {
        break missingId;
      }

      id = R.id.empty_klass_require;
      TextView emptyKlassRequire = ViewBindings.findChildViewById(rootView, id);
      if (emptyKlassRequire == null) {
        break missingId;
      }

      id = R.id.empty_klass_score;
      KplEmptyView emptyKlassScore = ViewBindings.findChildViewById(rootView, id);
      if (emptyKlassScore == null) {
        break missingId;
      }

      id = R.id.fl_coach_comment;
      LinearLayout flCoachComment = ViewBindings.findChildViewById(rootView, id);
      if (flCoachComment == null) {
        break missingId;
      }

      // These two ids keep their mixed case, so the derived field names are giftRecyclerView and
      // giftRecyclerViewSwitch.
      id = R.id.gift_recyclerView;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.gift_recyclerView_switch;
      TextView giftRecyclerViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerViewSwitch == null) {
        break missingId;
      }

      id = R.id.hand_shapes_rank_bar;
      KplRatingBarView handShapesRankBar = ViewBindings.findChildViewById(rootView, id);
      if (handShapesRankBar == null) {
        break missingId;
      }

      id = R.id.homework_first;
      LinearLayout homeworkFirst = ViewBindings.findChildViewById(rootView, id);
      if (homeworkFirst == null) {
        break missingId;
      }

      id = R.id.homework_require_audio;
      KplPlaySoundView homeworkRequireAudio = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequireAudio == null) {
        break missingId;
      }

      id = R.id.homework_require_empty;
      LinearLayout homeworkRequireEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequireEmpty == null) {
        break missingId;
      }

      id = R.id.homework_require_txt;
      SeeMoreTextView homeworkRequireTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequireTxt == null) {
        break missingId;
      }

      id = R.id.indicator_scores;
      CircleIndicator indicatorScores = ViewBindings.findChildViewById(rootView, id);
      if (indicatorScores == null) {
        break missingId;
      }

      id = R.id.klass_info_title;
      TextView klassInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (klassInfoTitle == null) {
        break missingId;
      }

      id = R.id.klass_prepare_detail;
      LinearLayout klassPrepareDetail = ViewBindings.findChildViewById(rootView, id);
      if (klassPrepareDetail == null) {
        break missingId;
      }

      id = R.id.klass_prepare_switch;
      TextView klassPrepareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (klassPrepareSwitch == null) {
        break missingId;
      }

      id = R.id.klass_prepare_title;
      TextView klassPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (klassPrepareTitle == null) {
        break missingId;
      }

      // line_homework and line_score are fetched as plain View, so no particular class is required
      // of them.
      id = R.id.line_homework;
      View lineHomework = ViewBindings.findChildViewById(rootView, id);
      if (lineHomework == null) {
        break missingId;
      }

      id = R.id.line_score;
      View lineScore = ViewBindings.findChildViewById(rootView, id);
      if (lineScore == null) {
        break missingId;
      }

      id = R.id.ll_coach_comment;
      LinearLayout llCoachComment = ViewBindings.findChildViewById(rootView, id);
      if (llCoachComment == null) {
        break missingId;
      }

      id = R.id.note_rank_bar;
      KplRatingBarView noteRankBar = ViewBindings.findChildViewById(rootView, id);
      if (noteRankBar == null) {
        break missingId;
      }

      id = R.id.prepare_title_container;
      RelativeLayout prepareTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (prepareTitleContainer == null) {
        break missingId;
      }

      id = R.id.report_coach_avatar;
      CircleImageView reportCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reportCoachAvatar == null) {
        break missingId;
      }

      id = R.id.report_coach_label;
      KplCoachLabelView reportCoachLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportCoachLabel == null) {
        break missingId;
      }

      id = R.id.report_klass_coach;
      TextView reportKlassCoach = ViewBindings.findChildViewById(rootView, id);
      if (reportKlassCoach == null) {
        break missingId;
      }

      id = R.id.report_klass_date;
      TextView reportKlassDate = ViewBindings.findChildViewById(rootView, id);
      if (reportKlassDate == null) {
        break missingId;
      }

      id = R.id.report_klass_title;
      TextView reportKlassTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportKlassTitle == null) {
        break missingId;
      }

      id = R.id.report_student_avatar;
      CircleImageView reportStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reportStudentAvatar == null) {
        break missingId;
      }

      id = R.id.report_student_name;
      TextView reportStudentName = ViewBindings.findChildViewById(rootView, id);
      if (reportStudentName == null) {
        break missingId;
      }

      id = R.id.reporting_coach_avatar;
      CircleImageView reportingCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reportingCoachAvatar == null) {
        break missingId;
      }

      id = R.id.rhythm_rank_bar;
      KplRatingBarView rhythmRankBar = ViewBindings.findChildViewById(rootView, id);
      if (rhythmRankBar == null) {
        break missingId;
      }

      id = R.id.rl_stave_edited;
      RelativeLayout rlStaveEdited = ViewBindings.findChildViewById(rootView, id);
      if (rlStaveEdited == null) {
        break missingId;
      }

      id = R.id.rl_stave_gift;
      RelativeLayout rlStaveGift = ViewBindings.findChildViewById(rootView, id);
      if (rlStaveGift == null) {
        break missingId;
      }

      id = R.id.scores_recyclerView;
      RecyclerView scoresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoresRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.viewpager_scores;
      HackyViewPager viewpagerScores = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerScores == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means none of the 42 ids was missing.
      id = R.id.voice_comment_btn;
      KplPlaySoundView voiceCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCommentBtn == null) {
        break missingId;
      }

      // The cast to FrameLayout is reached only after all lookups succeed. A root of another class
      // therefore passes every check and then fails here with ClassCastException. The arguments
      // are positional and must follow the constructor's parameter order.
      return new ActivityReportDetailBinding((FrameLayout) rootView, classRankBar,
          coherenceRankBar, commentCoachBtn, commentCoachName, commentCoachRank, commentCoachText,
          emptyKlassGift, emptyKlassRequire, emptyKlassScore, flCoachComment, giftRecyclerView,
          giftRecyclerViewSwitch, handShapesRankBar, homeworkFirst, homeworkRequireAudio,
          homeworkRequireEmpty, homeworkRequireTxt, indicatorScores, klassInfoTitle,
          klassPrepareDetail, klassPrepareSwitch, klassPrepareTitle, lineHomework, lineScore,
          llCoachComment, noteRankBar, prepareTitleContainer, reportCoachAvatar, reportCoachLabel,
          reportKlassCoach, reportKlassDate, reportKlassTitle, reportStudentAvatar,
          reportStudentName, reportingCoachAvatar, rhythmRankBar, rlStaveEdited, rlStaveGift,
          scoresRecyclerView, tvRequire, viewpagerScores, voiceCommentBtn);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, for example
    // ending in id/line_score, so the message names the layout element rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get no compile-time signal. It propagates out
    // of both inflate methods as well as out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
