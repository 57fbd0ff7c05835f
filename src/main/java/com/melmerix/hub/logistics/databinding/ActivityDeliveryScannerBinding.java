/*
 * Gives typed access to the views of the activity_delivery_scanner layout, including a toolbar, a
 * list, an editable text field and speed-dial widgets from the com.leinardi speeddial library.
 * Both inflate overloads create the tree from that layout and finish in bind. bind finds thirteen
 * required children by id, casts the root to RelativeLayout and passes everything to the private
 * constructor. A missing child makes bind throw, so a returned binding has no null fields, and the
 * binding holds only these final references.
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

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityDeliveryScannerBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout. bind casts the given root to that class, so a tree with
   * another root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDeliveryComplete;

  @NonNull
  public final Button btDeliveryFailed;

  @NonNull
  public final ImageButton btScanItem;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutManualScanner;

  @NonNull
  public final ListView lvItems;

  /**
   * overlay and speedDial are only located here; the binding does not link them to each other, so
   * any wiring between them is left to the caller.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvBarcodeText;

  @NonNull
  public final TextView tvScanActual;

  @NonNull
  public final TextView tvScanExpected;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * Assigns each reference once; by the time this runs, every argument has already passed the null
   * check in bind.
   */
  private ActivityDeliveryScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btDeliveryComplete, @NonNull Button btDeliveryFailed,
      @NonNull ImageButton btScanItem, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutManualScanner, @NonNull ListView lvItems,
      @NonNull SpeedDialOverlayLayout overlay, @NonNull SpeedDialView speedDial,
      @NonNull Toolbar toolbar, @NonNull EditText tvBarcodeText, @NonNull TextView tvScanActual,
      @NonNull TextView tvScanExpected, @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btDeliveryComplete = btDeliveryComplete;
    this.btDeliveryFailed = btDeliveryFailed;
    this.btScanItem = btScanItem;
    this.layoutButtons = layoutButtons;
    this.layoutManualScanner = layoutManualScanner;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvBarcodeText = tvBarcodeText;
    this.tvScanActual = tvScanActual;
    this.tvScanExpected = tvScanExpected;
    this.tvWaitScan = tvWaitScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root has no parent-derived
   * layout params and is not added anywhere.
   */
  @NonNull
  public static ActivityDeliveryScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the inflated root itself; passing parent
    // still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_delivery_scanner, parent, false);
    // Requires a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: with both speedDial and tv_wait_scan absent, the block is left
    // at speedDial and the message names that id.
    missingId: {
      id = R.id.bt_delivery_complete;
      Button btDeliveryComplete = ViewBindings.findChildViewById(rootView, id);
      if (btDeliveryComplete == null) {
        break missingId;
      }

      id = R.id.bt_delivery_failed;
      Button btDeliveryFailed = ViewBindings.findChildViewById(rootView, id);
      if (btDeliveryFailed == null) {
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

      id = R.id.tv_scan_actual;
      TextView tvScanActual = ViewBindings.findChildViewById(rootView, id);
      if (tvScanActual == null) {
        break missingId;
      }

      id = R.id.tv_scan_expected;
      TextView tvScanExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvScanExpected == null) {
        break missingId;
      }

      id = R.id.tv_wait_scan;
      TextView tvWaitScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitScan == null) {
        break missingId;
      }

      return new ActivityDeliveryScannerBinding((RelativeLayout) rootView, btDeliveryComplete,
          btDeliveryFailed, btScanItem, layoutButtons, layoutManualScanner, lvItems, overlay,
          speedDial, toolbar, tvBarcodeText, tvScanActual, tvScanExpected, tvWaitScan);
    }
    // getResourceName maps the id to a package:id/entry name, so the thrown message, such as one
    // ending in id/overlay, says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
