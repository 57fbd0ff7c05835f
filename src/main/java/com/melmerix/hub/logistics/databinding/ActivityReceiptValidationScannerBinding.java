/*
 * Holds typed references to the views of the receipt validation scanner layout. These are a
 * completion button, a button container, a list, a toolbar, two text fields, and a speed dial with
 * its overlay from the leinardi speeddial library. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up eight children in order and throws on the first one
 * missing. Unlike the other bindings here, the root is a RelativeLayout.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Class that holds references to UI views.
 */
public final class ActivityReceiptValidationScannerBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout to match the cast in bind. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPodComplete;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ListView lvItems;

  /**
   * Overlay layout from the speeddial library, bound alongside speedDial. Both must be present or
   * bind throws.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanActual;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * The constructor is private and stores the arguments as given. bind is the only path that
   * creates an instance.
   */
  private ActivityReceiptValidationScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPodComplete, @NonNull LinearLayout layoutButtons,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar, @NonNull TextView tvScanActual,
      @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btPodComplete = btPodComplete;
    this.layoutButtons = layoutButtons;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvScanActual = tvScanActual;
    this.tvWaitScan = tvWaitScan;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptValidationScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptValidationScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself. Attachment, when
    // requested, is a separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_validation_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptValidationScannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Order matters for error reporting. If lv_items and speedDial are both missing, the break
    // happens at lv_items, so only that id appears in the message.
    missingId: {
      id = R.id.bt_pod_complete;
      Button btPodComplete = ViewBindings.findChildViewById(rootView, id);
      if (btPodComplete == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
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

      // The RelativeLayout cast happens only after all eight lookups pass. A different root type
      // then fails with ClassCastException.
      return new ActivityReceiptValidationScannerBinding((RelativeLayout) rootView, btPodComplete,
          layoutButtons, lvItems, overlay, speedDial, toolbar, tvScanActual, tvWaitScan);
    }
    // Maps the id left by the break to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
