/*
 * Gives typed access to the list, SwipeRefreshLayout, toolbar and a text view of the
 * activity_fixed_job layout. inflate builds the tree and passes its root to bind, which requires
 * all four children by id, casts the root to RelativeLayout and calls the private constructor.
 * bind throws on the first missing child, so a returned binding has no null fields.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityFixedJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Only stores the four children and the root that bind has already checked.
   */
  private ActivityFixedJobBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the root itself is returned; attaching happens next only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fixed_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // lv_items is checked first and tv_no_items_avaiable last; if pullToRefresh and toolbar are
    // both absent, the message names pullToRefresh.
    missingId: {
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

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityFixedJobBinding((RelativeLayout) rootView, lvItems, pullToRefresh, toolbar,
          tvNoItemsAvaiable);
    }
    // The id's package:id/entry name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
