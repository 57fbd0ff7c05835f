/*
 * Inflates the activity_production_order_stock_item layout and exposes its ConstraintLayout root
 * plus eight required views: two buttons, a linear layout and five text views. Both inflate
 * overloads finish in bind, and bind alone calls the private constructor. bind looks up each view
 * by id in the order the fields are declared. If any lookup fails, it throws before constructing
 * anything, so a returned binding always has every field non-null.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityProductionOrderStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btEditInfo;

  @NonNull
  public final Button btViewItems;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvItemStock;

  @NonNull
  public final TextView tvLot;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalItems;

  private ActivityProductionOrderStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btEditInfo, @NonNull Button btViewItems,
      @NonNull LinearLayout layoutButtons, @NonNull TextView tvCategory,
      @NonNull TextView tvItemStock, @NonNull TextView tvLot, @NonNull TextView tvQuantity,
      @NonNull TextView tvTotalItems) {
    this.rootView = rootView;
    this.btEditInfo = btEditInfo;
    this.btViewItems = btViewItems;
    this.layoutButtons = layoutButtons;
    this.tvCategory = tvCategory;
    this.tvItemStock = tvItemStock;
    this.tvLot = tvLot;
    this.tvQuantity = tvQuantity;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is kept only in the private field; this layout has no public field that aliases it.
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderStockItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is left unattached and lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the parent only shapes the layout params. Attaching
    // happens afterwards through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_production_order_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a lookup failure leaves an already attached root in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderStockItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step assigns id before the lookup so that a break leaves the failing id in place for
      // the message below.
      id = R.id.bt_edit_info;
      Button btEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (btEditInfo == null) {
        break missingId;
      }

      id = R.id.bt_view_items;
      Button btViewItems = ViewBindings.findChildViewById(rootView, id);
      if (btViewItems == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_stock;
      TextView tvItemStock = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStock == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      TextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // The root is cast here without a prior check. A non-ConstraintLayout root throws
      // ClassCastException at this point, after all eight lookups have succeeded.
      return new ActivityProductionOrderStockItemBinding((ConstraintLayout) rootView, btEditInfo,
          btViewItems, layoutButtons, tvCategory, tvItemStock, tvLot, tvQuantity, tvTotalItems);
    }
    // Converts the id left by the failed step into its package:id/name resource name. For example,
    // a missing tv_lot produces a message ending in id/tv_lot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
