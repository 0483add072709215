package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnerio.common.R;

/**
 * A view binding class for the layout file {@code common_loading_hor_dialog.xml}.
 * <p>
 * Note: It is good practice to store an instance of the binding class as a field
 * in your activity, fragment, or view holder. Avoid storing instances in static
 * fields as this can leak memory.
 * <p>
 * To use the generated class, use {@link #inflate} to create instances of this class.
 */
public final class CommonLoadingHorDialogBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view.
   */
  @NonNull
  public final TextView loadingMessage;

  /**
   * The view.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Only bind calls this, once both children exist, so neither field is null.
   */
  private CommonLoadingHorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingMessage, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
    this.lottieAnimation = lottieAnimation;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingHorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingHorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so the bound view is
    // always the inflated root.
    View root = inflater.inflate(R.layout.common_loading_hor_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires loading_message and then lottie_animation under rootView. If both are absent, only
   * the first is named in the error.
   */
  @NonNull
  public static CommonLoadingHorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new CommonLoadingHorDialogBinding((LinearLayout) rootView, loadingMessage,
          lottieAnimation);
    }
    // The numeric id is resolved to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
