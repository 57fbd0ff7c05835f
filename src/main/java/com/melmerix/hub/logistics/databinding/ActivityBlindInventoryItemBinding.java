/*
 * Binds the 14 child views of the activity_blind_inventory_item layout, whose root is a
 * ConstraintLayout, to non-null public fields. Callers get an instance through either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on an
 * existing root. bind looks up each ID in a fixed order and calls the private constructor only if
 * every view is found. A missing view stops binding and throws with the resource name of that ID,
 * so no instance exists with an unset field.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityBlindInventoryItemBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or a subclass. getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelCollect;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView ivUploadNeed;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutSincronize;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCollectCondition;

  @NonNull
  public final TextView tvCollectCustody;

  @NonNull
  public final TextView tvCollectDisposition;

  @NonNull
  public final TextView tvCollectLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so only bind constructs instances, and only after each argument has passed its null
   * check.
   */
  private ActivityBlindInventoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelCollect, @NonNull Button btnScan, @NonNull ImageView ivUploadNeed,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutSincronize,
      @NonNull TextView textView3, @NonNull TextView tvCode, @NonNull TextView tvCollectCondition,
      @NonNull TextView tvCollectCustody, @NonNull TextView tvCollectDisposition,
      @NonNull TextView tvCollectLocation, @NonNull TextView tvDescription,
      @NonNull TextView tvRequestDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancelCollect = btnCancelCollect;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
    this.layoutSincronize = layoutSincronize;
    this.textView3 = textView3;
    this.tvCode = tvCode;
    this.tvCollectCondition = tvCollectCondition;
    this.tvCollectCustody = tvCollectCustody;
    this.tvCollectDisposition = tvCollectDisposition;
    this.tvCollectLocation = tvCollectLocation;
    this.tvDescription = tvDescription;
    this.tvRequestDate = tvRequestDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against a container, and the
   * returned view is unattached.
   */
  @NonNull
  public static ActivityBlindInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root for bind. Attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blind_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup casts each found view to its declared type, so a Button, ImageView,
   * LinearLayout or TextView mismatch raises ClassCastException instead of taking the null path.
   * Lookups see only views under rootView, so layout_buttons resolves inside this hierarchy even
   * though other layouts use the same ID.
   */
  @NonNull
  public static ActivityBlindInventoryItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_cancel_collect;
      Button btnCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCollect == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.iv_upload_need;
      ImageView ivUploadNeed = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadNeed == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_sincronize;
      LinearLayout layoutSincronize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSincronize == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_collect_condition;
      TextView tvCollectCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCondition == null) {
        break missingId;
      }

      id = R.id.tv_collect_custody;
      TextView tvCollectCustody = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCustody == null) {
        break missingId;
      }

      id = R.id.tv_collect_disposition;
      TextView tvCollectDisposition = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDisposition == null) {
        break missingId;
      }

      id = R.id.tv_collect_location;
      TextView tvCollectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectLocation == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_date;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      // Final lookup. If tv_status is the only view missing, all 13 earlier lookups succeed and
      // the message names tv_status.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only here, after all 14 lookups have succeeded.
      return new ActivityBlindInventoryItemBinding((ConstraintLayout) rootView, btnCancelCollect,
          btnScan, ivUploadNeed, layoutButtons, layoutSincronize, textView3, tvCode,
          tvCollectCondition, tvCollectCustody, tvCollectDisposition, tvCollectLocation,
          tvDescription, tvRequestDate, tvStatus);
    }
    // id holds the ID of the first missing view, and getResourceName gives its package:type/entry
    // name for the message. None of the views found before it are kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
