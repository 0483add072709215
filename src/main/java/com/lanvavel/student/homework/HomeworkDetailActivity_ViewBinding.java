/*
 * Connects each view field of HomeworkDetailActivity to the view with the matching id, found under
 * a root view, and clears those fields again on unbind. A lookup fails if the id is absent or the
 * view has the wrong type, and the quoted field description names the field in that error.
 */
package com.lanvavel.student.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.uikit.KplShadeImageView;
import com.zalnerio.uikit.SeeMoreTextView;
import com.lanvavel.student.R;
import com.lanvavel.uikit.KplPlaySoundView;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private HomeworkDetailActivity target;

  @UiThread
  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
    // The window's decor view is used as the search root, so the whole content view is searched;
    // this only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts to the declared field type. A missing or mismatched view throws here and
    // names the field, for example 'homeworkTeacherImage'.
    target.homeworkTeacherImage = Utils.findRequiredViewAsType(source, R.id.homework_teacher_image, "field 'homeworkTeacherImage'", KplShadeImageView.class);
    target.homeworkTeacherName = Utils.findRequiredViewAsType(source, R.id.homework_teacher_name, "field 'homeworkTeacherName'", TextView.class);
    target.homworkTime = Utils.findRequiredViewAsType(source, R.id.homwork_time, "field 'homworkTime'", TextView.class);
    target.homeworkScoresName = Utils.findRequiredViewAsType(source, R.id.homework_scores_name, "field 'homeworkScoresName'", TextView.class);
    target.homeworkScoresTime = Utils.findRequiredViewAsType(source, R.id.homework_scores_time, "field 'homeworkScoresTime'", TextView.class);
    target.klassReportTeacherComment = Utils.findRequiredViewAsType(source, R.id.klass_report_teacher_comment, "field 'klassReportTeacherComment'", LinearLayout.class);
    target.tvNeedEmpty = Utils.findRequiredViewAsType(source, R.id.tv_need_empty, "field 'tvNeedEmpty'", TextView.class);
    target.tvKlassTeacherRequire = Utils.findRequiredViewAsType(source, R.id.tv_klass_teacher_require, "field 'tvKlassTeacherRequire'", SeeMoreTextView.class);
    target.tvKlassTeacherAudio = Utils.findRequiredViewAsType(source, R.id.tv_klass_teacher_audio, "field 'tvKlassTeacherAudio'", KplPlaySoundView.class);
    target.tvPiyueEmpty = Utils.findRequiredViewAsType(source, R.id.tv_piyue_empty, "field 'tvPiyueEmpty'", TextView.class);
    target.homeworkPiyue = Utils.findRequiredViewAsType(source, R.id.homework_piyue, "field 'homeworkPiyue'", TextView.class);
    target.homeworkCommit = Utils.findRequiredViewAsType(source, R.id.homework_commit, "field 'homeworkCommit'", TextView.class);
    target.reviewList = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'reviewList'", RecyclerView.class);
    target.rlScores = Utils.findRequiredViewAsType(source, R.id.rl_scores, "field 'rlScores'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    // Unbinding is allowed once; any later call throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer holds
    // references to its views.
    target.homeworkTeacherImage = null;
    target.homeworkTeacherName = null;
    target.homworkTime = null;
    target.homeworkScoresName = null;
    target.homeworkScoresTime = null;
    target.klassReportTeacherComment = null;
    target.tvNeedEmpty = null;
    target.tvKlassTeacherRequire = null;
    target.tvKlassTeacherAudio = null;
    target.tvPiyueEmpty = null;
    target.homeworkPiyue = null;
    target.homeworkCommit = null;
    target.reviewList = null;
    target.rlScores = null;
  }
}
