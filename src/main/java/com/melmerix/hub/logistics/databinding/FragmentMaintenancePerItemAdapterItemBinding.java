/*
 * Wraps the fragment_maintenance_per_item_adapter_item layout, whose root is a CardView, giving
 * typed access to two ImageViews and eleven TextViews under it. The inflate overloads produce a
 * root and hand it to bind, which checks each required id in turn. It builds an instance only when
 * every view is present; otherwise it throws with the name of the first missing id. The cardView
 * field and the private root are the same object, so code may use either one.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentMaintenancePerItemAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivModifiedLocal;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvExecutedOn;

  @NonNull
  public final TextView tvItemNamed;

  @NonNull
  public final TextView tvModifiedDate;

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

  /**
   * Called only by bind with views it has already checked, so every public field is non-null.
   * rootView and cardView receive the same reference.
   */
  private FragmentMaintenancePerItemAdapterItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView ivImage, @NonNull ImageView ivModifiedLocal,
      @NonNull TextView tvCode, @NonNull TextView tvDueDate, @NonNull TextView tvExecutedOn,
      @NonNull TextView tvItemNamed, @NonNull TextView tvModifiedDate, @NonNull TextView tvOverdue,
      @NonNull TextView tvPriority, @NonNull TextView tvRequestedBy, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.ivModifiedLocal = ivModifiedLocal;
    this.tvCode = tvCode;
    this.tvDueDate = tvDueDate;
    this.tvExecutedOn = tvExecutedOn;
    this.tvItemNamed = tvItemNamed;
    this.tvModifiedDate = tvModifiedDate;
    this.tvOverdue = tvOverdue;
    this.tvPriority = tvPriority;
    this.tvRequestedBy = tvRequestedBy;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenancePerItemAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenancePerItemAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the card root itself; with true the inflater would
    // return the parent, and bind would search and cast that instead. A parent, when given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_maintenance_per_item_adapter_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenancePerItemAdapterItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, and the first null one breaks out of this block with id
    // still naming it. Only one missing view is reported even if several are absent.
    missingId: {
      // The root itself is the card, so it is cast rather than looked up. A root of another type
      // therefore throws ClassCastException before any child lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_modified_local;
      ImageView ivModifiedLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivModifiedLocal == null) {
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

      id = R.id.tv_executed_on;
      TextView tvExecutedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutedOn == null) {
        break missingId;
      }

      id = R.id.tv_item_named;
      TextView tvItemNamed = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNamed == null) {
        break missingId;
      }

      id = R.id.tv_modified_date;
      TextView tvModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvModifiedDate == null) {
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

      // The same object is passed twice, once to back getRoot and once for the public cardView
      // field.
      return new FragmentMaintenancePerItemAdapterItemBinding((CardView) rootView, cardView,
          ivImage, ivModifiedLocal, tvCode, tvDueDate, tvExecutedOn, tvItemNamed, tvModifiedDate,
          tvOverdue, tvPriority, tvRequestedBy, tvStatus, tvTitle);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
