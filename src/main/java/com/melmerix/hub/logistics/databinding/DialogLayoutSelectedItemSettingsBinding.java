/*
 * Wraps the inflated dialog_layout_selected_item_settings layout and keeps typed references to its
 * root, the OK button, the exit layout, a radio group, two radio buttons and a title text view.
 * Callers get an instance from inflate, which inflates the layout and then hands the root to bind,
 * or from bind directly on an existing view tree. bind resolves every required child before it
 * builds the object, so a returned binding never holds a null field; a missing child raises an
 * exception instead.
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
 * A view binding class for dialog_layout_selected_item_settings.xml.
 */
public final class DialogLayoutSelectedItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOk, @NonNull LinearLayout layoutWindowExit,
      @NonNull RadioGroup rbGroupScannerType, @NonNull RadioButton rbScanFalse,
      @NonNull RadioButton rbScanTrue, @NonNull ConstraintLayout relativeLayout4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static DialogLayoutSelectedItemSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place the returned root itself, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedItemSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and the inflater returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_layout_selected_item_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedItemSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before its null check, so a break leaves id naming the first missing
    // child in lookup order; if bt_ok and tv_title are both absent, the message names bt_ok.
    missingId: {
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

      // There is no lookup or null check here; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutSelectedItemSettingsBinding((ConstraintLayout) rootView, btOk,
          layoutWindowExit, rbGroupScannerType, rbScanFalse, rbScanTrue, relativeLayout4, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
