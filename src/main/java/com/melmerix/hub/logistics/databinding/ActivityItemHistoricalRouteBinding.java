/*
 * Gives typed access to the activity_item_historical_route layout: a RelativeLayout root with a
 * search button, two date text views, a radio group, three radio buttons and a toolbar. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id and calls
 * the private constructor only after all of them are found. A binding is therefore either
 * complete, with every field non-null, or not created at all.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityItemHistoricalRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final TextView etEndDate;

  @NonNull
  public final TextView etInitialDate;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYesterday;

  @NonNull
  public final Toolbar toolbar;

  private ActivityItemHistoricalRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSearch, @NonNull TextView etEndDate, @NonNull TextView etInitialDate,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCustom, @NonNull RadioButton rbToday,
      @NonNull RadioButton rbYesterday, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etEndDate = etEndDate;
    this.etInitialDate = etInitialDate;
    this.radioGroup = radioGroup;
    this.rbCustom = rbCustom;
    this.rbToday = rbToday;
    this.rbYesterday = rbYesterday;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemHistoricalRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only consulted so the inflater can build layout params for the root, and
   * attaching is left to addView. When attachToParent is true the parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityItemHistoricalRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_historical_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemHistoricalRouteBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id to report it.
    int id;
    // Lookups run in field order, from bt_search to toolbar, and the first null jumps past the
    // return. For example, if bt_search is found but et_end_date is not, id holds R.id.et_end_date
    // when control reaches the throw.
    missingId: {
      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      TextView etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_initial_date;
      TextView etInitialDate = ViewBindings.findChildViewById(rootView, id);
      if (etInitialDate == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_yesterday;
      RadioButton rbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbYesterday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given view to be a RelativeLayout; any other root type fails here
      // with ClassCastException, after all children were found.
      return new ActivityItemHistoricalRouteBinding((RelativeLayout) rootView, btSearch, etEndDate,
          etInitialDate, radioGroup, rbCustom, rbToday, rbYesterday, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
