/*
 * Wraps the spinner item layout with indicator, whose root is a single TextView, in a binding;
 * both inflate overloads delegate to bind, and the binding holds no other views.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerix.hub.logistics.R;

public final class SpinnerLayoutItemWithIndicatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerLayoutItemWithIndicatorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutItemWithIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutItemWithIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
    // always receives the TextView. When attaching is requested, it is a plain addView.
    View root = inflater.inflate(R.layout.spinner_layout_item_with_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutItemWithIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type; a root that is not a TextView throws
    // ClassCastException.
    return new SpinnerLayoutItemWithIndicatorBinding((TextView) rootView);
  }
}
