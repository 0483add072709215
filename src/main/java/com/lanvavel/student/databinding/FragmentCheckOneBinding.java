/*
 * Wraps fragment_check_one, the largest of these screens: a RelativeLayout root with nineteen
 * required child views of several types. They include text views, a GIF view, LinearLayout and
 * FrameLayout containers, and a KplPlayVoiceButton. The inflate overloads inflate the layout and
 * then go through bind. bind resolves each id in turn and stops at the first one missing, so a
 * finished binding holds every view. Each field's declared type must match the view type in the
 * layout, because the lookup result is used at that type with no check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;
import com.lanvavel.uikit.KplPlayVoiceButton;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentCheckOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkOneCall;

  @NonNull
  public final TextView checkOneIcon;

  @NonNull
  public final TextView checkOneNext;

  @NonNull
  public final TextView checkOneRecord;

  /**
   * Declared as the GIF library's GifImageView, so the layout must use that class for
   * check_one_recording.
   */
  @NonNull
  public final GifImageView checkOneRecording;

  @NonNull
  public final TextView checkOneReset;

  @NonNull
  public final TextView checkOneSetting;

  @NonNull
  public final TextView checkOneSilence;

  @NonNull
  public final TextView checkOneStart;

  @NonNull
  public final TextView checkOneTips;

  @NonNull
  public final TextView checkOneVoice;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * Unlike the other ll-prefixed fields this is a FrameLayout, so code that treats it as a
   * LinearLayout would fail.
   */
  @NonNull
  public final FrameLayout llRecording;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llResultOne;

  @NonNull
  public final LinearLayout llStart;

  /**
   * The layout must declare a KplPlayVoiceButton with id voice_test_btn, or bind throws before any
   * binding exists.
   */
  @NonNull
  public final KplPlayVoiceButton voiceTestBtn;

  /**
   * Argument order matches the field order; bind passes the nineteen views in exactly this
   * sequence, so inserting a view means changing both places.
   */
  private FragmentCheckOneBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkOneCall,
      @NonNull TextView checkOneIcon, @NonNull TextView checkOneNext,
      @NonNull TextView checkOneRecord, @NonNull GifImageView checkOneRecording,
      @NonNull TextView checkOneReset, @NonNull TextView checkOneSetting,
      @NonNull TextView checkOneSilence, @NonNull TextView checkOneStart,
      @NonNull TextView checkOneTips, @NonNull TextView checkOneVoice,
      @NonNull LinearLayout llError, @NonNull LinearLayout llNext, @NonNull LinearLayout llRecord,
      @NonNull FrameLayout llRecording, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llResultOne, @NonNull LinearLayout llStart,
      @NonNull KplPlayVoiceButton voiceTestBtn) {
    this.rootView = rootView;
    this.checkOneCall = checkOneCall;
    this.checkOneIcon = checkOneIcon;
    this.checkOneNext = checkOneNext;
    this.checkOneRecord = checkOneRecord;
    this.checkOneRecording = checkOneRecording;
    this.checkOneReset = checkOneReset;
    this.checkOneSetting = checkOneSetting;
    this.checkOneSilence = checkOneSilence;
    this.checkOneStart = checkOneStart;
    this.checkOneTips = checkOneTips;
    this.checkOneVoice = checkOneVoice;
    this.llError = llError;
    this.llNext = llNext;
    this.llRecord = llRecord;
    this.llRecording = llRecording;
    this.llReset = llReset;
    this.llResultOne = llResultOne;
    this.llStart = llStart;
    this.voiceTestBtn = voiceTestBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_check_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOneBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block covers all nineteen lookups; id is overwritten before each lookup, so
    // after a break it holds the id that failed. For example, if everything up to check_one_tips
    // is found but check_one_voice is not, the message names check_one_voice.
    missingId: {
      id = R.id.check_one_call;
      TextView checkOneCall = ViewBindings.findChildViewById(rootView, id);
      if (checkOneCall == null) {
        break missingId;
      }

      id = R.id.check_one_icon;
      TextView checkOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkOneIcon == null) {
        break missingId;
      }

      id = R.id.check_one_next;
      TextView checkOneNext = ViewBindings.findChildViewById(rootView, id);
      if (checkOneNext == null) {
        break missingId;
      }

      id = R.id.check_one_record;
      TextView checkOneRecord = ViewBindings.findChildViewById(rootView, id);
      if (checkOneRecord == null) {
        break missingId;
      }

      id = R.id.check_one_recording;
      // The lookup result is assigned as a GifImageView, so a plain ImageView under this id would
      // fail with a ClassCastException rather than take the missing-view path.
      GifImageView checkOneRecording = ViewBindings.findChildViewById(rootView, id);
      if (checkOneRecording == null) {
        break missingId;
      }

      id = R.id.check_one_reset;
      TextView checkOneReset = ViewBindings.findChildViewById(rootView, id);
      if (checkOneReset == null) {
        break missingId;
      }

      id = R.id.check_one_setting;
      TextView checkOneSetting = ViewBindings.findChildViewById(rootView, id);
      if (checkOneSetting == null) {
        break missingId;
      }

      id = R.id.check_one_silence;
      TextView checkOneSilence = ViewBindings.findChildViewById(rootView, id);
      if (checkOneSilence == null) {
        break missingId;
      }

      id = R.id.check_one_start;
      TextView checkOneStart = ViewBindings.findChildViewById(rootView, id);
      if (checkOneStart == null) {
        break missingId;
      }

      id = R.id.check_one_tips;
      TextView checkOneTips = ViewBindings.findChildViewById(rootView, id);
      if (checkOneTips == null) {
        break missingId;
      }

      id = R.id.check_one_voice;
      TextView checkOneVoice = ViewBindings.findChildViewById(rootView, id);
      if (checkOneVoice == null) {
        break missingId;
      }

      id = R.id.ll_error;
      // ll_error is looked up only under this root, so the same id in other layouts does not clash
      // with it.
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      // Must be a FrameLayout in the layout; a LinearLayout here would throw ClassCastException.
      FrameLayout llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_result_one;
      LinearLayout llResultOne = ViewBindings.findChildViewById(rootView, id);
      if (llResultOne == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.voice_test_btn;
      // Last lookup; reaching the constructor means all nineteen ids resolved.
      KplPlayVoiceButton voiceTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceTestBtn == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, else the cast throws.
      return new FragmentCheckOneBinding((RelativeLayout) rootView, checkOneCall, checkOneIcon,
          checkOneNext, checkOneRecord, checkOneRecording, checkOneReset, checkOneSetting,
          checkOneSilence, checkOneStart, checkOneTips, checkOneVoice, llError, llNext, llRecord,
          llRecording, llReset, llResultOne, llStart, voiceTestBtn);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
