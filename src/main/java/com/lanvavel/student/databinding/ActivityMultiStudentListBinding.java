/*
 * Binds the activity_multi_student_list layout under a LinearLayout root, exposing the back image,
 * the student RecyclerView, the all-mute text and the texts for the total and online counts.
 * inflate creates the tree and passes it to bind. bind requires all five ids to be present and
 * hands the found views to the private constructor.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ActivityMultiStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TextView tvAllMute;

  @NonNull
  public final TextView tvStudentCountNum;

  @NonNull
  public final TextView tvStudentOnlineNum;

  private ActivityMultiStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvStudentList,
      @NonNull TextView tvAllMute, @NonNull TextView tvStudentCountNum,
      @NonNull TextView tvStudentOnlineNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvStudentList = rvStudentList;
    this.tvAllMute = tvAllMute;
    this.tvStudentCountNum = tvStudentCountNum;
    this.tvStudentOnlineNum = tvStudentOnlineNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiStudentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run in field order with id set first each time, so a break leaves the first missing
    // id for the message. With iv_back found and rv_student_list absent, the exception names
    // rv_student_list and the three text views are not looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.tv_all_mute;
      TextView tvAllMute = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMute == null) {
        break missingId;
      }

      id = R.id.tv_student_count_num;
      TextView tvStudentCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCountNum == null) {
        break missingId;
      }

      id = R.id.tv_student_online_num;
      TextView tvStudentOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentOnlineNum == null) {
        break missingId;
      }

      // Every field therefore refers to a found view; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityMultiStudentListBinding((LinearLayout) rootView, ivBack, rvStudentList,
          tvAllMute, tvStudentCountNum, tvStudentOnlineNum);
    }
    // The resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
