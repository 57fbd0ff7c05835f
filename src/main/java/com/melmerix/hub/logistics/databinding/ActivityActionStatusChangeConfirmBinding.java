/*
 * Binds the delivery-confirmation screen layout to typed view references, so callers can reach
 * each view as a field instead of looking it up by id. inflate builds the view tree from the
 * layout resource and may attach it to a parent; it then passes the root to bind. bind finds each
 * of the twenty-three required child views in a fixed order and builds the holder only when every
 * one is present. If any is absent, it throws with that view's resource name. Because construction
 * only happens through bind, every public field of a returned instance is non-null.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityActionStatusChangeConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as a RelativeLayout because bind casts the layout's root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btPodLocation;

  @NonNull
  public final ImageButton btnClearSignature;

  @NonNull
  public final Button btnConfirmDelivery;

  @NonNull
  public final Button btnDeliveryComplete;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout deliveryConfirmLayoutSignature;

  /**
   * The free-text entry view, read and written by callers. It is bound with no checks beyond its
   * presence.
   */
  @NonNull
  public final EditText etDeliveryInstructions;

  @NonNull
  public final ImageView ivDeliveryConfirmItensOk;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * The custom view class comes from the hublib package. This holder only stores the reference.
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
  public final TextView tvCode;

  @NonNull
  public final TextView tvDeliveryCompleteFound;

  @NonNull
  public final TextView tvDeliveryItems;

  @NonNull
  public final TextView tvDescription;

  /**
   * This is an EditText despite its tv prefix, so callers can read and edit its text like any
   * input field.
   */
  @NonNull
  public final EditText tvPodLocation;

  @NonNull
  public final TextView tvScheduledDate;

  @NonNull
  public final TextView tvStatus;

  private ActivityActionStatusChangeConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btPodLocation, @NonNull ImageButton btnClearSignature,
      @NonNull Button btnConfirmDelivery, @NonNull Button btnDeliveryComplete,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout deliveryConfirmLayoutSignature, @NonNull EditText etDeliveryInstructions,
      @NonNull ImageView ivDeliveryConfirmItensOk, @NonNull LinearLayout layoutLocation,
      @NonNull SignatureCanvasView signatureCanvasView, @NonNull TextView textView10,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull Toolbar toolbar,
      @NonNull TextView tvCode, @NonNull TextView tvDeliveryCompleteFound,
      @NonNull TextView tvDeliveryItems, @NonNull TextView tvDescription,
      @NonNull EditText tvPodLocation, @NonNull TextView tvScheduledDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btPodLocation = btPodLocation;
    this.btnClearSignature = btnClearSignature;
    this.btnConfirmDelivery = btnConfirmDelivery;
    this.btnDeliveryComplete = btnDeliveryComplete;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.deliveryConfirmLayoutSignature = deliveryConfirmLayoutSignature;
    this.etDeliveryInstructions = etDeliveryInstructions;
    this.ivDeliveryConfirmItensOk = ivDeliveryConfirmItensOk;
    this.layoutLocation = layoutLocation;
    this.signatureCanvasView = signatureCanvasView;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvDeliveryCompleteFound = tvDeliveryCompleteFound;
    this.tvDeliveryItems = tvDeliveryItems;
    this.tvDescription = tvDescription;
    this.tvPodLocation = tvPodLocation;
    this.tvScheduledDate = tvScheduledDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers pass this to setContentView or add it to a container. The holder does not change the
    // root itself.
    return rootView;
  }

  @NonNull
  public static ActivityActionStatusChangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root therefore gets no layout params from a
    // container, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionStatusChangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left to the next lines. Attachment thus happens through an explicit addView after inflation.
    View root = inflater.inflate(R.layout.activity_action_status_change_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path is used whether or not the root was attached, so lookups and missing-view
    // errors behave the same either way.
    return bind(root);
  }

  /**
   * Accepts a root view that was inflated elsewhere, for example by an activity or a fragment. It
   * returns the holder only if every listed id is found beneath that root.
   */
  @NonNull
  public static ActivityActionStatusChangeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and lands on
    // the throw. At that point id still holds the id that failed.
    missingId: {
      // Lookups run in declaration order, so only the first missing view is reported. For example,
      // if bt_pod_location is found but btn_clear_signature is not, id is R.id.btn_clear_signature
      // when the break happens, and the message names that entry.
      id = R.id.bt_pod_location;
      ImageButton btPodLocation = ViewBindings.findChildViewById(rootView, id);
      if (btPodLocation == null) {
        break missingId;
      }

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

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      // This id is written in camel case, unlike most ids in this method. The lookup therefore
      // must use R.id.signatureCanvasView exactly as shown.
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

      // The lookup result is assigned to an EditText. The view inflated under tv_pod_location must
      // therefore be an EditText or a subclass of it.
      id = R.id.tv_pod_location;
      EditText tvPodLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPodLocation == null) {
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

      // This point is reached only after all twenty-three checks pass. The cast requires the
      // layout's root element to be a RelativeLayout; any other root class throws a
      // ClassCastException here.
      return new ActivityActionStatusChangeConfirmBinding((RelativeLayout) rootView, btPodLocation,
          btnClearSignature, btnConfirmDelivery, btnDeliveryComplete, constraintLayout,
          constraintLayout2, constraintLayout3, deliveryConfirmLayoutSignature, etDeliveryInstructions,
          ivDeliveryConfirmItensOk, layoutLocation, signatureCanvasView, textView10, textView7,
          textView9, toolbar, tvCode, tvDeliveryCompleteFound, tvDeliveryItems, tvDescription,
          tvPodLocation, tvScheduledDate, tvStatus);
    }
    // This turns the failing integer id into its full resource name, for example one ending in
    // id/tv_status. The error message then points at the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked. No holder is created, so callers never receive one with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
