/*
 * Binds activity_item_new_edit: a RelativeLayout root that holds a tab strip, a toolbar and a view
 * pager. Both inflate overloads inflate the layout and pass it to bind. bind looks up each
 * required view in turn and throws on the first one missing, so a built binding always has every
 * field non-null.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmerix.hub.logistics.R;

public final class ActivityItemNewEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself (bind casts rootView into it), so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutItemNewEdit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityItemNewEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutItemNewEdit, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.relativeLayoutItemNewEdit = relativeLayoutItemNewEdit;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemNewEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemNewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, parent must be non-null so
    // the view can be added by hand.
    View root = inflater.inflate(R.layout.activity_item_new_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemNewEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before trying; the first null breaks out of the block, so id names
    // the missing view. If the toolbar is absent, for example, the error names R.id.toolbar.
    missingId: {
      // The root must be a RelativeLayout or this cast throws ClassCastException.
      RelativeLayout relativeLayoutItemNewEdit = (RelativeLayout) rootView;

      id = R.id.tabs;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityItemNewEditBinding((RelativeLayout) rootView, relativeLayoutItemNewEdit,
          tabs, toolbar, viewPager);
    }
    // getResourceName gives the "package:type/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
