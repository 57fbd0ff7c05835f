/*
 * Gives typed access to the seven views of the activity_work_order_audit_items layout, among them
 * an expandable list, a button row and a speed-dial menu with its overlay. Both inflate overloads
 * end in bind, which resolves each id in turn. Bind calls the private constructor only when all
 * seven views are present; otherwise it throws a NullPointerException with the missing view's
 * resource name. The root is a RelativeLayout, cast in bind and returned by getRoot.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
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

public final class ActivityWorkOrderAuditItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDeliveryComplete;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * This is the same lv_items id that the other bindings type as ListView, but here it is an
   * ExpandableListView, so this layout must use that class under the id.
   */
  @NonNull
  public final ExpandableListView lvItems;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * Called only from bind after all seven lookups succeed; each final field is written once.
   */
  private ActivityWorkOrderAuditItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btDeliveryComplete, @NonNull LinearLayout layoutButtons,
      @NonNull ExpandableListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SpeedDialView speedDial, @NonNull Toolbar toolbar, @NonNull TextView tvWaitScan) {
    this.rootView = rootView;
    this.btDeliveryComplete = btDeliveryComplete;
    this.layoutButtons = layoutButtons;
    this.lvItems = lvItems;
    this.overlay = overlay;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.tvWaitScan = tvWaitScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attach.
   */
  @NonNull
  public static ActivityWorkOrderAuditItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderAuditItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params can be derived from it, but never attaches here. addView
    // below does that on request, and parent is then required to be non-null.
    View root = inflater.inflate(R.layout.activity_work_order_audit_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderAuditItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks follow field order, so with lv_items and toolbar both absent the error names
    // lv_items.
    missingId: {
      id = R.id.bt_delivery_complete;
      Button btDeliveryComplete = ViewBindings.findChildViewById(rootView, id);
      if (btDeliveryComplete == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ExpandableListView lvItems = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_wait_scan;
      TextView tvWaitScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitScan == null) {
        break missingId;
      }

      // All lookups have succeeded; the root cast still needs a RelativeLayout as the top view.
      return new ActivityWorkOrderAuditItemsBinding((RelativeLayout) rootView, btDeliveryComplete,
          layoutButtons, lvItems, overlay, speedDial, toolbar, tvWaitScan);
    }
    // getResourceName gives the full name of the id left by the failed step, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
