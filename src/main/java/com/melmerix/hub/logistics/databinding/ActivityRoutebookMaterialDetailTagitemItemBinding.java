/*
 * Binds the four text views of one item row layout (category, custody, name, tag) to final fields.
 * A caller either inflates that layout, which then calls bind, or calls bind on a row view made
 * elsewhere. bind looks each id up under the given root in a fixed order and throws
 * NullPointerException with the resource name of the first absent one. Otherwise it casts the root
 * to ConstraintLayout and builds the instance through the private constructor.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityRoutebookMaterialDetailTagitemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemCategory;

  @NonNull
  public final TextView tvItemCustody;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTag;

  private ActivityRoutebookMaterialDetailTagitemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemCategory, @NonNull TextView tvItemCustody,
      @NonNull TextView tvItemName, @NonNull TextView tvItemTag) {
    this.rootView = rootView;
    this.tvItemCategory = tvItemCategory;
    this.tvItemCustody = tvItemCustody;
    this.tvItemName = tvItemName;
    this.tvItemTag = tvItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and the root is not attached to anything.
   */
  @NonNull
  public static ActivityRoutebookMaterialDetailTagitemItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookMaterialDetailTagitemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches in the step below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_routebook_material_detail_tagitem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookMaterialDetailTagitemItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_category;
      TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_custody;
      TextView tvItemCustody = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustody == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, and it runs only after all four children were found.
      return new ActivityRoutebookMaterialDetailTagitemItemBinding((ConstraintLayout) rootView,
          tvItemCategory, tvItemCustody, tvItemName, tvItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
