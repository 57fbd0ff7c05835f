/*
 * Wraps the activity_work_order_assign_items layout in an object with ten final view fields, among
 * them a spinner, a list view and a speed-dial view with its overlay, so callers use typed
 * references instead of their own lookups. inflate builds the view tree and hands its root to
 * bind. Bind looks up each id in order and constructs the binding only once all ten views are
 * found. A missing id ends the lookups at that view and throws a NullPointerException carrying its
 * resource name. The root must be a RelativeLayout, since bind casts it.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.melmerix.hub.logistics.R;

public final class ActivityWorkOrderAssignItemsBinding implements ViewBinding {
  /**
   * The root view is private, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btAddWorkArea;

  @NonNull
  public final Button btDeliveryComplete;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutManualScanner;

  @NonNull
  public final ListView lvItems;

  /**
   * Both speed-dial views come from the speed-dial library, so the layout must declare those
   * classes under these ids or bind fails at the cast.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final Spinner spWorkAreas;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * Private; instances come only from bind, which passes the views it found, none of them null.
   */
  private ActivityWorkOrderAssignItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btAddWorkArea, @NonNull Button btDeliveryComplete,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutManualScanner,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay, @NonNull Spinner spWorkAreas,
      @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar, @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btAddWorkArea = btAddWorkArea;
    this.btDeliveryComplete = btDeliveryComplete;
    this.layoutButtons = layoutButtons;
    this.layoutManualScanner = layoutManualScanner;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.spWorkAreas = spWorkAreas;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvWaitScan = tvWaitScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the returned root detached for the caller
   * to place.
   */
  @NonNull
  public static ActivityWorkOrderAssignItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderAssignItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when asked to attach, the code adds the view itself
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_work_order_assign_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderAssignItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run in the order of the fields. If several ids are absent, the first one in
    // this order is reported, for example bt_add_work_area ahead of tv_wait_scan.
    missingId: {
      id = R.id.bt_add_work_area;
      ImageButton btAddWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (btAddWorkArea == null) {
        break missingId;
      }

      id = R.id.bt_delivery_complete;
      Button btDeliveryComplete = ViewBindings.findChildViewById(rootView, id);
      if (btDeliveryComplete == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_manual_scanner;
      LinearLayout layoutManualScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualScanner == null) {
        break missingId;
      }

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

      id = R.id.sp_work_areas;
      Spinner spWorkAreas = ViewBindings.findChildViewById(rootView, id);
      if (spWorkAreas == null) {
        break missingId;
      }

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

      id = R.id.tv_wait_scan;
      TextView tvWaitScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitScan == null) {
        break missingId;
      }

      // The cast to RelativeLayout needs the layout's top view to be that class; any other root
      // throws ClassCastException even after every child was found.
      return new ActivityWorkOrderAssignItemsBinding((RelativeLayout) rootView, btAddWorkArea,
          btDeliveryComplete, layoutButtons, layoutManualScanner, lvItems, overlay, spWorkAreas,
          speedDial, toolbar, tvWaitScan);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
