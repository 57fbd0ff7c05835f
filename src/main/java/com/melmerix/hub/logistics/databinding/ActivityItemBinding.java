/*
 * Holds the views of the activity_item layout: a floating action button, a ListView, a Toolbar and
 * a TextView under a RelativeLayout root. inflate loads the layout and bind finds the four
 * children by id, in the order they are declared here. bind throws, naming the first absent id,
 * instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmerix.hub.logistics.R;

@SuppressWarnings("ALL")
public final class ActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddItem;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddItem, @NonNull ListView lvItems,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.fabAddItem = fabAddItem;
    this.lvItems = lvItems;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and layout_ attributes on its top element are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is requested; addView then attaches the root,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // fab_add_item is checked first, so if every child is absent the message names it and none
      // of the others.
      id = R.id.fab_add_item;
      FloatingActionButton fabAddItem = ViewBindings.findChildViewById(rootView, id);
      if (fabAddItem == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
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

      // Casting after the lookups means a root of the wrong class surfaces as ClassCastException,
      // not as a missing view.
      return new ActivityItemBinding((RelativeLayout) rootView, fabAddItem, lvItems, toolbar,
          tvNoItemsAvaiable);
    }
    // The int id becomes its "package:type/entry" resource name, so the message shows the id as it
    // is written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
