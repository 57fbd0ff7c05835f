/*
 * Holds typed references to the views of the notification item layout: a ConstraintLayout root
 * with two ImageViews and nine TextViews. inflate builds the view tree from
 * R.layout.activity_notification_item, adds it to a parent if asked, and passes the root to bind.
 * bind looks up each required child by id in a fixed order. It either returns a binding with every
 * field set or throws, naming the first id it could not find, so callers never see a partly filled
 * binding and can use every view without null checks.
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
 * Instances come only from bind, since the constructor is private. Each field is final and set
 * once, so a binding keeps pointing at the same view objects for its whole life.
 */
public final class ActivityNotificationItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every public field
   * is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivNotSent;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvCustodyNamed;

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
  public final TextView tvSyncWeb;

  @NonNull
  public final TextView tvSynchronizationDate;

  private ActivityNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivNotSent,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvCustodyNamed,
      @NonNull TextView tvErpCode, @NonNull TextView tvFinishedDate, @NonNull TextView tvItem,
      @NonNull TextView tvNotificationClass, @NonNull TextView tvSolution,
      @NonNull TextView tvSyncWeb, @NonNull TextView tvSynchronizationDate) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivNotSent = ivNotSent;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCustodyNamed = tvCustodyNamed;
    this.tvErpCode = tvErpCode;
    this.tvFinishedDate = tvFinishedDate;
    this.tvItem = tvItem;
    this.tvNotificationClass = tvNotificationClass;
    this.tvSolution = tvSolution;
    this.tvSyncWeb = tvSyncWeb;
    this.tvSynchronizationDate = tvSynchronizationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached to nothing and its own layout_ attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static ActivityNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent to build the root's LayoutParams, but returns
    // the inflated root rather than parent, so bind gets the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all eleven ids. rootView itself must be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static ActivityNotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, so an id set on rootView
      // itself is not matched. The generic result is cast to the declared local type, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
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

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_custody_named;
      TextView tvCustodyNamed = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodyNamed == null) {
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

      id = R.id.tv_sync_web;
      TextView tvSyncWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncWeb == null) {
        break missingId;
      }

      id = R.id.tv_synchronization_date;
      TextView tvSynchronizationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSynchronizationDate == null) {
        break missingId;
      }

      return new ActivityNotificationItemBinding((ConstraintLayout) rootView, ivItemImage,
          ivNotSent, tvCreatedDate, tvCustodyNamed, tvErpCode, tvFinishedDate, tvItem,
          tvNotificationClass, tvSolution, tvSyncWeb, tvSynchronizationDate);
    }
    // getResourceName gives the full package:type/entry form rather than a bare number. For
    // example, if tv_item is absent, the six views before it are found, the block is left, and the
    // message names tv_item; later ids are never searched, so only the first missing view in this
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
