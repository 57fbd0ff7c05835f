/*
 * Holds typed references to the views of the receipt validation scanner item layout: four
 * ImageViews and five TextViews under a ConstraintLayout root. The inflate overloads inflate the
 * layout and delegate to bind. bind checks each child by id in declaration order. It returns a
 * fully populated, immutable holder, or throws naming the first id it fails to find. getRoot hands
 * back the same root the children were found under.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * Class that holds references to UI views.
 */
public final class ActivityReceiptValidationScannerItemBinding implements ViewBinding {
  /**
   * The root is private. Callers reach it through getRoot, which is the view to attach or return
   * as a row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemFound;

  @NonNull
  public final ImageView ivNewRecord;

  @NonNull
  public final ImageView ivPodImage;

  @NonNull
  public final ImageView ivPodNotes;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPodItemCode;

  @NonNull
  public final TextView tvPodItemRssi;

  /**
   * The constructor is private and only assigns fields. Non-null values are guaranteed by the
   * checks in bind.
   */
  private ActivityReceiptValidationScannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemFound, @NonNull ImageView ivNewRecord,
      @NonNull ImageView ivPodImage, @NonNull ImageView ivPodNotes, @NonNull TextView tvItemName,
      @NonNull TextView tvLastSeen, @NonNull TextView tvLocation, @NonNull TextView tvPodItemCode,
      @NonNull TextView tvPodItemRssi) {
    this.rootView = rootView;
    this.ivItemFound = ivItemFound;
    this.ivNewRecord = ivNewRecord;
    this.ivPodImage = ivPodImage;
    this.ivPodNotes = ivPodNotes;
    this.tvItemName = tvItemName;
    this.tvLastSeen = tvLastSeen;
    this.tvLocation = tvLocation;
    this.tvPodItemCode = tvPodItemCode;
    this.tvPodItemRssi = tvPodItemRssi;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptValidationScannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptValidationScannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list as parent with attachToParent false yields correct layout params without
    // adding the row. An AdapterView parent rejects addView, so true must not be used there.
    View root = inflater.inflate(R.layout.activity_receipt_validation_scanner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptValidationScannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // All nine views are required, and the first missing one in this order is reported. For
    // example, a layout lacking iv_pod_notes and tv_location reports only iv_pod_notes.
    missingId: {
      id = R.id.iv_item_found;
      ImageView ivItemFound = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFound == null) {
        break missingId;
      }

      id = R.id.iv_new_record;
      ImageView ivNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord == null) {
        break missingId;
      }

      id = R.id.iv_pod_image;
      ImageView ivPodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPodImage == null) {
        break missingId;
      }

      id = R.id.iv_pod_notes;
      ImageView ivPodNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivPodNotes == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_last_seen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_pod_item_code;
      TextView tvPodItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPodItemCode == null) {
        break missingId;
      }

      // tv_pod_item_rssi is the last lookup, so its absence is reported only when every earlier
      // view exists.
      id = R.id.tv_pod_item_rssi;
      TextView tvPodItemRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvPodItemRssi == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception.
      return new ActivityReceiptValidationScannerItemBinding((ConstraintLayout) rootView,
          ivItemFound, ivNewRecord, ivPodImage, ivPodNotes, tvItemName, tvLastSeen, tvLocation,
          tvPodItemCode, tvPodItemRssi);
    }
    // Resolves the id of the first missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
