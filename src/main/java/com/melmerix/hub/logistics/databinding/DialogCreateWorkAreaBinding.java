/*
 * Gives typed access to the seven required children of the dialog_create_work_area layout: a
 * confirm button, an exit area, a title, and a code and a name field, each with its enclosing
 * input layout. The inflate methods build the tree and pass it to bind, and bind also accepts an
 * existing tree. bind finds each child by id in a fixed order and returns a holder only when all
 * seven exist; otherwise it throws with the first missing id. Each edit field and its layout are
 * looked up separately, so the layout must give both their own ids.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmerix.hub.logistics.R;

public final class DialogCreateWorkAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText tvWorkAreaCode;

  @NonNull
  public final TextInputLayout tvWorkAreaCodeLayout;

  @NonNull
  public final TextInputEditText tvWorkAreaName;

  @NonNull
  public final TextInputLayout tvWorkAreaNameLayout;

  /**
   * Private, so every instance is made by bind with views it has already found.
   */
  private DialogCreateWorkAreaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull LinearLayout layoutWindowExit, @NonNull TextView tvTitle,
      @NonNull TextInputEditText tvWorkAreaCode,
      @NonNull TextInputLayout tvWorkAreaCodeLayout, @NonNull TextInputEditText tvWorkAreaName,
      @NonNull TextInputLayout tvWorkAreaNameLayout) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.layoutWindowExit = layoutWindowExit;
    this.tvTitle = tvTitle;
    this.tvWorkAreaCode = tvWorkAreaCode;
    this.tvWorkAreaCodeLayout = tvWorkAreaCodeLayout;
    this.tvWorkAreaName = tvWorkAreaName;
    this.tvWorkAreaNameLayout = tvWorkAreaNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateWorkAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateWorkAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only shapes layout params; the addView below attaches on
    // request and throws on a null parent.
    View root = inflater.inflate(R.layout.dialog_create_work_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateWorkAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves id on the missing child. Order
      // matters: if both tv_work_area_code_layout and tv_work_area_name are missing, the fifth
      // check breaks first and only tv_work_area_code_layout is reported.
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.layout_window_exit;
      LinearLayout layoutWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_area_code;
      TextInputEditText tvWorkAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_work_area_code_layout;
      TextInputLayout tvWorkAreaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAreaCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_work_area_name;
      TextInputEditText tvWorkAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAreaName == null) {
        break missingId;
      }

      id = R.id.tv_work_area_name_layout;
      TextInputLayout tvWorkAreaNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAreaNameLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to ConstraintLayout here throws
      // ClassCastException for any other root type.
      return new DialogCreateWorkAreaBinding((ConstraintLayout) rootView, btOk, layoutWindowExit,
          tvTitle, tvWorkAreaCode, tvWorkAreaCodeLayout, tvWorkAreaName, tvWorkAreaNameLayout);
    }
    // The message carries the full resource name, not the raw integer id, which is easier to match
    // against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
