/*
 * Gives typed, final references to the views of the activity_fixed_job_scanner layout so callers
 * reach them without looking them up again. Either inflate overload loads the layout and hands the
 * new root to bind. bind looks up each of the twelve required children by resource id in a fixed
 * order and builds an instance only when all of them are found. Otherwise it throws with the name
 * of the first id it could not find. Because the constructor is private, every instance comes out
 * of bind with non-null fields that belong to the same view tree.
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

@SuppressWarnings("ALL")
public final class ActivityFixedJobScannerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * top view to that class before building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDeliveryComplete;

  @NonNull
  public final ImageButton btScanItem;

  @NonNull
  public final LinearLayout layoutButtons;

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

  @NonNull
  public final EditText tvBarcodeText;

  @NonNull
  public final TextView tvScanActual;

  @NonNull
  public final TextView tvScanExpected;

  @NonNull
  public final TextView tvWaitScan;

  private ActivityFixedJobScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btDeliveryComplete, @NonNull ImageButton btScanItem,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutManualScanner,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar, @NonNull EditText tvBarcodeText,
      @NonNull TextView tvScanActual, @NonNull TextView tvScanExpected,
      @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btDeliveryComplete = btDeliveryComplete;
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

  @NonNull
  public static ActivityFixedJobScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedJobScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted. The parent only
    // supplies layout params here, and the attach is done by addView below. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fixed_job_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedJobScannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both tv_scan_actual and tv_wait_scan are
      // absent, the block exits at tv_scan_actual because it is checked first.
      id = R.id.bt_delivery_complete;
      Button btDeliveryComplete = ViewBindings.findChildViewById(rootView, id);
      if (btDeliveryComplete == null) {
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

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityFixedJobScannerBinding((RelativeLayout) rootView, btDeliveryComplete,
          btScanItem, layoutButtons, layoutManualScanner, lvItems, overlay, speedDial, toolbar,
          tvBarcodeText, tvScanActual, tvScanExpected, tvWaitScan);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the message; an
    // id with no resource name would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull promise: a caller never receives a partly filled binding
    // or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
