/*
 * Wraps one inflated activity_routebook_dock layout and exposes its views as typed final fields.
 * Both inflate methods end in bind, or a caller can pass an already inflated tree to bind
 * directly. bind looks up each required child id in a fixed order and calls the private
 * constructor only after all nine lookups succeed, so no binding object exists with a view
 * missing. The root view is held twice, as rootView and as relativeLayout12.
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

public final class ActivityRoutebookDockBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as relativeLayout12.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText etSearchRoute;

  @NonNull
  public final ImageButton ivBarcode;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ListView lvItems;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field stays
   * non-null for the binding's lifetime.
   */
  private ActivityRoutebookDockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btContinue, @NonNull ConstraintLayout constraintLayout5,
      @NonNull EditText etSearchRoute, @NonNull ImageButton ivBarcode,
      @NonNull LinearLayout linearLayout6, @NonNull ListView lvItems,
      @NonNull ConstraintLayout relativeLayout12, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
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
  public static ActivityRoutebookDockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching always
    // happens in the addView below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_routebook_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookDockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before searching, so a break leaves id naming exactly the view that
    // was missing, and the code after the block reports that id.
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

      // The root is used as-is instead of searched for; if it is not a ConstraintLayout, this cast
      // throws ClassCastException rather than the missing-view error.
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

      return new ActivityRoutebookDockBinding((ConstraintLayout) rootView, btCancel, btContinue,
          constraintLayout5, etSearchRoute, ivBarcode, linearLayout6, lvItems, relativeLayout12,
          toolbar, tvNoItemsAvaiable);
    }
    // Example: if bt_continue is absent, id still holds R.id.bt_continue, and the message ends
    // with its full name, of the form package:id/bt_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
