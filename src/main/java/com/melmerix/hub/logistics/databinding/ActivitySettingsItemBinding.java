/*
 * Binds the activity_settings_item layout to typed references. inflate builds the view tree and
 * hands its root to bind, which looks up an icon and two text views by id and stores them with the
 * root in one immutable object. Callers can either inflate a fresh item or call bind on a view
 * already inflated from the same layout.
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

public final class ActivitySettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final TextView tvSettingsSubtitle;

  @NonNull
  public final TextView tvSettingsTitle;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every view is present.
   */
  private ActivitySettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingsIcon, @NonNull TextView tvSettingsSubtitle,
      @NonNull TextView tvSettingsTitle) {
    this.rootView = rootView;
    this.ivSettingsIcon = ivSettingsIcon;
    this.tvSettingsSubtitle = tvSettingsSubtitle;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error. id is set before each
    // lookup, so after a break it holds the first id that was not found, and later ids are never
    // checked.
    missingId: {
      id = R.id.iv_settings_icon;
      ImageView ivSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsIcon == null) {
        break missingId;
      }

      id = R.id.tv_settings_subtitle;
      TextView tvSettingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      return new ActivitySettingsItemBinding((ConstraintLayout) rootView, ivSettingsIcon,
          tvSettingsSubtitle, tvSettingsTitle);
    }
    // This is reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
