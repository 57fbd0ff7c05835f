/*
 * Wraps the base_list_item_loading_footer layout, whose root RelativeLayout is itself the footer
 * view. bind does no child lookups, so it fails only on a null or wrongly typed root.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerix.hub.logistics.R;

public final class BaseListItemLoadingFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listItemFooter;

  private BaseListItemLoadingFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemFooter) {
    this.rootView = rootView;
    this.listItemFooter = listItemFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListItemLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListItemLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params; addView attaches
    // afterwards when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_list_item_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListItemLoadingFooterBinding bind(@NonNull View rootView) {
    // Throws with the parameter name, since no child id exists to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The footer is the root itself, so listItemFooter and getRoot() return the same view; a root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout listItemFooter = (RelativeLayout) rootView;

    return new BaseListItemLoadingFooterBinding((RelativeLayout) rootView, listItemFooter);
  }
}
