/*
 * Gives typed access to the views of the activity_find_asset layout, among them start and stop
 * buttons, a toolbar and a VanchCircleProgress widget from the hublib readers package. The inflate
 * overloads build the tree and hand its root to bind. bind looks up twelve children by id, takes
 * the root itself as relativeLayout12, and passes all of them to the private constructor. A
 * missing child makes bind throw, so every field of a returned binding is non-null, and rootView
 * and relativeLayout12 refer to one object.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.readers.vanch.VanchCircleProgress;

/**
 * Only bind can create it, since the constructor is private; inflate goes through bind.
 */
public final class ActivityFindAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btFindItemManual;

  @NonNull
  public final Button btStartScan;

  @NonNull
  public final Button btStopScan;

  @NonNull
  public final ImageButton btViewItem;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final TextView llDeviceMessages;

  /**
   * Same object as rootView, kept as its own field so callers can reach the root under this name
   * as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final VanchCircleProgress vprogressbar;

  /**
   * Assigns each reference once; rootView and relativeLayout12 arrive as the same view.
   */
  private ActivityFindAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btFindItemManual, @NonNull Button btStartScan,
      @NonNull Button btStopScan, @NonNull ImageButton btViewItem,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout8,
      @NonNull LinearLayout layoutScan, @NonNull TextView llDeviceMessages,
      @NonNull ConstraintLayout relativeLayout12, @NonNull TextView textView25,
      @NonNull Toolbar toolbar, @NonNull TextView tvItemName,
      @NonNull VanchCircleProgress vprogressbar) {
    this.rootView = rootView;
    this.btFindItemManual = btFindItemManual;
    this.btStartScan = btStartScan;
    this.btStopScan = btStopScan;
    this.btViewItem = btViewItem;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout8 = constraintLayout8;
    this.layoutScan = layoutScan;
    this.llDeviceMessages = llDeviceMessages;
    this.relativeLayout12 = relativeLayout12;
    this.textView25 = textView25;
    this.toolbar = toolbar;
    this.tvItemName = tvItemName;
    this.vprogressbar = vprogressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), giving an unattached root with no parent layout
   * params.
   */
  @NonNull
  public static ActivityFindAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned itself. parent, if given, only shapes
    // its layout params, and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first absent id in this order is the one reported: with both bt_stop_scan and
    // tv_item_name missing, the message names bt_stop_scan.
    missingId: {
      id = R.id.bt_find_item_manual;
      ImageButton btFindItemManual = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemManual == null) {
        break missingId;
      }

      id = R.id.bt_start_scan;
      Button btStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btStartScan == null) {
        break missingId;
      }

      id = R.id.bt_stop_scan;
      Button btStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btStopScan == null) {
        break missingId;
      }

      id = R.id.bt_view_item;
      ImageButton btViewItem = ViewBindings.findChildViewById(rootView, id);
      if (btViewItem == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.ll_device_messages;
      TextView llDeviceMessages = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceMessages == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so it has no null check. If it is not a
      // ConstraintLayout, this cast throws ClassCastException before textView25 and the later ids
      // are checked.
      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.vprogressbar;
      VanchCircleProgress vprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (vprogressbar == null) {
        break missingId;
      }

      // Casts rootView again to pass it as the root; it is the same object already held in
      // relativeLayout12.
      return new ActivityFindAssetBinding((ConstraintLayout) rootView, btFindItemManual, btStartScan,
          btStopScan, btViewItem, constraintLayout5, constraintLayout8, layoutScan, llDeviceMessages,
          relativeLayout12, textView25, toolbar, tvItemName, vprogressbar);
    }
    // Resolves the id to its package:id/entry name, so the message, for example one ending in
    // id/vprogressbar, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
