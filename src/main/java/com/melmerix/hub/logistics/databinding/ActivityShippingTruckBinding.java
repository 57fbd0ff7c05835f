/*
 * Holds typed references to the views of the activity_shipping_truck layout. The inflate overloads
 * build the view tree and pass its root to bind, which finds nine required descendants in a fixed
 * order before calling the private constructor. A missing view makes bind throw with the resource
 * name of the first absent id, so a built binding never holds a null field.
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

import com.melmerix.hub.logistics.R;

public final class ActivityShippingTruckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btContinueWithAll;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Typed as EditText; bind throws ClassCastException if the layout puts a non-editable view under
   * tv_truck_license.
   */
  @NonNull
  public final EditText tvTruckLicense;

  /**
   * Reached only from bind once all nine lookups have returned views, so every field is set to a
   * non-null view and never reassigned.
   */
  private ActivityShippingTruckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btContinueWithAll,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutLocation,
      @NonNull ListView lvItems, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable,
      @NonNull EditText tvTruckLicense) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btContinueWithAll = btContinueWithAll;
    this.layoutButtons = layoutButtons;
    this.layoutLocation = layoutLocation;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    this.tvTruckLicense = tvTruckLicense;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to give the inflated root matching layout params. The root is attached
   * by addView just when attachToParent is true, and bind then runs on it either way.
   */
  @NonNull
  public static ActivityShippingTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipping_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches descendants of rootView through ViewBindings.findChildViewById and stops
   * at the first null. For example, with both pullToRefresh and toolbar absent, id still holds
   * pullToRefresh when the block is left, so that is the id reported.
   */
  @NonNull
  public static ActivityShippingTruckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // The cast to ConstraintLayout happens only here, after all lookups; a root of another type
      // throws ClassCastException instead of returning a binding.
      return new ActivityShippingTruckBinding((ConstraintLayout) rootView, btContinue,
          btContinueWithAll, layoutButtons, layoutLocation, lvItems, pullToRefresh, toolbar,
          tvNoItemsAvaiable, tvTruckLicense);
    }
    // getResourceName turns the kept id into its package:type/entry name for the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
