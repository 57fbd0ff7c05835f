/*
 * Binds the activity_pod_scanner layout, whose RelativeLayout root holds fourteen required views:
 * buttons, two text inputs, a list, a toolbar and the speed dial widgets from the leinardi
 * speeddial library. inflate builds the view tree from the layout resource and hands it to bind,
 * while bind on its own can wrap a tree that already exists. bind resolves every child before the
 * constructor runs, so callers never get a partly filled binding. The first absent view aborts
 * binding with an exception that names it.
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

public final class ActivityPodScannerBinding implements ViewBinding {
  /**
   * This root is not looked up by id; bind casts the view it receives, so the root is the one view
   * the missing-id check does not cover.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPodComplete;

  @NonNull
  public final ImageButton btPodLocation;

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

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * An EditText, as is tvPodLocation below, so despite the tv prefix its text is editable input
   * rather than a plain label.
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
   * Private; bind passes the views in the same order as the field declarations, and each one is
   * already known to be non-null.
   */
  private ActivityPodScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPodComplete, @NonNull ImageButton btPodLocation,
      @NonNull ImageButton btScanItem, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutManualScanner,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar, @NonNull EditText tvBarcodeText,
      @NonNull EditText tvPodLocation, @NonNull TextView tvScanActual, @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btPodComplete = btPodComplete;
    this.btPodLocation = btPodLocation;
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
  public static ActivityPodScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if present, is used only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_pod_scanner, parent, false);
    // A true attachToParent needs a non-null parent for addView; the view is attached before bind,
    // so it remains attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodScannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Fourteen lookups run in the listed order, each setting id before it searches; if overlay and
    // toolbar were both absent, the block would break at overlay, so the message would name
    // overlay and toolbar would never be checked.
    missingId: {
      id = R.id.bt_pod_complete;
      Button btPodComplete = ViewBindings.findChildViewById(rootView, id);
      if (btPodComplete == null) {
        break missingId;
      }

      id = R.id.bt_pod_location;
      ImageButton btPodLocation = ViewBindings.findChildViewById(rootView, id);
      if (btPodLocation == null) {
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

      // Reached only after all fourteen views were found; the cast requires the bound view to be a
      // RelativeLayout, or a ClassCastException is thrown here.
      return new ActivityPodScannerBinding((RelativeLayout) rootView, btPodComplete, btPodLocation,
          btScanItem, layoutButtons, layoutLocation, layoutManualScanner, lvItems, overlay,
          speedDial, toolbar, tvBarcodeText, tvPodLocation, tvScanActual, tvWaitScan);
    }
    // Maps the id that failed into its resource name so the thrown NullPointerException reports
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
