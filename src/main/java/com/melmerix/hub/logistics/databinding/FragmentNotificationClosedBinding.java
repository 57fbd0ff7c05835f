/*
 * Wraps the fragment_notification_closed layout, holding its ConstraintLayout root, the ListView
 * lvItems and the TextView tvNoItemsAvaiable. inflate builds the tree and passes the root to bind.
 * bind returns an instance only when both views are found and otherwise throws naming the missing
 * id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentNotificationClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private FragmentNotificationClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvItems, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.lvItems = lvItems;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout's own root as the value bind receives. Attaching, when
    // asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationClosedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // lv_items is checked before tv_no_items_avaiable, so if both are missing only lv_items is
    // named.
    missingId: {
      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentNotificationClosedBinding((ConstraintLayout) rootView, lvItems,
          tvNoItemsAvaiable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
