/*
 * Binds the delivery item-assignment screen's layout to seven typed fields: a completion button, a
 * button row, an item list, a speed-dial overlay and view, a toolbar and a waiting-state label.
 * Either inflate overload inflates the layout and passes its root to bind; bind can also wrap a
 * root inflated elsewhere. bind resolves the children in a fixed order and throws at the first
 * missing one, so a returned binding has every field set.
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

public final class ActivityDeliveryAssignItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a RelativeLayout, as bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDeliveryComplete;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ListView lvItems;

  /**
   * Comes from the speed-dial library, like speedDial; bind requires both to exist in the layout.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWaitScan;

  /**
   * Private, so only code in this class can build an instance, and bind is the caller that does;
   * the eight arguments are positional and must follow field order.
   */
  private ActivityDeliveryAssignItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btDeliveryComplete, @NonNull LinearLayout layoutButtons,
      @NonNull ListView lvItems, @NonNull SpeedDialOverlayLayout overlay,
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

  @NonNull
  public static ActivityDeliveryAssignItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root whose layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAssignItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent lets it shape layout parameters, while attachment waits for
    // addView below.
    View root = inflater.inflate(R.layout.activity_delivery_assign_items, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAssignItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so after a break id names the first missing view; if overlay
    // is absent, speedDial, toolbar and tv_wait_scan are never looked up and the message names
    // overlay.
    missingId: {
      id = R.id.bt_delivery_complete;
      // findChildViewById returns an unchecked generic type, so a view found here under a
      // different class throws ClassCastException at this assignment rather than the missing-view
      // exception.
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

      id = R.id.tv_wait_scan;
      TextView tvWaitScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitScan == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root of another type than RelativeLayout
      // fails this cast.
      return new ActivityDeliveryAssignItemsBinding((RelativeLayout) rootView, btDeliveryComplete,
          layoutButtons, lvItems, overlay, speedDial, toolbar, tvWaitScan);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
