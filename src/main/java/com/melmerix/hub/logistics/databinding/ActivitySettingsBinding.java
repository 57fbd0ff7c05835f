/*
 * Binds a screen rooted in a RelativeLayout that holds a ListView and a Toolbar. The inflate
 * overloads inflate the layout, attach it to a parent if asked and pass the root to bind. bind
 * returns the binding only when both IDs resolve and otherwise throws, naming the missing one.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvItem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only after both lookups return non-null.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvItem,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lvItem = lvItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout params only; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set. If lv_item is missing, toolbar is
    // never looked up.
    missingId: {
      id = R.id.lv_item;
      ListView lvItem = ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((RelativeLayout) rootView, lvItem, toolbar);
    }
    // getResourceName turns the failed ID into a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
