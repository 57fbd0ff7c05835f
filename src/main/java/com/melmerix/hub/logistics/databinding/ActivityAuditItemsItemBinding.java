/*
 * Holds typed references to the views of the activity_audit_items_item layout: seven image views
 * and nine text views under a ConstraintLayout root. Callers get an instance either from inflate,
 * which inflates the layout and forwards its root to bind, or by calling bind on a view they
 * already hold. bind looks up each id in a fixed order and returns a binding only when all sixteen
 * are found. Otherwise it throws with the name of the first missing id.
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

public final class ActivityAuditItemsItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to ConstraintLayout, so passing a root
   * of another class throws ClassCastException even when every child is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarmed;

  @NonNull
  public final ImageView ivAudited;

  @NonNull
  public final ImageView ivExpirationDate;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivItemExpNotExp;

  @NonNull
  public final ImageView ivItemFound;

  @NonNull
  public final ImageView ivNextService;

  @NonNull
  public final TextView tvCurrLocationOut;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemLastSeen;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSerial;

  @NonNull
  public final TextView tvItemTags;

  @NonNull
  public final TextView tvLastAudit;

  /**
   * Only bind calls this, and only after each of the sixteen lookups has returned a view, so every
   * field it sets is non-null.
   */
  private ActivityAuditItemsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlarmed, @NonNull ImageView ivAudited,
      @NonNull ImageView ivExpirationDate, @NonNull ImageView ivImage,
      @NonNull ImageView ivItemExpNotExp, @NonNull ImageView ivItemFound,
      @NonNull ImageView ivNextService, @NonNull TextView tvCurrLocationOut,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvHomeLocation,
      @NonNull TextView tvItemCode, @NonNull TextView tvItemLastSeen, @NonNull TextView tvItemName,
      @NonNull TextView tvItemSerial, @NonNull TextView tvItemTags, @NonNull TextView tvLastAudit) {
    this.rootView = rootView;
    this.ivAlarmed = ivAlarmed;
    this.ivAudited = ivAudited;
    this.ivExpirationDate = ivExpirationDate;
    this.ivImage = ivImage;
    this.ivItemExpNotExp = ivItemExpNotExp;
    this.ivItemFound = ivItemFound;
    this.ivNextService = ivNextService;
    this.tvCurrLocationOut = tvCurrLocationOut;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvHomeLocation = tvHomeLocation;
    this.tvItemCode = tvItemCode;
    this.tvItemLastSeen = tvItemLastSeen;
    this.tvItemName = tvItemName;
    this.tvItemSerial = tvItemSerial;
    this.tvItemTags = tvItemTags;
    this.tvLastAudit = tvLastAudit;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent but
    // keeps the root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_audit_items_item, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditItemsItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The R.id constants are referenced by their exact resource names, which here mix camelCase
      // (ivAlarmed, ivExpirationDate, ivNextService) with snake_case (iv_audited). A rename in the
      // layout must be matched here.
      id = R.id.ivAlarmed;
      // A null result means no view beneath rootView has this id, and that ends the block. A match
      // of the wrong class throws ClassCastException through the generic return type instead.
      ImageView ivAlarmed = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmed == null) {
        break missingId;
      }

      id = R.id.iv_audited;
      ImageView ivAudited = ViewBindings.findChildViewById(rootView, id);
      if (ivAudited == null) {
        break missingId;
      }

      id = R.id.ivExpirationDate;
      ImageView ivExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (ivExpirationDate == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_item_exp_not_exp;
      ImageView ivItemExpNotExp = ViewBindings.findChildViewById(rootView, id);
      if (ivItemExpNotExp == null) {
        break missingId;
      }

      id = R.id.iv_item_found;
      ImageView ivItemFound = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFound == null) {
        break missingId;
      }

      id = R.id.ivNextService;
      ImageView ivNextService = ViewBindings.findChildViewById(rootView, id);
      if (ivNextService == null) {
        break missingId;
      }

      id = R.id.tv_curr_location_out;
      TextView tvCurrLocationOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLocationOut == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_home_location;
      TextView tvHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_last_seen;
      TextView tvItemLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLastSeen == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_serial;
      TextView tvItemSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSerial == null) {
        break missingId;
      }

      id = R.id.tv_item_tags;
      TextView tvItemTags = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTags == null) {
        break missingId;
      }

      id = R.id.tv_last_audit;
      TextView tvLastAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAudit == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups broke out, so the binding never holds a null
      // view.
      return new ActivityAuditItemsItemBinding((ConstraintLayout) rootView, ivAlarmed, ivAudited,
          ivExpirationDate, ivImage, ivItemExpNotExp, ivItemFound, ivNextService,
          tvCurrLocationOut, tvCurrentLocation, tvHomeLocation, tvItemCode, tvItemLastSeen,
          tvItemName, tvItemSerial, tvItemTags, tvLastAudit);
    }
    // If, say, tv_item_tags is the first missing view, the fifteen lookups before it succeed, id
    // holds its id, and the message ends in id/tv_item_tags.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, not as a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
