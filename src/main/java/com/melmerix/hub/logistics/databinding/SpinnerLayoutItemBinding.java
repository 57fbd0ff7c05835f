/*
 * Wraps the spinner item layout, whose root is a single TextView, in a binding; both inflate
 * overloads end in bind, which only casts the given view.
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

public final class SpinnerLayoutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerLayoutItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the TextView root itself, which bind needs; attaching to
    // the parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.spinner_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a TextView fails here with
    // ClassCastException.
    return new SpinnerLayoutItemBinding((TextView) rootView);
  }
}
