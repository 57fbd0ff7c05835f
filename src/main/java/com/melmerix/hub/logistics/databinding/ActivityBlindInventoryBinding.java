/*
 * Binds the six child views of the activity_blind_inventory layout to non-null fields: a button, a
 * button container, a list, a swipe-to-refresh container, a toolbar and a text view. inflate
 * inflates the layout unattached and hands its root to bind. bind looks up each view by ID in a
 * fixed order, then either builds the binding through the private constructor or throws, naming
 * the first ID it did not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityBlindInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCollectNew;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ListView lvItems;

  /**
   * Typed as the androidx SwipeRefreshLayout, so the view under pullToRefresh must be of that
   * class or bind fails its cast.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityBlindInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCollectNew, @NonNull LinearLayout layoutButtons, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btnCollectNew = btnCollectNew;
    this.layoutButtons = layoutButtons;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so that bind receives the layout root
    // and not the parent. When attaching, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_blind_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only under rootView, so IDs shared with other layouts, such as lv_items and
   * toolbar, match only views in this hierarchy. The generic lookup casts each view to its
   * declared type, so a wrongly typed view raises ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static ActivityBlindInventoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_collect_new;
      Button btnCollectNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectNew == null) {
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

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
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

      // Reached only after all six lookups succeed, and rootView must be a RelativeLayout for this
      // cast.
      return new ActivityBlindInventoryBinding((RelativeLayout) rootView, btnCollectNew,
          layoutButtons, lvItems, pullToRefresh, toolbar, tvNoItemsAvaiable);
    }
    // id holds the first ID not found. For example, if btn_collect_new, layout_buttons and
    // lv_items were found but pullToRefresh was not, the message names pullToRefresh and toolbar
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
