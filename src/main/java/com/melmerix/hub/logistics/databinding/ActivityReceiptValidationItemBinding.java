/*
 * Holds typed references to the views of the receipt validation item layout: two buttons, an
 * image, a button container and five text fields. The inflate overloads inflate the layout and
 * delegate to bind. bind checks all nine children by id in declaration order. It builds the holder
 * only when every child is found, and otherwise throws with the first missing id. The root is kept
 * privately and returned by getRoot.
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

/**
 * Class that holds references to UI views.
 */
public final class ActivityReceiptValidationItemBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. This binding has no public alias field
   * for it.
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
  public final TextView tvShipmentNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTruckLicense;

  /**
   * The constructor stores every argument unchanged. It is reached only from bind, after each
   * argument has been checked for null.
   */
  private ActivityReceiptValidationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnScan, @NonNull ImageView ivUploadNeed,
      @NonNull LinearLayout layoutButtons, @NonNull TextView tvDatetime,
      @NonNull TextView tvShipmentNumber, @NonNull TextView tvStatus, @NonNull TextView tvTotalItems,
      @NonNull TextView tvTruckLicense) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
    this.tvDatetime = tvDatetime;
    this.tvShipmentNumber = tvShipmentNumber;
    this.tvStatus = tvStatus;
    this.tvTotalItems = tvTotalItems;
    this.tvTruckLicense = tvTruckLicense;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptValidationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params declared in the layout are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptValidationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root proper layout params without
    // adding it. With an AdapterView parent, attachToParent must stay false because AdapterView
    // rejects addView.
    View root = inflater.inflate(R.layout.activity_receipt_validation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptValidationItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every view is required. If the root is not a ViewGroup, no child can be found, so
    // btn_cancel, the first id, is reported.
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

      // Here tv_truck_license is bound as a plain TextView, while ActivityReceiptValidationBinding
      // binds the same id name as an EditText. Each binding matches its own layout.
      id = R.id.tv_truck_license;
      TextView tvTruckLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicense == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view
      // NullPointerException.
      return new ActivityReceiptValidationItemBinding((ConstraintLayout) rootView, btnCancel,
          btnScan, ivUploadNeed, layoutButtons, tvDatetime, tvShipmentNumber, tvStatus,
          tvTotalItems, tvTruckLicense);
    }
    // Reached only by a break, so id holds the first missing view's id. For example, if only
    // tv_status is missing, the message ends in its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
