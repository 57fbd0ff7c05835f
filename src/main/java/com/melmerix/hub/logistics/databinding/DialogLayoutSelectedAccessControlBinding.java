/*
 * Binds the dialog_layout_selected_access_control layout, whose RelativeLayout root holds an exit
 * area, a list view and a title. Callers can inflate through either overload or wrap an existing
 * view with bind. Each route ends in bind, which checks for the three children before it calls the
 * private constructor, so the fields are never null once an instance exists.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class DialogLayoutSelectedAccessControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedAccessControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutWindowExit, @NonNull ListView lvItems,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutWindowExit = layoutWindowExit;
    this.lvItems = lvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedAccessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater,
    // so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_selected_access_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedAccessControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order exit area, list, title; the first one missing ends the block with
    // id still set to it, so the exception names only that view.
    missingId: {
      id = R.id.layout_window_exit;
      LinearLayout layoutWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowExit == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if a view tree with another root type is
      // bound here.
      return new DialogLayoutSelectedAccessControlBinding((RelativeLayout) rootView,
          layoutWindowExit, lvItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
