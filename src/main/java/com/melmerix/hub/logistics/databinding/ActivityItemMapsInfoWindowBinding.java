/*
 * Gives typed access to the activity_item_maps_info_window layout, a ConstraintLayout root with
 * one image view and ten text views. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves every child by id in field order and constructs the binding only when all
 * eleven are present. Any lookup that finds nothing stops the process with a NullPointerException
 * naming that id.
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

public final class ActivityItemMapsInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCallToPhone;

  @NonNull
  public final TextView tvHistoricalRoute;

  @NonNull
  public final TextView tvItemCategory;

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
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private so that instances come only from bind, after every argument was found non-null.
   */
  private ActivityItemMapsInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvCallToPhone,
      @NonNull TextView tvHistoricalRoute, @NonNull TextView tvItemCategory,
      @NonNull TextView tvItemCondition, @NonNull TextView tvItemCurrentZone,
      @NonNull TextView tvItemDisposition, @NonNull TextView tvItemLastSeen,
      @NonNull TextView tvItemName, @NonNull TextView tvSendMessage,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCallToPhone = tvCallToPhone;
    this.tvHistoricalRoute = tvHistoricalRoute;
    this.tvItemCategory = tvItemCategory;
    this.tvItemCondition = tvItemCondition;
    this.tvItemCurrentZone = tvItemCurrentZone;
    this.tvItemDisposition = tvItemDisposition;
    this.tvItemLastSeen = tvItemLastSeen;
    this.tvItemName = tvItemName;
    this.tvSendMessage = tvSendMessage;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemMapsInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemMapsInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params during inflation, and attaching happens
    // through addView. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_item_maps_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemMapsInfoWindowBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id to report it.
    int id;
    // The first failing lookup sets the reported id. For example, if iv_image and tv_call_to_phone
    // are found but tv_historical_route is not, the throw reports tv_historical_route and no later
    // id is checked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_call_to_phone;
      TextView tvCallToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallToPhone == null) {
        break missingId;
      }

      id = R.id.tv_historical_route;
      TextView tvHistoricalRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRoute == null) {
        break missingId;
      }

      id = R.id.tv_item_category;
      TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategory == null) {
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

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails with ClassCastException
      // after all lookups succeeded.
      return new ActivityItemMapsInfoWindowBinding((ConstraintLayout) rootView, ivImage,
          tvCallToPhone, tvHistoricalRoute, tvItemCategory, tvItemCondition, tvItemCurrentZone,
          tvItemDisposition, tvItemLastSeen, tvItemName, tvSendMessage, tvViewDetails);
    }
    // getResourceName maps the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
