/*
 * Holds typed references to the views of the activity_routebook_route layout: two buttons, a
 * search EditText, an ImageButton, a ListView with its empty-state text, a toolbar and two
 * containers. inflate inflates the layout without attaching it, adds it to the parent if asked,
 * and passes the root to bind. bind checks nine ids in a fixed order and throws
 * NullPointerException naming the first one that is absent. The root is cast to ConstraintLayout
 * and is reachable both through getRoot and through relativeLayout12.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityRoutebookRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Typed EditText, so callers can read and change its text. bind fails with ClassCastException if
   * the view under this id is a plain TextView or any other class.
   */
  @NonNull
  public final EditText etSearchRoute;

  @NonNull
  public final ImageButton ivBarcode;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ListView lvItems;

  /**
   * Same object as rootView and getRoot(), and no separate lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  private ActivityRoutebookRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btContinue,
      @NonNull ConstraintLayout constraintLayout5, @NonNull EditText etSearchRoute,
      @NonNull ImageButton ivBarcode, @NonNull LinearLayout linearLayout6,
      @NonNull ListView lvItems, @NonNull ConstraintLayout relativeLayout12,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btContinue = btContinue;
    this.constraintLayout5 = constraintLayout5;
    this.etSearchRoute = etSearchRoute;
    this.ivBarcode = ivBarcode;
    this.linearLayout6 = linearLayout6;
    this.lvItems = lvItems;
    this.relativeLayout12 = relativeLayout12;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_routebook_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the block is left at the first null, a missing et_search_route is reported even when
    // lv_items is missing as well.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.et_search_route;
      EditText etSearchRoute = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRoute == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageButton ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // Unlike the other fields, this one gets no null check. The cast succeeds only when the root
      // element is a ConstraintLayout, and the same cast is repeated for the constructor.
      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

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

      return new ActivityRoutebookRouteBinding((ConstraintLayout) rootView, btCancel, btContinue,
          constraintLayout5, etSearchRoute, ivBarcode, linearLayout6, lvItems, relativeLayout12,
          toolbar, tvNoItemsAvaiable);
    }
    // The name is resolved through the root view's Resources, so id must belong to a resource
    // table those Resources know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
