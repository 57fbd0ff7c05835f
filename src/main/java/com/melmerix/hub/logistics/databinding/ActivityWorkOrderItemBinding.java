/*
 * Gives typed access to thirteen required children of the activity_work_order_item layout: two
 * buttons, an image, two linear layouts and eight text views. The two inflate methods create the
 * view tree and pass it to bind, and bind can also wrap a tree built elsewhere. bind resolves
 * every child by id in one fixed sequence and constructs the holder only when all of them are
 * present, so callers can use any field without a null check. If any child is absent, bind throws
 * and no holder is returned.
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

public final class ActivityWorkOrderItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the view to attach or display, as the public
   * fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuditItems;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView ivUploadNeed;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutSincronize;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDeliveryItems;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvScheduledDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private ActivityWorkOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAuditItems, @NonNull Button btnScan, @NonNull ImageView ivUploadNeed,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutSincronize,
      @NonNull TextView textView3, @NonNull TextView tvClient, @NonNull TextView tvCode,
      @NonNull TextView tvDeliveryItems, @NonNull TextView tvDescription,
      @NonNull TextView tvScheduledDate, @NonNull TextView tvStatus, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnAuditItems = btnAuditItems;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
    this.layoutSincronize = layoutSincronize;
    this.textView3 = textView3;
    this.tvClient = tvClient;
    this.tvCode = tvCode;
    this.tvDeliveryItems = tvDeliveryItems;
    this.tvDescription = tvDescription;
    this.tvScheduledDate = tvScheduledDate;
    this.tvStatus = tvStatus;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself;
    // layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the parent only provides layout params during inflation; the
    // explicit addView then attaches when requested, and a null parent with attachToParent true
    // would throw at that call.
    View root = inflater.inflate(R.layout.activity_work_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if only tv_status is missing, the
      // eleven lookups before it succeed, the break happens at the twelfth check, and tv_subject
      // is never looked up.
      id = R.id.btn_audit_items;
      Button btnAuditItems = ViewBindings.findChildViewById(rootView, id);
      if (btnAuditItems == null) {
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

      id = R.id.layout_sincronize;
      LinearLayout layoutSincronize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSincronize == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_items;
      TextView tvDeliveryItems = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItems == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_date;
      TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast to ConstraintLayout
      // happens here, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityWorkOrderItemBinding((ConstraintLayout) rootView, btnAuditItems, btnScan,
          ivUploadNeed, layoutButtons, layoutSincronize, textView3, tvClient, tvCode,
          tvDeliveryItems, tvDescription, tvScheduledDate, tvStatus, tvSubject);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
