/*
 * Ties each of the eighteen child views that the activity_assign_tag layout must contain to a
 * typed, final field, mixing buttons, image buttons, text inputs, labels, an image and two linear
 * layouts under a RelativeLayout root. Both inflate overloads inflate the layout and hand its root
 * to bind, which finds each child by id in a fixed order and builds the binding only when all are
 * present. If any child is absent, bind throws before an instance exists, so every field of a
 * created binding is non-null and belongs to the same view tree.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityAssignTagBinding implements ViewBinding {
  /**
   * The view passed to bind, also returned by getRoot; all eighteen public fields are found among
   * its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btDisassociate;

  @NonNull
  public final ImageButton btFindItemBarcode;

  @NonNull
  public final ImageButton btFindItemManual;

  @NonNull
  public final ImageButton btFindItemRfid;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageButton btScanEpc;

  @NonNull
  public final ImageButton btScanTag;

  @NonNull
  public final ImageButton btViewItem;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout llAssociateEpc;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as EditText despite the tv prefix, like tvBarcodeTag below, so getText on either
   * returns an editable value the user can change, unlike tvItemName, which is a plain TextView.
   */
  @NonNull
  public final EditText tvBarcodeEpc;

  @NonNull
  public final EditText tvBarcodeTag;

  @NonNull
  public final TextView tvItemName;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is why each parameter can
   * be marked non-null; the fields are final and set exactly once here.
   */
  private ActivityAssignTagBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btDisassociate, @NonNull ImageButton btFindItemBarcode,
      @NonNull ImageButton btFindItemManual, @NonNull ImageButton btFindItemRfid,
      @NonNull Button btSave, @NonNull ImageButton btScanEpc, @NonNull ImageButton btScanTag,
      @NonNull ImageButton btViewItem, @NonNull ImageView imageView9,
      @NonNull LinearLayout layoutScan, @NonNull LinearLayout llAssociateEpc,
      @NonNull TextView textView25, @NonNull TextView textView28, @NonNull Toolbar toolbar,
      @NonNull EditText tvBarcodeEpc, @NonNull EditText tvBarcodeTag, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDisassociate = btDisassociate;
    this.btFindItemBarcode = btFindItemBarcode;
    this.btFindItemManual = btFindItemManual;
    this.btFindItemRfid = btFindItemRfid;
    this.btSave = btSave;
    this.btScanEpc = btScanEpc;
    this.btScanTag = btScanTag;
    this.btViewItem = btViewItem;
    this.imageView9 = imageView9;
    this.layoutScan = layoutScan;
    this.llAssociateEpc = llAssociateEpc;
    this.textView25 = textView25;
    this.textView28 = textView28;
    this.toolbar = toolbar;
    this.tvBarcodeEpc = tvBarcodeEpc;
    this.tvBarcodeTag = tvBarcodeTag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the same RelativeLayout object bind received, so showing or attaching it also
    // shows every bound child.
    return rootView;
  }

  @NonNull
  public static ActivityAssignTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root is detached and has no
    // container layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, since asking the inflater to attach would make it return the
    // parent instead of the layout root that bind must cast and search.
    View root = inflater.inflate(R.layout.activity_assign_tag, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException; the root is added only after inflation completes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception
    // below, with id still holding the lookup that failed.
    missingId: {
      // Resource ids keep their snake_case names while fields use camelCase: bt_cancel is stored
      // in btCancel, whereas imageView9, textView25 and textView28 keep their names unchanged.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_disassociate;
      Button btDisassociate = ViewBindings.findChildViewById(rootView, id);
      if (btDisassociate == null) {
        break missingId;
      }

      id = R.id.bt_find_item_barcode;
      ImageButton btFindItemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemBarcode == null) {
        break missingId;
      }

      id = R.id.bt_find_item_manual;
      ImageButton btFindItemManual = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemManual == null) {
        break missingId;
      }

      id = R.id.bt_find_item_rfid;
      ImageButton btFindItemRfid = ViewBindings.findChildViewById(rootView, id);
      if (btFindItemRfid == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_scan_epc;
      ImageButton btScanEpc = ViewBindings.findChildViewById(rootView, id);
      if (btScanEpc == null) {
        break missingId;
      }

      id = R.id.bt_scan_tag;
      ImageButton btScanTag = ViewBindings.findChildViewById(rootView, id);
      if (btScanTag == null) {
        break missingId;
      }

      id = R.id.bt_view_item;
      ImageButton btViewItem = ViewBindings.findChildViewById(rootView, id);
      if (btViewItem == null) {
        break missingId;
      }

      // An ImageView is looked up like the other children, so it is required as well; removing it
      // from the layout makes bind throw.
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.ll_associate_epc;
      LinearLayout llAssociateEpc = ViewBindings.findChildViewById(rootView, id);
      if (llAssociateEpc == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_barcode_epc;
      EditText tvBarcodeEpc = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeEpc == null) {
        break missingId;
      }

      id = R.id.tv_barcode_tag;
      EditText tvBarcodeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeTag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; a root of any other type throws
      // ClassCastException here after all the child lookups have passed.
      return new ActivityAssignTagBinding((RelativeLayout) rootView, btCancel, btDisassociate,
          btFindItemBarcode, btFindItemManual, btFindItemRfid, btSave, btScanEpc, btScanTag,
          btViewItem, imageView9, layoutScan, llAssociateEpc, textView25, textView28, toolbar,
          tvBarcodeEpc, tvBarcodeTag, tvItemName);
    }
    // Only the first missing id is reported: if both bt_save and tv_item_name are absent, bind
    // stops at bt_save and the message names that view alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
