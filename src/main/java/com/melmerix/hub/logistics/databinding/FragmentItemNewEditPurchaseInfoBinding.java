/*
 * Wraps the views of the fragment_item_new_edit_purchase_info layout so callers reach each one
 * through a typed final field instead of repeated findViewById calls. Callers start at an inflate
 * overload, which inflates the layout and hands the root to bind, or call bind directly on a root
 * they already hold. bind looks up every child by id in a fixed order. It then either builds the
 * object through the private constructor or throws, naming the first id it could not find.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentItemNewEditPurchaseInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout before storing it, so a root of
   * another type never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btScanInvoice;

  @NonNull
  public final EditText etInvoice;

  /**
   * Declared as a TextView, not an EditText, despite the et prefix, so this field only offers
   * TextView methods without a cast.
   */
  @NonNull
  public final TextView etPlacedInService;

  @NonNull
  public final EditText etPurchaseCost;

  /**
   * A Spinner, not a text field, so its value comes from the Spinner selection methods rather than
   * getText.
   */
  @NonNull
  public final Spinner etPurchaseCostUnit;

  /**
   * Also a plain TextView like etPlacedInService, even though it shares the et prefix.
   */
  @NonNull
  public final TextView etPurchaseDate;

  @NonNull
  public final EditText etPurchaseFrom;

  @NonNull
  public final EditText etPurchaseOrder;

  @NonNull
  public final EditText etReplacementCost;

  @NonNull
  public final Spinner etReplacementCostUnit;

  @NonNull
  public final EditText etServiceLife;

  /**
   * The lay fields are LinearLayout containers, so a caller can act on a whole container as one
   * view, for example by setting its visibility.
   */
  @NonNull
  public final LinearLayout layPurchaseCost;

  @NonNull
  public final LinearLayout layPurchaseDate;

  @NonNull
  public final LinearLayout layPurchaseFrom;

  @NonNull
  public final LinearLayout layPurchaseInvoiceNumber;

  @NonNull
  public final LinearLayout layPurchaseOrder;

  @NonNull
  public final LinearLayout layPurchasePlacedService;

  @NonNull
  public final LinearLayout layPurchaseReplac;

  @NonNull
  public final LinearLayout layPurchaseServiceLife;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvInvoice;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null:
   * bind reaches this call only after each lookup has returned a view.
   */
  private FragmentItemNewEditPurchaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btScanInvoice, @NonNull EditText etInvoice,
      @NonNull TextView etPlacedInService, @NonNull EditText etPurchaseCost,
      @NonNull Spinner etPurchaseCostUnit, @NonNull TextView etPurchaseDate,
      @NonNull EditText etPurchaseFrom, @NonNull EditText etPurchaseOrder,
      @NonNull EditText etReplacementCost, @NonNull Spinner etReplacementCostUnit,
      @NonNull EditText etServiceLife, @NonNull LinearLayout layPurchaseCost,
      @NonNull LinearLayout layPurchaseDate, @NonNull LinearLayout layPurchaseFrom,
      @NonNull LinearLayout layPurchaseInvoiceNumber, @NonNull LinearLayout layPurchaseOrder,
      @NonNull LinearLayout layPurchasePlacedService, @NonNull LinearLayout layPurchaseReplac,
      @NonNull LinearLayout layPurchaseServiceLife, @NonNull TextView textView50,
      @NonNull TextView textView53, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull TextView textView57, @NonNull TextView textView58,
      @NonNull TextView tvInvoice) {
    this.rootView = rootView;
    this.btScanInvoice = btScanInvoice;
    this.etInvoice = etInvoice;
    this.etPlacedInService = etPlacedInService;
    this.etPurchaseCost = etPurchaseCost;
    this.etPurchaseCostUnit = etPurchaseCostUnit;
    this.etPurchaseDate = etPurchaseDate;
    this.etPurchaseFrom = etPurchaseFrom;
    this.etPurchaseOrder = etPurchaseOrder;
    this.etReplacementCost = etReplacementCost;
    this.etReplacementCostUnit = etReplacementCostUnit;
    this.etServiceLife = etServiceLife;
    this.layPurchaseCost = layPurchaseCost;
    this.layPurchaseDate = layPurchaseDate;
    this.layPurchaseFrom = layPurchaseFrom;
    this.layPurchaseInvoiceNumber = layPurchaseInvoiceNumber;
    this.layPurchaseOrder = layPurchaseOrder;
    this.layPurchasePlacedService = layPurchasePlacedService;
    this.layPurchaseReplac = layPurchaseReplac;
    this.layPurchaseServiceLife = layPurchaseServiceLife;
    this.textView50 = textView50;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.tvInvoice = tvInvoice;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout so callers need no
   * cast; it returns the same stored object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so LayoutInflater gives the root no layout params from a
   * parent; use the other overload when the root's layout_ attributes must apply.
   */
  @NonNull
  public static FragmentItemNewEditPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build layout params for the root, because
   * attachToRoot is always false there. With attachToParent true the parent must not be null,
   * since addView is then called on it directly.
   */
  @NonNull
  public static FragmentItemNewEditPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_new_edit_purchase_info, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include every id below.
   * findChildViewById searches beneath rootView, so an id set on rootView itself does not count.
   */
  @NonNull
  public static FragmentItemNewEditPurchaseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, and later ids are not checked after a
    // break. Example: if et_invoice is absent, the bt_scan_invoice lookup succeeds, id becomes
    // R.id.et_invoice, the null check breaks out, and the code after the block reports et_invoice.
    missingId: {
      id = R.id.bt_scan_invoice;
      ImageButton btScanInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btScanInvoice == null) {
        break missingId;
      }

      id = R.id.et_invoice;
      EditText etInvoice = ViewBindings.findChildViewById(rootView, id);
      if (etInvoice == null) {
        break missingId;
      }

      id = R.id.et_placed_in_service;
      // findChildViewById is generic, so a view here that is not a TextView fails with
      // ClassCastException at this assignment instead of with the missing-id error.
      TextView etPlacedInService = ViewBindings.findChildViewById(rootView, id);
      if (etPlacedInService == null) {
        break missingId;
      }

      id = R.id.et_purchase_cost;
      EditText etPurchaseCost = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseCost == null) {
        break missingId;
      }

      id = R.id.et_purchase_cost_unit;
      Spinner etPurchaseCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseCostUnit == null) {
        break missingId;
      }

      id = R.id.et_purchase_date;
      TextView etPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseDate == null) {
        break missingId;
      }

      id = R.id.et_purchase_from;
      EditText etPurchaseFrom = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseFrom == null) {
        break missingId;
      }

      id = R.id.et_purchase_order;
      EditText etPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.et_replacement_cost;
      EditText etReplacementCost = ViewBindings.findChildViewById(rootView, id);
      if (etReplacementCost == null) {
        break missingId;
      }

      id = R.id.et_replacement_cost_unit;
      Spinner etReplacementCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (etReplacementCostUnit == null) {
        break missingId;
      }

      id = R.id.et_service_life;
      EditText etServiceLife = ViewBindings.findChildViewById(rootView, id);
      if (etServiceLife == null) {
        break missingId;
      }

      id = R.id.lay_purchase_cost;
      LinearLayout layPurchaseCost = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseCost == null) {
        break missingId;
      }

      id = R.id.lay_purchase_date;
      LinearLayout layPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseDate == null) {
        break missingId;
      }

      id = R.id.lay_purchase_from;
      LinearLayout layPurchaseFrom = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseFrom == null) {
        break missingId;
      }

      id = R.id.lay_purchase_invoice_number;
      LinearLayout layPurchaseInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.lay_purchase_order;
      LinearLayout layPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.lay_purchase_placed_service;
      LinearLayout layPurchasePlacedService = ViewBindings.findChildViewById(rootView, id);
      if (layPurchasePlacedService == null) {
        break missingId;
      }

      id = R.id.lay_purchase_replac;
      LinearLayout layPurchaseReplac = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseReplac == null) {
        break missingId;
      }

      id = R.id.lay_purchase_service_life;
      LinearLayout layPurchaseServiceLife = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseServiceLife == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root cast comes last, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentItemNewEditPurchaseInfoBinding((ConstraintLayout) rootView, btScanInvoice,
          etInvoice, etPlacedInService, etPurchaseCost, etPurchaseCostUnit, etPurchaseDate,
          etPurchaseFrom, etPurchaseOrder, etReplacementCost, etReplacementCostUnit, etServiceLife,
          layPurchaseCost, layPurchaseDate, layPurchaseFrom, layPurchaseInvoiceNumber,
          layPurchaseOrder, layPurchasePlacedService, layPurchaseReplac, layPurchaseServiceLife,
          textView50, textView53, textView54, textView55, textView56, textView57, textView58,
          tvInvoice);
    }
    // getResourceName gives the full name in package:type/entry form, so in the example above the
    // message ends in id/et_invoice.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, and callers that want to handle a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
