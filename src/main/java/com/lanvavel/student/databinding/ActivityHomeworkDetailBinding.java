/*
 * Binds the activity_homework_detail layout to fourteen typed view fields plus its FrameLayout
 * root. Callers use inflate to create the tree, or bind on a tree they already have. bind looks up
 * each child by ID in a fixed order and stops at the first one absent, throwing an error that
 * names that ID. An instance exists only once every field has been resolved, so code holding one
 * can use any view without null checks.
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

import com.zalnerio.uikit.KplShadeImageView;
import com.zalnerio.uikit.SeeMoreTextView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplPlaySoundView;

public final class ActivityHomeworkDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeworkCommit;

  @NonNull
  public final TextView homeworkPiyue;

  @NonNull
  public final TextView homeworkScoresName;

  @NonNull
  public final TextView homeworkScoresTime;

  @NonNull
  public final KplShadeImageView homeworkTeacherImage;

  @NonNull
  public final TextView homeworkTeacherName;

  @NonNull
  public final TextView homworkTime;

  @NonNull
  public final LinearLayout klassReportTeacherComment;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final RelativeLayout rlScores;

  @NonNull
  public final KplPlaySoundView tvKlassTeacherAudio;

  @NonNull
  public final SeeMoreTextView tvKlassTeacherRequire;

  @NonNull
  public final TextView tvNeedEmpty;

  @NonNull
  public final TextView tvPiyueEmpty;

  /**
   * Private, and reached only from bind after all fourteen lookups have returned non-null views.
   * Because the fields are final, each keeps that view for the life of the holder.
   */
  private ActivityHomeworkDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeworkCommit, @NonNull TextView homeworkPiyue,
      @NonNull TextView homeworkScoresName, @NonNull TextView homeworkScoresTime,
      @NonNull KplShadeImageView homeworkTeacherImage, @NonNull TextView homeworkTeacherName,
      @NonNull TextView homworkTime, @NonNull LinearLayout klassReportTeacherComment,
      @NonNull RecyclerView reviewList, @NonNull RelativeLayout rlScores,
      @NonNull KplPlaySoundView tvKlassTeacherAudio,
      @NonNull SeeMoreTextView tvKlassTeacherRequire, @NonNull TextView tvNeedEmpty,
      @NonNull TextView tvPiyueEmpty) {
    this.rootView = rootView;
    this.homeworkCommit = homeworkCommit;
    this.homeworkPiyue = homeworkPiyue;
    this.homeworkScoresName = homeworkScoresName;
    this.homeworkScoresTime = homeworkScoresTime;
    this.homeworkTeacherImage = homeworkTeacherImage;
    this.homeworkTeacherName = homeworkTeacherName;
    this.homworkTime = homworkTime;
    this.klassReportTeacherComment = klassReportTeacherComment;
    this.reviewList = reviewList;
    this.rlScores = rlScores;
    this.tvKlassTeacherAudio = tvKlassTeacherAudio;
    this.tvKlassTeacherRequire = tvKlassTeacherRequire;
    this.tvNeedEmpty = tvNeedEmpty;
    this.tvPiyueEmpty = tvPiyueEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching while still handing LayoutInflater the parent, so the root's
    // layout params match that container. When the caller asks for attaching, it is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_homework_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. If parent is null at that point, addView throws
      // NullPointerException, so a parent is required for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID is still known after a break.
    int id;
    // The lookups run in declaration order and the first null ends the block. For example, with
    // homework_commit present and homework_piyue absent, id holds R.id.homework_piyue, and the
    // remaining twelve lookups never run.
    missingId: {
      id = R.id.homework_commit;
      TextView homeworkCommit = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCommit == null) {
        break missingId;
      }

      id = R.id.homework_piyue;
      TextView homeworkPiyue = ViewBindings.findChildViewById(rootView, id);
      if (homeworkPiyue == null) {
        break missingId;
      }

      id = R.id.homework_scores_name;
      TextView homeworkScoresName = ViewBindings.findChildViewById(rootView, id);
      if (homeworkScoresName == null) {
        break missingId;
      }

      id = R.id.homework_scores_time;
      TextView homeworkScoresTime = ViewBindings.findChildViewById(rootView, id);
      if (homeworkScoresTime == null) {
        break missingId;
      }

      id = R.id.homework_teacher_image;
      KplShadeImageView homeworkTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTeacherImage == null) {
        break missingId;
      }

      id = R.id.homework_teacher_name;
      TextView homeworkTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTeacherName == null) {
        break missingId;
      }

      id = R.id.homwork_time;
      TextView homworkTime = ViewBindings.findChildViewById(rootView, id);
      if (homworkTime == null) {
        break missingId;
      }

      id = R.id.klass_report_teacher_comment;
      LinearLayout klassReportTeacherComment = ViewBindings.findChildViewById(rootView, id);
      if (klassReportTeacherComment == null) {
        break missingId;
      }

      id = R.id.review_list;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.rl_scores;
      RelativeLayout rlScores = ViewBindings.findChildViewById(rootView, id);
      if (rlScores == null) {
        break missingId;
      }

      id = R.id.tv_klass_teacher_audio;
      KplPlaySoundView tvKlassTeacherAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvKlassTeacherAudio == null) {
        break missingId;
      }

      id = R.id.tv_klass_teacher_require;
      SeeMoreTextView tvKlassTeacherRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvKlassTeacherRequire == null) {
        break missingId;
      }

      id = R.id.tv_need_empty;
      TextView tvNeedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedEmpty == null) {
        break missingId;
      }

      id = R.id.tv_piyue_empty;
      TextView tvPiyueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPiyueEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityHomeworkDetailBinding((FrameLayout) rootView, homeworkCommit,
          homeworkPiyue, homeworkScoresName, homeworkScoresTime, homeworkTeacherImage,
          homeworkTeacherName, homworkTime, klassReportTeacherComment, reviewList, rlScores,
          tvKlassTeacherAudio, tvKlassTeacherRequire, tvNeedEmpty, tvPiyueEmpty);
    }
    // The thrown message carries the full resource name of the first missing view rather than its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
