/*
 * Binds the activity_shipping_category_detail layout under a ConstraintLayout root: an
 * AppBarLayout, a toolbar, a ListView and a TextView, plus the root exposed a second time as
 * relativeLayout10. inflate builds the tree, and bind resolves the children by id, stopping with a
 * NullPointerException that names the first one absent. relativeLayout10 is taken straight from
 * the root rather than searched for, so it can never be the cause of that error.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmerix.hub.logistics.R;

public final class ActivityShippingCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListView lvItems;

  /**
   * This is the same object as rootView, so getRoot() and this field return one instance.
   */
  @NonNull
  public final ConstraintLayout relativeLayout10;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityShippingCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ListView lvItems,
      @NonNull ConstraintLayout relativeLayout10, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.lvItems = lvItems;
    this.relativeLayout10 = relativeLayout10;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. The attach happens
    // next, only when asked for.
    View root = inflater.inflate(R.layout.activity_shipping_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below the root, which is why the root's own id is handled by
    // a cast rather than a lookup. The others are checked in a fixed order, and the first null
    // breaks out with id set to it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // The root view itself carries this id.
      ConstraintLayout relativeLayout10 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as relativeLayout10. Both casts need
      // the root to be a ConstraintLayout.
      return new ActivityShippingCategoryDetailBinding((ConstraintLayout) rootView, appBarLayout,
          lvItems, relativeLayout10, toolbar, tvNoItemsAvaiable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
