/*
 * Binds the views of the activity_fixed_job_confirm layout, whose root is a RelativeLayout, into
 * one immutable object that holds typed, non-null references to 26 descendant views. Either
 * inflate overload builds the tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind can also be called directly on an existing tree. It looks up each
 * expected descendant by ID in a fixed order and either passes all of them to the private
 * constructor or throws at the first failed lookup. After construction the object only holds these
 * references and never reassigns them.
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

/**
 * Classe binding para acesso a elementos de tela do layout activity_fixed_job_confirm.xml
 *
 * A classe permite acessar elementos de tela sem a necessidade de utilizar findViewById().
 * Os elementos de tela são acessados através dos campos públicos definidos nesta classe.
 */
public final class ActivityFixedJobConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts its argument to RelativeLayout, so
   * if the layout root is any other class the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final, assigned once in the private constructor, and non-null
   * because bind constructs the object only after each lookup has returned a view; adding a view
   * means adding the field, the constructor parameter and assignment, and the lookup in bind
   * together.
   */
  @NonNull
  public final ImageButton btnClearSignature;

  @NonNull
  public final Button btnConfirmDelivery;

  @NonNull
  public final Button btnDeliveryComplete;

  @NonNull
  public final Button btnDeliveryFailed;

  @NonNull
  public final ConstraintLayout constraintLayout;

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
   * Its type comes from an outside package rather than the platform; findChildViewById is generic,
   * so the implicit cast on assignment in bind throws ClassCastException if the view with this ID
   * is declared as another class.
   */
  @NonNull
  public final SignatureCanvasView signatureCanvasView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so the layout must declare a
   * compatible class for the implicit cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDeliveryCompleteFound;

  @NonNull
  public final TextView tvDeliveryCompleteNotFound;

  @NonNull
  public final TextView tvDeliveryCompleteNotFoundText;

  @NonNull
  public final TextView tvDeliveryCompleteStatus;

  @NonNull
  public final TextView tvDeliveryItems;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvScheduledDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so instances come only from bind; argument order must match the call at the end of
   * bind exactly, because several parameters share a type (three ConstraintLayouts, many
   * TextViews) and a swap would still compile.
   */
  private ActivityFixedJobConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClearSignature, @NonNull Button btnConfirmDelivery,
      @NonNull Button btnDeliveryComplete, @NonNull Button btnDeliveryFailed,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout deliveryConfirmLayoutSignature,
      @NonNull EditText etDeliveryInstructions, @NonNull ImageView ivDeliveryConfirmItensOk,
      @NonNull ImageView ivDeliveryConfirmItensWarning,
      @NonNull SignatureCanvasView signatureCanvasView, @NonNull TextView textView10,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull Toolbar toolbar,
      @NonNull TextView tvCode, @NonNull TextView tvDeliveryCompleteFound,
      @NonNull TextView tvDeliveryCompleteNotFound,
      @NonNull TextView tvDeliveryCompleteNotFoundText,
      @NonNull TextView tvDeliveryCompleteStatus, @NonNull TextView tvDeliveryItems,
      @NonNull TextView tvDescription, @NonNull TextView tvScheduledDate,
      @NonNull TextView tvStatus, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnClearSignature = btnClearSignature;
    this.btnConfirmDelivery = btnConfirmDelivery;
    this.btnDeliveryComplete = btnDeliveryComplete;
    this.btnDeliveryFailed = btnDeliveryFailed;
    this.constraintLayout = constraintLayout;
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
    this.tvCode = tvCode;
    this.tvDeliveryCompleteFound = tvDeliveryCompleteFound;
    this.tvDeliveryCompleteNotFound = tvDeliveryCompleteNotFound;
    this.tvDeliveryCompleteNotFoundText = tvDeliveryCompleteNotFoundText;
    this.tvDeliveryCompleteStatus = tvDeliveryCompleteStatus;
    this.tvDeliveryItems = tvDeliveryItems;
    this.tvDescription = tvDescription;
    this.tvScheduledDate = tvScheduledDate;
    this.tvStatus = tvStatus;
    this.tvSubject = tvSubject;
  }

  /**
   * Returns the same view that bind received, narrowed from View to RelativeLayout by this
   * covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a container are dropped
   * and the view is left unattached.
   */
  @NonNull
  public static ActivityFixedJobConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; no check is made here, and
   * parent.addView would throw NullPointerException.
   */
  @NonNull
  public static ActivityFixedJobConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent, when given, supply LayoutParams for the root without attaching
    // it, so the inflater returns the layout root that bind needs instead of the parent it would
    // return if it attached itself.
    View root = inflater.inflate(R.layout.activity_fixed_job_confirm, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if a view is missing the exception is thrown after
      // the tree is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their descendants but not rootView
   * itself, so each expected ID must sit somewhere below the root.
   */
  @NonNull
  public static ActivityFixedJobConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id is
    // reassigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookup order decides what gets reported: if both tv_code and tv_subject were missing, the
      // break would come at tv_code and only that name would appear in the exception.
      id = R.id.btn_clear_signature;
      ImageButton btnClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSignature == null) {
        break missingId;
      }

      id = R.id.btn_confirm_delivery;
      Button btnConfirmDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelivery == null) {
        break missingId;
      }

      id = R.id.btn_delivery_complete;
      Button btnDeliveryComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryComplete == null) {
        break missingId;
      }

      id = R.id.btn_delivery_failed;
      Button btnDeliveryFailed = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryFailed == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_complete_found;
      TextView tvDeliveryCompleteFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompleteFound == null) {
        break missingId;
      }

      id = R.id.tv_delivery_complete_not_found;
      TextView tvDeliveryCompleteNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompleteNotFound == null) {
        break missingId;
      }

      id = R.id.tv_delivery_complete_not_found_text;
      TextView tvDeliveryCompleteNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompleteNotFoundText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_complete_status;
      TextView tvDeliveryCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_delivery_items;
      TextView tvDeliveryItems = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItems == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_date;
      TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here, after the lookups, so a
      // wrong root type is only detected once every child was found.
      return new ActivityFixedJobConfirmBinding((RelativeLayout) rootView, btnClearSignature,
          btnConfirmDelivery, btnDeliveryComplete, btnDeliveryFailed, constraintLayout,
          constraintLayout2, constraintLayout3, deliveryConfirmLayoutSignature, etDeliveryInstructions,
          ivDeliveryConfirmItensOk, ivDeliveryConfirmItensWarning, signatureCanvasView, textView10,
          textView7, textView9, toolbar, tvCode, tvDeliveryCompleteFound,
          tvDeliveryCompleteNotFound, tvDeliveryCompleteNotFoundText, tvDeliveryCompleteStatus,
          tvDeliveryItems, tvDescription, tvScheduledDate, tvStatus, tvSubject);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_code yields a
    // message ending in id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
