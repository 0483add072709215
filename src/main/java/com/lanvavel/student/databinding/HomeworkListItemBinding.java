/*
 * Holds typed references to the views of one homework_list_item layout, rooted at a FrameLayout:
 * six TextViews, three ImageViews and an inner LinearLayout named item. Callers either inflate a
 * new tree or bind an existing one, and both paths end in bind. bind resolves all nine children by
 * ID and builds the binding only if every one is found. The fields are final, so one binding
 * always refers to the same views.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class HomeworkListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exerciseHomework;

  @NonNull
  public final TextView homeworkCommit;

  @NonNull
  public final ImageView homeworkNew;

  @NonNull
  public final TextView homeworkTeacherName;

  @NonNull
  public final TextView homeworkTime;

  @NonNull
  public final ImageView homeworkUnreadIcon;

  @NonNull
  public final TextView homeworkpiyue;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemCoachAvatar;

  /**
   * Only bind calls this, and only after checking that every argument is non-null.
   */
  private HomeworkListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exerciseHomework, @NonNull TextView homeworkCommit,
      @NonNull ImageView homeworkNew, @NonNull TextView homeworkTeacherName,
      @NonNull TextView homeworkTime, @NonNull ImageView homeworkUnreadIcon,
      @NonNull TextView homeworkpiyue, @NonNull LinearLayout item,
      @NonNull ImageView itemCoachAvatar) {
    this.rootView = rootView;
    this.exerciseHomework = exerciseHomework;
    this.homeworkCommit = homeworkCommit;
    this.homeworkNew = homeworkNew;
    this.homeworkTeacherName = homeworkTeacherName;
    this.homeworkTime = homeworkTime;
    this.homeworkUnreadIcon = homeworkUnreadIcon;
    this.homeworkpiyue = homeworkpiyue;
    this.item = item;
    this.itemCoachAvatar = itemCoachAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. The view is attached only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.homework_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. id always holds the ID of the lookup
    // last tried, which is the missing one whenever the block is left by break.
    missingId: {
      id = R.id.exercise_homework;
      TextView exerciseHomework = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHomework == null) {
        break missingId;
      }

      id = R.id.homework_commit;
      TextView homeworkCommit = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCommit == null) {
        break missingId;
      }

      id = R.id.homework_new;
      ImageView homeworkNew = ViewBindings.findChildViewById(rootView, id);
      if (homeworkNew == null) {
        break missingId;
      }

      id = R.id.homework_teacher_name;
      TextView homeworkTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTeacherName == null) {
        break missingId;
      }

      id = R.id.homework_time;
      TextView homeworkTime = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTime == null) {
        break missingId;
      }

      id = R.id.homework_unread_icon;
      ImageView homeworkUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeworkUnreadIcon == null) {
        break missingId;
      }

      id = R.id.homeworkpiyue;
      TextView homeworkpiyue = ViewBindings.findChildViewById(rootView, id);
      if (homeworkpiyue == null) {
        break missingId;
      }

      // item is a child LinearLayout found by ID. It is a different view from the FrameLayout
      // root.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_coach_avatar;
      ImageView itemCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemCoachAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException.
      return new HomeworkListItemBinding((FrameLayout) rootView, exerciseHomework, homeworkCommit,
          homeworkNew, homeworkTeacherName, homeworkTime, homeworkUnreadIcon, homeworkpiyue, item,
          itemCoachAvatar);
    }
    // Reached only by break. For example, a layout without homework_time ends here, and the
    // exception message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
