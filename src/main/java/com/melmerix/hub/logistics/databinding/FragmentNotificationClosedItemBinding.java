/*
 * Wraps the fragment_notification_closed_item layout, giving typed fields for its ConstraintLayout
 * root, two ImageViews and nine TextViews. The inflate overloads create the tree and defer to
 * bind, and bind can also be called alone on a root inflated elsewhere. Every view is required:
 * bind checks them in declaration order. On the first absent one it throws a NullPointerException
 * carrying that id's resource name instead of returning a partly filled binding.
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

public final class FragmentNotificationClosedItemBinding implements ViewBinding {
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
  public final TextView tvFinishedDate;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvNotificationClass;

  @NonNull
  public final TextView tvSolution;

  @NonNull
  public final TextView tvStatus;

  /**
   * Invoked only from bind after all eleven children were found, so none of the public fields can
   * be null.
   */
  private FragmentNotificationClosedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivNotSent,
      @NonNull TextView tvAssignedUsers, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvErpCode,
      @NonNull TextView tvFinishedDate, @NonNull TextView tvItem,
      @NonNull TextView tvNotificationClass, @NonNull TextView tvSolution,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivNotSent = ivNotSent;
    this.tvAssignedUsers = tvAssignedUsers;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvErpCode = tvErpCode;
    this.tvFinishedDate = tvFinishedDate;
    this.tvItem = tvItem;
    this.tvNotificationClass = tvNotificationClass;
    this.tvSolution = tvSolution;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationClosedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the root is returned
    // unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationClosedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is always this layout's root, which bind needs.
    // A non-null parent still supplies layout params, and attachment follows by hand.
    View root = inflater.inflate(R.layout.fragment_notification_closed_item, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException on this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationClosedItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id always holds the most recent id tried, so a break leaves it pointing at the missing view.
    // For instance, if tv_item is absent the message names tv_item even when tv_status is also
    // absent, since tv_item is checked first.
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

      id = R.id.tv_finished_date;
      TextView tvFinishedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedDate == null) {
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

      id = R.id.tv_solution;
      TextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eleven lookups passed before this cast; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentNotificationClosedItemBinding((ConstraintLayout) rootView, ivItemImage,
          ivNotSent, tvAssignedUsers, tvCreatedDate, tvCurrentLocation, tvErpCode, tvFinishedDate,
          tvItem, tvNotificationClass, tvSolution, tvStatus);
    }
    // The full resource name makes the failure identify the view rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
