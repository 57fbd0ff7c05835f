/*
 * Gives typed access to the views of the activity_routebook_custodian layout. Both inflate methods
 * build the view tree and end in bind, and a caller that already has the inflated root can call
 * bind directly. bind looks up eleven children by resource ID in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find, so an instance exists only when every
 * view was found. Instances hold nothing but final view references, set once at construction.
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

/**
 *
 * Clase Binding
 *
 * @see ViewBinding
 */
public final class ActivityRoutebookCustodianBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final EditText etSearchRoute;

  @NonNull
  public final ImageButton ivBarcode;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ListView lvItems;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  @NonNull
  public final TextView tvRouteName;

  private ActivityRoutebookCustodianBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btConfirm,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull EditText etSearchRoute, @NonNull ImageButton ivBarcode,
      @NonNull LinearLayout linearLayout4, @NonNull ListView lvItems,
      @NonNull ConstraintLayout relativeLayout12, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.etSearchRoute = etSearchRoute;
    this.ivBarcode = ivBarcode;
    this.linearLayout4 = linearLayout4;
    this.lvItems = lvItems;
    this.relativeLayout12 = relativeLayout12;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookCustodianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookCustodianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container, while attach
    // false makes inflate return the layout's own root. Attaching, if asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_routebook_custodian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookCustodianBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup being tried, so after a break it names the missing view
    // for the message below.
    int id;
    // Any break jumps past the constructor call straight to the throw; the return at the end of
    // the block is the only way to finish normally.
    missingId: {
      id = R.id.bt_cancel;
      // The search runs among the views inside rootView, and a null result means no child carries
      // this ID.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // Needs no lookup or null check since it reuses the root; id still holds lv_items here,
      // which is harmless because this step cannot fail.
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

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      return new ActivityRoutebookCustodianBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          constraintLayout5, constraintLayout6, etSearchRoute, ivBarcode, linearLayout4, lvItems,
          relativeLayout12, toolbar, tvNoItemsAvaiable, tvRouteName);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar yields a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
