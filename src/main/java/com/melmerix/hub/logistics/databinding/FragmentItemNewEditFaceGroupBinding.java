/*
 * Binds the face-group layout, a ConstraintLayout root with a button and a ListView, to fields so
 * callers can use both views without looking them up. bind resolves the button, then the list. If
 * either is missing, it throws a NullPointerException naming the resource, so a layout mismatch
 * surfaces when the binding is created rather than at first use.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentItemNewEditFaceGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAssignGroup;

  @NonNull
  public final ListView lvItem;

  private FragmentItemNewEditFaceGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAssignGroup, @NonNull ListView lvItem) {
    this.rootView = rootView;
    this.btAssignGroup = btAssignGroup;
    this.lvItem = lvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemNewEditFaceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemNewEditFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_new_edit_face_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemNewEditFaceGroupBinding bind(@NonNull View rootView) {
    // The id of the view that failed to resolve is kept for the error message.
    int id;
    missingId: {
      // The button is checked first, so when both views are missing the error names
      // bt_assign_group.
      id = R.id.bt_assign_group;
      Button btAssignGroup = ViewBindings.findChildViewById(rootView, id);
      if (btAssignGroup == null) {
        break missingId;
      }

      id = R.id.lv_item;
      ListView lvItem = ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      // Requires the layout's root view to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentItemNewEditFaceGroupBinding((ConstraintLayout) rootView, btAssignGroup,
          lvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
