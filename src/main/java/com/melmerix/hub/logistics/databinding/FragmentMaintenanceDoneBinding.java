/*
 * Wraps the fragment_maintenance_done layout so callers reach its root ConstraintLayout and seven
 * named child views through typed fields. Both inflate overloads end in bind, which looks up every
 * required id under the root. It either builds an instance holding them all or throws naming the
 * first id it could not find. The references are fixed at construction, so getRoot returns the
 * same root for the life of the object.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

public final class FragmentMaintenanceDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClearFilter;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final LinearLayout llClearFilter;

  @NonNull
  public final RecyclerViewEmptySupport mRecyclerView;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final SpeedDialView speedDial;

  /**
   * Reached only from bind after every lookup returned a view, so no field is ever null.
   */
  private FragmentMaintenanceDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btClearFilter, @NonNull TextView listEmpty,
      @NonNull LinearLayout llClearFilter, @NonNull RecyclerViewEmptySupport mRecyclerView,
      @NonNull SpeedDialOverlayLayout overlay, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull SpeedDialView speedDial) {
    this.rootView = rootView;
    this.btClearFilter = btClearFilter;
    this.listEmpty = listEmpty;
    this.llClearFilter = llClearFilter;
    this.mRecyclerView = mRecyclerView;
    this.overlay = overlay;
    this.pullToRefresh = pullToRefresh;
    this.speedDial = speedDial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so the inflater returns the layout's own root rather than
    // the parent, and bind searches the right tree. A non-null parent still supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_maintenance_done, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceDoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order, and the first null one breaks out with id still set to it,
    // skipping the constructor. If several views are missing, only the first is reported.
    missingId: {
      id = R.id.bt_clear_filter;
      Button btClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btClearFilter == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.ll_clear_filter;
      LinearLayout llClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (llClearFilter == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerViewEmptySupport mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.overlay;
      SpeedDialOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.speedDial;
      SpeedDialView speedDial = ViewBindings.findChildViewById(rootView, id);
      if (speedDial == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException here, after all
      // seven lookups succeed.
      return new FragmentMaintenanceDoneBinding((ConstraintLayout) rootView, btClearFilter,
          listEmpty, llClearFilter, mRecyclerView, overlay, pullToRefresh, speedDial);
    }
    // The full resource name lets the message name the view instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
