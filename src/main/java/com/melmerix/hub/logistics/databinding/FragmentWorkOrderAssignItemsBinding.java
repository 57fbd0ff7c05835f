/*
 * Inflates the fragment_work_order_assign_items layout or binds an existing tree, holding its root
 * ConstraintLayout, two ImageViews and two TextViews. bind looks the four children up in order and
 * constructs the binding only if all are found. The first missing one is named in a thrown
 * NullPointerException.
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

public final class FragmentWorkOrderAssignItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its ID, iv_delivery_found, is also used by fragment_transfer_items_item; lookups are scoped to
   * this root, so each binding resolves its own view.
   */
  @NonNull
  public final ImageView ivDeliveryFound;

  @NonNull
  public final ImageView ivDeliveryImage;

  @NonNull
  public final TextView tvDeliveryItemCode;

  @NonNull
  public final TextView tvDeliveryItemName;

  private FragmentWorkOrderAssignItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryFound, @NonNull ImageView ivDeliveryImage,
      @NonNull TextView tvDeliveryItemCode, @NonNull TextView tvDeliveryItemName) {
    this.rootView = rootView;
    this.ivDeliveryFound = ivDeliveryFound;
    this.ivDeliveryImage = ivDeliveryImage;
    this.tvDeliveryItemCode = tvDeliveryItemCode;
    this.tvDeliveryItemName = tvDeliveryItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderAssignItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the caller places getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderAssignItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false takes LayoutParams from the parent but returns
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_work_order_assign_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderAssignItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Checks run iv_delivery_found, iv_delivery_image, tv_delivery_item_code,
    // tv_delivery_item_name; if only the last is absent, the first three succeed and the message
    // names tv_delivery_item_name.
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

      id = R.id.tv_delivery_item_code;
      TextView tvDeliveryItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemCode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_item_name;
      TextView tvDeliveryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemName == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new FragmentWorkOrderAssignItemsBinding((ConstraintLayout) rootView, ivDeliveryFound,
          ivDeliveryImage, tvDeliveryItemCode, tvDeliveryItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
