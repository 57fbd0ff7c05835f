/*
 * Inflates the activity_production_order_stock layout and holds typed references to its root and
 * to six views inside it: a button, a list view, a toolbar, a text view and two constraint
 * layouts. Both inflate overloads end in bind, which looks up each required view by id and only
 * then calls the private constructor. As a result, an instance exists only when every view was
 * found. The fields are final and set once, so a binding always points at the views of the tree it
 * was built from.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityProductionOrderStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFinishOrder;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ListView lvItems;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * it up by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityProductionOrderStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btFinishOrder, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ListView lvItems, @NonNull ConstraintLayout relativeLayout12,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btFinishOrder = btFinishOrder;
    this.constraintLayout7 = constraintLayout7;
    this.lvItems = lvItems;
    this.relativeLayout12 = relativeLayout12;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderStockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params; attaching
    // is done separately below. attachToParent true requires a non-null parent, since
    // parent.addView would otherwise throw.
    View root = inflater.inflate(R.layout.activity_production_order_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_finish_order;
      Button btFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (btFinishOrder == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // No id is assigned and nothing is looked up here. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException instead of the missing-view exception.
      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      return new ActivityProductionOrderStockBinding((ConstraintLayout) rootView, btFinishOrder,
          constraintLayout7, lvItems, relativeLayout12, toolbar, tvNoItemsAvaiable);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into
    // the package:id/name form. For example, a missing toolbar yields a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
