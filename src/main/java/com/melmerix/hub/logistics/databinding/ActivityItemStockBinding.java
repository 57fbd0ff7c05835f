/*
 * Holds typed references to the views of activity_item_stock, on a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds six views in a fixed
 * order and builds the binding only if every one exists; the first one missing ends the lookup
 * with an exception that names its id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * View binding for activity_item_stock: the zone field with its pick and scan buttons over the stock list.
 */
public final class ActivityItemStockBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout; the cast in bind is unchecked.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btStockLocation;

  @NonNull
  public final ImageButton btStockScanLocation;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoStockItem;

  /**
   * An EditText despite the "tv" prefix; the field type follows the layout's view class.
   */
  @NonNull
  public final EditText tvStockLocation;

  /**
   * Private: bind is the only caller, and it calls only after all six views were found.
   */
  private ActivityItemStockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btStockLocation, @NonNull ImageButton btStockScanLocation, @NonNull ListView lvItems, @NonNull Toolbar toolbar, @NonNull TextView tvNoStockItem, @NonNull EditText tvStockLocation) {
    this.rootView = rootView;
    this.btStockLocation = btStockLocation;
    this.btStockScanLocation = btStockScanLocation;
    this.lvItems = lvItems;
    this.toolbar = toolbar;
    this.tvNoStockItem = tvNoStockItem;
    this.tvStockLocation = tvStockLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the view is added by hand, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.activity_item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemStockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order; when several views are missing, the first in this
      // order is the one reported.
      id = R.id.bt_stock_location;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      ImageButton btStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (btStockLocation == null) {
        break missingId;
      }

      id = R.id.bt_stock_scan_location;
      ImageButton btStockScanLocation = ViewBindings.findChildViewById(rootView, id);
      if (btStockScanLocation == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // If the toolbar is missing, id is R.id.toolbar when the break runs, and the error names it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_stock_item;
      TextView tvNoStockItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStockItem == null) {
        break missingId;
      }

      id = R.id.tv_stock_location;
      EditText tvStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLocation == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast here.
      return new ActivityItemStockBinding((ConstraintLayout) rootView, btStockLocation, btStockScanLocation, lvItems, toolbar, tvNoStockItem, tvStockLocation);
    }
    // getResourceName yields the "package:type/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
