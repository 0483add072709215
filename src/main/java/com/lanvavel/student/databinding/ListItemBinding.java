/*
 * Gives typed access to the list_item layout: a LinearLayout root containing three text views and
 * a relative layout. Either inflate overload inflates the layout and calls bind. bind finds each
 * child by id in the order alpha, code, name, rlCountry, and throws a NullPointerException naming
 * the first one that is absent. The result holds final references and does no other work.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavel.student.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alpha;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlCountry;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alpha,
      @NonNull TextView code, @NonNull TextView name, @NonNull RelativeLayout rlCountry) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.code = code;
    this.name = name;
    this.rlCountry = rlCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params built from parent;
    // attaching, when asked for, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.alpha;
      TextView alpha = ViewBindings.findChildViewById(rootView, id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root is cast to LinearLayout, so
      // any other root type throws ClassCastException.
      return new ListItemBinding((LinearLayout) rootView, alpha, code, name, rlCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
