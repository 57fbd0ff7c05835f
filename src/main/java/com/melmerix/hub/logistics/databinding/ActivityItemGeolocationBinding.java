/*
 * Holds the views of the activity_item_geolocation layout: three buttons, an image button, a
 * LinearLayout, a MapView, a SearchView and a Toolbar under a RelativeLayout root. inflate loads
 * the layout and passes the root to bind, which looks up eight children by id in a fixed order.
 * bind builds the binding only if all eight are present and otherwise throws with the first
 * missing name. The class only holds the MapView reference and makes no lifecycle calls on it, so
 * whoever owns the binding must drive the map's lifecycle.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.melmerix.hub.logistics.R;

@SuppressWarnings("ALL")
public final class ActivityItemGeolocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCategory;

  @NonNull
  public final Button btClear;

  @NonNull
  public final ImageButton btFindItems;

  @NonNull
  public final Button btGroup;

  @NonNull
  public final LinearLayout mapFiltersContainer;

  /**
   * Looked up like any other child; bind checks only that it exists and is a MapView, not that the
   * map is ready.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances exist only after bind has found all eight children.
   */
  private ActivityItemGeolocationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCategory, @NonNull Button btClear, @NonNull ImageButton btFindItems,
      @NonNull Button btGroup, @NonNull LinearLayout mapFiltersContainer,
      @NonNull MapView mapView, @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btCategory = btCategory;
    this.btClear = btClear;
    this.btFindItems = btFindItems;
    this.btGroup = btGroup;
    this.mapFiltersContainer = mapFiltersContainer;
    this.mapView = mapView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemGeolocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemGeolocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below, never by the inflater. The parent only shapes the
    // root's layout params, and attachToParent true with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_item_geolocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemGeolocationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked in declaration order: with mapView and toolbar both absent, the message names
      // mapView because it comes before toolbar.
      id = R.id.bt_category;
      Button btCategory = ViewBindings.findChildViewById(rootView, id);
      if (btCategory == null) {
        break missingId;
      }

      id = R.id.bt_clear;
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_find_items;
      ImageButton btFindItems = ViewBindings.findChildViewById(rootView, id);
      if (btFindItems == null) {
        break missingId;
      }

      id = R.id.bt_group;
      Button btGroup = ViewBindings.findChildViewById(rootView, id);
      if (btGroup == null) {
        break missingId;
      }

      id = R.id.map_filters_container;
      LinearLayout mapFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFiltersContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // The RelativeLayout cast runs only after all lookups pass, so a root of another class fails
      // with ClassCastException.
      return new ActivityItemGeolocationBinding((RelativeLayout) rootView, btCategory, btClear,
          btFindItems, btGroup, mapFiltersContainer, mapView, searchView, toolbar);
    }
    // getResourceName gives the "package:type/entry" form of the id for the message, and would
    // itself throw Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null so bind never hands back a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
