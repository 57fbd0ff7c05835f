/*
 * Binds dialog_layout_selected_scan_option, holding its root, cancel and OK buttons, the exit
 * layout, a radio group, two radio buttons and a title text view. inflate creates the tree and
 * passes the root to bind, and bind can also be applied to an existing tree. bind resolves all
 * required children in a fixed order and returns a binding only when every one is present;
 * otherwise it throws, naming the first missing id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * A view binding class for dialog_layout_selected_scan_option.xml.
 */
public final class DialogLayoutSelectedScanOptionBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot, obtained in bind by casting the passed view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final RadioGroup rbGroupScannerType;

  @NonNull
  public final RadioButton rbScanFalse;

  @NonNull
  public final RadioButton rbScanTrue;

  /**
   * This is the root itself, assigned in bind without any lookup, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedScanOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout layoutWindowExit,
      @NonNull RadioGroup rbGroupScannerType, @NonNull RadioButton rbScanFalse,
      @NonNull RadioButton rbScanTrue, @NonNull ConstraintLayout relativeLayout4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.layoutWindowExit = layoutWindowExit;
    this.rbGroupScannerType = rbGroupScannerType;
    this.rbScanFalse = rbScanFalse;
    this.rbScanTrue = rbScanTrue;
    this.relativeLayout4 = relativeLayout4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedScanOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedScanOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root and lets the parent supply
    // layout parameters only; adding the view is a separate step.
    View root = inflater.inflate(R.layout.dialog_layout_selected_scan_option, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true, otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedScanOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the failing child's id out of the
    // block; with bt_ok and rb_scan_true both absent, bt_ok is reported.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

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

      id = R.id.rb_group_scanner_type;
      RadioGroup rbGroupScannerType = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupScannerType == null) {
        break missingId;
      }

      id = R.id.rb_scan_false;
      RadioButton rbScanFalse = ViewBindings.findChildViewById(rootView, id);
      if (rbScanFalse == null) {
        break missingId;
      }

      id = R.id.rb_scan_true;
      RadioButton rbScanTrue = ViewBindings.findChildViewById(rootView, id);
      if (rbScanTrue == null) {
        break missingId;
      }

      // This cast has no null check; a root of another type throws ClassCastException instead of
      // the missing-view exception.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutSelectedScanOptionBinding((ConstraintLayout) rootView, btCancel, btOk,
          layoutWindowExit, rbGroupScannerType, rbScanFalse, rbScanTrue, relativeLayout4, tvTitle);
    }
    // Reached only after a break, this line turns the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
