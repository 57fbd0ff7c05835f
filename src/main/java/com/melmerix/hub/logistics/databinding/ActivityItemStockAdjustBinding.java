/*
 * Holds typed references to the views of activity_item_stock_adjust, on a ConstraintLayout root.
 * Both inflate overloads inflate the layout and hand the root to bind. bind finds the 13 views in
 * a fixed order and builds the binding only if every one exists; otherwise it throws naming the
 * first id it could not find.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * View binding for activity_item_stock_adjust: zone and item fields with pick and scan buttons, the counted locations, save and cancel.
 */
public final class ActivityItemStockAdjustBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout; bind casts rootView to it without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageButton btStockItem;

  @NonNull
  public final ImageButton btStockLocation;

  @NonNull
  public final ImageButton btStockScanItem;

  @NonNull
  public final ImageButton btStockScanLocation;

  /**
   * Unlike most ids here, layoutUID and tvItemUID are camel case in the layout, so each field name
   * matches its id.
   */
  @NonNull
  public final LinearLayout layoutUID;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoStockItem;

  /**
   * An EditText despite the "tv" prefix, as is tvStockLocation; the field type follows the
   * layout's view class.
   */
  @NonNull
  public final EditText tvStockItem;

  @NonNull
  public final EditText tvStockLocation;

  @NonNull
  public final TextView tvItemUID;

  /**
   * Private: only bind creates a binding, and only after all 13 views were found, so no public
   * field is ever null.
   */
  private ActivityItemStockAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel, @NonNull Button btSave, @NonNull ImageButton btStockItem, @NonNull ImageButton btStockLocation, @NonNull ImageButton btStockScanItem, @NonNull ImageButton btStockScanLocation, @NonNull LinearLayout layoutUID, @NonNull ListView lvItems, @NonNull Toolbar toolbar, @NonNull TextView tvNoStockItem, @NonNull EditText tvStockItem, @NonNull EditText tvStockLocation, @NonNull TextView tvItemUID) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.btStockItem = btStockItem;
    this.btStockLocation = btStockLocation;
    this.btStockScanItem = btStockScanItem;
    this.btStockScanLocation = btStockScanLocation;
    this.layoutUID = layoutUID;
    this.lvItems = lvItems;
    this.toolbar = toolbar;
    this.tvNoStockItem = tvNoStockItem;
    this.tvStockItem = tvStockItem;
    this.tvStockLocation = tvStockLocation;
    this.tvItemUID = tvItemUID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemStockAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemStockAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the view is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_item_stock_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemStockAdjustBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order; that order decides only which missing id is
      // reported first when several are absent.
      id = R.id.bt_cancel;
      // findChildViewById searches the root's descendants; the result is cast to the declared type
      // on assignment, so a view of another class throws ClassCastException.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_stock_item;
      ImageButton btStockItem = ViewBindings.findChildViewById(rootView, id);
      if (btStockItem == null) {
        break missingId;
      }

      id = R.id.bt_stock_location;
      ImageButton btStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (btStockLocation == null) {
        break missingId;
      }

      // If bt_stock_scan_item is missing, id equals R.id.bt_stock_scan_item when the break runs,
      // and the error names that id.
      id = R.id.bt_stock_scan_item;
      ImageButton btStockScanItem = ViewBindings.findChildViewById(rootView, id);
      if (btStockScanItem == null) {
        break missingId;
      }

      id = R.id.bt_stock_scan_location;
      ImageButton btStockScanLocation = ViewBindings.findChildViewById(rootView, id);
      if (btStockScanLocation == null) {
        break missingId;
      }

      id = R.id.layoutUID;
      LinearLayout layoutUID = ViewBindings.findChildViewById(rootView, id);
      if (layoutUID == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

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

      id = R.id.tv_stock_item;
      EditText tvStockItem = ViewBindings.findChildViewById(rootView, id);
      if (tvStockItem == null) {
        break missingId;
      }

      id = R.id.tv_stock_location;
      EditText tvStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLocation == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way to reach the constructor below.
      id = R.id.tvItemUID;
      TextView tvItemUID = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUID == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups succeeded.
      return new ActivityItemStockAdjustBinding((ConstraintLayout) rootView, btCancel, btSave, btStockItem, btStockLocation, btStockScanItem, btStockScanLocation, layoutUID, lvItems, toolbar, tvNoStockItem, tvStockItem, tvStockLocation, tvItemUID);
    }
    // getResourceName turns the int id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a ClassCastException, signals a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
