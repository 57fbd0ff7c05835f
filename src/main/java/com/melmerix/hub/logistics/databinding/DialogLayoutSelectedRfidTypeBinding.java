/*
 * Binds the dialog_layout_selected_rfid_type layout, holding its root, a cancel button, a list
 * view and a title text view. inflate builds the tree and passes the root to bind; bind looks up
 * the required children and either returns a fully populated binding or throws, naming the first
 * child it could not find.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * A view binding class for dialog_layout_selected_rfid_type.xml.
 */
public final class DialogLayoutSelectedRfidTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final ConstraintLayout relativeLayout14;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedRfidTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull ListView lvItems,
      @NonNull ConstraintLayout relativeLayout14, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.lvItems = lvItems;
    this.relativeLayout14 = relativeLayout14;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedRfidTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedRfidTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is always this layout's
    // root, even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_layout_selected_rfid_type, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedRfidTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // bt_cancel is checked first, then lv_items, then tv_title; a break keeps the id of whichever
    // check failed first.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout relativeLayout14 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutSelectedRfidTypeBinding((ConstraintLayout) rootView, btCancel, lvItems,
          relativeLayout14, tvTitle);
    }
    // This is reached only through a break and reports the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
