/*
 * Holds the nine views of one fixed-job item row under a ConstraintLayout root: four ImageViews
 * and five TextViews. inflate creates the row and passes it to bind, or a caller can pass an
 * existing row view straight to bind. bind looks each view up in a fixed sequence and constructs
 * the instance only after all nine are found. A single missing view stops the sequence with an
 * exception naming it, so a returned instance never carries a null field.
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

public final class FragmentFixedJobItemsItemBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind after all nine lookups succeeded. Arguments of the
   * same type can be swapped without a compile error, so their order here must match the order
   * used in bind.
   */
  private FragmentFixedJobItemsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryFound, @NonNull ImageView ivDeliveryImage,
      @NonNull ImageView ivDeliveryNotes, @NonNull ImageView ivDeliveryPhoto,
      @NonNull TextView tvDeliveryItemCode, @NonNull TextView tvDeliveryItemCondition,
      @NonNull TextView tvDeliveryItemFound, @NonNull TextView tvDeliveryItemName,
      @NonNull TextView tvDeliveryItemStatus) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedJobItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedJobItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater apply that parent's layout
    // params. The optional attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fixed_job_items_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixedJobItemsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step sets id before looking the view up, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.iv_delivery_found;
      ImageView ivDeliveryFound = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryFound == null) {
        break missingId;
      }

      // Example: with iv_delivery_found present and iv_delivery_image absent, id is
      // R.id.iv_delivery_image when the break happens. The message names that id, and none of the
      // seven lookups after it run.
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

      // Reached only when all nine lookups returned non-null. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new FragmentFixedJobItemsItemBinding((ConstraintLayout) rootView, ivDeliveryFound,
          ivDeliveryImage, ivDeliveryNotes, ivDeliveryPhoto, tvDeliveryItemCode,
          tvDeliveryItemCondition, tvDeliveryItemFound, tvDeliveryItemName, tvDeliveryItemStatus);
    }
    // The resource name gives the message a readable package:id/entry form instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
