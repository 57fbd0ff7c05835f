/*
 * Holds typed references to the views of the fragment_item_tags_active_tag_item layout: two image
 * views and four text views under a ConstraintLayout root. inflate builds the view tree and passes
 * its root to bind. bind looks up each child id in turn and either returns a new instance or
 * throws, naming the first absent id.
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

public final class FragmentItemTagsActiveTagItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored only after bind has cast the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvRssi;

  /**
   * Private, so instances come only from bind, which calls it after all six lookups have found a
   * view.
   */
  private FragmentItemTagsActiveTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelected, @NonNull TextView tvLastSeen,
      @NonNull TextView tvMacAddress, @NonNull TextView tvMajor, @NonNull TextView tvRssi) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
    this.tvLastSeen = tvLastSeen;
    this.tvMacAddress = tvMacAddress;
    this.tvMajor = tvMajor;
    this.tvRssi = tvRssi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTagsActiveTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards with addView, so attachToParent true
   * needs a non-null parent; a given parent also supplies the root's layout params.
   */
  @NonNull
  public static FragmentItemTagsActiveTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_tags_active_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTagsActiveTagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these lookups decides which id is reported: if iv_image and tv_major are both
    // absent, the break comes at iv_image and only that id appears in the message.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_last_seen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_rssi;
      TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      return new FragmentItemTagsActiveTagItemBinding((ConstraintLayout) rootView, ivImage,
          ivSelected, tvLastSeen, tvMacAddress, tvMajor, tvRssi);
    }
    // Turns the numeric id left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
