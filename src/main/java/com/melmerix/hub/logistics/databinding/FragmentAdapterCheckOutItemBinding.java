/*
 * Binds the check-out item layout to typed fields: an image and four text views under a
 * ConstraintLayout root. It looks up the same child ids as the check-in binding but inflates
 * fragment_adapter_check_out_item, so each binding needs its own layout to define all five ids.
 * inflate inflates without attaching, adds the root to the parent on request, and calls bind,
 * which throws naming the first id it cannot find.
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
 * Instances are built only by bind, so a holder of one can use every field without null checks.
 */
public final class FragmentAdapterCheckOutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDisposition;

  @NonNull
  public final TextView tvItemLastSeen;

  @NonNull
  public final TextView tvItemName;

  private FragmentAdapterCheckOutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvCurrentLocation,
      @NonNull TextView tvDisposition, @NonNull TextView tvItemLastSeen,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDisposition = tvDisposition;
    this.tvItemLastSeen = tvItemLastSeen;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdapterCheckOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdapterCheckOutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the item root itself rather than parent; bind depends on
    // that for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_adapter_check_out_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block exits at the first null lookup with id still set. Example: if only
   * tv_item_name is absent, four lookups succeed, id ends as R.id.tv_item_name, and the exception
   * names it.
   */
  @NonNull
  public static FragmentAdapterCheckOutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_disposition;
      TextView tvDisposition = ViewBindings.findChildViewById(rootView, id);
      if (tvDisposition == null) {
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

      // Runs only when all five children were found; a root of any other class than
      // ConstraintLayout throws ClassCastException here.
      return new FragmentAdapterCheckOutItemBinding((ConstraintLayout) rootView, ivImage,
          tvCurrentLocation, tvDisposition, tvItemLastSeen, tvItemName);
    }
    // The id is turned into its resource name so the error message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
