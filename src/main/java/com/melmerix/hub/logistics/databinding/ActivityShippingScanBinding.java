/*
 * Binds the activity_shipping_scan layout, whose views include a list in a refresh container, a
 * button, and a speed-dial widget with its overlay. inflate creates the view tree and passes the
 * root to bind. bind finds six views by id, reuses the root as a seventh reference and builds the
 * instance; any missing view ends bind with an exception naming its id. All fields are final and
 * are set once by the private constructor.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.melmerix.hub.logistics.R;

public final class ActivityShippingScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btApproveShipment;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout relativeLayout11;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after the six lookups have all returned views.
   */
  private ActivityShippingScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btApproveShipment, @NonNull ListView lvItems,
      @NonNull SpeedDialOverlayLayout overlay, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull ConstraintLayout relativeLayout11, @NonNull SpeedDialView speedDial,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btApproveShipment = btApproveShipment;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.pullToRefresh = pullToRefresh;
    this.relativeLayout11 = relativeLayout11;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor laid out for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching happens below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shipping_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both overlay and speedDial were missing, the block would
    // break at overlay and only that id would be reported.
    missingId: {
      id = R.id.bt_approve_shipment;
      Button btApproveShipment = ViewBindings.findChildViewById(rootView, id);
      if (btApproveShipment == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.overlay;
      SpeedDialOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no change to id, so this step cannot trigger the
      // missing-view exception. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout relativeLayout11 = (ConstraintLayout) rootView;

      id = R.id.speedDial;
      SpeedDialView speedDial = ViewBindings.findChildViewById(rootView, id);
      if (speedDial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityShippingScanBinding((ConstraintLayout) rootView, btApproveShipment,
          lvItems, overlay, pullToRefresh, relativeLayout11, speedDial, toolbar);
    }
    // id holds the id of the lookup that returned null, because each assignment comes before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
