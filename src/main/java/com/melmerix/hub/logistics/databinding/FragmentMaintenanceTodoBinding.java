/*
 * Wraps the fragment_maintenance_todo layout and exposes its ConstraintLayout root plus eleven
 * child views as typed public fields, among them two ImageButtons, an EditText and a
 * RecyclerViewEmptySupport. Callers get an instance from one of the inflate overloads, which build
 * the view tree and pass its root to bind. They can also call bind directly on a root that is
 * already inflated. bind requires all eleven ids to be present; the first one it cannot find is
 * reported by resource name in a NullPointerException, and no instance is created.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class FragmentMaintenanceTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClearFilter;

  @NonNull
  public final ImageButton btFindWorkorder;

  @NonNull
  public final ImageButton btSortWorkorder;

  @NonNull
  public final LinearLayout linearLayout11;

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
   * Typed as EditText, so its text can be read and edited without a cast.
   */
  @NonNull
  public final EditText tvFindWorkorder;

  /**
   * Only bind invokes this, once every lookup has succeeded, so the fields are all non-null and
   * never reassigned.
   */
  private FragmentMaintenanceTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btClearFilter, @NonNull ImageButton btFindWorkorder,
      @NonNull ImageButton btSortWorkorder, @NonNull LinearLayout linearLayout11,
      @NonNull TextView listEmpty, @NonNull LinearLayout llClearFilter,
      @NonNull RecyclerViewEmptySupport mRecyclerView, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull SpeedDialView speedDial,
      @NonNull EditText tvFindWorkorder) {
    this.rootView = rootView;
    this.btClearFilter = btClearFilter;
    this.btFindWorkorder = btFindWorkorder;
    this.btSortWorkorder = btSortWorkorder;
    this.linearLayout11 = linearLayout11;
    this.listEmpty = listEmpty;
    this.llClearFilter = llClearFilter;
    this.mRecyclerView = mRecyclerView;
    this.overlay = overlay;
    this.pullToRefresh = pullToRefresh;
    this.speedDial = speedDial;
    this.tvFindWorkorder = tvFindWorkorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; with true the parent would
    // come back and bind would look for ids in the wrong tree. The parent, if any, is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_maintenance_todo, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceTodoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking from this labelled block skips the constructor and reaches the throw below, with id
    // left at the last value assigned, which is the view that was not found. Because checks run
    // top to bottom, a missing bt_clear_filter is reported ahead of a missing tv_find_workorder.
    missingId: {
      id = R.id.bt_clear_filter;
      Button btClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btClearFilter == null) {
        break missingId;
      }

      id = R.id.bt_find_workorder;
      ImageButton btFindWorkorder = ViewBindings.findChildViewById(rootView, id);
      if (btFindWorkorder == null) {
        break missingId;
      }

      id = R.id.bt_sort_workorder;
      ImageButton btSortWorkorder = ViewBindings.findChildViewById(rootView, id);
      if (btSortWorkorder == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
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

      id = R.id.tv_find_workorder;
      EditText tvFindWorkorder = ViewBindings.findChildViewById(rootView, id);
      if (tvFindWorkorder == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups have passed; a root of another type throws
      // ClassCastException here.
      return new FragmentMaintenanceTodoBinding((ConstraintLayout) rootView, btClearFilter,
          btFindWorkorder, btSortWorkorder, linearLayout11, listEmpty, llClearFilter, mRecyclerView,
          overlay, pullToRefresh, speedDial, tvFindWorkorder);
    }
    // The full resource name lets the message name the layout id rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
