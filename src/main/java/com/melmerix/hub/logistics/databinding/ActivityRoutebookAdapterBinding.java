/*
 * Holds typed references to the eight required children of the activity_routebook_adapter layout,
 * whose root must be a ConstraintLayout. The two inflate overloads inflate the layout and pass its
 * root to bind; bind alone can wrap a tree that already exists. bind checks the children in a
 * fixed order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityRoutebookAdapterBinding implements ViewBinding {
  /**
   * Private, returned through getRoot as the ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null because the private constructor runs only after bind
   * has found each view.
   */
  @NonNull
  public final Button btnCancelRoute;

  @NonNull
  public final ImageView ivHasError;

  /**
   * Typed as plain View, so any view class with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDock;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvRoutes;

  @NonNull
  public final TextView tvShipmentNumber;

  /**
   * Private, so bind is the only place instances are created; parameters are stored in the order
   * given.
   */
  private ActivityRoutebookAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelRoute, @NonNull ImageView ivHasError, @NonNull View separator,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDock, @NonNull TextView tvProviderName,
      @NonNull TextView tvRoutes, @NonNull TextView tvShipmentNumber) {
    this.rootView = rootView;
    this.btnCancelRoute = btnCancelRoute;
    this.ivHasError = ivHasError;
    this.separator = separator;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDock = tvDock;
    this.tvProviderName = tvProviderName;
    this.tvRoutes = tvRoutes;
    this.tvShipmentNumber = tvShipmentNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false; this way the
    // inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_routebook_adapter, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView only, so each id must belong to a descendant, not to
   * the root.
   */
  @NonNull
  public static ActivityRoutebookAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup exits the block with id still set to it; for example, if btn_cancel_route
    // and iv_has_error are found but separator is not, id holds R.id.separator.
    missingId: {
      id = R.id.btn_cancel_route;
      // The result is cast to Button at this assignment, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      Button btnCancelRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRoute == null) {
        break missingId;
      }

      id = R.id.iv_has_error;
      ImageView ivHasError = ViewBindings.findChildViewById(rootView, id);
      if (ivHasError == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_dock;
      TextView tvDock = ViewBindings.findChildViewById(rootView, id);
      if (tvDock == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_routes;
      TextView tvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutes == null) {
        break missingId;
      }

      id = R.id.tv_shipment_number;
      TextView tvShipmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityRoutebookAdapterBinding((ConstraintLayout) rootView, btnCancelRoute,
          ivHasError, separator, tvCreatedDate, tvDock, tvProviderName, tvRoutes, tvShipmentNumber);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the exception
    // message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
