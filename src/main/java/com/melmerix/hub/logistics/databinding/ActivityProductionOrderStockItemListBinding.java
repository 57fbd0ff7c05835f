/*
 * Inflates the activity_production_order_stock_item_list layout and keeps typed references to its
 * root, a list view, a speed-dial overlay, a speed-dial view, a toolbar and a text view. The path
 * is always inflate, then bind, then the private constructor. bind resolves every required view
 * before the constructor runs, so all fields are set together and never null. The overlay and the
 * speed-dial view are found and stored independently; this binding does not connect them to each
 * other.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.melmerix.hub.logistics.R;

public final class ActivityProductionOrderStockItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvItems;

  /**
   * Holds the SpeedDialOverlayLayout found by id; the binding only stores it.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  /**
   * Refers to the same object as rootView, assigned by casting the root in bind rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityProductionOrderStockItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull ConstraintLayout relativeLayout12, @NonNull SpeedDialView speedDial,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.relativeLayout12 = relativeLayout12;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderStockItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container and no attach, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderStockItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only contributes layout params. The
    // addView below does the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_production_order_stock_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderStockItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.overlay;
      SpeedDialOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // id is not reassigned here, so the message logic below is unaffected. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

      id = R.id.speedDial;
      SpeedDialView speedDial = ViewBindings.findChildViewById(rootView, id);
      if (speedDial == null) {
        break missingId;
      }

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

      return new ActivityProductionOrderStockItemListBinding((ConstraintLayout) rootView, lvItems,
          overlay, relativeLayout12, speedDial, toolbar, tvNoItemsAvaiable);
    }
    // id holds the value set by the step that broke out. For example, a missing speedDial yields a
    // message ending in id/speedDial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
