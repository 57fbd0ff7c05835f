/*
 * Binds the activity_production_order layout: a ConstraintLayout root with a toolbar, a search
 * field with two image buttons, a list and a text view for the empty case. inflate creates the
 * tree and calls bind. bind looks up seven children by id and throws on the first one missing.
 * relativeLayout12 is not looked up at all; it is the root view itself, so that field and getRoot
 * return the same object.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityProductionOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText etSearchRoute;

  @NonNull
  public final ImageButton ivBarcode;

  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final ListView lvItems;

  /**
   * Always the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Private, so instances come only from bind; rootView and relativeLayout12 receive the same
   * view.
   */
  private ActivityProductionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull EditText etSearchRoute,
      @NonNull ImageButton ivBarcode, @NonNull ImageButton ivSearch, @NonNull ListView lvItems,
      @NonNull ConstraintLayout relativeLayout12, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.etSearchRoute = etSearchRoute;
    this.ivBarcode = ivBarcode;
    this.ivSearch = ivSearch;
    this.lvItems = lvItems;
    this.relativeLayout12 = relativeLayout12;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root detached with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_production_order, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is set before every lookup, so a break leaves it on the first absent view; if
    // et_search_route is missing, the block exits after two lookups with id equal to
    // R.id.et_search_route.
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.et_search_route;
      EditText etSearchRoute = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRoute == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageButton ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so it can never trigger the missing-view
      // error and leaves id unchanged. If the root is not a ConstraintLayout, a ClassCastException
      // is thrown here, before toolbar is checked.
      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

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

      // The root is passed twice: as rootView and as relativeLayout12.
      return new ActivityProductionOrderBinding((ConstraintLayout) rootView, constraintLayout5,
          etSearchRoute, ivBarcode, ivSearch, lvItems, relativeLayout12, toolbar,
          tvNoItemsAvaiable);
    }
    // Converts the id from the failed step into its resource name so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
