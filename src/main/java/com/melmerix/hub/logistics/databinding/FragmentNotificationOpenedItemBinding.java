/*
 * Inflates the fragment_notification_opened_item layout, or wraps a tree that is already inflated,
 * and holds typed references to its root ConstraintLayout and ten child views. Both inflate
 * overloads end in bind, which resolves every child by ID before the private constructor runs, so
 * an instance exists only when all ten were found. A missing child stops construction with a
 * NullPointerException naming its resource. A root that is not a ConstraintLayout fails the cast
 * with ClassCastException.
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

public final class FragmentNotificationOpenedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivNotSent;

  @NonNull
  public final TextView tvAssignedUsers;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvErpCode;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvNotificationClass;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSyncWeb;

  private FragmentNotificationOpenedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivNotSent,
      @NonNull TextView tvAssignedUsers, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvErpCode, @NonNull TextView tvItem,
      @NonNull TextView tvNotificationClass, @NonNull TextView tvStatus,
      @NonNull TextView tvSyncWeb) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivNotSent = ivNotSent;
    this.tvAssignedUsers = tvAssignedUsers;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvErpCode = tvErpCode;
    this.tvItem = tvItem;
    this.tvNotificationClass = tvNotificationClass;
    this.tvStatus = tvStatus;
    this.tvSyncWeb = tvSyncWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationOpenedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root have no parent to turn them into
    // LayoutParams, so use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationOpenedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs for its cast; the parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_notification_opened_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationOpenedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field order, so when several children are missing only the first is reported;
    // with tv_status and tv_sync_web both absent, id is R.id.tv_status at the break and the
    // message names tv_status.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_not_sent;
      ImageView ivNotSent = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSent == null) {
        break missingId;
      }

      id = R.id.tv_assigned_users;
      TextView tvAssignedUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedUsers == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_erp_code;
      TextView tvErpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErpCode == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_notification_class;
      TextView tvNotificationClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationClass == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sync_web;
      TextView tvSyncWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncWeb == null) {
        break missingId;
      }

      return new FragmentNotificationOpenedItemBinding((ConstraintLayout) rootView, ivItemImage,
          ivNotSent, tvAssignedUsers, tvCreatedDate, tvCurrentLocation, tvErpCode, tvItem,
          tvNotificationClass, tvStatus, tvSyncWeb);
    }
    // getResourceName turns the numeric ID into a package:id/entry string, so the message carries
    // a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
