/*
 * Binds the activity_fixed_job_item layout, whose root is a ConstraintLayout rather than a
 * RelativeLayout, to thirteen typed descendant views: three buttons, an image, two LinearLayouts
 * and seven text views. Either inflate overload ends in bind. bind resolves each ID beneath the
 * root in a fixed order and either constructs the immutable holder or throws NullPointerException
 * naming the first ID it could not find. Several IDs, such as tv_code and tv_status, are also
 * bound by the confirm-screen binding; each lookup only searches below its own binding's root, so
 * the same ID resolves to separate views.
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

/**
 * Classe binding para acesso a elementos de tela do layout activity_fixed_job_item.xml
 *
 * A classe permite acessar elementos de tela sem a necessidade de utilizar findViewById().
 * Os elementos de tela são acessados através dos campos públicos definidos nesta classe.
 */
public final class ActivityFixedJobItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which getRoot returns and bind casts to; the cast fails with
   * ClassCastException if the layout root is any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is set once by the private constructor and is non-null because bind builds the
   * object only after every lookup has succeeded.
   */
  @NonNull
  public final Button btnDeliveryComplete;

  @NonNull
  public final Button btnDeliveryFailed;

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
   * Argument order must match the call at the end of bind; same-typed parameters such as the three
   * Buttons or two LinearLayouts would still compile if swapped.
   */
  private ActivityFixedJobItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeliveryComplete, @NonNull Button btnDeliveryFailed,
      @NonNull Button btnScan, @NonNull ImageView ivUploadNeed,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutSincronize,
      @NonNull TextView textView3, @NonNull TextView tvCode, @NonNull TextView tvDeliveryItems,
      @NonNull TextView tvDescription, @NonNull TextView tvScheduledDate,
      @NonNull TextView tvStatus, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnDeliveryComplete = btnDeliveryComplete;
    this.btnDeliveryFailed = btnDeliveryFailed;
    this.btnScan = btnScan;
    this.ivUploadNeed = ivUploadNeed;
    this.layoutButtons = layoutButtons;
    this.layoutSincronize = layoutSincronize;
    this.textView3 = textView3;
    this.tvCode = tvCode;
    this.tvDeliveryItems = tvDeliveryItems;
    this.tvDescription = tvDescription;
    this.tvScheduledDate = tvScheduledDate;
    this.tvStatus = tvStatus;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root that depend on a container are dropped and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, not parent; parent must
    // be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fixed_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedJobItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried; if
    // btn_scan and tv_subject were both absent, only btn_scan would be reported because it is
    // searched first.
    missingId: {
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

      // The root is cast only here, after all thirteen children have been found.
      return new ActivityFixedJobItemBinding((ConstraintLayout) rootView, btnDeliveryComplete,
          btnDeliveryFailed, btnScan, ivUploadNeed, layoutButtons, layoutSincronize, textView3,
          tvCode, tvDeliveryItems, tvDescription, tvScheduledDate, tvStatus, tvSubject);
    }
    // Resolves the ID to its package:type/entry name, so a missing btn_scan produces a message
    // ending in id/btn_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
