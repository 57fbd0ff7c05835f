/*
 * Gives typed access to the activity_item_item layout, a ConstraintLayout root with six image
 * views and nine text views. Either inflate overload turns the layout into a view tree and hands
 * it to bind. bind resolves all fifteen children by id in declaration order and builds the binding
 * only when every one is found. Callers can then read or fill any field without null checks, since
 * a partial binding is never returned.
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

public final class ActivityItemItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers get the layout's own type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarmed;

  @NonNull
  public final ImageView ivExpirationDate;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNextService;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSyncItem;

  @NonNull
  public final TextView tvItemCategory;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemCondition;

  @NonNull
  public final TextView tvItemCurrentZone;

  @NonNull
  public final TextView tvItemDisposition;

  @NonNull
  public final TextView tvItemLastSeen;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSerial;

  @NonNull
  public final TextView tvReadTag;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlarmed,
      @NonNull ImageView ivExpirationDate, @NonNull ImageView ivImage,
      @NonNull ImageView ivNextService, @NonNull ImageView ivSelected,
      @NonNull ImageView ivSyncItem, @NonNull TextView tvItemCategory,
      @NonNull TextView tvItemCode, @NonNull TextView tvItemCondition,
      @NonNull TextView tvItemCurrentZone, @NonNull TextView tvItemDisposition,
      @NonNull TextView tvItemLastSeen, @NonNull TextView tvItemName,
      @NonNull TextView tvItemSerial, @NonNull TextView tvReadTag) {
    this.rootView = rootView;
    this.ivAlarmed = ivAlarmed;
    this.ivExpirationDate = ivExpirationDate;
    this.ivImage = ivImage;
    this.ivNextService = ivNextService;
    this.ivSelected = ivSelected;
    this.ivSyncItem = ivSyncItem;
    this.tvItemCategory = tvItemCategory;
    this.tvItemCode = tvItemCode;
    this.tvItemCondition = tvItemCondition;
    this.tvItemCurrentZone = tvItemCurrentZone;
    this.tvItemDisposition = tvItemDisposition;
    this.tvItemLastSeen = tvItemLastSeen;
    this.tvItemName = tvItemName;
    this.tvItemSerial = tvItemSerial;
    this.tvReadTag = tvReadTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is done separately below.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id to report it.
    int id;
    // The ids mix naming styles, such as ivAlarmed and iv_image, and each must match the layout's
    // id exactly. If ivNextService matches no child after the three before it were found, id is
    // left at R.id.ivNextService for the throw below.
    missingId: {
      id = R.id.ivAlarmed;
      ImageView ivAlarmed = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmed == null) {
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

      id = R.id.ivNextService;
      ImageView ivNextService = ViewBindings.findChildViewById(rootView, id);
      if (ivNextService == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_sync_item;
      ImageView ivSyncItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncItem == null) {
        break missingId;
      }

      id = R.id.tv_item_category;
      TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_condition;
      TextView tvItemCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCondition == null) {
        break missingId;
      }

      id = R.id.tv_item_current_zone;
      TextView tvItemCurrentZone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrentZone == null) {
        break missingId;
      }

      id = R.id.tv_item_disposition;
      TextView tvItemDisposition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisposition == null) {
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

      id = R.id.tv_read_tag;
      TextView tvReadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type fails with ClassCastException
      // even though every child was found.
      return new ActivityItemItemBinding((ConstraintLayout) rootView, ivAlarmed, ivExpirationDate,
          ivImage, ivNextService, ivSelected, ivSyncItem, tvItemCategory, tvItemCode,
          tvItemCondition, tvItemCurrentZone, tvItemDisposition, tvItemLastSeen, tvItemName,
          tvItemSerial, tvReadTag);
    }
    // The message carries the full resource name, so a missing tv_read_tag is reported by its name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
