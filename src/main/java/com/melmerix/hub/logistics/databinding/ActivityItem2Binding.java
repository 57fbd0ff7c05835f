/*
 * Holds the views of the activity_item2 layout: two image buttons, a floating action button, a
 * RecyclerView, a SearchView and a Toolbar under a RelativeLayout root. Both inflate overloads end
 * in bind, which looks up the six children by id in a fixed order. It builds the binding only when
 * all six exist; otherwise it throws with the first missing name. Fields are final and public, so
 * callers read views directly and cannot swap them.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmerix.hub.logistics.R;

@SuppressWarnings("ALL")
public final class ActivityItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btFindItems;

  @NonNull
  public final ImageButton btScanQrcode;

  @NonNull
  public final FloatingActionButton fabAddItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so each instance comes from bind with all six children already found.
   */
  private ActivityItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btFindItems, @NonNull ImageButton btScanQrcode,
      @NonNull FloatingActionButton fabAddItem, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btFindItems = btFindItems;
    this.btScanQrcode = btScanQrcode;
    this.fabAddItem = fabAddItem;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. When attachToParent is
    // true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItem2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters for errors only: with both recyclerView and toolbar absent, the message
      // names recyclerView because it is checked earlier.
      id = R.id.bt_find_items;
      ImageButton btFindItems = ViewBindings.findChildViewById(rootView, id);
      if (btFindItems == null) {
        break missingId;
      }

      id = R.id.bt_scan_qrcode;
      ImageButton btScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btScanQrcode == null) {
        break missingId;
      }

      id = R.id.fab_add_item;
      FloatingActionButton fabAddItem = ViewBindings.findChildViewById(rootView, id);
      if (fabAddItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root cast comes after the six lookups, so a root of the wrong class fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityItem2Binding((RelativeLayout) rootView, btFindItems, btScanQrcode,
          fabAddItem, recyclerView, searchView, toolbar);
    }
    // Turns the int id left by the break into its "package:type/entry" resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
