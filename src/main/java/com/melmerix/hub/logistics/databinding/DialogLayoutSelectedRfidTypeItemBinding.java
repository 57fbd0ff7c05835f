/*
 * Binds dialog_layout_selected_rfid_type_item, exposing its root, an image view and a title text
 * view. inflate creates the tree and passes the root to bind; bind requires both children and
 * either returns a binding with non-null fields or throws, naming the first one missing.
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

/**
 * A view binding class for dialog_layout_selected_rfid_type_item.xml.
 */
public final class DialogLayoutSelectedRfidTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final TextView tvSettingsTitle;

  private DialogLayoutSelectedRfidTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingsIcon, @NonNull TextView tvSettingsTitle) {
    this.rootView = rootView;
    this.ivSettingsIcon = ivSettingsIcon;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedRfidTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedRfidTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_layout_selected_rfid_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedRfidTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The image view is checked before the title, so if both are absent the message names
    // iv_settings_icon.
    missingId: {
      id = R.id.iv_settings_icon;
      ImageView ivSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsIcon == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new DialogLayoutSelectedRfidTypeItemBinding((ConstraintLayout) rootView, ivSettingsIcon,
          tvSettingsTitle);
    }
    // Resolves the id of the missing child to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
