/*
 * Inflates the activity_production_order_stock_item_list_item layout and holds typed references to
 * its ConstraintLayout root, four image views and seven text views. Both inflate overloads go
 * through bind, which resolves every required view by id before calling the private constructor.
 * The first absent id ends bind with an exception naming that id, so a binding never holds a null
 * field. Because each instance is tied to one inflated tree, a binding is only valid for the root
 * it was created from.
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

public final class ActivityProductionOrderStockItemListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the ids. ivAlarmed, ivExpirationDate and ivNextService come from camelCase
   * ids, while ivImage comes from the iv_image id, so renaming an id in the layout must be matched
   * in bind.
   */
  @NonNull
  public final ImageView ivAlarmed;

  @NonNull
  public final ImageView ivExpirationDate;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNextService;

  @NonNull
  public final TextView tvCurrLocationOut;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDisposition;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemLastSeen;

  @NonNull
  public final TextView tvItemName;

  private ActivityProductionOrderStockItemListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlarmed, @NonNull ImageView ivExpirationDate, @NonNull ImageView ivImage,
      @NonNull ImageView ivNextService, @NonNull TextView tvCurrLocationOut,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvDisposition,
      @NonNull TextView tvHomeLocation, @NonNull TextView tvItemCode,
      @NonNull TextView tvItemLastSeen, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivAlarmed = ivAlarmed;
    this.ivExpirationDate = ivExpirationDate;
    this.ivImage = ivImage;
    this.ivNextService = ivNextService;
    this.tvCurrLocationOut = tvCurrLocationOut;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDisposition = tvDisposition;
    this.tvHomeLocation = tvHomeLocation;
    this.tvItemCode = tvItemCode;
    this.tvItemLastSeen = tvItemLastSeen;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that every field below was found in.
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderStockItemListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderStockItemListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with that parent's layout params, while
    // false keeps it detached until addView below. attachToParent true needs a non-null parent, or
    // parent.addView throws.
    View root = inflater.inflate(R.layout.activity_production_order_stock_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderStockItemListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field declaration order. When several views are absent, the reported id is
      // the earliest one in this order.
      id = R.id.ivAlarmed;
      ImageView ivAlarmed = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmed == null) {
        break missingId;
      }

      id = R.id.ivExpirationDate;
      ImageView ivExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (ivExpirationDate == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNextService;
      ImageView ivNextService = ViewBindings.findChildViewById(rootView, id);
      if (ivNextService == null) {
        break missingId;
      }

      id = R.id.tv_curr_location_out;
      TextView tvCurrLocationOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLocationOut == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_disposition;
      TextView tvDisposition = ViewBindings.findChildViewById(rootView, id);
      if (tvDisposition == null) {
        break missingId;
      }

      id = R.id.tv_home_location;
      TextView tvHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_last_seen;
      TextView tvItemLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLastSeen == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The unchecked cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityProductionOrderStockItemListItemBinding((ConstraintLayout) rootView,
          ivAlarmed, ivExpirationDate, ivImage, ivNextService, tvCurrLocationOut, tvCurrentLocation,
          tvDisposition, tvHomeLocation, tvItemCode, tvItemLastSeen, tvItemName);
    }
    // Resolves the id of the failed lookup into its package:id/name form. For example, a missing
    // tv_item_name gives a message ending in id/tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
