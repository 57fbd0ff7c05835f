/*
 * Holds typed references to the four child views of the blind-inventory item row layout, so
 * callers reach them without repeated lookups. An instance comes from either inflate overload,
 * which inflates the layout and passes its root to bind, or from bind directly on a root that is
 * already inflated. bind looks up each required child by id and builds the object only when all
 * four are found.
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

public final class ActivityBlindInventoryItemsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type means the layout's top element must be a
   * ConstraintLayout, which the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectImage;

  @NonNull
  public final ImageView ivCollectNotes;

  @NonNull
  public final ImageView ivCollectPhoto;

  @NonNull
  public final TextView tvCollectItemCode;

  /**
   * Private, so only code in this class can build an instance, and bind is the caller that does;
   * arguments are positional and must match the field order.
   */
  private ActivityBlindInventoryItemsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectImage, @NonNull ImageView ivCollectNotes,
      @NonNull ImageView ivCollectPhoto, @NonNull TextView tvCollectItemCode) {
    this.rootView = rootView;
    this.ivCollectImage = ivCollectImage;
    this.ivCollectNotes = ivCollectNotes;
    this.ivCollectPhoto = ivCollectPhoto;
    this.tvCollectItemCode = tvCollectItemCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and its layout parameters are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityBlindInventoryItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindInventoryItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
    // parameters, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_blind_inventory_items_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindInventoryItemsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null test, so a break leaves id naming the first
    // missing view; if iv_collect_notes is absent, the last two lookups never run and the message
    // names iv_collect_notes.
    missingId: {
      id = R.id.iv_collect_image;
      ImageView ivCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectImage == null) {
        break missingId;
      }

      id = R.id.iv_collect_notes;
      ImageView ivCollectNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectNotes == null) {
        break missingId;
      }

      id = R.id.iv_collect_photo;
      ImageView ivCollectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_collect_item_code;
      TextView tvCollectItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectItemCode == null) {
        break missingId;
      }

      return new ActivityBlindInventoryItemsItemBinding((ConstraintLayout) rootView, ivCollectImage,
          ivCollectNotes, ivCollectPhoto, tvCollectItemCode);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
