/*
 * Wraps the custom-fields layout, a ConstraintLayout root holding a single ListView, in a typed
 * holder so callers reach the list through a field rather than a lookup. Both inflate forms build
 * the view tree and pass it to bind, which resolves the list once and either returns the holder or
 * throws an exception naming the missing id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentItemNewEditCustomFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvItem;

  private FragmentItemNewEditCustomFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvItem) {
    this.rootView = rootView;
    this.lvItem = lvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemNewEditCustomFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemNewEditCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so the root takes its layout params from that parent
    // without being attached. Attaching happens below only on request, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_item_new_edit_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemNewEditCustomFieldsBinding bind(@NonNull View rootView) {
    // The id of the view that failed to resolve is kept for the error message.
    int id;
    missingId: {
      id = R.id.lv_item;
      ListView lvItem = ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentItemNewEditCustomFieldsBinding((ConstraintLayout) rootView, lvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
