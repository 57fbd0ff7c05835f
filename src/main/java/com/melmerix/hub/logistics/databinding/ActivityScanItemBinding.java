/*
 * Holds typed references to the views of the activity_scan_item layout, whose root is a
 * RelativeLayout. The bound views are a scan ImageButton, an image, two linear layouts, a list
 * with count and empty-state texts, a barcode EditText, a toolbar, and the SpeedDialView with its
 * overlay from the leinardi speed-dial library. Callers build it either by inflate, which inflates
 * the layout and forwards the root to bind, or by bind on an existing root. bind checks eleven ids
 * in a fixed order and throws NullPointerException naming the first one absent.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * No field besides rootView refers to the root, so getRoot is the only way to reach it.
 */
public final class ActivityScanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btScanItem;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutManualScanner;

  @NonNull
  public final ListView lvItems;

  /**
   * overlay and speedDial are separate views found by their own ids, and bind only finds them
   * without linking them to each other.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed EditText, so bind requires the view under tv_barcode_text to be an EditText or a
   * subclass. Anything else fails at the assignment with ClassCastException.
   */
  @NonNull
  public final EditText tvBarcodeText;

  @NonNull
  public final TextView tvItemsFound;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityScanItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btScanItem,
      @NonNull ImageView imageView5, @NonNull LinearLayout layoutCount,
      @NonNull LinearLayout layoutManualScanner, @NonNull ListView lvItems,
      @NonNull SpeedDialOverlayLayout overlay, @NonNull SpeedDialView speedDial,
      @NonNull Toolbar toolbar, @NonNull EditText tvBarcodeText, @NonNull TextView tvItemsFound,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btScanItem = btScanItem;
    this.imageView5 = imageView5;
    this.layoutCount = layoutCount;
    this.layoutManualScanner = layoutManualScanner;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvBarcodeText = tvBarcodeText;
    this.tvItemsFound = tvItemsFound;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  /**
   * Returns RelativeLayout, a narrower type than ViewBinding's View, so callers can use it without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true it is added with addView,
    // so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With eleven checks, the order decides the message. A layout lacking both speedDial and
    // toolbar reports speedDial, checked seventh, not toolbar, checked eighth.
    missingId: {
      id = R.id.bt_scan_item;
      ImageButton btScanItem = ViewBindings.findChildViewById(rootView, id);
      if (btScanItem == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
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

      id = R.id.tv_items_found;
      TextView tvItemsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsFound == null) {
        break missingId;
      }

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child was found, and a root of another type
      // throws ClassCastException here.
      return new ActivityScanItemBinding((RelativeLayout) rootView, btScanItem, imageView5,
          layoutCount, layoutManualScanner, lvItems, overlay, speedDial, toolbar, tvBarcodeText,
          tvItemsFound, tvNoItemsAvaiable);
    }
    // Reached only through a break, with id holding the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
