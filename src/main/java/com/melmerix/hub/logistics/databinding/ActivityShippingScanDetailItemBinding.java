/*
 * Holds typed references to the six child views of the activity_shipping_scan_detail_item layout,
 * plus its root. inflate creates the tree from the layout and always goes through bind. bind
 * checks each view in turn and either returns a fully filled instance or throws with the first
 * missing id. The private constructor makes bind the only way to get an instance.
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

public final class ActivityShippingScanDetailItemBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNfeIcon;

  @NonNull
  public final TextView tvCategoryCode;

  @NonNull
  public final TextView tvConditionName;

  @NonNull
  public final TextView tvDispositionName;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvTagMac;

  /**
   * Called only after every lookup in bind has succeeded.
   */
  private ActivityShippingScanDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNfeIcon, @NonNull TextView tvCategoryCode,
      @NonNull TextView tvConditionName, @NonNull TextView tvDispositionName,
      @NonNull TextView tvItemCode, @NonNull TextView tvTagMac) {
    this.rootView = rootView;
    this.ivNfeIcon = ivNfeIcon;
    this.tvCategoryCode = tvCategoryCode;
    this.tvConditionName = tvConditionName;
    this.tvDispositionName = tvDispositionName;
    this.tvItemCode = tvItemCode;
    this.tvTagMac = tvTagMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingScanDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingScanDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but with attach set to false gives the root layout params from that
    // parent. addView below then attaches it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shipping_scan_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingScanDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return, so control falls through to the exception. If
    // tv_condition_name and tv_tag_mac were both absent, the break at tv_condition_name would
    // decide the message.
    missingId: {
      id = R.id.iv_nfe_icon;
      ImageView ivNfeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNfeIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_code;
      TextView tvCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCode == null) {
        break missingId;
      }

      id = R.id.tv_condition_name;
      TextView tvConditionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionName == null) {
        break missingId;
      }

      id = R.id.tv_disposition_name;
      TextView tvDispositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDispositionName == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_tag_mac;
      TextView tvTagMac = ViewBindings.findChildViewById(rootView, id);
      if (tvTagMac == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityShippingScanDetailItemBinding((ConstraintLayout) rootView, ivNfeIcon,
          tvCategoryCode, tvConditionName, tvDispositionName, tvItemCode, tvTagMac);
    }
    // Converts the failing numeric id into its resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
