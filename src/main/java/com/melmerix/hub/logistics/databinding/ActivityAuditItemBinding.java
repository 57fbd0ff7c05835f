/*
 * Holds typed references to the nine child views of the activity_audit_item layout under a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * checks each required id in turn and either builds the binding or throws, naming the first id
 * that is missing.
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

public final class ActivityAuditItemBinding implements ViewBinding {
  /**
   * Holds the root as bound. bind casts its argument to ConstraintLayout, so a tree whose root is
   * another class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView ivUploadNeed;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvAuditItems;

  @NonNull
  public final TextView tvAuditLocation;

  @NonNull
  public final TextView tvSentDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reachable only from bind, after all nine lookups have succeeded; it just stores the views.
   */
  private ActivityAuditItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnScan, @NonNull ImageView ivUploadNeed,
      @NonNull LinearLayout layoutButtons, @NonNull TextView tvAuditDate,
      @NonNull TextView tvAuditItems, @NonNull TextView tvAuditLocation,
      @NonNull TextView tvSentDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
    this.tvAuditDate = tvAuditDate;
    this.tvAuditItems = tvAuditItems;
    this.tvAuditLocation = tvAuditLocation;
    this.tvSentDate = tvSentDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for adding the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get layout params but is not attached here, so bind
    // receives the layout root itself. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_audit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id and breaks out of this block. For example, if only
    // tv_sent_date is absent, the first seven lookups succeed, the eighth breaks out, and the
    // message names id/tv_sent_date.
    missingId: {
      id = R.id.btn_cancel;
      // Returns null when no view beneath rootView has this id. A view of a different class with
      // this id would fail the cast to Button instead.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.tv_audit_date;
      TextView tvAuditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDate == null) {
        break missingId;
      }

      id = R.id.tv_audit_items;
      TextView tvAuditItems = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditItems == null) {
        break missingId;
      }

      id = R.id.tv_audit_location;
      TextView tvAuditLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditLocation == null) {
        break missingId;
      }

      id = R.id.tv_sent_date;
      TextView tvSentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSentDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Every lookup passed, so no field of the result is null.
      return new ActivityAuditItemBinding((ConstraintLayout) rootView, btnCancel, btnScan,
          ivUploadNeed, layoutButtons, tvAuditDate, tvAuditItems, tvAuditLocation, tvSentDate,
          tvStatus);
    }
    // Converts the id of the failed lookup into its resource name for the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
