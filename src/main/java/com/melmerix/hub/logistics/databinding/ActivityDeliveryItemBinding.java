/*
 * Gives typed access to the views of the activity_delivery_item layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up twelve required
 * children by id and hands them, with the root, to the private constructor. If any child is
 * absent, bind throws instead of returning, so every field of a returned binding is non-null. The
 * fields are final and assigned once, and no other state is kept.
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

public final class ActivityDeliveryItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view passed to bind, which casts it to
   * ConstraintLayout, so binding a tree whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAssign;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView ivUploadNeed;

  @NonNull
  public final LinearLayout layoutButtons;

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
   * Only stores references; bind has already found and null-checked each view and passes them in
   * field order.
   */
  private ActivityDeliveryItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAssign,
      @NonNull Button btnComplete, @NonNull Button btnScan, @NonNull ImageView ivUploadNeed,
      @NonNull LinearLayout layoutButtons, @NonNull TextView tvClient, @NonNull TextView tvCode,
      @NonNull TextView tvDeliveryItems, @NonNull TextView tvDescription,
      @NonNull TextView tvScheduledDate, @NonNull TextView tvStatus, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnComplete = btnComplete;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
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

  /**
   * Same as inflate(inflater, null, false): the root comes back with no parent and no
   * parent-derived layout params, so the caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build matching layout params. attachToRoot
    // stays false so the inflated root, not the parent, is returned, and attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.activity_delivery_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure: if btn_scan and tv_client are both
    // absent, the block is left at btn_scan and tv_client is never searched for.
    missingId: {
      id = R.id.btn_assign;
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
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

      return new ActivityDeliveryItemBinding((ConstraintLayout) rootView, btnAssign, btnComplete,
          btnScan, ivUploadNeed, layoutButtons, tvClient, tvCode, tvDeliveryItems, tvDescription,
          tvScheduledDate, tvStatus, tvSubject);
    }
    // Turns the numeric id into its resource name in package:id/entry form, for example one ending
    // in id/tv_status, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
