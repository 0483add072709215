package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * A view binding represents a binding between layout resources and the views contained within
 * them. A binding provides direct references to all views within a layout with a non-null
 * identifier.
 * <p>
 * This class was <b>generated</b> from the XML resource at
 * {@code res/layout/widget_lanvavel_custom_refresh_header.xml}.
 */
public final class WidgetLanvavelCustomRefreshHeaderBinding implements ViewBinding {
  /**
   * This is the layout's root view, returned by getRoot. The binding holds no other reference to
   * the hierarchy apart from image.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView image;

  /**
   * Reached only from bind, after image was found, so neither argument is null here.
   */
  private WidgetLanvavelCustomRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the layout without attaching it to a root {@link ViewGroup}, making the
   * returned {@link ViewBinding} the only reference to the newly-inflated layout. Use this in
   * {@link Activity#onCreate(Bundle)}, {@link Fragment#onCreateView(LayoutInflater, ViewGroup,
   * Bundle)}, or any other lifecycle method where there is no {@link View} or {@link ViewGroup}
   * instance available for a root.
   * <p>
   * To both inflate <i>and</i> attach the layout directly to a parent, do so as follows:
   * <pre><code>
   *   WidgetLanvavelCustomRefreshHeaderBinding binding =
   *       WidgetLanvavelCustomRefreshHeaderBinding.inflate(inflater);
   *   parent.addView(binding.getRoot());
   * </code></pre>
   *
   * @param inflater The LayoutInflater to use for inflating the layout
   *
   * @return The newly-inflated, bound View binding. Never {@code null}.
   */
  @NonNull
  public static WidgetLanvavelCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the layout with the given {@code parent} as the root
   * view. Use this method if you intend to attach the newly-inflated layout to a parent manually
   * using {@link ViewGroup#addView}. You can optionally attach it directly by passing in the
   * {@code attachToParent} Boolean.
   *
   * @param inflater The LayoutInflater to use for inflating the layout
   * @param parent The parent view that the newly-inflated layout will be attached to
   * @param attachToParent Whether the inflated layout should be attached to the parent view
   *
   * @return The newly-inflated, bound View binding. Never {@code null}.
   */
  @NonNull
  public static WidgetLanvavelCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. With true, inflate would return the
    // parent, and bind would then search the parent rather than this layout's root. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.widget_lanvavel_custom_refresh_header, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLanvavelCustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // The id is recorded first, so a missing view can be reported by name.
    int id;
    // If the lookup fails, control jumps past the return with id still set to R.id.image. That id
    // is then used to name the missing view.
    missingId: {
      id = R.id.image;
      // The view under R.id.image must be a GifImageView. A plain ImageView there throws
      // ClassCastException.
      GifImageView image = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new WidgetLanvavelCustomRefreshHeaderBinding((LinearLayout) rootView, image);
    }
    // Runs only when image was not found. The message shows the name, such as
    // "com.lanvavel.student:id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
