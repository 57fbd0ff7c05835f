/*
 * Binds the activity_shipping_nfe_item layout. inflate builds the view tree from the resource and
 * hands its root to bind, which fetches six child views by id in a fixed order and keeps them,
 * with the root, in public final fields. A lookup that finds nothing ends bind with an exception
 * naming that view's id, so a returned instance always has every field filled. Instances are made
 * only through bind, because the constructor is private.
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

public final class ActivityShippingNfeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNfeIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvNfeCode;

  @NonNull
  public final TextView tvShipmentNumber;

  @NonNull
  public final TextView tvTotalItems;

  /**
   * Reached only after all six lookups in bind succeed, so none of the stored references is null.
   */
  private ActivityShippingNfeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNfeIcon, @NonNull ImageView ivSelected, @NonNull TextView tvIssueDate,
      @NonNull TextView tvNfeCode, @NonNull TextView tvShipmentNumber,
      @NonNull TextView tvTotalItems) {
    this.rootView = rootView;
    this.ivNfeIcon = ivNfeIcon;
    this.ivSelected = ivSelected;
    this.tvIssueDate = tvIssueDate;
    this.tvNfeCode = tvNfeCode;
    this.tvShipmentNumber = tvShipmentNumber;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingNfeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent container: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingNfeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens on the next line instead, and
    // only when asked, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shipping_nfe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingNfeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If ivSelected and tvNfeCode were both absent, the block would
    // break at iv_selected and the exception would name only that id.
    missingId: {
      id = R.id.iv_nfe_icon;
      ImageView ivNfeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNfeIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_issue_date;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_nfe_code;
      TextView tvNfeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNfeCode == null) {
        break missingId;
      }

      id = R.id.tv_shipment_number;
      TextView tvShipmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityShippingNfeItemBinding((ConstraintLayout) rootView, ivNfeIcon, ivSelected,
          tvIssueDate, tvNfeCode, tvShipmentNumber, tvTotalItems);
    }
    // Reached only through a break, after which id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
