/*
 * Gives typed access to the twenty-two child views of the class-preparation layout, whose root
 * must be a FrameLayout. Each inflate overload inflates that layout and passes the root to bind.
 * bind looks up every child by id in a fixed order, hands them to the private constructor, and
 * throws at the first one it cannot find. Each call builds a new binding tied to one view
 * hierarchy, and its fields never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.SeeMoreTextView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplKlassCommentView;
import com.lanvavel.uikit.KplPlaySoundView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPrepareKlassBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KplKlassCommentView editPrepareComment;

  /**
   * Both GIF fields share one view type, so only their ids in bind tell them apart.
   */
  @NonNull
  public final GifImageView gifDrawableView;

  @NonNull
  public final GifImageView gifSyncView;

  @NonNull
  public final KplPlaySoundView homeworkRequireAudio;

  @NonNull
  public final LinearLayout homeworkRequireEmpty;

  @NonNull
  public final SeeMoreTextView homeworkRequireTxt;

  @NonNull
  public final LinearLayout homeworkSecond;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final CircleImageView prepareCoachAvatar;

  @NonNull
  public final TextView prepareCoachName;

  @NonNull
  public final TextView prepareKlassInfo;

  @NonNull
  public final TextView prepareKlassTime;

  @NonNull
  public final TextView prepareKlassTitle;

  @NonNull
  public final LinearLayout rlPrepareKlassInfo;

  @NonNull
  public final RecyclerView scoresRecyclerView;

  @NonNull
  public final TextView selectScoreTitle;

  @NonNull
  public final LinearLayout selectSynchroComment;

  @NonNull
  public final LinearLayout selectSynchroScore;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvOurScore;

  @NonNull
  public final TextView tvSaveComment;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The parameter
   * order must match the argument order in bind's final return. Several neighbouring parameters
   * share a type, such as the four TextViews from prepareCoachName to prepareKlassTitle, so a
   * swapped pair would still compile but fill the wrong fields.
   */
  private ActivityPrepareKlassBinding(@NonNull FrameLayout rootView,
      @NonNull KplKlassCommentView editPrepareComment, @NonNull GifImageView gifDrawableView,
      @NonNull GifImageView gifSyncView, @NonNull KplPlaySoundView homeworkRequireAudio,
      @NonNull LinearLayout homeworkRequireEmpty, @NonNull SeeMoreTextView homeworkRequireTxt,
      @NonNull LinearLayout homeworkSecond, @NonNull RelativeLayout llTitle,
      @NonNull NestedScrollView mScrollView, @NonNull CircleImageView prepareCoachAvatar,
      @NonNull TextView prepareCoachName, @NonNull TextView prepareKlassInfo,
      @NonNull TextView prepareKlassTime, @NonNull TextView prepareKlassTitle,
      @NonNull LinearLayout rlPrepareKlassInfo, @NonNull RecyclerView scoresRecyclerView,
      @NonNull TextView selectScoreTitle, @NonNull LinearLayout selectSynchroComment,
      @NonNull LinearLayout selectSynchroScore, @NonNull TextView tvMyScore,
      @NonNull TextView tvOurScore, @NonNull TextView tvSaveComment) {
    this.rootView = rootView;
    this.editPrepareComment = editPrepareComment;
    this.gifDrawableView = gifDrawableView;
    this.gifSyncView = gifSyncView;
    this.homeworkRequireAudio = homeworkRequireAudio;
    this.homeworkRequireEmpty = homeworkRequireEmpty;
    this.homeworkRequireTxt = homeworkRequireTxt;
    this.homeworkSecond = homeworkSecond;
    this.llTitle = llTitle;
    this.mScrollView = mScrollView;
    this.prepareCoachAvatar = prepareCoachAvatar;
    this.prepareCoachName = prepareCoachName;
    this.prepareKlassInfo = prepareKlassInfo;
    this.prepareKlassTime = prepareKlassTime;
    this.prepareKlassTitle = prepareKlassTitle;
    this.rlPrepareKlassInfo = rlPrepareKlassInfo;
    this.scoresRecyclerView = scoresRecyclerView;
    this.selectScoreTitle = selectScoreTitle;
    this.selectSynchroComment = selectSynchroComment;
    this.selectSynchroScore = selectSynchroScore;
    this.tvMyScore = tvMyScore;
    this.tvOurScore = tvOurScore;
    this.tvSaveComment = tvSaveComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareKlassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; see the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareKlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params at this point. Attaching it here
    // would make the inflater return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_prepare_klass, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent. The root is added
      // only after inflation, so bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareKlassBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failed lookup a single exit. Each break skips the constructor
    // call and falls through to the error code below, with id still holding the id that was just
    // looked up and not found.
    missingId: {
      // Lookups run in field order and stop at the first null. If both edit_prepare_comment and
      // tv_save_comment were absent, only edit_prepare_comment would be named in the exception.
      id = R.id.edit_prepare_comment;
      KplKlassCommentView editPrepareComment = ViewBindings.findChildViewById(rootView, id);
      if (editPrepareComment == null) {
        break missingId;
      }

      id = R.id.gif_drawable_view;
      GifImageView gifDrawableView = ViewBindings.findChildViewById(rootView, id);
      if (gifDrawableView == null) {
        break missingId;
      }

      id = R.id.gif_sync_view;
      GifImageView gifSyncView = ViewBindings.findChildViewById(rootView, id);
      if (gifSyncView == null) {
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

      id = R.id.homework_second;
      LinearLayout homeworkSecond = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSecond == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The id is matched exactly as spelled, so renaming it in the layout means changing it here
      // as well.
      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.prepare_coach_avatar;
      CircleImageView prepareCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (prepareCoachAvatar == null) {
        break missingId;
      }

      id = R.id.prepare_coach_name;
      TextView prepareCoachName = ViewBindings.findChildViewById(rootView, id);
      if (prepareCoachName == null) {
        break missingId;
      }

      id = R.id.prepare_klass_info;
      TextView prepareKlassInfo = ViewBindings.findChildViewById(rootView, id);
      if (prepareKlassInfo == null) {
        break missingId;
      }

      id = R.id.prepare_klass_time;
      TextView prepareKlassTime = ViewBindings.findChildViewById(rootView, id);
      if (prepareKlassTime == null) {
        break missingId;
      }

      id = R.id.prepare_klass_title;
      TextView prepareKlassTitle = ViewBindings.findChildViewById(rootView, id);
      if (prepareKlassTitle == null) {
        break missingId;
      }

      id = R.id.rl_prepare_klass_info;
      LinearLayout rlPrepareKlassInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepareKlassInfo == null) {
        break missingId;
      }

      // A missing list view aborts the whole bind even though the views after it may exist; they
      // are never searched.
      id = R.id.scores_recyclerView;
      RecyclerView scoresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoresRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_score_title;
      TextView selectScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectScoreTitle == null) {
        break missingId;
      }

      id = R.id.select_synchro_comment;
      LinearLayout selectSynchroComment = ViewBindings.findChildViewById(rootView, id);
      if (selectSynchroComment == null) {
        break missingId;
      }

      id = R.id.select_synchro_score;
      LinearLayout selectSynchroScore = ViewBindings.findChildViewById(rootView, id);
      if (selectSynchroScore == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tv_our_score;
      TextView tvOurScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOurScore == null) {
        break missingId;
      }

      id = R.id.tv_save_comment;
      TextView tvSaveComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveComment == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ActivityPrepareKlassBinding((FrameLayout) rootView, editPrepareComment,
          gifDrawableView, gifSyncView, homeworkRequireAudio, homeworkRequireEmpty,
          homeworkRequireTxt, homeworkSecond, llTitle, mScrollView, prepareCoachAvatar,
          prepareCoachName, prepareKlassInfo, prepareKlassTime, prepareKlassTitle,
          rlPrepareKlassInfo, scoresRecyclerView, selectScoreTitle, selectSynchroComment,
          selectSynchroScore, tvMyScore, tvOurScore, tvSaveComment);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup throws here instead of returning null, so a layout mismatch surfaces at bind
    // time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
