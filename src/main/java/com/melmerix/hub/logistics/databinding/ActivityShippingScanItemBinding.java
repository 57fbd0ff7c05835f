/*
 * Binds the activity_shipping_scan_item layout, which has one image view and eight text views.
 * inflate builds the view tree and passes its root to bind. bind looks up the nine views by id in
 * field order, stops at the first that returns null and reports its id, and otherwise creates the
 * instance with the root cast to ConstraintLayout. Fields are public and final, so callers read
 * the views directly and cannot replace them.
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

public final class ActivityShippingScanItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNfeIcon;

  @NonNull
  public final TextView tvCategoryTypeName;

  @NonNull
  public final TextView tvNfeCode;

  @NonNull
  public final TextView tvTextDiff;

  @NonNull
  public final TextView tvTextTotalNfe;

  @NonNull
  public final TextView tvTextTotalRead;

  @NonNull
  public final TextView tvTotalDiff;

  @NonNull
  public final TextView tvTotalNfe;

  @NonNull
  public final TextView tvTotalRead;

  /**
   * Only bind calls this, after all nine lookups returned views, so none of the stored fields is
   * null.
   */
  private ActivityShippingScanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNfeIcon, @NonNull TextView tvCategoryTypeName,
      @NonNull TextView tvNfeCode, @NonNull TextView tvTextDiff, @NonNull TextView tvTextTotalNfe,
      @NonNull TextView tvTextTotalRead, @NonNull TextView tvTotalDiff,
      @NonNull TextView tvTotalNfe, @NonNull TextView tvTotalRead) {
    this.rootView = rootView;
    this.ivNfeIcon = ivNfeIcon;
    this.tvCategoryTypeName = tvCategoryTypeName;
    this.tvNfeCode = tvNfeCode;
    this.tvTextDiff = tvTextDiff;
    this.tvTextTotalNfe = tvTextTotalNfe;
    this.tvTextTotalRead = tvTextTotalRead;
    this.tvTotalDiff = tvTotalDiff;
    this.tvTotalNfe = tvTotalNfe;
    this.tvTotalRead = tvTotalRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only supplies layout params. The
    // next step attaches the root when attachToParent is true, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_shipping_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both branches meet here, so attached and detached roots go through the same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityShippingScanItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. If
    // tv_text_diff and tv_total_read were both missing, the break at tv_text_diff would come first
    // and only it would be reported.
    missingId: {
      id = R.id.iv_nfe_icon;
      ImageView ivNfeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNfeIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_type_name;
      TextView tvCategoryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTypeName == null) {
        break missingId;
      }

      id = R.id.tv_nfe_code;
      TextView tvNfeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNfeCode == null) {
        break missingId;
      }

      id = R.id.tv_text_diff;
      TextView tvTextDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDiff == null) {
        break missingId;
      }

      id = R.id.tv_text_total_nfe;
      TextView tvTextTotalNfe = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTotalNfe == null) {
        break missingId;
      }

      id = R.id.tv_text_total_read;
      TextView tvTextTotalRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTotalRead == null) {
        break missingId;
      }

      id = R.id.tv_total_diff;
      TextView tvTotalDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiff == null) {
        break missingId;
      }

      id = R.id.tv_total_nfe;
      TextView tvTotalNfe = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNfe == null) {
        break missingId;
      }

      id = R.id.tv_total_read;
      TextView tvTotalRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRead == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityShippingScanItemBinding((ConstraintLayout) rootView, ivNfeIcon,
          tvCategoryTypeName, tvNfeCode, tvTextDiff, tvTextTotalNfe, tvTextTotalRead, tvTotalDiff,
          tvTotalNfe, tvTotalRead);
    }
    // Only a break reaches this line, so id is always the id of a missing view; it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
