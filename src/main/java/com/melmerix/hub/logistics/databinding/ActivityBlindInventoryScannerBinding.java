/*
 * Binds the blind-inventory scanner screen's layout to sixteen typed view fields: five buttons,
 * three LinearLayouts, a list, a speed-dial overlay and view, a toolbar, two EditTexts and two
 * TextViews. An instance comes from either inflate overload, which inflates the layout and
 * forwards its root to bind, or from bind called on an existing root. bind resolves the children
 * in a fixed order and stops at the first one it cannot find, throwing instead of returning a
 * partial binding. Every field is final, so the object reflects the views found at bind time.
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

public final class ActivityBlindInventoryScannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it requires the layout's top element to be a RelativeLayout, which the
   * cast at the end of bind enforces.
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
   * Belongs to the speed-dial library, as does speedDial below; both must be present in the layout
   * for bind to succeed.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as EditText despite the tv prefix, so callers can read user input back through
   * getText.
   */
  @NonNull
  public final EditText tvBarcodeText;

  /**
   * Also an EditText, editable like tvBarcodeText rather than display-only.
   */
  @NonNull
  public final EditText tvPodLocation;

  @NonNull
  public final TextView tvScanActual;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * Private, so only code in this class can build an instance, and bind is the caller that does;
   * the seventeen arguments are positional and must stay in field order.
   */
  private ActivityBlindInventoryScannerBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Passes a null parent and false, so the root is detached and its layout parameters are not
   * resolved against a parent.
   */
  @NonNull
  public static ActivityBlindInventoryScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindInventoryScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_blind_inventory_scanner, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindInventoryScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before testing, so after a break id holds the first missing view's id;
    // if lv_items is absent, the seven lookups after it are skipped and the message names
    // lv_items.
    missingId: {
      id = R.id.bt_delivery_complete;
      // findChildViewById returns an unchecked generic type, so a view found under this id but of
      // another class throws ClassCastException here rather than the missing-view error.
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

      // Reached only when all sixteen lookups found a view; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new ActivityBlindInventoryScannerBinding((RelativeLayout) rootView, btDeliveryComplete,
          btFindItemRfid, btPodLocation, btPodScanLocation, btScanItem, layoutButtons,
          layoutLocation, layoutManualScanner, lvItems, overlay, speedDial, toolbar, tvBarcodeText,
          tvPodLocation, tvScanActual, tvWaitScan);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
