/*
 * Gives typed access to the views of the send-message dialog layout: four image buttons, two
 * buttons, two text inputs, a spinner, four text views and seven linear layouts under a
 * ConstraintLayout root. Callers either use inflate, which inflates the layout resource detached
 * and hands its root to bind, or call bind on a view they already inflated. bind resolves each
 * required child by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. Only when all nineteen lookups succeed is an instance built, and every field is
 * then final.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Instances come only from bind, because the constructor is private, so a binding always holds a
 * complete set of non-null views.
 */
public final class DialogLayoutSendMessageBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is how ViewBinding gives callers the view
   * to show or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final ImageButton btFindItemBarcode;

  @NonNull
  public final ImageButton btFindItemManual;

  @NonNull
  public final ImageButton btFindItemRfid;

  @NonNull
  public final Button btSend;

  @NonNull
  public final ImageButton btViewItem;

  @NonNull
  public final EditText etIndex;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final Spinner messageType;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final LinearLayout value2Container;

  private DialogLayoutSendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull ImageButton btFindItemBarcode,
      @NonNull ImageButton btFindItemManual, @NonNull ImageButton btFindItemRfid,
      @NonNull Button btSend, @NonNull ImageButton btViewItem, @NonNull EditText etIndex,
      @NonNull EditText etMessage, @NonNull LinearLayout itemContainer,
      @NonNull LinearLayout layoutScan, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout messageContainer, @NonNull Spinner messageType,
      @NonNull TextView textView25, @NonNull TextView tvItemName,
      @NonNull LinearLayout typeContainer, @NonNull TextView value1, @NonNull TextView value2,
      @NonNull LinearLayout value2Container) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btFindItemBarcode = btFindItemBarcode;
    this.btFindItemManual = btFindItemManual;
    this.btFindItemRfid = btFindItemRfid;
    this.btSend = btSend;
    this.btViewItem = btViewItem;
    this.etIndex = etIndex;
    this.etMessage = etMessage;
    this.itemContainer = itemContainer;
    this.layoutScan = layoutScan;
    this.linearLayout2 = linearLayout2;
    this.messageContainer = messageContainer;
    this.messageType = messageType;
    this.textView25 = textView25;
    this.tvItemName = tvItemName;
    this.typeContainer = typeContainer;
    this.value1 = value1;
    this.value2 = value2;
    this.value2Container = value2Container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, typed as ConstraintLayout because bind cast it to
    // that.
    return rootView;
  }

  @NonNull
  public static DialogLayoutSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must attach it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attaching happens below and only
   * when attachToParent is true.
   */
  @NonNull
  public static DialogLayoutSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_layout_send_message, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path with id still holding
   * the failing id. Example: if et_message is absent, bt_cancel through et_index resolve, id ends
   * as R.id.et_message, and the exception names that resource.
   */
  @NonNull
  public static DialogLayoutSendMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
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

      id = R.id.bt_send;
      Button btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.bt_view_item;
      ImageButton btViewItem = ViewBindings.findChildViewById(rootView, id);
      if (btViewItem == null) {
        break missingId;
      }

      id = R.id.et_index;
      EditText etIndex = ViewBindings.findChildViewById(rootView, id);
      if (etIndex == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageType;
      Spinner messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value2Container;
      LinearLayout value2Container = ViewBindings.findChildViewById(rootView, id);
      if (value2Container == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogLayoutSendMessageBinding((ConstraintLayout) rootView, btCancel,
          btFindItemBarcode, btFindItemManual, btFindItemRfid, btSend, btViewItem, etIndex,
          etMessage, itemContainer, layoutScan, linearLayout2, messageContainer, messageType,
          textView25, tvItemName, typeContainer, value1, value2, value2Container);
    }
    // Converts the numeric id into its resource name so the message points at the missing view in
    // the layout rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
