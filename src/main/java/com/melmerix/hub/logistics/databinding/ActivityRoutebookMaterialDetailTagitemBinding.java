/*
 * Holds typed references to the views of the activity_routebook_material_detail_tagitem layout,
 * looked up once by id so callers can reach them through final fields. Callers either inflate the
 * layout, which inflates it and then hands the root to bind, or call bind on a root that already
 * exists. bind checks nine child ids in a fixed order and throws NullPointerException naming the
 * first one that is absent. The root must be a ConstraintLayout, since it is cast to that type and
 * also exposed as relativeLayout12.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Each instance ties one inflated layout tree to its child views, and the class keeps no listeners
 * or state of its own beyond these final references.
 */
public final class ActivityRoutebookMaterialDetailTagitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView lvItems;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCustody;

  @NonNull
  public final TextView tvItemsFound;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  @NonNull
  public final TextView tvRouteDescription;

  @NonNull
  public final TextView tvRouteName;

  private ActivityRoutebookMaterialDetailTagitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull LinearLayout linearLayout2,
      @NonNull ListView lvItems, @NonNull ConstraintLayout relativeLayout12,
      @NonNull Toolbar toolbar, @NonNull TextView tvCustody, @NonNull TextView tvItemsFound,
      @NonNull TextView tvNoItemsAvaiable, @NonNull TextView tvRouteDescription,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout2 = linearLayout2;
    this.lvItems = lvItems;
    this.relativeLayout12 = relativeLayout12;
    this.toolbar = toolbar;
    this.tvCustody = tvCustody;
    this.tvItemsFound = tvItemsFound;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    this.tvRouteDescription = tvRouteDescription;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookMaterialDetailTagitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it, and
   * attaching is done afterwards by addView. Passing attachToParent true with a null parent
   * therefore fails with a NullPointerException from parent.addView.
   */
  @NonNull
  public static ActivityRoutebookMaterialDetailTagitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_routebook_material_detail_tagitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookMaterialDetailTagitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, so when several views are absent the message names the
    // earliest one. For example, with both toolbar and tv_custody missing, id still holds
    // R.id.toolbar at the break.
    missingId: {
      id = R.id.constraintLayout5;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type on assignment. A view with this id but of another class therefore fails
      // with ClassCastException rather than coming back as null.
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_custody;
      TextView tvCustody = ViewBindings.findChildViewById(rootView, id);
      if (tvCustody == null) {
        break missingId;
      }

      id = R.id.tv_items_found;
      TextView tvItemsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsFound == null) {
        break missingId;
      }

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      id = R.id.tv_route_description;
      TextView tvRouteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDescription == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      return new ActivityRoutebookMaterialDetailTagitemBinding((ConstraintLayout) rootView,
          constraintLayout5, linearLayout2, lvItems, relativeLayout12, toolbar, tvCustody,
          tvItemsFound, tvNoItemsAvaiable, tvRouteDescription, tvRouteName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, such as one ending in id/lv_items, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
