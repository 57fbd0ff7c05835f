/*
 * Binds the views of the activity_audit_scanner layout to typed, non-null public fields, so
 * callers can reach them without calling findViewById. A caller can call inflate, which inflates
 * the layout and passes its root to bind, or can call bind directly on a root it already has. bind
 * looks up each of the 32 child views by ID in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, no binding is created and bind throws instead, so a
 * held instance always has every field set. The instance holds only references to views in the
 * inflated hierarchy and keeps no state of its own.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Implements ViewBinding so that code working with any binding can get the root view through
 * getRoot.
 */
public final class ActivityAuditScannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be a RelativeLayout or a subclass; otherwise bind fails with
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child view that bind found under the matching R.id entry.
   * The fields are final and set once, and each declared class must match the class of the view in
   * the layout.
   */
  @NonNull
  public final ImageButton btFindItemBarcode;

  @NonNull
  public final ImageButton btFindItemManual;

  @NonNull
  public final ImageButton btFindItemRfid;

  @NonNull
  public final ImageButton btFindNotExpectedItems;

  @NonNull
  public final ImageButton btFindTag;

  /**
   * Declared as Button, not ImageButton, so the element under bt_pod_complete must be a Button.
   * ImageButton derives from ImageView rather than Button, so an ImageButton there would fail the
   * cast in bind.
   */
  @NonNull
  public final Button btPodComplete;

  @NonNull
  public final ImageButton btPodLocation;

  @NonNull
  public final ImageButton btPodScanLocation;

  @NonNull
  public final ImageButton btScanItem;

  @NonNull
  public final ImageView ivItemsExpected;

  @NonNull
  public final ImageView ivItemsNotAudit;

  @NonNull
  public final ImageView ivItemsNotExpected;

  @NonNull
  public final ImageView ivItemsOutHome;

  @NonNull
  public final ImageView ivItemsTotal;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutManualScanner;

  @NonNull
  public final LinearLayout layoutManualScannerAndButton;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as EditText, so the view under tv_barcode_text must be an editable text field. The
   * same holds for tvPodLocation under tv_pod_location.
   */
  @NonNull
  public final EditText tvBarcodeText;

  @NonNull
  public final TextView tvItemsExpected;

  @NonNull
  public final TextView tvItemsNotAudit;

  @NonNull
  public final TextView tvItemsNotExpected;

  @NonNull
  public final TextView tvItemsOutHome;

  @NonNull
  public final TextView tvItemsTotal;

  @NonNull
  public final EditText tvPodLocation;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor only stores the references and checks nothing itself.
   */
  private ActivityAuditScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btFindItemBarcode, @NonNull ImageButton btFindItemManual,
      @NonNull ImageButton btFindItemRfid, @NonNull ImageButton btFindNotExpectedItems,
      @NonNull ImageButton btFindTag, @NonNull Button btPodComplete,
      @NonNull ImageButton btPodLocation, @NonNull ImageButton btPodScanLocation,
      @NonNull ImageButton btScanItem, @NonNull ImageView ivItemsExpected,
      @NonNull ImageView ivItemsNotAudit, @NonNull ImageView ivItemsNotExpected,
      @NonNull ImageView ivItemsOutHome, @NonNull ImageView ivItemsTotal,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutItems,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutManualScanner,
      @NonNull LinearLayout layoutManualScannerAndButton, @NonNull LinearLayout layoutScan,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar, @NonNull EditText tvBarcodeText,
      @NonNull TextView tvItemsExpected, @NonNull TextView tvItemsNotAudit,
      @NonNull TextView tvItemsNotExpected, @NonNull TextView tvItemsOutHome,
      @NonNull TextView tvItemsTotal, @NonNull EditText tvPodLocation,
      @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btFindItemBarcode = btFindItemBarcode;
    this.btFindItemManual = btFindItemManual;
    this.btFindItemRfid = btFindItemRfid;
    this.btFindNotExpectedItems = btFindNotExpectedItems;
    this.btFindTag = btFindTag;
    this.btPodComplete = btPodComplete;
    this.btPodLocation = btPodLocation;
    this.btPodScanLocation = btPodScanLocation;
    this.btScanItem = btScanItem;
    this.ivItemsExpected = ivItemsExpected;
    this.ivItemsNotAudit = ivItemsNotAudit;
    this.ivItemsNotExpected = ivItemsNotExpected;
    this.ivItemsOutHome = ivItemsOutHome;
    this.ivItemsTotal = ivItemsTotal;
    this.layoutButtons = layoutButtons;
    this.layoutItems = layoutItems;
    this.layoutLocation = layoutLocation;
    this.layoutManualScanner = layoutManualScanner;
    this.layoutManualScannerAndButton = layoutManualScannerAndButton;
    this.layoutScan = layoutScan;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvBarcodeText = tvBarcodeText;
    this.tvItemsExpected = tvItemsExpected;
    this.tvItemsNotAudit = tvItemsNotAudit;
    this.tvItemsNotExpected = tvItemsNotExpected;
    this.tvItemsOutHome = tvItemsOutHome;
    this.tvItemsTotal = tvItemsTotal;
    this.tvPodLocation = tvPodLocation;
    this.tvWaitScan = tvWaitScan;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing ViewBinding's View return
   * type so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's XML layout parameters
   * are not resolved against a container, and the view is returned unattached.
   */
  @NonNull
  public static ActivityAuditScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, because LayoutInflater
    // returns the parent when it attaches and bind needs the layout's own root. A non-null parent
    // still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_audit_scanner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The lookups search only under rootView, so IDs also used by
   * other layouts, such as layout_buttons, lv_items or toolbar, match only views inside this
   * hierarchy.
   */
  @NonNull
  public static ActivityAuditScannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById is generic, so the assignment casts the found view to the
      // declared type. A view of another class under this ID raises ClassCastException rather than
      // taking the null path to the missing-view message.
      id = R.id.bt_find_item_barcode;
      ImageButton btFindItemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemBarcode == null) {
        break missingId;
      }

      id = R.id.bt_find_item_manual;
      ImageButton btFindItemManual = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemManual == null) {
        break missingId;
      }

      id = R.id.bt_find_item_rfid;
      ImageButton btFindItemRfid = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemRfid == null) {
        break missingId;
      }

      id = R.id.bt_find_not_expected_items;
      ImageButton btFindNotExpectedItems = ViewBindings.findChildViewById(rootView, id);
      if (btFindNotExpectedItems == null) {
        break missingId;
      }

      id = R.id.bt_find_tag;
      ImageButton btFindTag = ViewBindings.findChildViewById(rootView, id);
      if (btFindTag == null) {
        break missingId;
      }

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

      id = R.id.iv_items_expected;
      ImageView ivItemsExpected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemsExpected == null) {
        break missingId;
      }

      id = R.id.iv_items_not_audit;
      ImageView ivItemsNotAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemsNotAudit == null) {
        break missingId;
      }

      id = R.id.iv_items_not_expected;
      ImageView ivItemsNotExpected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemsNotExpected == null) {
        break missingId;
      }

      id = R.id.iv_items_out_home;
      ImageView ivItemsOutHome = ViewBindings.findChildViewById(rootView, id);
      if (ivItemsOutHome == null) {
        break missingId;
      }

      id = R.id.iv_items_total;
      ImageView ivItemsTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivItemsTotal == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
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

      id = R.id.layout_manual_scanner_and_button;
      LinearLayout layoutManualScannerAndButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualScannerAndButton == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // overlay and speedDial use classes from the speed-dial library imported above. They pass
      // through the same null check, so the layout must declare those exact classes or subclasses
      // under these IDs.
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

      // Toolbar is the androidx.appcompat class, so a platform android.widget.Toolbar under this
      // ID would fail the cast.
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

      id = R.id.tv_items_expected;
      TextView tvItemsExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsExpected == null) {
        break missingId;
      }

      id = R.id.tv_items_not_audit;
      TextView tvItemsNotAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsNotAudit == null) {
        break missingId;
      }

      id = R.id.tv_items_not_expected;
      TextView tvItemsNotExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsNotExpected == null) {
        break missingId;
      }

      id = R.id.tv_items_out_home;
      TextView tvItemsOutHome = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsOutHome == null) {
        break missingId;
      }

      id = R.id.tv_items_total;
      TextView tvItemsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsTotal == null) {
        break missingId;
      }

      id = R.id.tv_pod_location;
      EditText tvPodLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPodLocation == null) {
        break missingId;
      }

      // Last of the 32 lookups. The order matters only for reporting: when several views are
      // missing, the first in this sequence is the one named. For example, with both bt_find_tag
      // and tv_wait_scan absent, the message names bt_find_tag.
      id = R.id.tv_wait_scan;
      TextView tvWaitScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitScan == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded, because the block ends in this return. The
      // cast of rootView to RelativeLayout happens here, after the lookups.
      return new ActivityAuditScannerBinding((RelativeLayout) rootView, btFindItemBarcode,
          btFindItemManual, btFindItemRfid, btFindNotExpectedItems, btFindTag, btPodComplete,
          btPodLocation, btPodScanLocation, btScanItem, ivItemsExpected, ivItemsNotAudit,
          ivItemsNotExpected, ivItemsOutHome, ivItemsTotal, layoutButtons, layoutItems,
          layoutLocation, layoutManualScanner, layoutManualScannerAndButton, layoutScan, lvItems,
          overlay, speedDial, toolbar, tvBarcodeText, tvItemsExpected, tvItemsNotAudit,
          tvItemsNotExpected, tvItemsOutHome, tvItemsTotal, tvPodLocation, tvWaitScan);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    // getResourceName turns it into its full package:type/entry name for the message. The local
    // String can share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw leaves no partial binding behind, and none of the views found before the missing
    // one are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
