/*
 * Wraps a form layout with a ConstraintLayout root and exposes 25 of its views: one ImageButton,
 * seven EditTexts, eight LinearLayouts, and nine TextViews, one of which is held in
 * etExpirationDate. Callers obtain an instance through inflate, which builds the tree and hands it
 * to bind, or by calling bind on a view they already have. bind looks the 25 views up in a fixed
 * order and constructs the instance only after every lookup succeeds. The first missing view
 * instead raises an exception naming it, so a returned instance has all fields set for its
 * lifetime.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentItemNewEditAdditionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btScanAuxcode;

  @NonNull
  public final EditText etAuxId;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etClassification;

  @NonNull
  public final EditText etCriticalIndex;

  /**
   * Declared and looked up as a TextView rather than an EditText, so only TextView methods are
   * available through this field without a cast.
   */
  @NonNull
  public final TextView etExpirationDate;

  @NonNull
  public final EditText etLot;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etTecName;

  @NonNull
  public final LinearLayout layoutAuxId;

  @NonNull
  public final LinearLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutClassification;

  @NonNull
  public final LinearLayout layoutCritIndex;

  @NonNull
  public final LinearLayout layoutExpDate;

  @NonNull
  public final LinearLayout layoutLot;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutTecLoc;

  /**
   * These eight fields keep the ids textView42 to textView49 exactly as they appear in the layout,
   * and bind requires each of them like any other view.
   */
  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  /**
   * Private, so every instance comes through bind after all 25 lookups have passed. Many
   * parameters share a type, seven EditTexts, eight LinearLayouts and nine TextViews, so swapping
   * two of them here or in the call inside bind compiles but binds a field to the wrong view. The
   * parameter order must stay aligned with the argument order in that call.
   */
  private FragmentItemNewEditAdditionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btScanAuxcode, @NonNull EditText etAuxId, @NonNull EditText etBrand,
      @NonNull EditText etClassification, @NonNull EditText etCriticalIndex,
      @NonNull TextView etExpirationDate, @NonNull EditText etLot, @NonNull EditText etModel,
      @NonNull EditText etTecName, @NonNull LinearLayout layoutAuxId,
      @NonNull LinearLayout layoutBrand, @NonNull LinearLayout layoutClassification,
      @NonNull LinearLayout layoutCritIndex, @NonNull LinearLayout layoutExpDate,
      @NonNull LinearLayout layoutLot, @NonNull LinearLayout layoutModel,
      @NonNull LinearLayout layoutTecLoc, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TextView textView45,
      @NonNull TextView textView46, @NonNull TextView textView47, @NonNull TextView textView48,
      @NonNull TextView textView49) {
    this.rootView = rootView;
    this.btScanAuxcode = btScanAuxcode;
    this.etAuxId = etAuxId;
    this.etBrand = etBrand;
    this.etClassification = etClassification;
    this.etCriticalIndex = etCriticalIndex;
    this.etExpirationDate = etExpirationDate;
    this.etLot = etLot;
    this.etModel = etModel;
    this.etTecName = etTecName;
    this.layoutAuxId = layoutAuxId;
    this.layoutBrand = layoutBrand;
    this.layoutClassification = layoutClassification;
    this.layoutCritIndex = layoutCritIndex;
    this.layoutExpDate = layoutExpDate;
    this.layoutLot = layoutLot;
    this.layoutModel = layoutModel;
    this.layoutTecLoc = layoutTecLoc;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemNewEditAdditionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the form's root gets no layout params from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemNewEditAdditionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it, while
    // attachToRoot stays false. Attaching happens just below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_new_edit_addition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemNewEditAdditionInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The block ends either in the return after the last lookup or in a break. Because id is
    // assigned before every lookup, after a break it holds the id of the one view that came back
    // null.
    missingId: {
      id = R.id.bt_scan_auxcode;
      ImageButton btScanAuxcode = ViewBindings.findChildViewById(rootView, id);
      if (btScanAuxcode == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence: the scan button, the seven EditTexts with the
      // expiration TextView among them, the eight LinearLayouts, then textView42 to textView49.
      // Only the first absent view is reported; the rest are not checked.
      id = R.id.et_aux_id;
      EditText etAuxId = ViewBindings.findChildViewById(rootView, id);
      if (etAuxId == null) {
        break missingId;
      }

      id = R.id.et_brand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.et_classification;
      EditText etClassification = ViewBindings.findChildViewById(rootView, id);
      if (etClassification == null) {
        break missingId;
      }

      id = R.id.et_critical_index;
      EditText etCriticalIndex = ViewBindings.findChildViewById(rootView, id);
      if (etCriticalIndex == null) {
        break missingId;
      }

      // The lookup is typed as TextView to match the field, so this step succeeds whether the
      // layout places a TextView or any subclass of it under this id.
      id = R.id.et_expiration_date;
      TextView etExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpirationDate == null) {
        break missingId;
      }

      id = R.id.et_lot;
      EditText etLot = ViewBindings.findChildViewById(rootView, id);
      if (etLot == null) {
        break missingId;
      }

      id = R.id.et_model;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.et_tec_name;
      EditText etTecName = ViewBindings.findChildViewById(rootView, id);
      if (etTecName == null) {
        break missingId;
      }

      // These layout ids are camelCase, unlike the snake_case et_ ids above. Each R.id name must
      // match the layout exactly for the lookup to find its view.
      id = R.id.layoutAuxId;
      LinearLayout layoutAuxId = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuxId == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      LinearLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutClassification;
      LinearLayout layoutClassification = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassification == null) {
        break missingId;
      }

      id = R.id.layoutCritIndex;
      LinearLayout layoutCritIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutCritIndex == null) {
        break missingId;
      }

      id = R.id.layoutExpDate;
      LinearLayout layoutExpDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpDate == null) {
        break missingId;
      }

      // Example: if only layoutLot is missing, the fourteen lookups before it succeed. id is then
      // set to R.id.layoutLot, the lookup returns null, and the break leaves id there. The message
      // names layoutLot, and the ten lookups after it, layoutModel through textView49, never run.
      id = R.id.layoutLot;
      LinearLayout layoutLot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLot == null) {
        break missingId;
      }

      id = R.id.layoutModel;
      LinearLayout layoutModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel == null) {
        break missingId;
      }

      id = R.id.layoutTecLoc;
      LinearLayout layoutTecLoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTecLoc == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentItemNewEditAdditionInfoBinding((ConstraintLayout) rootView, btScanAuxcode,
          etAuxId, etBrand, etClassification, etCriticalIndex, etExpirationDate, etLot, etModel,
          etTecName, layoutAuxId, layoutBrand, layoutClassification, layoutCritIndex, layoutExpDate,
          layoutLot, layoutModel, layoutTecLoc, textView42, textView43, textView44, textView45,
          textView46, textView47, textView48, textView49);
    }
    // getResourceName converts the numeric id into a name such as package:id/layoutLot, so the
    // exception states which view is absent in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
