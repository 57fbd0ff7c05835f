/*
 * Binds the dialog_layout_selected_barcodescanner_type layout: OK and cancel buttons, an exit
 * area, a title, and a radio group with camera, DataWedge and manual scanner options. A view tree
 * inflated here or passed in goes through bind, which finds each child by id and hands them to the
 * private constructor. relativeLayout8 is not a separate child but the root itself, so it and
 * getRoot() return the same object. A missing child stops binding with an exception that names it.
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

public final class DialogLayoutSelectedBarcodescannerTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layoutWindowExit;

  /**
   * Found by its own id; the three radio buttons are looked up separately, and bind does not check
   * that they sit inside this group.
   */
  @NonNull
  public final RadioGroup rbGroupScannerType;

  @NonNull
  public final RadioButton rbScannerCamera;

  @NonNull
  public final RadioButton rbScannerDataWedge;

  @NonNull
  public final RadioButton rbScannerManual;

  /**
   * The same object as rootView, because bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout8;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedBarcodescannerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout layoutWindowExit,
      @NonNull RadioGroup rbGroupScannerType, @NonNull RadioButton rbScannerCamera,
      @NonNull RadioButton rbScannerDataWedge, @NonNull RadioButton rbScannerManual,
      @NonNull ConstraintLayout relativeLayout8, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.layoutWindowExit = layoutWindowExit;
    this.rbGroupScannerType = rbGroupScannerType;
    this.rbScannerCamera = rbScannerCamera;
    this.rbScannerDataWedge = rbScannerDataWedge;
    this.rbScannerManual = rbScannerManual;
    this.relativeLayout8 = relativeLayout8;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedBarcodescannerTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false, so the dialog content is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedBarcodescannerTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives correct layout params; attaching is a separate step
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_selected_barcodescanner_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedBarcodescannerTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed order: cancel, OK, exit area, radio group, camera, DataWedge,
    // manual, then title. The first null breaks out with id set to that view, so the message names
    // it and the views after it are skipped.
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

      id = R.id.rb_scanner_camera;
      RadioButton rbScannerCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbScannerCamera == null) {
        break missingId;
      }

      id = R.id.rb_scanner_data_wedge;
      RadioButton rbScannerDataWedge = ViewBindings.findChildViewById(rootView, id);
      if (rbScannerDataWedge == null) {
        break missingId;
      }

      id = R.id.rb_scanner_manual;
      RadioButton rbScannerManual = ViewBindings.findChildViewById(rootView, id);
      if (rbScannerManual == null) {
        break missingId;
      }

      // Takes the root as it is, with no lookup and no change to id, so this step can never break
      // out; if tv_title then fails, id has already moved to tv_title. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the title is checked.
      ConstraintLayout relativeLayout8 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relativeLayout8.
      return new DialogLayoutSelectedBarcodescannerTypeBinding((ConstraintLayout) rootView,
          btCancel, btOk, layoutWindowExit, rbGroupScannerType, rbScannerCamera,
          rbScannerDataWedge, rbScannerManual, relativeLayout8, tvTitle);
    }
    // Only reached by a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
