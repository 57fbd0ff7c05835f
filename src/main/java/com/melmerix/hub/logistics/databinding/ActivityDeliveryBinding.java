/*
 * Gives typed access to the twelve views of the activity_delivery layout under its RelativeLayout
 * root. Callers can use inflate, which inflates the layout, attaches it only on request and passes
 * the root on. They can also call bind on a root they already have. bind looks up every view by ID
 * in a fixed order and builds the binding only when all are found; otherwise it throws with the
 * first missing ID. getRoot then returns that same root.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once. bind calls the private constructor only after
   * all twelve lookups succeed, so none of these fields is null on any instance.
   */
  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btCustomer;

  @NonNull
  public final ImageButton btFindDeliveries;

  @NonNull
  public final Button btJobType;

  @NonNull
  public final CheckBox checkboxSortCustomer;

  @NonNull
  public final CheckBox checkboxSortDate;

  @NonNull
  public final LinearLayout deliveryFiltersContainer;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull Button btClear,
      @NonNull Button btCustomer, @NonNull ImageButton btFindDeliveries, @NonNull Button btJobType,
      @NonNull CheckBox checkboxSortCustomer, @NonNull CheckBox checkboxSortDate,
      @NonNull LinearLayout deliveryFiltersContainer, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btCustomer = btCustomer;
    this.btFindDeliveries = btFindDeliveries;
    this.btJobType = btJobType;
    this.checkboxSortCustomer = checkboxSortCustomer;
    this.checkboxSortDate = checkboxSortDate;
    this.deliveryFiltersContainer = deliveryFiltersContainer;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must place it in the view hierarchy.
   */
  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params. Attaching is forced off so
    // the call returns the layout root rather than the parent, because the layout root is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_delivery, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first required view that is missing.
    int id;
    // The block can end only by a break into the error path or by the return at its end, so the
    // code after it runs only when a lookup fails.
    missingId: {
      // Lookup order decides which ID is reported. With bt_clear present but bt_customer and
      // bt_job_type both absent, the break happens while id holds R.id.bt_customer.
      id = R.id.bt_clear;
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_customer;
      Button btCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btCustomer == null) {
        break missingId;
      }

      id = R.id.bt_find_deliveries;
      ImageButton btFindDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (btFindDeliveries == null) {
        break missingId;
      }

      id = R.id.bt_job_type;
      Button btJobType = ViewBindings.findChildViewById(rootView, id);
      if (btJobType == null) {
        break missingId;
      }

      id = R.id.checkbox_sort_customer;
      CheckBox checkboxSortCustomer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSortCustomer == null) {
        break missingId;
      }

      id = R.id.checkbox_sort_date;
      CheckBox checkboxSortDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSortDate == null) {
        break missingId;
      }

      id = R.id.delivery_filters_container;
      LinearLayout deliveryFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFiltersContainer == null) {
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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout. Any other root fails
      // here with a ClassCastException, even after every child was found.
      return new ActivityDeliveryBinding((RelativeLayout) rootView, btClear, btCustomer,
          btFindDeliveries, btJobType, checkboxSortCustomer, checkboxSortDate,
          deliveryFiltersContainer, lvItems, pullToRefresh, searchView, toolbar, tvNoItemsAvaiable);
    }
    // getResourceName gives the full package:type/entry name, such as
    // com.melmerix.hub.logistics:id/bt_customer in the case above, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
