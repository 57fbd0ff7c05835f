/*
 * Binds the four views of the activity_shipping_truck_item layout, an image and three text views,
 * to final fields of one object. inflate builds the tree from that resource and bind resolves each
 * child by id in order. The binding is constructed only when all four are found; otherwise bind
 * throws with the resource name of the first absent id.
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

public final class ActivityShippingTruckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTruckIcon;

  @NonNull
  public final TextView tvEpc;

  @NonNull
  public final TextView tvTruckLicense;

  @NonNull
  public final TextView tvTruckName;

  private ActivityShippingTruckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTruckIcon, @NonNull TextView tvEpc, @NonNull TextView tvTruckLicense,
      @NonNull TextView tvTruckName) {
    this.rootView = rootView;
    this.ivTruckIcon = ivTruckIcon;
    this.tvEpc = tvEpc;
    this.tvTruckLicense = tvTruckLicense;
    this.tvTruckName = tvTruckName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingTruckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it separately
   * and only when attachToParent is true.
   */
  @NonNull
  public static ActivityShippingTruckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipping_truck_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go iv_truck_icon, tv_epc, tv_truck_license, tv_truck_name among the root's
   * descendants. If tv_epc and tv_truck_name are both absent, the error names tv_epc because the
   * block is left at the first null.
   */
  @NonNull
  public static ActivityShippingTruckItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_truck_icon;
      ImageView ivTruckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTruckIcon == null) {
        break missingId;
      }

      id = R.id.tv_epc;
      TextView tvEpc = ViewBindings.findChildViewById(rootView, id);
      if (tvEpc == null) {
        break missingId;
      }

      id = R.id.tv_truck_license;
      TextView tvTruckLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicense == null) {
        break missingId;
      }

      id = R.id.tv_truck_name;
      TextView tvTruckName = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even after all four views were found.
      return new ActivityShippingTruckItemBinding((ConstraintLayout) rootView, ivTruckIcon, tvEpc,
          tvTruckLicense, tvTruckName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
