/*
 * Holds direct references to the image and eight text views of a row layout whose root is a
 * ConstraintLayout, so callers can fill the row without repeated view lookups. Both inflate
 * overloads inflate the layout and then hand the root to bind. bind can also be called on a view
 * that is already inflated. It resolves each child by ID in a fixed order and creates the object
 * only when all nine are found; otherwise it throws an exception that names the first ID it could
 * not find.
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

public final class ActivityScanItemItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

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

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ActivityScanItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvItemCategory, @NonNull TextView tvItemCode,
      @NonNull TextView tvItemCondition, @NonNull TextView tvItemCurrentZone,
      @NonNull TextView tvItemDisposition, @NonNull TextView tvItemLastSeen,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSerial) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvItemCategory = tvItemCategory;
    this.tvItemCode = tvItemCode;
    this.tvItemCondition = tvItemCondition;
    this.tvItemCurrentZone = tvItemCurrentZone;
    this.tvItemDisposition = tvItemDisposition;
    this.tvItemLastSeen = tvItemLastSeen;
    this.tvItemName = tvItemName;
    this.tvItemSerial = tvItemSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while leaving the attach step to addView below.
    View root = inflater.inflate(R.layout.activity_scan_item_item, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanItemItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the failed ID. For
    // example, if tv_item_code is absent, the loop stops there with id equal to R.id.tv_item_code,
    // and the views found before it are discarded.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // The root must actually be a ConstraintLayout; any other view class fails this cast with
      // ClassCastException even when every child is present.
      return new ActivityScanItemItemBinding((ConstraintLayout) rootView, ivImage, tvItemCategory,
          tvItemCode, tvItemCondition, tvItemCurrentZone, tvItemDisposition, tvItemLastSeen,
          tvItemName, tvItemSerial);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
