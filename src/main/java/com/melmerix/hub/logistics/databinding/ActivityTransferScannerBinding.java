/*
 * Binds the views of the transfer scanning layout to typed final fields. The views include a
 * toolbar, an item list, scan and location buttons, barcode and location inputs, status labels and
 * a speed-dial menu with its overlay. inflate builds the layout from its resource and hands the
 * root to bind. bind resolves each required child by ID, in a fixed order, and constructs the
 * binding only if every lookup succeeds. Otherwise it throws with the resource name of the first
 * missing view. Instances hold no state besides these references.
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
 * All 16 public fields are final and non-null once constructed, because bind returns an instance
 * only after every lookup has produced a view.
 */
public final class ActivityTransferScannerBinding implements ViewBinding {
    /**
     * Exposed through getRoot, typed as RelativeLayout because bind casts the layout root to that
     * class.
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
     * The overlay and speedDial below are both required here. Either one missing from the layout
     * makes bind throw, even if the other views are present.
     */
    @NonNull
    public final SpeedDialOverlayLayout overlay;

    @NonNull
    public final SpeedDialView speedDial;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Both this field and tvPodLocation are EditText despite the tv prefix, so their text can be
     * edited and read back.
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
     * Only bind calls this private constructor, passing views in exactly this order. A new view
     * must be added to the fields, this signature and the return in bind.
     */
    private ActivityTransferScannerBinding(@NonNull RelativeLayout rootView, @NonNull Button btDeliveryComplete,
            @NonNull ImageButton btFindItemRfid, @NonNull ImageButton btPodLocation,
            @NonNull ImageButton btPodScanLocation, @NonNull ImageButton btScanItem,
            @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutLocation,
            @NonNull LinearLayout layoutManualScanner, @NonNull ListView lvItems,
            @NonNull SpeedDialOverlayLayout overlay, @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar,
            @NonNull EditText tvBarcodeText, @NonNull EditText tvPodLocation, @NonNull TextView tvScanActual,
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
    public static ActivityTransferScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached; the caller
        // must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root rather than parent,
        // so bind always gets the right view. When attachToParent is true, parent must be non-null
        // for the addView call.
        View root = inflater.inflate(R.layout.activity_transfer_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferScannerBinding bind(@NonNull View rootView) {
        // Lives outside the block so the failing ID survives the break and can be named in the
        // exception.
        int id;
        // The labelled block lets each null check break straight to the error path. Lookups stop
        // at the first missing view, so later IDs are never checked and only one missing ID is
        // reported per call.
        missingId: {
            id = R.id.bt_delivery_complete;
            // findChildViewById searches rootView's children and returns null on no match. A match
            // of the wrong class fails the typed assignment with a ClassCastException rather than
            // the missing-view error.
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
            // Both speed-dial types come from the speed-dial library. The layout must use these
            // exact classes under overlay and speedDial, or the typed assignments fail.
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

            // The layout root must be a RelativeLayout. Any other root type throws a
            // ClassCastException here, after every child lookup has already passed.
            return new ActivityTransferScannerBinding((RelativeLayout) rootView, btDeliveryComplete, btFindItemRfid,
                    btPodLocation, btPodScanLocation, btScanItem, layoutButtons, layoutLocation, layoutManualScanner,
                    lvItems, overlay, speedDial, toolbar, tvBarcodeText, tvPodLocation, tvScanActual, tvWaitScan);
        }
        // Example: if lv_items is absent, id still holds R.id.lv_items. The exception message then
        // reads "Missing required view with ID: " followed by its package:id/lv_items resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
