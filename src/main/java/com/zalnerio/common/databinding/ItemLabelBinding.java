package com.zalnerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnerio.common.R;

/**
 * A view binding class for the layout file {@code item_label.xml}.
 * <p>
 * Note: It is good practice to store an instance of the binding class as a field
 * in your activity, fragment, or view holder. Avoid storing instances in static
 * fields as this can leak memory.
 * <p>
 * To use the generated class, use {@link #inflate} to create instances of this class.
 */
public final class ItemLabelBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The root TextView is the only bound view. The layout has no child ids to look up.
   */
  private ItemLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so the root TextView is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Null is the only check. A root that is not a TextView fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLabelBinding((TextView) rootView);
  }
}
