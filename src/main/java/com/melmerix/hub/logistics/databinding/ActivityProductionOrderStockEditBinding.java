/*
 * Inflates the activity_production_order_stock_edit layout and keeps typed references to its root
 * and to thirteen views below it. These are an app bar, a toolbar, a confirm button, five edit
 * texts, three image buttons, a linear layout and a constraint layout. Control always runs
 * inflate, then bind, then the private constructor. bind checks each id in field order and stops
 * at the first one that is absent, so a binding is never created with a missing view. Callers read
 * the public final fields directly and have no setters to keep in sync.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmerix.hub.logistics.R;

public final class ActivityProductionOrderStockEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btConfirmAddStock;

  @NonNull
  public final EditText etCategory;

  @NonNull
  public final EditText etItem;

  @NonNull
  public final EditText etOrderLote;

  @NonNull
  public final EditText etQuantityPackage;

  @NonNull
  public final EditText etQuantityTotal;

  @NonNull
  public final ImageButton ivBarcodeLote;

  @NonNull
  public final ImageButton ivSearchCategory;

  @NonNull
  public final ImageButton ivSearchItem;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root, not through an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout10;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProductionOrderStockEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btConfirmAddStock,
      @NonNull EditText etCategory, @NonNull EditText etItem, @NonNull EditText etOrderLote,
      @NonNull EditText etQuantityPackage, @NonNull EditText etQuantityTotal,
      @NonNull ImageButton ivBarcodeLote, @NonNull ImageButton ivSearchCategory,
      @NonNull ImageButton ivSearchItem, @NonNull LinearLayout layoutLocation,
      @NonNull ConstraintLayout relativeLayout10, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btConfirmAddStock = btConfirmAddStock;
    this.etCategory = etCategory;
    this.etItem = etItem;
    this.etOrderLote = etOrderLote;
    this.etQuantityPackage = etQuantityPackage;
    this.etQuantityTotal = etQuantityTotal;
    this.ivBarcodeLote = ivBarcodeLote;
    this.ivSearchCategory = ivSearchCategory;
    this.ivSearchItem = ivSearchItem;
    this.layoutLocation = layoutLocation;
    this.relativeLayout10 = relativeLayout10;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, whose view tree contains every field of this binding.
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderStockEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The inflated root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderStockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The inflater receives false and uses the
    // parent only for layout params, and addView below performs the attach. Calling with
    // attachToParent true and a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_production_order_stock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If a view is missing, the exception comes
    // after the addView, leaving the root in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderStockEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order. When several views are absent, only the first one in
      // this sequence is named in the exception.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_confirm_add_stock;
      Button btConfirmAddStock = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmAddStock == null) {
        break missingId;
      }

      id = R.id.et_category;
      EditText etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_item;
      EditText etItem = ViewBindings.findChildViewById(rootView, id);
      if (etItem == null) {
        break missingId;
      }

      id = R.id.et_order_lote;
      EditText etOrderLote = ViewBindings.findChildViewById(rootView, id);
      if (etOrderLote == null) {
        break missingId;
      }

      id = R.id.et_quantity_package;
      EditText etQuantityPackage = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityPackage == null) {
        break missingId;
      }

      id = R.id.et_quantity_total;
      EditText etQuantityTotal = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityTotal == null) {
        break missingId;
      }

      id = R.id.iv_barcode_lote;
      ImageButton ivBarcodeLote = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeLote == null) {
        break missingId;
      }

      id = R.id.iv_search_category;
      ImageButton ivSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCategory == null) {
        break missingId;
      }

      id = R.id.iv_search_item;
      ImageButton ivSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchItem == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      // This step sets no id. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout relativeLayout10 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what backs the @NonNull
      // annotations on every field.
      return new ActivityProductionOrderStockEditBinding((ConstraintLayout) rootView, appBarLayout,
          btConfirmAddStock, etCategory, etItem, etOrderLote, etQuantityPackage, etQuantityTotal,
          ivBarcodeLote, ivSearchCategory, ivSearchItem, layoutLocation, relativeLayout10, toolbar);
    }
    // The resource name is resolved from id, which keeps the value of the failed lookup. For
    // example, a missing et_item gives a message ending in id/et_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
