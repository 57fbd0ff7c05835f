/*
 * Turns the activity_item_stock_detail layout into a typed holder whose public final fields point
 * at its child views, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up each of the fifteen child views by id, then hands them all to the
 * private constructor, so a returned binding never holds a null field. If any lookup fails, bind
 * throws a NullPointerException naming that id instead of returning a partial binding.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * View binding for activity_item_stock_detail: one stock location, the quantity to add or remove and the confirm button.
 */
public final class ActivityItemStockDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageButton btStockMinus;

  @NonNull
  public final ImageButton btStockPlus;

  @NonNull
  public final EditText etStockValue;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RadioButton rbAddStock;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLot;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSku;

  /**
   * Private so that bind is the only way to get an instance, which means every child view has
   * already passed its null check.
   */
  private ActivityItemStockDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btConfirm, @NonNull ImageButton btStockMinus, @NonNull ImageButton btStockPlus, @NonNull EditText etStockValue, @NonNull ImageView ivImage, @NonNull RadioButton rbAddStock, @NonNull Toolbar toolbar, @NonNull TextView tvCategory, @NonNull TextView tvCurrent, @NonNull TextView tvItem, @NonNull TextView tvLocation, @NonNull TextView tvLot, @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btStockMinus = btStockMinus;
    this.btStockPlus = btStockPlus;
    this.etStockValue = etStockValue;
    this.ivImage = ivImage;
    this.rbAddStock = rbAddStock;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvCurrent = tvCurrent;
    this.tvItem = tvItem;
    this.tvLocation = tvLocation;
    this.tvLot = tvLot;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build layout params from and the
   * layout_ attributes on the root element are dropped. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityItemStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. A non-null parent
    // then only supplies layout params, attaching happens below, and the same root reaches bind
    // either way.
    View root = inflater.inflate(R.layout.activity_item_stock_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemStockDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if several views are absent
      // only the first in this sequence is reported.
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_stock_minus;
      ImageButton btStockMinus = ViewBindings.findChildViewById(rootView, id);
      if (btStockMinus == null) {
        break missingId;
      }

      id = R.id.bt_stock_plus;
      ImageButton btStockPlus = ViewBindings.findChildViewById(rootView, id);
      if (btStockPlus == null) {
        break missingId;
      }

      id = R.id.et_stock_value;
      EditText etStockValue = ViewBindings.findChildViewById(rootView, id);
      if (etStockValue == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rb_add_stock;
      RadioButton rbAddStock = ViewBindings.findChildViewById(rootView, id);
      if (rbAddStock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      TextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Calling bind on a root of another class
      // fails here with a ClassCastException even when all fifteen children were found.
      return new ActivityItemStockDetailBinding((ConstraintLayout) rootView, btConfirm, btStockMinus, btStockPlus, etStockValue, ivImage, rbAddStock, toolbar, tvCategory, tvCurrent, tvItem, tvLocation, tvLot, tvMax, tvMin, tvSku);
    }
    // Turns the numeric id into its full resource name. Example: if tv_lot is absent, the checks
    // through tv_location pass, id is R.id.tv_lot, and the message is "Missing required view with
    // ID: " followed by a name of the form package:id/tv_lot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
