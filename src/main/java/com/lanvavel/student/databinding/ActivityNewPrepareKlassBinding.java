/*
 * Binds a preparation screen whose FrameLayout root holds two GifImageViews, a RelativeLayout
 * title bar, an ObservableScrollView, a CircleImageView, many TextViews, a RecyclerView and
 * several LinearLayouts and ImageViews. Both inflate overloads produce a view tree and pass it to
 * bind, which resolves twenty-one required children one by one. The private constructor is called
 * only after every lookup succeeds, so a binding either has all its fields set or is never
 * created. The first absent ID ends the process with an exception naming it.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.uikit.CircleImageView;
import com.zalnerio.uikit.ObservableScrollView;
import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNewPrepareKlassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is FrameLayout rather than View,
   * so callers get the concrete root type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView gifDrawableView;

  @NonNull
  public final GifImageView gifSyncView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * This field is an ObservableScrollView, so the layout must use that class for this ID; a plain
   * ScrollView there fails the typed lookup in bind.
   */
  @NonNull
  public final ObservableScrollView mScrollView;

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
  public final TextView scrollTitle;

  @NonNull
  public final LinearLayout selectSynchroComment;

  @NonNull
  public final LinearLayout selectSynchroScore;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView toResume;

  @NonNull
  public final TextView tvAddClass;

  @NonNull
  public final TextView tvAddScore;

  /**
   * Takes the root plus all twenty-one children in the order bind resolves them; bind is its only
   * caller.
   */
  private ActivityNewPrepareKlassBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView gifDrawableView, @NonNull GifImageView gifSyncView,
      @NonNull LinearLayout info, @NonNull LinearLayout llClass, @NonNull RelativeLayout llTitle,
      @NonNull ObservableScrollView mScrollView, @NonNull CircleImageView prepareCoachAvatar,
      @NonNull TextView prepareCoachName, @NonNull TextView prepareKlassInfo,
      @NonNull TextView prepareKlassTime, @NonNull TextView prepareKlassTitle,
      @NonNull LinearLayout rlPrepareKlassInfo, @NonNull RecyclerView scoresRecyclerView,
      @NonNull TextView scrollTitle, @NonNull LinearLayout selectSynchroComment,
      @NonNull LinearLayout selectSynchroScore, @NonNull ImageView titleBack,
      @NonNull TextView titleText, @NonNull ImageView toResume, @NonNull TextView tvAddClass,
      @NonNull TextView tvAddScore) {
    // All fields are final and assigned once here, so a binding's views never change; binding a
    // new view tree needs a new bind call.
    this.rootView = rootView;
    this.gifDrawableView = gifDrawableView;
    this.gifSyncView = gifSyncView;
    this.info = info;
    this.llClass = llClass;
    this.llTitle = llTitle;
    this.mScrollView = mScrollView;
    this.prepareCoachAvatar = prepareCoachAvatar;
    this.prepareCoachName = prepareCoachName;
    this.prepareKlassInfo = prepareKlassInfo;
    this.prepareKlassTime = prepareKlassTime;
    this.prepareKlassTitle = prepareKlassTitle;
    this.rlPrepareKlassInfo = rlPrepareKlassInfo;
    this.scoresRecyclerView = scoresRecyclerView;
    this.scrollTitle = scrollTitle;
    this.selectSynchroComment = selectSynchroComment;
    this.selectSynchroScore = selectSynchroScore;
    this.titleBack = titleBack;
    this.titleText = titleText;
    this.toResume = toResume;
    this.tvAddClass = tvAddClass;
    this.tvAddScore = tvAddScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPrepareKlassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPrepareKlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout params here,
    // and attaching happens through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_prepare_klass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPrepareKlassBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup assigns id first, so when a break jumps out, id names the view that failed; for
    // example, if everything up to scroll_title is found but select_synchro_comment is not, the
    // message names select_synchro_comment and the later IDs are never checked.
    missingId: {
      id = R.id.gif_drawable_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID but of another class throws ClassCastException rather than taking the
      // missing-view path.
      GifImageView gifDrawableView = ViewBindings.findChildViewById(rootView, id);
      if (gifDrawableView == null) {
        break missingId;
      }

      id = R.id.gif_sync_view;
      GifImageView gifSyncView = ViewBindings.findChildViewById(rootView, id);
      if (gifSyncView == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ObservableScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.scores_recyclerView;
      RecyclerView scoresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoresRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_title;
      TextView scrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollTitle == null) {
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

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.to_resume;
      ImageView toResume = ViewBindings.findChildViewById(rootView, id);
      if (toResume == null) {
        break missingId;
      }

      id = R.id.tv_add_class;
      TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass == null) {
        break missingId;
      }

      id = R.id.tv_add_score;
      TextView tvAddScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScore == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so the layout's top-level view must be a
      // FrameLayout; this is the only point where a root of the wrong type is caught.
      return new ActivityNewPrepareKlassBinding((FrameLayout) rootView, gifDrawableView, gifSyncView,
          info, llClass, llTitle, mScrollView, prepareCoachAvatar, prepareCoachName,
          prepareKlassInfo, prepareKlassTime, prepareKlassTitle, rlPrepareKlassInfo,
          scoresRecyclerView, scrollTitle, selectSynchroComment, selectSynchroScore, titleBack,
          titleText, toResume, tvAddClass, tvAddScore);
    }
    // Only reached through a break; getResourceName expands the numeric id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
