/*
 * Binds the views of the maintenance list item layout to typed fields, so callers reach them
 * without repeated lookups. The two inflate methods inflate the layout and end in bind, or a
 * caller can pass an already inflated root straight to bind. bind looks up each required child in
 * a fixed order and builds the object only when all are present. Otherwise it throws, naming the
 * first ID it could not find.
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

public final class FragmentMaintenanceAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from a child lookup, so
   * no separate card view ID is searched for.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvItemNamed;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvRequestedBy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private FragmentMaintenanceAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView ivImage, @NonNull TextView tvCode,
      @NonNull TextView tvDueDate, @NonNull TextView tvItemNamed, @NonNull TextView tvOverdue,
      @NonNull TextView tvPriority, @NonNull TextView tvRequestedBy, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.tvCode = tvCode;
    this.tvDueDate = tvDueDate;
    this.tvItemNamed = tvItemNamed;
    this.tvOverdue = tvOverdue;
    this.tvPriority = tvPriority;
    this.tvRequestedBy = tvRequestedBy;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and the
    // view is added by hand below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_maintenance_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceAdapterItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error below.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child is looked up.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      // findChildViewById yields null when no view with this ID is found under the root, which
      // sends control out of the block with id still set.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_item_named;
      TextView tvItemNamed = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNamed == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_requested_by;
      TextView tvRequestedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedBy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMaintenanceAdapterItemBinding((ConstraintLayout) rootView, cardView,
          ivImage, tvCode, tvDueDate, tvItemNamed, tvOverdue, tvPriority, tvRequestedBy, tvStatus,
          tvTitle);
    }
    // Example: if tv_code and tv_status are both absent, the block exits at the tv_code check, so
    // only tv_code is named. getResourceName turns the integer into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
