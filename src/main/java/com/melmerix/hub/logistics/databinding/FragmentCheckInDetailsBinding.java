/*
 * Holds typed references to the views of the fragment_check_in_details layout, so callers need no
 * findViewById calls of their own. Control enters through an inflate overload, which inflates the
 * layout and passes its root to bind, or goes straight to bind with a root that is already
 * inflated. bind looks up twenty child views in a fixed order. It either builds an instance
 * holding all of them or throws, naming the first id it could not find. Instances never change,
 * because every reference is final and set once in the private constructor.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.views.SignatureCanvasView;

public final class FragmentCheckInDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching id, for example btConfirm
   * under R.id.bt_confirm. None can be null, because bind throws rather than construct an instance
   * with a view missing.
   */
  @NonNull
  public final ImageButton btBarcodeCustody;

  @NonNull
  public final ImageButton btBarcodeZone;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageButton btFindCustody;

  @NonNull
  public final ImageButton btFindZone;

  @NonNull
  public final ImageButton btnClearSignature;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etRequestDate;

  @NonNull
  public final ImageButton ibRequestDate;

  @NonNull
  public final ConstraintLayout layoutCustody;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutSignature;

  @NonNull
  public final SignatureCanvasView signatureCanvasView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final EditText tvCustody;

  @NonNull
  public final EditText tvLocation;

  private FragmentCheckInDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btBarcodeCustody, @NonNull ImageButton btBarcodeZone,
      @NonNull Button btConfirm, @NonNull ImageButton btFindCustody,
      @NonNull ImageButton btFindZone, @NonNull ImageButton btnClearSignature,
      @NonNull EditText etNotes, @NonNull EditText etRequestDate,
      @NonNull ImageButton ibRequestDate, @NonNull ConstraintLayout layoutCustody,
      @NonNull ConstraintLayout layoutLocation, @NonNull ConstraintLayout layoutSignature,
      @NonNull SignatureCanvasView signatureCanvasView, @NonNull TextView textView10,
      @NonNull TextView textView72, @NonNull TextView textView78, @NonNull TextView textView79,
      @NonNull TextView textView80, @NonNull EditText tvCustody, @NonNull EditText tvLocation) {
    this.rootView = rootView;
    this.btBarcodeCustody = btBarcodeCustody;
    this.btBarcodeZone = btBarcodeZone;
    this.btConfirm = btConfirm;
    this.btFindCustody = btFindCustody;
    this.btFindZone = btFindZone;
    this.btnClearSignature = btnClearSignature;
    this.etNotes = etNotes;
    this.etRequestDate = etRequestDate;
    this.ibRequestDate = ibRequestDate;
    this.layoutCustody = layoutCustody;
    this.layoutLocation = layoutLocation;
    this.layoutSignature = layoutSignature;
    this.signatureCanvasView = signatureCanvasView;
    this.textView10 = textView10;
    this.textView72 = textView72;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.tvCustody = tvCustody;
    this.tvLocation = tvLocation;
  }

  /**
   * Returns the same object bind received, now typed as ConstraintLayout. Callers that need the
   * whole layout, for example to add it to a container, take it from here rather than from a child
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater has no container to
   * build LayoutParams from, so layout_* attributes declared on the root element are ignored.
   */
  @NonNull
  public static FragmentCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build LayoutParams of the parent's type from the
   * root's layout_* attributes. Passing true to the inflater would make it return parent instead
   * of the new layout, so attaching is done separately and the method still wraps the inflated
   * root.
   */
  @NonNull
  public static FragmentCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_in_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view is present and wraps them all. It works on any view whose
   * descendants carry these ids, not only on one produced by inflate.
   * ViewBindings.findChildViewById searches below rootView, so the root's own id is not matched.
   */
  @NonNull
  public static FragmentCheckInDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      // For example, if bt_confirm is absent, the first two lookups pass, id is left at
      // R.id.bt_confirm, and every later lookup is skipped.
      id = R.id.bt_barcode_custody;
      ImageButton btBarcodeCustody = ViewBindings.findChildViewById(rootView, id);
      if (btBarcodeCustody == null) {
        break missingId;
      }

      id = R.id.bt_barcode_zone;
      ImageButton btBarcodeZone = ViewBindings.findChildViewById(rootView, id);
      if (btBarcodeZone == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_find_custody;
      ImageButton btFindCustody = ViewBindings.findChildViewById(rootView, id);
      if (btFindCustody == null) {
        break missingId;
      }

      id = R.id.bt_find_zone;
      ImageButton btFindZone = ViewBindings.findChildViewById(rootView, id);
      if (btFindZone == null) {
        break missingId;
      }

      id = R.id.btn_clear_signature;
      ImageButton btnClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSignature == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_request_date;
      EditText etRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (etRequestDate == null) {
        break missingId;
      }

      id = R.id.ib_request_date;
      ImageButton ibRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (ibRequestDate == null) {
        break missingId;
      }

      id = R.id.layout_custody;
      ConstraintLayout layoutCustody = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustody == null) {
        break missingId;
      }

      id = R.id.layout_location;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_signature;
      ConstraintLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.id.signatureCanvasView;
      SignatureCanvasView signatureCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (signatureCanvasView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.tv_custody;
      EditText tvCustody = ViewBindings.findChildViewById(rootView, id);
      if (tvCustody == null) {
        break missingId;
      }

      id = R.id.tv_location;
      EditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all twenty locals are non-null. The cast is checked only at runtime, so
      // a root that is not a ConstraintLayout fails here with ClassCastException even after every
      // child was found.
      return new FragmentCheckInDetailsBinding((ConstraintLayout) rootView, btBarcodeCustody,
          btBarcodeZone, btConfirm, btFindCustody, btFindZone, btnClearSignature, etNotes,
          etRequestDate, ibRequestDate, layoutCustody, layoutLocation, layoutSignature,
          signatureCanvasView, textView10, textView72, textView78, textView79, textView80,
          tvCustody, tvLocation);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into a readable
    // package:type/entry name for the message, such as one ending in id/bt_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a dedicated type, so a caller
    // that handles a missing view has to catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
