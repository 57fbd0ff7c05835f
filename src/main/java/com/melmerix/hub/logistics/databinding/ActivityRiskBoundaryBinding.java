/*
 * Holds typed references to the children of the activity_risk_boundary layout, whose root must be
 * a ConstraintLayout. The two inflate overloads inflate that layout and pass the root to bind;
 * bind can also be called directly on an existing tree. bind runs 27 child lookups in a fixed
 * order and aborts at the first absent id with a NullPointerException that names it. The only
 * field not found by lookup is relativeLayout19, which bind takes from the root itself. The
 * binding only collects views; it does not read, parse or check any of the text fields.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.melmerix.hub.logistics.R;
import com.suke.widget.SwitchButton;

public final class ActivityRiskBoundaryBinding implements ViewBinding {
  /**
   * Private, returned through getRoot; it is the same object that relativeLayout19 exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null because only bind calls the constructor, and only after
   * every lookup has returned a view.
   */
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btRequestLocation;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageButton btStockLocation;

  @NonNull
  public final ImageButton btStockScanLocation;

  /**
   * divider15 and divider16 are typed as plain View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  @NonNull
  public final EditText etCaution;

  @NonNull
  public final EditText etDanger;

  @NonNull
  public final EditText etExclusion;

  /**
   * etLatitude and etLongitude are free-text EditText fields; any conversion to numbers and any
   * range checks happen outside this binding.
   */
  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * overlay and speedDial come from the com.leinardi speeddial library; the binding finds them but
   * does not link them to each other.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlay;

  /**
   * Typed as the com.suke.widget SwitchButton, so callers must use that class's own checked-state
   * API.
   */
  @NonNull
  public final SwitchButton radioZoneInService;

  /**
   * Not a separate child: bind assigns the same ConstraintLayout object as rootView to this field.
   */
  @NonNull
  public final ConstraintLayout relativeLayout19;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as an EditText, so this field is editable even though its name has a tv prefix.
   */
  @NonNull
  public final EditText tvStockLocation;

  /**
   * Private; the order of its parameters must match the argument list in bind exactly, because
   * many of them share the same type and a swap would still compile.
   */
  private ActivityRiskBoundaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btRequestLocation, @NonNull Button btSave, @NonNull ImageButton btStockLocation,
      @NonNull ImageButton btStockScanLocation, @NonNull View divider15, @NonNull View divider16,
      @NonNull EditText etCaution, @NonNull EditText etDanger, @NonNull EditText etExclusion,
      @NonNull EditText etLatitude, @NonNull EditText etLongitude,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull SwitchButton radioZoneInService, @NonNull ConstraintLayout relativeLayout19,
      @NonNull SpeedDialView speedDial, @NonNull TextView textView101, @NonNull TextView textView104,
      @NonNull TextView textView105, @NonNull TextView textView106, @NonNull TextView textView107,
      @NonNull TextView textView108, @NonNull TextView textView94, @NonNull Toolbar toolbar,
      @NonNull EditText tvStockLocation) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRequestLocation = btRequestLocation;
    this.btSave = btSave;
    this.btStockLocation = btStockLocation;
    this.btStockScanLocation = btStockScanLocation;
    this.divider15 = divider15;
    this.divider16 = divider16;
    this.etCaution = etCaution;
    this.etDanger = etDanger;
    this.etExclusion = etExclusion;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.layoutLocation = layoutLocation;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.overlay = overlay;
    this.radioZoneInService = radioZoneInService;
    this.relativeLayout19 = relativeLayout19;
    this.speedDial = speedDial;
    this.textView101 = textView101;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView94 = textView94;
    this.toolbar = toolbar;
    this.tvStockLocation = tvStockLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskBoundaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes cannot be turned into layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskBoundaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout root rather than the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_risk_boundary, parent, false);
    // The view is attached manually; attachToParent true with a null parent throws a
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, so the root can never satisfy a lookup; that is why
   * relativeLayout19 is taken from the root directly.
   */
  @NonNull
  public static ActivityRiskBoundaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each break skips the constructor call with id still holding the failed lookup. The order
    // matters: if both etDanger and toolbar are absent, etDanger is checked first, so the message
    // names etDanger.
    missingId: {
      id = R.id.bt_cancel;
      // The generic result is cast at this assignment, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_request_location;
      Button btRequestLocation = ViewBindings.findChildViewById(rootView, id);
      if (btRequestLocation == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_stock_location;
      ImageButton btStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (btStockLocation == null) {
        break missingId;
      }

      id = R.id.bt_stock_scan_location;
      ImageButton btStockScanLocation = ViewBindings.findChildViewById(rootView, id);
      if (btStockScanLocation == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.etCaution;
      EditText etCaution = ViewBindings.findChildViewById(rootView, id);
      if (etCaution == null) {
        break missingId;
      }

      id = R.id.etDanger;
      EditText etDanger = ViewBindings.findChildViewById(rootView, id);
      if (etDanger == null) {
        break missingId;
      }

      id = R.id.etExclusion;
      EditText etExclusion = ViewBindings.findChildViewById(rootView, id);
      if (etExclusion == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      EditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      EditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.overlay;
      SpeedDialOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.radioZoneInService;
      SwitchButton radioZoneInService = ViewBindings.findChildViewById(rootView, id);
      if (radioZoneInService == null) {
        break missingId;
      }

      // No lookup and no failure are possible at this step, so id is left unchanged. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout relativeLayout19 = (ConstraintLayout) rootView;

      id = R.id.speedDial;
      SpeedDialView speedDial = ViewBindings.findChildViewById(rootView, id);
      if (speedDial == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A platform android.widget.Toolbar with this id would not match the androidx Toolbar type
      // and would throw ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_stock_location;
      EditText tvStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLocation == null) {
        break missingId;
      }

      // Reached only after all 27 lookups have succeeded.
      return new ActivityRiskBoundaryBinding((ConstraintLayout) rootView, btCancel,
          btRequestLocation, btSave, btStockLocation, btStockScanLocation, divider15, divider16,
          etCaution, etDanger, etExclusion, etLatitude, etLongitude, layoutLocation, linearLayout8,
          linearLayout9, overlay, radioZoneInService, relativeLayout19, speedDial, textView101,
          textView104, textView105, textView106, textView107, textView108, textView94, toolbar,
          tvStockLocation);
    }
    // Converts the id left by the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
