/*
 * Holds the views of one access-control item: a settings icon and device and group title texts
 * under a ConstraintLayout root. inflate creates the item and passes it to bind. bind can also
 * take an item inflated elsewhere; it finds the three children once, so later code reads the
 * fields directly instead of searching the tree.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class DialogLayoutSelectedAccessControlItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvGroupTitle;

  private DialogLayoutSelectedAccessControlItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingsIcon, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivSettingsIcon = ivSettingsIcon;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedAccessControlItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is inflated with no container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedAccessControlItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it is attached by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_selected_access_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedAccessControlItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Icon, device title and group title are checked in that order, and the first absent one stops
    // the search with id holding its value; a missing device title, for example, means the group
    // title is never looked up.
    missingId: {
      id = R.id.iv_settings_icon;
      ImageView ivSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLayoutSelectedAccessControlItemBinding((ConstraintLayout) rootView,
          ivSettingsIcon, tvDeviceTitle, tvGroupTitle);
    }
    // Resolves the failing id to its resource name so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
