/*
 * Holds typed references to the views of the production order stock item selection layout, so
 * callers need no id lookups. Both inflate methods end in bind, which can also be called on a root
 * inflated elsewhere. bind looks up five required children in a fixed order and reuses the root as
 * a sixth field. It then either builds the immutable holder or throws, naming the first id it
 * could not find.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * Class that holds references to UI views.
 */
public final class ActivityProductionOrderStockItemListSelectItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAssociate;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final ListView lvItems;

  /**
   * This field is never looked up by id. bind fills it with the cast root, so it always refers to
   * the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * The constructor is private, so instances come only from bind after every lookup has returned a
   * view.
   */
  private ActivityProductionOrderStockItemListSelectItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAssociate, @NonNull LinearLayout linearLayout12, @NonNull ListView lvItems,
      @NonNull ConstraintLayout relativeLayout12, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btAssociate = btAssociate;
    this.linearLayout12 = linearLayout12;
    this.lvItems = lvItems;
    this.relativeLayout12 = relativeLayout12;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderStockItemListSelectItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderStockItemListSelectItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, and parent only supplies layout params. Attaching is done by hand afterward, so
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_production_order_stock_item_list_select_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderStockItemListSelectItemsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in field order. For example, if bt_associate and linearLayout12 are found but
    // lv_items is not, id holds R.id.lv_items at the break, and only that id is reported even when
    // toolbar is also missing.
    missingId: {
      id = R.id.bt_associate;
      Button btAssociate = ViewBindings.findChildViewById(rootView, id);
      if (btAssociate == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id is never matched and
      // the root is cast instead. A root that is not a ConstraintLayout throws ClassCastException
      // here, before toolbar is checked.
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

      return new ActivityProductionOrderStockItemListSelectItemsBinding((ConstraintLayout) rootView,
          btAssociate, linearLayout12, lvItems, relativeLayout12, toolbar, tvNoItemsAvaiable);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
