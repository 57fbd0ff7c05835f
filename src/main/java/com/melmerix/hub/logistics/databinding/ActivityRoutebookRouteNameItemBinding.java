/*
 * Binds the activity_routebook_route_name_item layout to a typed holder exposing its
 * ConstraintLayout root and one TextView, tv_route.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * The id tv_route is also used by other layouts, but each lookup is confined to this instance's
 * own root, so views outside that tree are never picked up.
 */
public final class ActivityRoutebookRouteNameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRoute;

  private ActivityRoutebookRouteNameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookRouteNameItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is already in parent when attachToParent is true. With false,
   * parent may be null and only shapes the layout params.
   */
  @NonNull
  public static ActivityRoutebookRouteNameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_routebook_route_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookRouteNameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // There is only one check, so if tv_route is absent, id still holds R.id.tv_route and the
    // message names it.
    missingId: {
      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      return new ActivityRoutebookRouteNameItemBinding((ConstraintLayout) rootView, tvRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
