/*
 * Binds the layout of a single status-change list item to typed view references. It works through
 * the same inflate-then-bind path used for the other screens. bind requires all eight child views,
 * checked in a fixed order, and throws with the resource name of the first one it cannot find.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityActionStatusChangeItemBinding implements ViewBinding {
  /**
   * This holds the item's root. It is typed as a ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivUploadNeed;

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
  public final TextView tvTranferTo;

  /**
   * This constructor is reached only from bind, after each view has passed its null check, so no
   * field is ever null.
   */
  private ActivityActionStatusChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView ivUploadNeed, @NonNull TextView tvCode,
      @NonNull TextView tvDeliveryItems, @NonNull TextView tvDescription,
      @NonNull TextView tvScheduledDate, @NonNull TextView tvStatus, @NonNull TextView tvTranferTo) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.ivUploadNeed = ivUploadNeed;
    this.tvCode = tvCode;
    this.tvDeliveryItems = tvDeliveryItems;
    this.tvDescription = tvDescription;
    this.tvScheduledDate = tvScheduledDate;
    this.tvStatus = tvStatus;
    this.tvTranferTo = tvTranferTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionStatusChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionStatusChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this item is used as a list row, the list passes itself as parent with attachToParent
    // false. The row then gets the list's layout params without being added to it, and the list
    // adds the row itself.
    View root = inflater.inflate(R.layout.activity_action_status_change_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionStatusChangeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view ends this block early and falls through to the throw below, with id still
    // naming the view that failed.
    missingId: {
      // The checks run in this order. If both iv_upload_need and tv_status were missing, only
      // iv_upload_need would be reported, because it is checked first.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_upload_need;
      ImageView ivUploadNeed = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadNeed == null) {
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

      id = R.id.tv_tranfer_to;
      TextView tvTranferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTranferTo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityActionStatusChangeItemBinding((ConstraintLayout) rootView, imageView3,
          ivUploadNeed, tvCode, tvDeliveryItems, tvDescription, tvScheduledDate, tvStatus,
          tvTranferTo);
    }
    // This maps the failing id to its package:type/entry resource name so the error message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
