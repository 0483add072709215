/*
 * Binds the item_myhomework layout: the inflate overloads produce the tree, and bind collects
 * eight required children by id before calling the private constructor. These are the same seven
 * views as ItemHomeworkBinding plus exerciseHomework. Every lookup must succeed or bind throws, so
 * no field of a returned binding is null.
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

public final class ItemMyhomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if it is absent its name is the one reported even when later views
   * are missing too.
   */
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
  public final TextView homeworkpiyue;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemCoachAvatar;

  private ItemMyhomeworkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exerciseHomework, @NonNull TextView homeworkCommit,
      @NonNull ImageView homeworkNew, @NonNull TextView homeworkTeacherName,
      @NonNull TextView homeworkTime, @NonNull TextView homeworkpiyue,
      @NonNull LinearLayout item, @NonNull ImageView itemCoachAvatar) {
    this.rootView = rootView;
    this.exerciseHomework = exerciseHomework;
    this.homeworkCommit = homeworkCommit;
    this.homeworkNew = homeworkNew;
    this.homeworkTeacherName = homeworkTeacherName;
    this.homeworkTime = homeworkTime;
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
  public static ItemMyhomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyhomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, inflate would return parent instead of the new root, and bind would
    // receive the wrong view. Attaching is done by the addView below instead, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_myhomework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyhomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the missing view's id.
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

      id = R.id.homeworkpiyue;
      TextView homeworkpiyue = ViewBindings.findChildViewById(rootView, id);
      if (homeworkpiyue == null) {
        break missingId;
      }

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

      return new ItemMyhomeworkBinding((FrameLayout) rootView, exerciseHomework, homeworkCommit,
          homeworkNew, homeworkTeacherName, homeworkTime, homeworkpiyue, item, itemCoachAvatar);
    }
    // Only reached by a break. For example, a tree lacking item_coach_avatar passes the seven
    // earlier checks, then fails here, and the message names item_coach_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
