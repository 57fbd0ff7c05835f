/*
 * Holds typed references to the three required children of the activity_risk_boundary_map layout,
 * plus the root ConstraintLayout, which is exposed twice. bind finds the button, the nested
 * ConstraintLayout and the MapView in that order and throws a NullPointerException naming the
 * first id it cannot find. relativeLayout20 is not looked up; bind takes it from the root itself.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.melmerix.hub.logistics.R;

public final class ActivityRiskBoundaryMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btUseCurrentPosition;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * The binding only holds the MapView; the Maps SDK expects the host to forward lifecycle calls
   * such as onCreate and onResume to it.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout20;

  private ActivityRiskBoundaryMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btUseCurrentPosition, @NonNull ConstraintLayout constraintLayout9,
      @NonNull MapView mapView, @NonNull ConstraintLayout relativeLayout20) {
    this.rootView = rootView;
    this.btUseCurrentPosition = btUseCurrentPosition;
    this.constraintLayout9 = constraintLayout9;
    this.mapView = mapView;
    this.relativeLayout20 = relativeLayout20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskBoundaryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskBoundaryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned; a parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_risk_boundary_map, parent, false);
    // Requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskBoundaryMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break leaves id holding the first view that was not found; for example, if mapView is the
    // only absent view, id equals R.id.mapView.
    missingId: {
      id = R.id.bt_use_current_position;
      Button btUseCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (btUseCurrentPosition == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      // This is a nested ConstraintLayout found below the root; only the root itself is cast
      // rather than searched for.
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which only searches children, so it is
      // cast directly; a root of another type throws ClassCastException here.
      ConstraintLayout relativeLayout20 = (ConstraintLayout) rootView;

      return new ActivityRiskBoundaryMapBinding((ConstraintLayout) rootView, btUseCurrentPosition,
          constraintLayout9, mapView, relativeLayout20);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
