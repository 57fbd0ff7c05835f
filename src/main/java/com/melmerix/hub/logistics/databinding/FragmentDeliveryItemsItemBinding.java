/*
 * Holds the nine views of one delivery item row, four ImageViews and five TextViews, under a
 * ConstraintLayout root. Callers get an instance either from inflate, which builds the row from
 * its layout and hands it to bind, or by calling bind directly on a row view they already hold.
 * bind resolves each view once, in a fixed order, and builds the instance only when all nine are
 * found; otherwise it throws. So the public fields are assigned once and are non-null for the life
 * of the instance.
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

public final class FragmentDeliveryItemsItemBinding implements ViewBinding {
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
   * Private, so every instance comes through bind, which has already checked each argument for
   * null. Because five arguments share the type TextView and four share ImageView, swapping two of
   * them here or in bind would still compile but would leave a field pointing at the wrong view.
   */
  private FragmentDeliveryItemsItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDeliveryItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to derive layout params from, so the row is
    // built with no parent-specific params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_delivery_items_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryItemsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The block is left either by the return at its end or by a break. After a break, id still
    // holds the id of the view just looked up, because each step assigns id before its lookup.
    missingId: {
      id = R.id.iv_delivery_found;
      ImageView ivDeliveryFound = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryFound == null) {
        break missingId;
      }

      // Example: if only the image view is missing, the found view resolves, then id becomes
      // R.id.iv_delivery_image. The lookup returns null, and the break leaves id at that value.
      // The message therefore names iv_delivery_image, and the seven views after it are never
      // looked up.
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

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentDeliveryItemsItemBinding((ConstraintLayout) rootView, ivDeliveryFound,
          ivDeliveryImage, ivDeliveryNotes, ivDeliveryPhoto, tvDeliveryItemCode,
          tvDeliveryItemCondition, tvDeliveryItemFound, tvDeliveryItemName, tvDeliveryItemStatus);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // exception shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
