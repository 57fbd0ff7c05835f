/*
 * Binds the views of the shipping error confirmation dialog layout into typed public fields.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated root straight to bind. bind looks up each required child by id and
 * builds the object only when all of them are present. Otherwise it throws, naming the resource of
 * the first id that was not found. The root view also serves as the relativeLayout3 field, so that
 * field and getRoot return the same ConstraintLayout.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ShippingDialogLayoutErrorConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNo;

  @NonNull
  public final Button btYes;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbJustf5;

  @NonNull
  public final RadioGroup rbJustification;

  /**
   * bind does not look this up as a child; it fills it by casting the root view, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final EditText tvJustfOther;

  private ShippingDialogLayoutErrorConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNo, @NonNull Button btYes, @NonNull View divider3,
      @NonNull LinearLayout layoutWindowExit, @NonNull RadioButton rbDefault,
      @NonNull RadioButton rbJustf5, @NonNull RadioGroup rbJustification,
      @NonNull ConstraintLayout relativeLayout3, @NonNull Spinner spReason,
      @NonNull TextView textView61, @NonNull EditText tvJustfOther) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.divider3 = divider3;
    this.layoutWindowExit = layoutWindowExit;
    this.rbDefault = rbDefault;
    this.rbJustf5 = rbJustf5;
    this.rbJustification = rbJustification;
    this.relativeLayout3 = relativeLayout3;
    this.spReason = spReason;
    this.textView61 = textView61;
    this.tvJustfOther = tvJustfOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingDialogLayoutErrorConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingDialogLayoutErrorConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. Attaching happens separately below, so bind receives the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.shipping_dialog_layout_error_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingDialogLayoutErrorConfirmBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after any break out of the labeled block, it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_no;
      Button btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_yes;
      Button btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.layout_window_exit;
      LinearLayout layoutWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowExit == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rbJustf5;
      RadioButton rbJustf5 = ViewBindings.findChildViewById(rootView, id);
      if (rbJustf5 == null) {
        break missingId;
      }

      id = R.id.rbJustification;
      RadioGroup rbJustification = ViewBindings.findChildViewById(rootView, id);
      if (rbJustification == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and again in the constructor call. A layout
      // whose root is another type therefore fails with ClassCastException rather than the
      // missing-view error.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.tvJustfOther;
      EditText tvJustfOther = ViewBindings.findChildViewById(rootView, id);
      if (tvJustfOther == null) {
        break missingId;
      }

      return new ShippingDialogLayoutErrorConfirmBinding((ConstraintLayout) rootView, btNo, btYes,
          divider3, layoutWindowExit, rbDefault, rbJustf5, rbJustification, relativeLayout3,
          spReason, textView61, tvJustfOther);
    }
    // Reached only through a break. For example, if bt_yes is absent, id is R.id.bt_yes and the
    // message ends with its full resource name in the form package:id/bt_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
