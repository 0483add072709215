/*
 * Binds the default body of an alert dialog, whose root is a ScrollView containing two message
 * text views and an included title block. bind resolves the two text views by id, then finds the
 * title container and binds it through NimEasyAlertDialogTitleBinding, so the nested binding's own
 * required views are checked as well. The root appears twice: once as the private field returned
 * by getRoot and once as the public easyAlertDialogLayout field. Both hold the same object.
 */
package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.common.R;

public final class NimEasyAlertDialogDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView; this id sits on the root, so bind takes it from a cast instead of a
   * child lookup.
   */
  @NonNull
  public final ScrollView easyAlertDialogLayout;

  @NonNull
  public final TextView easyDialogMessage2;

  @NonNull
  public final TextView easyDialogMessageTextView;

  @NonNull
  public final NimEasyAlertDialogTitleBinding easyDialogTitleView;

  private NimEasyAlertDialogDefaultLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView easyAlertDialogLayout, @NonNull TextView easyDialogMessage2,
      @NonNull TextView easyDialogMessageTextView,
      @NonNull NimEasyAlertDialogTitleBinding easyDialogTitleView) {
    this.rootView = rootView;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.easyDialogMessage2 = easyDialogMessage2;
    this.easyDialogMessageTextView = easyDialogMessageTextView;
    this.easyDialogTitleView = easyDialogTitleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NimEasyAlertDialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimEasyAlertDialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_easy_alert_dialog_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimEasyAlertDialogDefaultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a ScrollView throws ClassCastException
      // before any missing-view check can run.
      ScrollView easyAlertDialogLayout = (ScrollView) rootView;

      id = R.id.easy_dialog_message_2;
      TextView easyDialogMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogMessage2 == null) {
        break missingId;
      }

      id = R.id.easy_dialog_message_text_view;
      TextView easyDialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.easy_dialog_title_view;
      // Found as a plain View because it is the root of the included title layout, which gets its
      // own binding below.
      View easyDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleView == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException if the title button or title text is
      // missing, or a ClassCastException if the found view is not a LinearLayout. Those errors
      // pass straight through, skipping the id message below.
      NimEasyAlertDialogTitleBinding binding_easyDialogTitleView = NimEasyAlertDialogTitleBinding.bind(easyDialogTitleView);

      return new NimEasyAlertDialogDefaultLayoutBinding((ScrollView) rootView, easyAlertDialogLayout,
          easyDialogMessage2, easyDialogMessageTextView, binding_easyDialogTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
