/*
 * Holds typed references to the views of the item_homework layout so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and hands its root to bind, which looks up
 * seven required children by id and fails on the first one absent. getRoot then returns the
 * FrameLayout the whole tree hangs from. Every field is final and set once in the private
 * constructor, so a binding always matches the single tree it was made from.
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

public final class ItemHomeworkBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed view to FrameLayout, so a root of another type
   * ends in ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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

  private ItemHomeworkBinding(@NonNull FrameLayout rootView, @NonNull TextView homeworkCommit,
      @NonNull ImageView homeworkNew, @NonNull TextView homeworkTeacherName,
      @NonNull TextView homeworkTime, @NonNull TextView homeworkpiyue,
      @NonNull LinearLayout item, @NonNull ImageView itemCoachAvatar) {
    this.rootView = rootView;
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
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so parent only supplies layout params.
    // The addView below does the attaching, and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a view is null the break leaves id naming
    // exactly that view. With two views missing, only the earlier one in this order is reported.
    missingId: {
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

      return new ItemHomeworkBinding((FrameLayout) rootView, homeworkCommit, homeworkNew,
          homeworkTeacherName, homeworkTime, homeworkpiyue, item, itemCoachAvatar);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message; for
    // example, a missing homework_time gives a message ending in id/homework_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
