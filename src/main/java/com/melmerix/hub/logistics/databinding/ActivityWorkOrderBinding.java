/*
 * Holds typed references to the eleven views of the activity_work_order layout: filter buttons,
 * two sort check boxes, a search view, a list, a pull-to-refresh container and an empty-list text.
 * inflate creates the tree from that layout resource and passes the root to bind. Bind finds every
 * id in a fixed order and builds the binding only when none is missing. On the first absent id it
 * throws a NullPointerException naming that resource, so a binding is either complete or not
 * created at all.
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

public final class ActivityWorkOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btCustomer;

  @NonNull
  public final ImageButton btFindJobs;

  /**
   * The two sort check boxes are independent views; the binding sets no state on them and only
   * stores the references it found.
   */
  @NonNull
  public final CheckBox checkboxSortCustomer;

  @NonNull
  public final CheckBox checkboxSortDate;

  @NonNull
  public final LinearLayout jobsFiltersContainer;

  @NonNull
  public final ListView lvItems;

  /**
   * SwipeRefreshLayout comes from androidx; the layout must declare that class under pullToRefresh
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView; a framework SearchView under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The field name follows the spelling of its id, tv_no_items_avaiable, and the lookup in bind
   * uses that same id, so the two must stay in step.
   */
  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Private constructor used only by bind, once all eleven views are found.
   */
  private ActivityWorkOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btClear,
      @NonNull Button btCustomer, @NonNull ImageButton btFindJobs,
      @NonNull CheckBox checkboxSortCustomer, @NonNull CheckBox checkboxSortDate,
      @NonNull LinearLayout jobsFiltersContainer, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btCustomer = btCustomer;
    this.btFindJobs = btFindJobs;
    this.checkboxSortCustomer = checkboxSortCustomer;
    this.checkboxSortDate = checkboxSortDate;
    this.jobsFiltersContainer = jobsFiltersContainer;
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
   * Inflates without a parent, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent is honoured by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; with both bt_clear and searchView missing, bt_clear is reported
    // because it is checked first.
    missingId: {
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

      id = R.id.bt_find_jobs;
      ImageButton btFindJobs = ViewBindings.findChildViewById(rootView, id);
      if (btFindJobs == null) {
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

      id = R.id.jobs_filters_container;
      LinearLayout jobsFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobsFiltersContainer == null) {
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

      // Only reached after all eleven non-null checks; the RelativeLayout cast still requires that
      // class at the root.
      return new ActivityWorkOrderBinding((RelativeLayout) rootView, btClear, btCustomer,
          btFindJobs, checkboxSortCustomer, checkboxSortDate, jobsFiltersContainer, lvItems,
          pullToRefresh, searchView, toolbar, tvNoItemsAvaiable);
    }
    // The resource name of the id left by the failed step goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
