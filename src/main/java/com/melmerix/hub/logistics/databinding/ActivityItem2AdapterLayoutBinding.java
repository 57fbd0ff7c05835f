/*
 * Holds the views of one card from the activity_item2_adapter_layout layout, which has a CardView
 * at its top, several text fields, three marker images, a main image and a progress bar. inflate
 * loads the layout and passes the root to bind, which checks sixteen children by id in a fixed
 * order and stops at the first one that is absent. The card itself is not looked up: bind takes
 * the root view as carView, so that field and getRoot return the same object. All fields are final
 * and set once, so one binding stays tied to one inflated card.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

@SuppressWarnings("ALL")
public final class ActivityItem2AdapterLayoutBinding implements ViewBinding {
  /**
   * Same object as carView; kept as a separate private field so getRoot can satisfy the
   * ViewBinding interface.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so it can never be missing, only of the
   * wrong class.
   */
  @NonNull
  public final CardView carView;

  @NonNull
  public final TextView itemCategory;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemCondition;

  @NonNull
  public final TextView itemCurrentLocation;

  @NonNull
  public final TextView itemCustody;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemLastSeen;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSerial;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final ImageView itemSyncWeb;

  @NonNull
  public final TextView itemTags;

  @NonNull
  public final ImageView ivAlarmed;

  @NonNull
  public final ImageView ivExpirationDate;

  @NonNull
  public final ImageView ivNextService;

  @NonNull
  public final ProgressBar pbProgressImageItem;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null; the
   * rootView and carView arguments are always the same view.
   */
  private ActivityItem2AdapterLayoutBinding(@NonNull CardView rootView, @NonNull CardView carView,
      @NonNull TextView itemCategory, @NonNull TextView itemCode, @NonNull TextView itemCondition,
      @NonNull TextView itemCurrentLocation, @NonNull TextView itemCustody,
      @NonNull ImageView itemImage, @NonNull TextView itemLastSeen, @NonNull TextView itemName,
      @NonNull TextView itemSerial, @NonNull TextView itemStatus, @NonNull ImageView itemSyncWeb,
      @NonNull TextView itemTags, @NonNull ImageView ivAlarmed,
      @NonNull ImageView ivExpirationDate, @NonNull ImageView ivNextService,
      @NonNull ProgressBar pbProgressImageItem) {
    this.rootView = rootView;
    this.carView = carView;
    this.itemCategory = itemCategory;
    this.itemCode = itemCode;
    this.itemCondition = itemCondition;
    this.itemCurrentLocation = itemCurrentLocation;
    this.itemCustody = itemCustody;
    this.itemImage = itemImage;
    this.itemLastSeen = itemLastSeen;
    this.itemName = itemName;
    this.itemSerial = itemSerial;
    this.itemStatus = itemStatus;
    this.itemSyncWeb = itemSyncWeb;
    this.itemTags = itemTags;
    this.ivAlarmed = ivAlarmed;
    this.ivExpirationDate = ivExpirationDate;
    this.ivNextService = ivNextService;
    this.pbProgressImageItem = pbProgressImageItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItem2AdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's own layout_ attributes are not resolved against any
    // container and the card is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItem2AdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the layout params, and
    // addView below attaches the card when asked. Calling this with attachToParent true and a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_item2_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the checking, so a card inflated here and one bound from an existing view meet the
    // same rules.
    return bind(root);
  }

  @NonNull
  public static ActivityItem2AdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails at once with
      // ClassCastException and never reaches the missing-id message.
      CardView carView = (CardView) rootView;

      // The checks run from item_category to pb_progress_image_item. If item_image and ivAlarmed
      // are both absent, only item_image is reported because it comes earlier.
      id = R.id.item_category;
      TextView itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.item_code;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.item_condition;
      TextView itemCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemCondition == null) {
        break missingId;
      }

      id = R.id.item_current_location;
      TextView itemCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentLocation == null) {
        break missingId;
      }

      id = R.id.item_custody;
      TextView itemCustody = ViewBindings.findChildViewById(rootView, id);
      if (itemCustody == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_last_seen;
      TextView itemLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (itemLastSeen == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_serial;
      TextView itemSerial = ViewBindings.findChildViewById(rootView, id);
      if (itemSerial == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_sync_web;
      ImageView itemSyncWeb = ViewBindings.findChildViewById(rootView, id);
      if (itemSyncWeb == null) {
        break missingId;
      }

      id = R.id.item_tags;
      TextView itemTags = ViewBindings.findChildViewById(rootView, id);
      if (itemTags == null) {
        break missingId;
      }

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

      id = R.id.ivNextService;
      ImageView ivNextService = ViewBindings.findChildViewById(rootView, id);
      if (ivNextService == null) {
        break missingId;
      }

      id = R.id.pb_progress_image_item;
      ProgressBar pbProgressImageItem = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressImageItem == null) {
        break missingId;
      }

      // The cast repeats the one above for the rootView argument. Both casts succeed or fail
      // together, since they apply to the same object.
      return new ActivityItem2AdapterLayoutBinding((CardView) rootView, carView, itemCategory,
          itemCode, itemCondition, itemCurrentLocation, itemCustody, itemImage, itemLastSeen,
          itemName, itemSerial, itemStatus, itemSyncWeb, itemTags, ivAlarmed, ivExpirationDate,
          ivNextService, pbProgressImageItem);
    }
    // The int id left by the break is turned into its "package:type/entry" resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException rather than returning null, which keeps
    // bind's @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
