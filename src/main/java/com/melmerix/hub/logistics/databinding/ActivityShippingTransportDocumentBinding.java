/*
 * Holds direct, typed references to the views of the activity_shipping_transport_document layout,
 * so callers use fields instead of id lookups. Either inflate overload builds the view tree from
 * that resource and hands its root to bind. bind resolves twelve required descendants in a fixed
 * order and then calls the private constructor. If any lookup fails, bind throws naming the first
 * absent id and no instance is built, so every field of a binding refers to a view of the one tree
 * it was bound from.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityShippingTransportDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btContinueWithAll;

  @NonNull
  public final View divider9;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout10;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Typed as EditText, so the view under tv_truck_license must be editable; a plain TextView there
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final EditText tvTruckLicense;

  @NonNull
  public final TextView tvTruckName;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null and each field
   * keeps one view reference for the binding's lifetime.
   */
  private ActivityShippingTransportDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btContinue,
      @NonNull Button btContinueWithAll, @NonNull View divider9, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutLocation, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull ConstraintLayout relativeLayout10,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable,
      @NonNull EditText tvTruckLicense, @NonNull TextView tvTruckName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btContinue = btContinue;
    this.btContinueWithAll = btContinueWithAll;
    this.divider9 = divider9;
    this.layoutButtons = layoutButtons;
    this.layoutLocation = layoutLocation;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.relativeLayout10 = relativeLayout10;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    this.tvTruckLicense = tvTruckLicense;
    this.tvTruckName = tvTruckName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the returned root
   * themselves.
   */
  @NonNull
  public static ActivityShippingTransportDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root gets layout params of the parent's type.
   * Inflation never attaches; the root is added by hand only when attachToParent is true, before
   * bind runs.
   */
  @NonNull
  public static ActivityShippingTransportDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipping_transport_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and ViewBindings.findChildViewById searches the root's
   * descendants, not the root itself. The first null stops the search, so with both lv_items and
   * toolbar absent the error names lv_items.
   */
  @NonNull
  public static ActivityShippingTransportDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_continue_with_all;
      Button btContinueWithAll = ViewBindings.findChildViewById(rootView, id);
      if (btContinueWithAll == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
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

      // The root is cast rather than searched because it is this view. A root that is not a
      // ConstraintLayout throws ClassCastException here, before toolbar and the later views are
      // looked up.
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

      id = R.id.tv_truck_license;
      EditText tvTruckLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicense == null) {
        break missingId;
      }

      id = R.id.tv_truck_name;
      TextView tvTruckName = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as relativeLayout10, so both fields hold the
      // same object.
      return new ActivityShippingTransportDocumentBinding((ConstraintLayout) rootView, appBarLayout,
          btContinue, btContinueWithAll, divider9, layoutButtons, layoutLocation, lvItems,
          pullToRefresh, relativeLayout10, toolbar, tvNoItemsAvaiable, tvTruckLicense, tvTruckName);
    }
    // Resources.getResourceName gives the id in package:type/entry form, so the message names the
    // view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
