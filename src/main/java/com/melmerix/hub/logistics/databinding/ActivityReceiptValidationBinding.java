/*
 * Holds typed references to the views of the receipt validation layout: an app bar, two continue
 * buttons, two linear layouts, a list, a swipe-to-refresh container, a toolbar, an empty-list text
 * and an editable truck license field. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves ten children by id in a fixed order and takes the root itself as the
 * eleventh field. Any missing child aborts binding with an exception naming its id, so a
 * constructed instance has no null fields.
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

/**
 * Class that holds references to UI views.
 */
public final class ActivityReceiptValidationBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. bind also stores this same object in
   * relativeLayout10.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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

  /**
   * bind fills this from the root cast, not from an id lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout10;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Although the name starts with tv, the lookup assigns this view to an EditText, so the layout
   * must declare an EditText or a subclass under tv_truck_license for binding to compile against
   * it.
   */
  @NonNull
  public final EditText tvTruckLicense;

  /**
   * The constructor only stores its arguments. Null checks happen in bind, the only caller.
   */
  private ActivityReceiptValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btContinue,
      @NonNull Button btContinueWithAll, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutLocation, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull ConstraintLayout relativeLayout10,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable,
      @NonNull EditText tvTruckLicense) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btContinue = btContinue;
    this.btContinueWithAll = btContinueWithAll;
    this.layoutButtons = layoutButtons;
    this.layoutLocation = layoutLocation;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.relativeLayout10 = relativeLayout10;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    this.tvTruckLicense = tvTruckLicense;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the result has no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params. Adding to the parent happens on the next
    // line and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptValidationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. For example, if every view through lv_items is
    // present but pullToRefresh is absent, id equals R.id.pullToRefresh at the break, and later
    // views are not checked.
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

      // The root cannot be matched by findChildViewById, which searches descendants only, so it is
      // cast directly. A non-ConstraintLayout root throws ClassCastException here, before toolbar,
      // tv_no_items_avaiable and tv_truck_license are checked.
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

      // The root is cast a second time for the rootView parameter. Both casts yield the same
      // object.
      return new ActivityReceiptValidationBinding((ConstraintLayout) rootView, appBarLayout,
          btContinue, btContinueWithAll, layoutButtons, layoutLocation, lvItems, pullToRefresh,
          relativeLayout10, toolbar, tvNoItemsAvaiable, tvTruckLicense);
    }
    // Converts the numeric id left by the break into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
