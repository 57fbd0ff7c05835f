/*
 * Binds the activity_item_tag_scanner_edit_epc layout to a confirm button, one EditText, a toolbar
 * and three TextViews, all held in public final fields. inflate creates the tree and passes its
 * root to bind, which finds the six children by id and only then builds the instance through the
 * private constructor. A missing child makes bind throw rather than return, so a binding in hand
 * has no null views.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityItemTagScannerEditEpcBinding implements ViewBinding {
  /**
   * Root of the tree. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etEPCPrefix;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvEPCSize;

  @NonNull
  public final TextView tvFinalEPC;

  private ActivityItemTagScannerEditEpcBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull EditText etEPCPrefix, @NonNull Toolbar toolbar,
      @NonNull TextView tvBarcode, @NonNull TextView tvEPCSize, @NonNull TextView tvFinalEPC) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etEPCPrefix = etEPCPrefix;
    this.toolbar = toolbar;
    this.tvBarcode = tvBarcode;
    this.tvEPCSize = tvEPCSize;
    this.tvFinalEPC = tvFinalEPC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemTagScannerEditEpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemTagScannerEditEpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because that is left to the addView call below. A non-null
    // parent still provides layout params, and attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_item_tag_scanner_edit_epc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemTagScannerEditEpcBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id still set to the view that was not
    // found. The first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_EPCPrefix;
      EditText etEPCPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etEPCPrefix == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_EPCSize;
      TextView tvEPCSize = ViewBindings.findChildViewById(rootView, id);
      if (tvEPCSize == null) {
        break missingId;
      }

      id = R.id.tv_finalEPC;
      TextView tvFinalEPC = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalEPC == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if bind is given a root of any other
      // class.
      return new ActivityItemTagScannerEditEpcBinding((LinearLayout) rootView, btConfirm,
          etEPCPrefix, toolbar, tvBarcode, tvEPCSize, tvFinalEPC);
    }
    // Example: with tv_EPCSize absent, id holds R.id.tv_EPCSize and the exception message ends
    // with its resource name, of the form package:id/tv_EPCSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
