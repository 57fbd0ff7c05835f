/*
 * Holds typed references to the ten views of the fragment_work_order_items_item layout: four image
 * views and six text views under a ConstraintLayout root. inflate builds the layout and forwards
 * it to bind. bind looks up each view by id in a fixed order, and only when all ten are present
 * does it cast the root and call the private constructor, which stores each reference once.
 * Callers then read the public final fields directly, and none of them can be reassigned after
 * construction.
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

public final class FragmentWorkOrderItemsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeliveryFound;

  @NonNull
  public final ImageView ivDeliveryImage;

  @NonNull
  public final ImageView ivDeliveryNotes;

  @NonNull
  public final ImageView ivDeliveryPhoto;

  @NonNull
  public final TextView tvDeliveryItemCode;

  @NonNull
  public final TextView tvDeliveryItemCondition;

  @NonNull
  public final TextView tvDeliveryItemFound;

  @NonNull
  public final TextView tvDeliveryItemName;

  @NonNull
  public final TextView tvDeliveryItemStatus;

  @NonNull
  public final TextView tvDeliveryItemWorkArea;

  /**
   * Takes the views already found by bind and keeps them as they are. It performs no checks
   * itself, so every argument must be non-null as annotated.
   */
  private FragmentWorkOrderItemsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryFound, @NonNull ImageView ivDeliveryImage,
      @NonNull ImageView ivDeliveryNotes, @NonNull ImageView ivDeliveryPhoto,
      @NonNull TextView tvDeliveryItemCode, @NonNull TextView tvDeliveryItemCondition,
      @NonNull TextView tvDeliveryItemFound, @NonNull TextView tvDeliveryItemName,
      @NonNull TextView tvDeliveryItemStatus, @NonNull TextView tvDeliveryItemWorkArea) {
    this.rootView = rootView;
    this.ivDeliveryFound = ivDeliveryFound;
    this.ivDeliveryImage = ivDeliveryImage;
    this.ivDeliveryNotes = ivDeliveryNotes;
    this.ivDeliveryPhoto = ivDeliveryPhoto;
    this.tvDeliveryItemCode = tvDeliveryItemCode;
    this.tvDeliveryItemCondition = tvDeliveryItemCondition;
    this.tvDeliveryItemFound = tvDeliveryItemFound;
    this.tvDeliveryItemName = tvDeliveryItemName;
    this.tvDeliveryItemStatus = tvDeliveryItemStatus;
    this.tvDeliveryItemWorkArea = tvDeliveryItemWorkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the layout
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_work_order_items_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderItemsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if
    // iv_delivery_found exists but iv_delivery_image does not, the block is left with id still set
    // to iv_delivery_image. The found image view is dropped, and no later id is checked.
    missingId: {
      id = R.id.iv_delivery_found;
      ImageView ivDeliveryFound = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryFound == null) {
        break missingId;
      }

      id = R.id.iv_delivery_image;
      ImageView ivDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryImage == null) {
        break missingId;
      }

      id = R.id.iv_delivery_notes;
      ImageView ivDeliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryNotes == null) {
        break missingId;
      }

      id = R.id.iv_delivery_photo;
      ImageView ivDeliveryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryPhoto == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_code;
      TextView tvDeliveryItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemCode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_condition;
      TextView tvDeliveryItemCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemCondition == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_found;
      TextView tvDeliveryItemFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemFound == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_name;
      TextView tvDeliveryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_status;
      TextView tvDeliveryItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_work_area;
      TextView tvDeliveryItemWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemWorkArea == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentWorkOrderItemsItemBinding((ConstraintLayout) rootView, ivDeliveryFound,
          ivDeliveryImage, ivDeliveryNotes, ivDeliveryPhoto, tvDeliveryItemCode,
          tvDeliveryItemCondition, tvDeliveryItemFound, tvDeliveryItemName, tvDeliveryItemStatus,
          tvDeliveryItemWorkArea);
    }
    // getResourceName turns the int id into its resource name, so the exception text names the
    // absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
