/*
 * Binds the scanner screen layout to typed view references, including speed-dial views from an
 * external library. inflate creates the view tree, optionally attaches it to a parent, and hands
 * the root to bind. bind looks up sixteen required child views in a fixed order and constructs the
 * holder only when all are found. The first missing id is reported by resource name through a
 * NullPointerException.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.melmerix.hub.logistics.R;

public final class ActivityActionStatusChangeScannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as a RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDeliveryComplete;

  @NonNull
  public final ImageButton btFindItemRfid;

  @NonNull
  public final ImageButton btPodLocation;

  @NonNull
  public final ImageButton btPodScanLocation;

  @NonNull
  public final ImageButton btScanItem;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutManualScanner;

  @NonNull
  public final ListView lvItems;

  /**
   * This is the overlay view from the speed-dial library. It is stored alongside speedDial, and
   * the holder does not link the two; any wiring between them is left to the caller.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both this field and tvPodLocation are EditText instances despite their tv prefix, so their
   * text can be typed as well as shown.
   */
  @NonNull
  public final EditText tvBarcodeText;

  @NonNull
  public final EditText tvPodLocation;

  @NonNull
  public final TextView tvScanActual;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * This constructor is private and is called only after bind has checked every view for null.
   */
  private ActivityActionStatusChangeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btDeliveryComplete, @NonNull ImageButton btFindItemRfid,
      @NonNull ImageButton btPodLocation, @NonNull ImageButton btPodScanLocation,
      @NonNull ImageButton btScanItem, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutManualScanner,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar, @NonNull EditText tvBarcodeText,
      @NonNull EditText tvPodLocation, @NonNull TextView tvScanActual,
      @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btDeliveryComplete = btDeliveryComplete;
    this.btFindItemRfid = btFindItemRfid;
    this.btPodLocation = btPodLocation;
    this.btPodScanLocation = btPodScanLocation;
    this.btScanItem = btScanItem;
    this.layoutButtons = layoutButtons;
    this.layoutLocation = layoutLocation;
    this.layoutManualScanner = layoutManualScanner;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvBarcodeText = tvBarcodeText;
    this.tvPodLocation = tvPodLocation;
    this.tvScanActual = tvScanActual;
    this.tvWaitScan = tvWaitScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionStatusChangeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionStatusChangeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params here; adding the root to the parent is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_action_status_change_scanner, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionStatusChangeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // This labelled block turns any failed lookup into a jump to the throw below. The last value
    // assigned to id identifies the view that failed.
    missingId: {
      // Views are checked in this order, and the first missing one stops the search. For example,
      // with bt_delivery_complete present and bt_find_item_rfid absent, the error names
      // bt_find_item_rfid, and the later ids are never looked up.
      id = R.id.bt_delivery_complete;
      Button btDeliveryComplete = ViewBindings.findChildViewById(rootView, id);
      if (btDeliveryComplete == null) {
        break missingId;
      }

      id = R.id.bt_find_item_rfid;
      ImageButton btFindItemRfid = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemRfid == null) {
        break missingId;
      }

      id = R.id.bt_pod_location;
      ImageButton btPodLocation = ViewBindings.findChildViewById(rootView, id);
      if (btPodLocation == null) {
        break missingId;
      }

      id = R.id.bt_pod_scan_location;
      ImageButton btPodScanLocation = ViewBindings.findChildViewById(rootView, id);
      if (btPodScanLocation == null) {
        break missingId;
      }

      id = R.id.bt_scan_item;
      ImageButton btScanItem = ViewBindings.findChildViewById(rootView, id);
      if (btScanItem == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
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

      // The result is assigned to the speed-dial library's SpeedDialView type, so the view
      // inflated under this id must be of that class or a subclass.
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

      id = R.id.tv_barcode_text;
      EditText tvBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeText == null) {
        break missingId;
      }

      id = R.id.tv_pod_location;
      EditText tvPodLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPodLocation == null) {
        break missingId;
      }

      id = R.id.tv_scan_actual;
      TextView tvScanActual = ViewBindings.findChildViewById(rootView, id);
      if (tvScanActual == null) {
        break missingId;
      }

      id = R.id.tv_wait_scan;
      TextView tvWaitScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitScan == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root must be a RelativeLayout, or the
      // cast throws a ClassCastException.
      return new ActivityActionStatusChangeScannerBinding((RelativeLayout) rootView,
          btDeliveryComplete, btFindItemRfid, btPodLocation, btPodScanLocation, btScanItem,
          layoutButtons, layoutLocation, layoutManualScanner, lvItems, overlay, speedDial, toolbar,
          tvBarcodeText, tvPodLocation, tvScanActual, tvWaitScan);
    }
    // Converts the failing id into its full resource name for the error message, for example one
    // ending in id/lv_items.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and no holder is returned, so a layout that lacks a required view
    // fails right when binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
