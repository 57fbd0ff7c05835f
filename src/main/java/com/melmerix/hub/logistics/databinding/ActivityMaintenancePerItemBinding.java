/*
 * Binds the activity_maintenance_per_item layout to three typed fields: a TextView, a
 * RecyclerViewEmptySupport from the hub library and a toolbar. inflate creates the tree and passes
 * its root to bind, which looks each child up by id and builds the binding only if all three
 * exist. Otherwise bind throws a NullPointerException naming the missing id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;
import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

/**
 * View binding for activity_maintenance_per_item: an item's maintenance list and its empty text.
 */
public final class ActivityMaintenancePerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final RecyclerViewEmptySupport mRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMaintenancePerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView listEmpty, @NonNull RecyclerViewEmptySupport mRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.mRecyclerView = mRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenancePerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenancePerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does that, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintenance_per_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenancePerItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id still set, skipping the constructor.
    missingId: {
      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // findChildViewById returns whatever type the variable asks for. A view with this id that is
      // not a RecyclerViewEmptySupport therefore fails here with a ClassCastException rather than
      // reaching the null check.
      RecyclerViewEmptySupport mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMaintenancePerItemBinding((ConstraintLayout) rootView, listEmpty, mRecyclerView, toolbar);
    }
    // Example: with mRecyclerView absent but list_empty present, the message names mRecyclerView
    // as package:id/mRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
