/*
 * Holds typed references to the views of the new-notification layout: a RelativeLayout root and
 * thirty-seven descendants, including buttons and image buttons, EditText fields, linear layouts,
 * a ScrollView, an appcompat Toolbar and a RecyclerViewEmptySupport. inflate builds the tree from
 * R.layout.activity_notification_new and passes its root to bind. bind finds every required view
 * in a fixed order and either returns a binding with all fields set or throws, naming the first
 * absent id. Once an instance exists, callers can use any field without null checks.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

/**
 * Built only through bind via the private constructor, so each public field is non-null and fixed
 * to the same view object for the life of the binding.
 */
public final class ActivityNotificationNewBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind; every other field sits somewhere beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAddPhoto;

  @NonNull
  public final ImageButton btFindItemBarcode;

  @NonNull
  public final ImageButton btFindItemManual;

  @NonNull
  public final ImageButton btFindItemRfid;

  @NonNull
  public final ImageButton btNotificationClass;

  @NonNull
  public final ImageButton btNotificationObjPart;

  @NonNull
  public final ImageButton btNotificationPriority;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageButton btViewItem;

  /**
   * divider1 and divider2 are held as plain View, so bind checks only that a view with each id
   * exists, not its class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * etDescription, etDetails and the three tvNotification fields further down are all declared
   * EditText, so the layout must provide an EditText or a subclass under each of those five ids.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etDetails;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutNotificationClass;

  @NonNull
  public final LinearLayout layoutNotificationObjPart;

  @NonNull
  public final LinearLayout layoutNotificationPriority;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout layoutSync;

  /**
   * Typed with the hublib views class. bind casts the view found under
   * R.id.mRecyclerViewEmptySupport to it, so the layout must use this class or a subclass there.
   */
  @NonNull
  public final RecyclerViewEmptySupport mRecyclerViewEmptySupport;

  @NonNull
  public final ScrollView scrollview;

  /**
   * The textView fields are looked up by their R.id names like every other view, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView88;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar. The view under R.id.toolbar must
   * be this class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDepatment;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final EditText tvNotificationClass;

  @NonNull
  public final EditText tvNotificationObjPart;

  @NonNull
  public final EditText tvNotificationPriority;

  @NonNull
  public final TextView tvSyncCode;

  @NonNull
  public final TextView tvSyncDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Takes the views in the same order bind finds them and stores each argument as given, with no
   * checks of its own, because bind has already rejected nulls.
   */
  private ActivityNotificationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAddPhoto, @NonNull ImageButton btFindItemBarcode,
      @NonNull ImageButton btFindItemManual, @NonNull ImageButton btFindItemRfid,
      @NonNull ImageButton btNotificationClass, @NonNull ImageButton btNotificationObjPart,
      @NonNull ImageButton btNotificationPriority, @NonNull Button btSubmit,
      @NonNull ImageButton btViewItem, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText etDescription, @NonNull EditText etDetails,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutNotificationClass,
      @NonNull LinearLayout layoutNotificationObjPart,
      @NonNull LinearLayout layoutNotificationPriority, @NonNull LinearLayout layoutScan,
      @NonNull LinearLayout layoutSync,
      @NonNull RecyclerViewEmptySupport mRecyclerViewEmptySupport, @NonNull ScrollView scrollview,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView textView88, @NonNull Toolbar toolbar, @NonNull TextView tvDepatment,
      @NonNull TextView tvItemName, @NonNull EditText tvNotificationClass,
      @NonNull EditText tvNotificationObjPart, @NonNull EditText tvNotificationPriority,
      @NonNull TextView tvSyncCode, @NonNull TextView tvSyncDate, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btAddPhoto = btAddPhoto;
    this.btFindItemBarcode = btFindItemBarcode;
    this.btFindItemManual = btFindItemManual;
    this.btFindItemRfid = btFindItemRfid;
    this.btNotificationClass = btNotificationClass;
    this.btNotificationObjPart = btNotificationObjPart;
    this.btNotificationPriority = btNotificationPriority;
    this.btSubmit = btSubmit;
    this.btViewItem = btViewItem;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etDescription = etDescription;
    this.etDetails = etDetails;
    this.layoutButtons = layoutButtons;
    this.layoutNotificationClass = layoutNotificationClass;
    this.layoutNotificationObjPart = layoutNotificationObjPart;
    this.layoutNotificationPriority = layoutNotificationPriority;
    this.layoutScan = layoutScan;
    this.layoutSync = layoutSync;
    this.mRecyclerViewEmptySupport = mRecyclerViewEmptySupport;
    this.scrollview = scrollview;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView88 = textView88;
    this.toolbar = toolbar;
    this.tvDepatment = tvDepatment;
    this.tvItemName = tvItemName;
    this.tvNotificationClass = tvNotificationClass;
    this.tvNotificationObjPart = tvNotificationObjPart;
    this.tvNotificationPriority = tvNotificationPriority;
    this.tvSyncCode = tvSyncCode;
    this.tvSyncDate = tvSyncDate;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same RelativeLayout on every call; the binding holds no state besides these final
   * references.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root is created detached, and its own layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the root's
    // layout_ attributes and still return the inflated root; a true flag here would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_notification_new, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root from inflate or from a tree inflated elsewhere. It must be a RelativeLayout that
   * contains all thirty-seven ids among its descendants.
   */
  @NonNull
  public static ActivityNotificationNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Each lookup searches rootView's children and their descendants, but not rootView itself.
      // It casts the match to the declared local type, so a view of another class under an id
      // throws ClassCastException rather than breaking out of the block.
      id = R.id.bt_add_photo;
      Button btAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btAddPhoto == null) {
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

      id = R.id.bt_notification_class;
      ImageButton btNotificationClass = ViewBindings.findChildViewById(rootView, id);
      if (btNotificationClass == null) {
        break missingId;
      }

      id = R.id.bt_notification_obj_part;
      ImageButton btNotificationObjPart = ViewBindings.findChildViewById(rootView, id);
      if (btNotificationObjPart == null) {
        break missingId;
      }

      id = R.id.bt_notification_priority;
      ImageButton btNotificationPriority = ViewBindings.findChildViewById(rootView, id);
      if (btNotificationPriority == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_view_item;
      ImageButton btViewItem = ViewBindings.findChildViewById(rootView, id);
      if (btViewItem == null) {
        break missingId;
      }

      // The order of lookups matters only for the error: the first absent id in this sequence is
      // the one reported, even if later ones are missing too. For example, if both divider1 and
      // toolbar lack a view, the message names divider1, and toolbar is never searched.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_details;
      EditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_notification_class;
      LinearLayout layoutNotificationClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationClass == null) {
        break missingId;
      }

      id = R.id.layout_notification_obj_part;
      LinearLayout layoutNotificationObjPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationObjPart == null) {
        break missingId;
      }

      id = R.id.layout_notification_priority;
      LinearLayout layoutNotificationPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationPriority == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_sync;
      LinearLayout layoutSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutSync == null) {
        break missingId;
      }

      // findChildViewById infers RecyclerViewEmptySupport from the assignment, so no explicit cast
      // appears in the source; the type check still happens at runtime.
      id = R.id.mRecyclerViewEmptySupport;
      RecyclerViewEmptySupport mRecyclerViewEmptySupport = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewEmptySupport == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_depatment;
      TextView tvDepatment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepatment == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // These three ids must resolve to EditText views, while tv_item_name above only has to be a
      // TextView. An EditText is accepted there, but a plain TextView here fails the cast.
      id = R.id.tv_notification_class;
      EditText tvNotificationClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationClass == null) {
        break missingId;
      }

      id = R.id.tv_notification_obj_part;
      EditText tvNotificationObjPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationObjPart == null) {
        break missingId;
      }

      id = R.id.tv_notification_priority;
      EditText tvNotificationPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPriority == null) {
        break missingId;
      }

      id = R.id.tv_sync_code;
      TextView tvSyncCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncCode == null) {
        break missingId;
      }

      id = R.id.tv_sync_date;
      TextView tvSyncDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncDate == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means all thirty-seven views were found.
      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A tree that has every id
      // but a different root class therefore fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityNotificationNewBinding((RelativeLayout) rootView, btAddPhoto,
          btFindItemBarcode, btFindItemManual, btFindItemRfid, btNotificationClass,
          btNotificationObjPart, btNotificationPriority, btSubmit, btViewItem, divider1, divider2,
          etDescription, etDetails, layoutButtons, layoutNotificationClass, layoutNotificationObjPart,
          layoutNotificationPriority, layoutScan, layoutSync, mRecyclerViewEmptySupport, scrollview,
          textView23, textView24, textView25, textView31, textView32, textView33, textView88,
          toolbar, tvDepatment, tvItemName, tvNotificationClass, tvNotificationObjPart,
          tvNotificationPriority, tvSyncCode, tvSyncDate, tvUsername);
    }
    // The name comes from the Resources of rootView's Context in package:type/entry form. For
    // example, if tv_username is the first view absent, the name ends in id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that catch
    // by type must catch this class. No binding object is created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
