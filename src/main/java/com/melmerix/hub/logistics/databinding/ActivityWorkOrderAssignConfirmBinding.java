/*
 * Turns the activity_work_order_assign_confirm layout into one object whose final fields hold its
 * sixteen named views, so callers reach them without their own id lookups. Both inflate overloads
 * end in bind. Bind fetches each view by id in a fixed order and runs the private constructor only
 * after that, so a returned instance never holds a null field. If any id is absent, the lookups
 * stop at that view and a NullPointerException names its resource. The root is exposed through
 * getRoot and must be a RelativeLayout, since bind casts it.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.views.SignatureCanvasView;

public final class ActivityWorkOrderAssignConfirmBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; its type matches the cast in bind, so the layout's top
   * view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClearSignature;

  @NonNull
  public final Button btnConfirmDelivery;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout deliveryConfirmLayoutSignature;

  @NonNull
  public final EditText etDeliveryInstructions;

  @NonNull
  public final ImageView ivDeliveryConfirmItensOk;

  @NonNull
  public final ImageView ivDeliveryConfirmItensWarning;

  /**
   * bind casts the found view to this class when it stores it, so the layout must declare this
   * class or a subclass under this id.
   */
  @NonNull
  public final SignatureCanvasView signatureCanvasView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAreasFound;

  @NonNull
  public final TextView tvDeliveryCompleteNotFoundText;

  @NonNull
  public final TextView tvItemsFound;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * fields are final and are written once here.
   */
  private ActivityWorkOrderAssignConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClearSignature, @NonNull Button btnConfirmDelivery,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout deliveryConfirmLayoutSignature,
      @NonNull EditText etDeliveryInstructions, @NonNull ImageView ivDeliveryConfirmItensOk,
      @NonNull ImageView ivDeliveryConfirmItensWarning,
      @NonNull SignatureCanvasView signatureCanvasView, @NonNull TextView textView10,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull Toolbar toolbar,
      @NonNull TextView tvAreasFound, @NonNull TextView tvDeliveryCompleteNotFoundText,
      @NonNull TextView tvItemsFound) {
    this.rootView = rootView;
    this.btnClearSignature = btnClearSignature;
    this.btnConfirmDelivery = btnConfirmDelivery;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.deliveryConfirmLayoutSignature = deliveryConfirmLayoutSignature;
    this.etDeliveryInstructions = etDeliveryInstructions;
    this.ivDeliveryConfirmItensOk = ivDeliveryConfirmItensOk;
    this.ivDeliveryConfirmItensWarning = ivDeliveryConfirmItensWarning;
    this.signatureCanvasView = signatureCanvasView;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvAreasFound = tvAreasFound;
    this.tvDeliveryCompleteNotFoundText = tvDeliveryCompleteNotFoundText;
    this.tvItemsFound = tvItemsFound;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the inflater has no container to derive layout params from and
   * the returned root is left detached.
   */
  @NonNull
  public static ActivityWorkOrderAssignConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderAssignConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the view unattached; attaching is done by addView below, so bind sees the same
    // detached-then-added view either way.
    View root = inflater.inflate(R.layout.activity_work_order_assign_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderAssignConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on a break id still names the view that was not
    // found. The order of the checks decides which id is reported: if both toolbar and
    // tv_items_found are absent, toolbar is checked first and is the one named.
    missingId: {
      id = R.id.btn_clear_signature;
      // findChildViewById returns null when no view under rootView carries the id. A view with the
      // id but of another class fails with a ClassCastException at this assignment and never
      // reaches the null check.
      ImageButton btnClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSignature == null) {
        break missingId;
      }

      id = R.id.btn_confirm_delivery;
      Button btnConfirmDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelivery == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.delivery_confirm_layout_signature;
      ConstraintLayout deliveryConfirmLayoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConfirmLayoutSignature == null) {
        break missingId;
      }

      id = R.id.et_delivery_instructions;
      EditText etDeliveryInstructions = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryInstructions == null) {
        break missingId;
      }

      id = R.id.iv_delivery_confirm_itens_ok;
      ImageView ivDeliveryConfirmItensOk = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryConfirmItensOk == null) {
        break missingId;
      }

      id = R.id.iv_delivery_confirm_itens_warning;
      ImageView ivDeliveryConfirmItensWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryConfirmItensWarning == null) {
        break missingId;
      }

      id = R.id.signatureCanvasView;
      SignatureCanvasView signatureCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (signatureCanvasView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_areas_found;
      TextView tvAreasFound = ViewBindings.findChildViewById(rootView, id);
      if (tvAreasFound == null) {
        break missingId;
      }

      id = R.id.tv_delivery_complete_not_found_text;
      TextView tvDeliveryCompleteNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompleteNotFoundText == null) {
        break missingId;
      }

      id = R.id.tv_items_found;
      TextView tvItemsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsFound == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have passed; the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityWorkOrderAssignConfirmBinding((RelativeLayout) rootView, btnClearSignature,
          btnConfirmDelivery, constraintLayout2, constraintLayout3, deliveryConfirmLayoutSignature,
          etDeliveryInstructions, ivDeliveryConfirmItensOk, ivDeliveryConfirmItensWarning,
          signatureCanvasView, textView10, textView7, textView9, toolbar, tvAreasFound,
          tvDeliveryCompleteNotFoundText, tvItemsFound);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows which layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
