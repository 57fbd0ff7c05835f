/*
 * Gives typed access to the activity_pod_items_item layout: three image views and two text views
 * under a ConstraintLayout root. Both inflate overloads lead into bind. bind looks up all five
 * children and builds the binding only when every one is present; otherwise it throws, naming the
 * first one missing.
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

public final class ActivityPodItemsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPodImage;

  @NonNull
  public final ImageView ivPodNotes;

  @NonNull
  public final ImageView ivPodPhoto;

  @NonNull
  public final TextView tvPodItemCode;

  @NonNull
  public final TextView tvPodItemRssi;

  /**
   * Reachable only through bind, so every field it sets has already been checked for null.
   */
  private ActivityPodItemsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPodImage, @NonNull ImageView ivPodNotes, @NonNull ImageView ivPodPhoto,
      @NonNull TextView tvPodItemCode, @NonNull TextView tvPodItemRssi) {
    this.rootView = rootView;
    this.ivPodImage = ivPodImage;
    this.ivPodNotes = ivPodNotes;
    this.ivPodPhoto = ivPodPhoto;
    this.tvPodItemCode = tvPodItemCode;
    this.tvPodItemRssi = tvPodItemRssi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, when given, only shapes the layout
    // params. attachToParent set to true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_pod_items_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodItemsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Checks run in the order image, notes, photo, code, rssi, and id is set before each lookup;
    // if tv_pod_item_code is the first absent view, the block exits with id holding
    // R.id.tv_pod_item_code, and the rssi view is never looked up.
    missingId: {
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

      id = R.id.iv_pod_photo;
      ImageView ivPodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pod_item_code;
      TextView tvPodItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPodItemCode == null) {
        break missingId;
      }

      id = R.id.tv_pod_item_rssi;
      TextView tvPodItemRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvPodItemRssi == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityPodItemsItemBinding((ConstraintLayout) rootView, ivPodImage, ivPodNotes,
          ivPodPhoto, tvPodItemCode, tvPodItemRssi);
    }
    // Resolves the id left by the failed lookup to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
