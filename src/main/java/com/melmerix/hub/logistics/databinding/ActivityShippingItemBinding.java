/*
 * Holds typed references to the views of the activity_shipping_item layout, so callers can reach
 * them without repeated id lookups. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind looks up ten child views by id, stops at the first one
 * it cannot find, and otherwise wraps them with the root in a new instance. The constructor is
 * private, so every instance comes from bind, directly or through inflate, and its fields are set
 * once and never change.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityShippingItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout with a
   * different root type fails with ClassCastException in bind rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView ivUploadNeed;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvNfeRelated;

  @NonNull
  public final TextView tvShipmentNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTruckLicense;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ActivityShippingItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnScan, @NonNull ImageView ivUploadNeed, @NonNull LinearLayout layoutButtons,
      @NonNull TextView tvDatetime, @NonNull TextView tvNfeRelated,
      @NonNull TextView tvShipmentNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalItems, @NonNull TextView tvTruckLicense) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
    this.tvDatetime = tvDatetime;
    this.tvNfeRelated = tvNfeRelated;
    this.tvShipmentNumber = tvShipmentNumber;
    this.tvStatus = tvStatus;
    this.tvTotalItems = tvTotalItems;
    this.tvTruckLicense = tvTruckLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater give the root layout params for
    // that parent while leaving attaching to the next step. parent must not be null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_shipping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached paths reach bind with the same root, so the lookups run the
    // same either way.
    return bind(root);
  }

  @NonNull
  public static ActivityShippingItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block exits early on a failed lookup, so reaching the return inside it means
    // all ten views were found. Because id is set just before each lookup, it still holds the
    // failed one after a break. If btn_scan and tv_status were both missing, the block stops at
    // btn_scan and only that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.iv_upload_need;
      ImageView ivUploadNeed = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadNeed == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_nfe_related;
      TextView tvNfeRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvNfeRelated == null) {
        break missingId;
      }

      id = R.id.tv_shipment_number;
      TextView tvShipmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tv_truck_license;
      TextView tvTruckLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicense == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityShippingItemBinding((ConstraintLayout) rootView, btnCancel, btnScan,
          ivUploadNeed, layoutButtons, tvDatetime, tvNfeRelated, tvShipmentNumber, tvStatus,
          tvTotalItems, tvTruckLicense);
    }
    // Only a break reaches this line, so id is always the id of a missing view. getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
