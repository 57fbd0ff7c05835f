/*
 * Wraps the activity_pod_item layout so callers reach its eleven child views through typed final
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or hands an already inflated view straight to bind.
 * bind resolves every required child first and only then builds the instance, so a returned
 * binding never holds a null view. getRoot returns the ConstraintLayout that was bound.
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

public final class ActivityPodItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
  public final TextView tvCollectLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to create an instance, and bind has already null-checked
   * every view it passes in; the constructor itself only stores them.
   */
  private ActivityPodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelCollect, @NonNull Button btnScan, @NonNull ImageView ivUploadNeed,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutSincronize,
      @NonNull TextView textView3, @NonNull TextView tvCode, @NonNull TextView tvCollectLocation,
      @NonNull TextView tvDescription, @NonNull TextView tvRequestDate,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancelCollect = btnCancelCollect;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
    this.layoutSincronize = layoutSincronize;
    this.textView3 = textView3;
    this.tvCode = tvCode;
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

  @NonNull
  public static ActivityPodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself; a non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_pod_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it;
    // the view is added before bind runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step writes its id first and breaks out of this labeled block on null, so the checks
    // run in field order and stop at the first missing view; for example, if btn_scan is absent,
    // id still equals R.id.btn_scan when the block ends and the nine later ids are never tried.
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the bound view itself to
      // be a ConstraintLayout, or a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityPodItemBinding((ConstraintLayout) rootView, btnCancelCollect, btnScan,
          ivUploadNeed, layoutButtons, layoutSincronize, textView3, tvCode, tvCollectLocation,
          tvDescription, tvRequestDate, tvStatus);
    }
    // Turns the numeric id left by the failed step into its resource name, so the
    // NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
