/*
 * Inflates the fragment_transfer_items_item layout or binds an existing tree, holding its root
 * ConstraintLayout, four ImageViews and nine TextViews as final fields. Both inflate overloads
 * funnel into bind, which resolves all thirteen children by ID in declaration order. It calls the
 * private constructor only after the last one is found. The first absent child ends the lookup and
 * is reported by resource name in a NullPointerException, so later children are not checked.
 * Because every field is final and non-null, code that fills the row can read any of them without
 * checks.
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

public final class FragmentTransferItemsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, and bind never passes a null, so
   * every field holds a view for the instance's whole life.
   */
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
  public final TextView tvDeliveryItemHomeCurrent;

  @NonNull
  public final TextView tvDeliveryItemHomeLocation;

  @NonNull
  public final TextView tvDeliveryItemName;

  @NonNull
  public final TextView tvDeliveryItemSerial;

  @NonNull
  public final TextView tvDeliveryItemStatus;

  @NonNull
  public final TextView tvDeliveryItemTags;

  /**
   * Private, so instances come only from bind, which ensures all fourteen arguments are non-null
   * before this runs.
   */
  private FragmentTransferItemsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryFound, @NonNull ImageView ivDeliveryImage,
      @NonNull ImageView ivDeliveryNotes, @NonNull ImageView ivDeliveryPhoto,
      @NonNull TextView tvDeliveryItemCode, @NonNull TextView tvDeliveryItemCondition,
      @NonNull TextView tvDeliveryItemFound, @NonNull TextView tvDeliveryItemHomeCurrent,
      @NonNull TextView tvDeliveryItemHomeLocation, @NonNull TextView tvDeliveryItemName,
      @NonNull TextView tvDeliveryItemSerial, @NonNull TextView tvDeliveryItemStatus,
      @NonNull TextView tvDeliveryItemTags) {
    this.rootView = rootView;
    this.ivDeliveryFound = ivDeliveryFound;
    this.ivDeliveryImage = ivDeliveryImage;
    this.ivDeliveryNotes = ivDeliveryNotes;
    this.ivDeliveryPhoto = ivDeliveryPhoto;
    this.tvDeliveryItemCode = tvDeliveryItemCode;
    this.tvDeliveryItemCondition = tvDeliveryItemCondition;
    this.tvDeliveryItemFound = tvDeliveryItemFound;
    this.tvDeliveryItemHomeCurrent = tvDeliveryItemHomeCurrent;
    this.tvDeliveryItemHomeLocation = tvDeliveryItemHomeLocation;
    this.tvDeliveryItemName = tvDeliveryItemName;
    this.tvDeliveryItemSerial = tvDeliveryItemSerial;
    this.tvDeliveryItemStatus = tvDeliveryItemStatus;
    this.tvDeliveryItemTags = tvDeliveryItemTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attachment; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, not the parent; passing the
    // parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_transfer_items_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null here; a true flag with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferItemsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // With thirteen checks in sequence, the reported ID is the earliest missing one: if
    // iv_delivery_notes and tv_delivery_item_tags are both absent, id is R.id.iv_delivery_notes at
    // the break and the later check never runs.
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

      id = R.id.tv_delivery_item_home_current;
      TextView tvDeliveryItemHomeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemHomeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_home_location;
      TextView tvDeliveryItemHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_name;
      TextView tvDeliveryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_serial;
      TextView tvDeliveryItemSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemSerial == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_status;
      TextView tvDeliveryItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_tags;
      TextView tvDeliveryItemTags = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemTags == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast is the last step that can
      // fail.
      return new FragmentTransferItemsItemBinding((ConstraintLayout) rootView, ivDeliveryFound,
          ivDeliveryImage, ivDeliveryNotes, ivDeliveryPhoto, tvDeliveryItemCode,
          tvDeliveryItemCondition, tvDeliveryItemFound, tvDeliveryItemHomeCurrent,
          tvDeliveryItemHomeLocation, tvDeliveryItemName, tvDeliveryItemSerial,
          tvDeliveryItemStatus, tvDeliveryItemTags);
    }
    // getResourceName yields a package:id/entry string, so the message names the view instead of
    // showing the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
