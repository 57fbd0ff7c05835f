/*
 * Binds the activity_shipping layout: a toolbar, a ListView, a TextView, a LinearLayout and a
 * Button, all under a RelativeLayout root. inflate creates the hierarchy, and bind resolves the
 * five children in a fixed order, throwing with the name of the first absent id. A returned
 * binding therefore holds only non-null references and carries no other state.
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

import com.melmerix.hub.logistics.R;

public final class ActivityShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShippingNew;

  /**
   * layoutButtons and btnShippingNew are each searched for from the root. The binding does not
   * check how they are nested.
   */
  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nothing here switches between this view and lvItems. Callers decide which of them is visible.
   */
  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShippingNew, @NonNull LinearLayout layoutButtons,
      @NonNull ListView lvItems, @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btnShippingNew = btnShippingNew;
    this.layoutButtons = layoutButtons;
    this.lvItems = lvItems;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates for a root with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the layout root, which is the view bind
    // expects. Attaching, if asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id naming that view, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.btn_shipping_new;
      Button btnShippingNew = ViewBindings.findChildViewById(rootView, id);
      if (btnShippingNew == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded.
      return new ActivityShippingBinding((RelativeLayout) rootView, btnShippingNew, layoutButtons,
          lvItems, toolbar, tvNoItemsAvaiable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
