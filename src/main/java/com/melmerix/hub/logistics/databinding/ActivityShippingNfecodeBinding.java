/*
 * Gives typed access to the views of the activity_shipping_nfecode layout: an app bar, a toolbar,
 * a list inside a refresh container, a button row and a text view. inflate builds the tree and
 * calls bind. bind looks up seven views by id and uses the root itself as an eighth reference, so
 * it can fail only on those seven lookups or on the cast of the root. The result keeps every
 * reference in final fields for the life of the binding.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmerix.hub.logistics.R;

public final class ActivityShippingNfecodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btContinueWithAll;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Refers to the same object as rootView, not to a child; bind assigns it from the root without
   * any id lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout10;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Receives the root twice, once as rootView and once as relativeLayout10, and stores both
   * unchanged.
   */
  private ActivityShippingNfecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btContinueWithAll,
      @NonNull LinearLayout layoutButtons, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull ConstraintLayout relativeLayout10,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btContinueWithAll = btContinueWithAll;
    this.layoutButtons = layoutButtons;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.relativeLayout10 = relativeLayout10;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingNfecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingNfecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below only when asked. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_shipping_nfecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingNfecodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When a lookup fails, the labelled block is left early with id still set to that lookup's id.
    // The order below decides which id is reported when several views are missing; for example,
    // appBarLayout is reported before toolbar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_continue_with_all;
      Button btContinueWithAll = ViewBindings.findChildViewById(rootView, id);
      if (btContinueWithAll == null) {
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

      // No id is set or looked up here because this reference is the root itself. A missing
      // toolbar after this point is still reported correctly, since id is reassigned just before
      // its lookup.
      ConstraintLayout relativeLayout10 = (ConstraintLayout) rootView;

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

      // All seven lookups succeeded by this point; the root is passed both as rootView and as
      // relativeLayout10.
      return new ActivityShippingNfecodeBinding((ConstraintLayout) rootView, appBarLayout,
          btContinueWithAll, layoutButtons, lvItems, pullToRefresh, relativeLayout10, toolbar,
          tvNoItemsAvaiable);
    }
    // Turns the last assigned id, which is the one that failed, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
