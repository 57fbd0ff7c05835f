/*
 * Binds a layout whose root is itself a ProgressBar, so there are no children to look up and
 * binding only checks and casts the root. inflate inflates the resource detached, adds it to the
 * parent on request, and passes the root to bind.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerix.hub.logistics.R;

public final class FooterListviewProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one view for both arguments.
   */
  @NonNull
  public final ProgressBar pbProgressItem;

  private FooterListviewProgressbarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar pbProgressItem) {
    this.rootView = rootView;
    this.pbProgressItem = pbProgressItem;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterListviewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterListviewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_listview_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterListviewProgressbarBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this is the only guard against a null root, and it
    // reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the inflated root is a ProgressBar; any other root type throws
    // ClassCastException.
    return new FooterListviewProgressbarBinding((ProgressBar) rootView,
        (ProgressBar) rootView);
  }
}
