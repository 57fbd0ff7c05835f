/*
 * Gives typed access to the views of the activity_routebook_detail_item layout, whose root must be
 * a LinearLayout. inflate builds the view tree and passes it to bind, which can also be called on
 * an existing root. bind looks up fifteen children by resource ID in field-name order. The first
 * ID it cannot find ends the lookups and is named in a NullPointerException, so a returned binding
 * always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 *
 * Clase Binding
 *
 * @see ViewBinding
 */
public final class ActivityRoutebookDetailItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, which is also the type
   * getRoot() returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btJustification;

  @NonNull
  public final LinearLayout llJustifications;

  /**
   * Declared as plain View, so any view type under the separator ID is accepted; separator2 works
   * the same way.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView tvA1Calc;

  @NonNull
  public final TextView tvA1Justification;

  @NonNull
  public final TextView tvA2Calc;

  @NonNull
  public final TextView tvA2Justification;

  @NonNull
  public final TextView tvBoxJustification;

  @NonNull
  public final TextView tvCxCalc;

  @NonNull
  public final TextView tvIdeal;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvMultiplo;

  @NonNull
  public final TextView tvReal;

  /**
   * The order of this list must match the call at the end of bind. Eleven TextView parameters in a
   * row mean a swapped argument would compile and silently bind the wrong view.
   */
  private ActivityRoutebookDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btJustification, @NonNull LinearLayout llJustifications,
      @NonNull View separator, @NonNull View separator2, @NonNull TextView textView81,
      @NonNull TextView tvA1Calc, @NonNull TextView tvA1Justification,
      @NonNull TextView tvA2Calc, @NonNull TextView tvA2Justification,
      @NonNull TextView tvBoxJustification, @NonNull TextView tvCxCalc,
      @NonNull TextView tvIdeal, @NonNull TextView tvMaterial, @NonNull TextView tvMultiplo,
      @NonNull TextView tvReal) {
    this.rootView = rootView;
    this.btJustification = btJustification;
    this.llJustifications = llJustifications;
    this.separator = separator;
    this.separator2 = separator2;
    this.textView81 = textView81;
    this.tvA1Calc = tvA1Calc;
    this.tvA1Justification = tvA1Justification;
    this.tvA2Calc = tvA2Calc;
    this.tvA2Justification = tvA2Justification;
    this.tvBoxJustification = tvBoxJustification;
    this.tvCxCalc = tvCxCalc;
    this.tvIdeal = tvIdeal;
    this.tvMaterial = tvMaterial;
    this.tvMultiplo = tvMultiplo;
    this.tvReal = tvReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root. parent only supplies layout
    // parameters, and attaching is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_routebook_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookDetailItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error below can name the view that failed.
    int id;
    // Any break exits the block and skips the constructor, so execution falls through to the
    // throw.
    missingId: {
      id = R.id.bt_justification;
      Button btJustification = ViewBindings.findChildViewById(rootView, id);
      if (btJustification == null) {
        break missingId;
      }

      id = R.id.ll_justifications;
      LinearLayout llJustifications = ViewBindings.findChildViewById(rootView, id);
      if (llJustifications == null) {
        break missingId;
      }

      id = R.id.separator;
      // The target type is only View, so this lookup fails only when the ID is absent, never
      // because of the view's kind.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.tv_a1_calc;
      TextView tvA1Calc = ViewBindings.findChildViewById(rootView, id);
      if (tvA1Calc == null) {
        break missingId;
      }

      id = R.id.tv_a1_justification;
      TextView tvA1Justification = ViewBindings.findChildViewById(rootView, id);
      if (tvA1Justification == null) {
        break missingId;
      }

      id = R.id.tv_a2_calc;
      TextView tvA2Calc = ViewBindings.findChildViewById(rootView, id);
      if (tvA2Calc == null) {
        break missingId;
      }

      id = R.id.tv_a2_justification;
      TextView tvA2Justification = ViewBindings.findChildViewById(rootView, id);
      if (tvA2Justification == null) {
        break missingId;
      }

      id = R.id.tv_box_justification;
      TextView tvBoxJustification = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxJustification == null) {
        break missingId;
      }

      id = R.id.tv_cx_calc;
      TextView tvCxCalc = ViewBindings.findChildViewById(rootView, id);
      if (tvCxCalc == null) {
        break missingId;
      }

      id = R.id.tv_ideal;
      TextView tvIdeal = ViewBindings.findChildViewById(rootView, id);
      if (tvIdeal == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_multiplo;
      TextView tvMultiplo = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplo == null) {
        break missingId;
      }

      id = R.id.tv_real;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root is cast to LinearLayout here.
      return new ActivityRoutebookDetailItemBinding((LinearLayout) rootView, btJustification,
          llJustifications, separator, separator2, textView81, tvA1Calc, tvA1Justification,
          tvA2Calc, tvA2Justification, tvBoxJustification, tvCxCalc, tvIdeal, tvMaterial,
          tvMultiplo, tvReal);
    }
    // The resource name, such as one ending in id/tv_real, lets the message identify which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and a layout missing any required ID fails at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
