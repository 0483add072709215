package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnerio.common.R;

/**
 * A view binding class for the layout file {@code kpl_easy_progress_dialog.xml}.
 * <p>
 * Note: It is good practice to store an instance of the binding class as a field
 * in your activity, fragment, or view holder. Avoid storing instances in static
 * fields as this can leak memory.
 * <p>
 * To use the generated class, use {@link #inflate} to create instances of this class.
 */
public final class KplEasyProgressDialogBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view.
   */
  @NonNull
  public final ProgressBar easyProgressBar;

  /**
   * The view.
   */
  @NonNull
  public final TextView easyProgressDialogMessage;

  /**
   * Only bind calls this, after both children are found, so neither field is null.
   */
  private KplEasyProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar easyProgressBar, @NonNull TextView easyProgressDialogMessage) {
    this.rootView = rootView;
    this.easyProgressBar = easyProgressBar;
    this.easyProgressDialogMessage = easyProgressDialogMessage;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplEasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplEasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, so the bound view is
    // always the inflated root.
    View root = inflater.inflate(R.layout.kpl_easy_progress_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires easy_progress_bar and then easy_progress_dialog_message under rootView. If both are
   * missing, only easy_progress_bar is reported.
   */
  @NonNull
  public static KplEasyProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.easy_progress_bar;
      ProgressBar easyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (easyProgressBar == null) {
        break missingId;
      }

      id = R.id.easy_progress_dialog_message;
      TextView easyProgressDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (easyProgressDialogMessage == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException.
      return new KplEasyProgressDialogBinding((FrameLayout) rootView, easyProgressBar,
          easyProgressDialogMessage);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
