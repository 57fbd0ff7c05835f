/*
 * Binds a small layout rooted in a ConstraintLayout that holds an ImageView and a TextView, such
 * as one entry in a grouped list. inflate inflates the layout, attaches it to a parent on request
 * and then calls bind. bind looks up both children and returns a binding only if both are present;
 * otherwise it throws with the missing ID's resource name.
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

public final class ActivitySettingsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final TextView tvSettingsTitle;

  /**
   * Private, so the fields are set only by bind once both views exist.
   */
  private ActivitySettingsGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySettingsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes layout params, and the attach step is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_settings_group, parent, false);
    // Passing true with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGroupBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break jumps past the return to the throw, and id keeps the ID that
    // failed. For example, a missing tv_settings_title reports that ID even though the icon was
    // found.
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

      // The root must be a ConstraintLayout; another root class fails this cast with
      // ClassCastException.
      return new ActivitySettingsGroupBinding((ConstraintLayout) rootView, ivSettingsIcon,
          tvSettingsTitle);
    }
    // Reached only after a break; converts the stored ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
