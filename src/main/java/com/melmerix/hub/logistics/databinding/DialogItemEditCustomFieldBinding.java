/*
 * Gives typed access to the seven required children of the dialog_item_edit_custom_field layout: a
 * confirm button, an exit area, three text views for name, title and type, and one editable value
 * field with its input layout. The inflate methods and direct calls to bind share one path: bind
 * finds every child by id in a set order, builds the holder only when all are present, and
 * otherwise throws. The fields are final, so a holder always refers to the one tree passed to
 * bind.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmerix.hub.logistics.R;

public final class DialogItemEditCustomFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextInputEditText tvValue;

  @NonNull
  public final TextInputLayout tvValueLayout;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogItemEditCustomFieldBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull LinearLayout layoutWindowExit, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextInputEditText tvValue,
      @NonNull TextInputLayout tvValueLayout) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.layoutWindowExit = layoutWindowExit;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvValue = tvValue;
    this.tvValueLayout = tvValueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemEditCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemEditCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below does
    // the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_item_edit_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemEditCustomFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the child not found. With
      // tv_type and tv_value both absent, the fifth check breaks first and only tv_type is
      // reported.
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.layout_window_exit;
      LinearLayout layoutWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowExit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextInputEditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_layout;
      TextInputLayout tvValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLayout == null) {
        break missingId;
      }

      // Runs only once all seven views are found; the root cast here fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogItemEditCustomFieldBinding((ConstraintLayout) rootView, btOk,
          layoutWindowExit, tvName, tvTitle, tvType, tvValue, tvValueLayout);
    }
    // Converts the numeric id into its resource name so the thrown message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
