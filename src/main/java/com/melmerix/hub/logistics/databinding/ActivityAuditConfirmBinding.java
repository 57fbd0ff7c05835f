/*
 * Holds typed references to the views of the activity_audit_confirm layout, so callers can reach
 * its buttons, check boxes, radio controls, images and text views without their own lookups.
 * Instances come only from bind. Callers can use bind directly on a view tree that is already
 * inflated, or go through the two inflate overloads, which inflate the layout and hand its root to
 * bind. bind looks up all twenty-seven child views by resource id in a fixed order. It either
 * builds the binding with all of them or throws, naming the first id it could not find. After
 * construction every reference is final and non-null.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityAuditConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed as a RelativeLayout through getRoot.
   * bind casts the view it is given to this type, so binding a tree whose root is another view
   * class fails with ClassCastException at that cast, even when every child id is found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmAudit;

  @NonNull
  public final CheckBox cbMoveToCurrLocation;

  @NonNull
  public final CheckBox cbMoveToLocation;

  @NonNull
  public final RadioButton cbSendAllItems;

  @NonNull
  public final RadioButton cbSendOnlyFound;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout layoutItemsNotExpected;

  @NonNull
  public final LinearLayout lvMoveLayout;

  @NonNull
  public final LinearLayout lvSendLayout;

  @NonNull
  public final RadioGroup rbGroupSendType;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvAuditItemsCount;

  @NonNull
  public final TextView tvAuditLocation;

  @NonNull
  public final TextView tvItemsNotAudited;

  @NonNull
  public final TextView tvItemsNotScanned;

  @NonNull
  public final TextView tvItemsOutHome;

  @NonNull
  public final TextView tvItemsScanned;

  @NonNull
  public final TextView tvMoveMessage;

  /**
   * Private, so bind is the only way to create an instance, which means every argument was
   * null-checked by a lookup first. It stores each view unchanged and does no other work.
   */
  private ActivityAuditConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmAudit, @NonNull CheckBox cbMoveToCurrLocation,
      @NonNull CheckBox cbMoveToLocation, @NonNull RadioButton cbSendAllItems,
      @NonNull RadioButton cbSendOnlyFound, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull LinearLayout layoutItemsNotExpected, @NonNull LinearLayout lvMoveLayout,
      @NonNull LinearLayout lvSendLayout, @NonNull RadioGroup rbGroupSendType,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView27,
      @NonNull TextView textView29, @NonNull TextView textView34, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuditDate, @NonNull TextView tvAuditItemsCount,
      @NonNull TextView tvAuditLocation, @NonNull TextView tvItemsNotAudited,
      @NonNull TextView tvItemsNotScanned, @NonNull TextView tvItemsOutHome,
      @NonNull TextView tvItemsScanned, @NonNull TextView tvMoveMessage) {
    this.rootView = rootView;
    this.btnConfirmAudit = btnConfirmAudit;
    this.cbMoveToCurrLocation = cbMoveToCurrLocation;
    this.cbMoveToLocation = cbMoveToLocation;
    this.cbSendAllItems = cbSendAllItems;
    this.cbSendOnlyFound = cbSendOnlyFound;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.layoutItemsNotExpected = layoutItemsNotExpected;
    this.lvMoveLayout = lvMoveLayout;
    this.lvSendLayout = lvSendLayout;
    this.rbGroupSendType = rbGroupSendType;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView34 = textView34;
    this.toolbar = toolbar;
    this.tvAuditDate = tvAuditDate;
    this.tvAuditItemsCount = tvAuditItemsCount;
    this.tvAuditLocation = tvAuditLocation;
    this.tvItemsNotAudited = tvItemsNotAudited;
    this.tvItemsNotScanned = tvItemsNotScanned;
    this.tvItemsOutHome = tvItemsOutHome;
    this.tvItemsScanned = tvItemsScanned;
    this.tvMoveMessage = tvMoveMessage;
  }

  /**
   * Returns the view that was passed to bind, cast to RelativeLayout; it is the same object on
   * every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. The inflated root
   * gets no layout params from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityAuditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attaching lets the inflater build layout params from parent
    // without adding the view yet. Attaching happens in the next step instead, so bind always runs
    // on the layout's own root rather than on parent, which the inflater returns when asked to
    // attach.
    View root = inflater.inflate(R.layout.activity_audit_confirm, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditConfirmBinding bind(@NonNull View rootView) {
    // id keeps the resource id of the most recent lookup. When a lookup fails, id still holds that
    // view's id, which the code after the labelled block turns into the error message.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so reaching the lines
    // after the block means a required view was absent.
    missingId: {
      // Lookups run in field order and stop at the first absence. If both cb_move_to_location and
      // tv_move_message were missing, only cb_move_to_location would be reported, because it is
      // checked earlier.
      id = R.id.btn_confirm_audit;
      // findChildViewById searches beneath rootView for this id and returns null when nothing
      // matches. The result is cast to the declared class through its generic return type, so a
      // view of another class carrying this id throws ClassCastException here instead of breaking
      // out.
      Button btnConfirmAudit = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAudit == null) {
        break missingId;
      }

      id = R.id.cb_move_to_curr_location;
      CheckBox cbMoveToCurrLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbMoveToCurrLocation == null) {
        break missingId;
      }

      id = R.id.cb_move_to_location;
      CheckBox cbMoveToLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbMoveToLocation == null) {
        break missingId;
      }

      id = R.id.cb_send_all_items;
      RadioButton cbSendAllItems = ViewBindings.findChildViewById(rootView, id);
      if (cbSendAllItems == null) {
        break missingId;
      }

      id = R.id.cb_send_only_found;
      RadioButton cbSendOnlyFound = ViewBindings.findChildViewById(rootView, id);
      if (cbSendOnlyFound == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.layout_items_not_expected;
      LinearLayout layoutItemsNotExpected = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsNotExpected == null) {
        break missingId;
      }

      id = R.id.lv_move_layout;
      LinearLayout lvMoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvMoveLayout == null) {
        break missingId;
      }

      id = R.id.lv_send_layout;
      LinearLayout lvSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvSendLayout == null) {
        break missingId;
      }

      id = R.id.rb_group_send_type;
      RadioGroup rbGroupSendType = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupSendType == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_audit_date;
      TextView tvAuditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDate == null) {
        break missingId;
      }

      id = R.id.tv_audit_items_count;
      TextView tvAuditItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_audit_location;
      TextView tvAuditLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditLocation == null) {
        break missingId;
      }

      id = R.id.tv_items_not_audited;
      TextView tvItemsNotAudited = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsNotAudited == null) {
        break missingId;
      }

      id = R.id.tv_items_not_scanned;
      TextView tvItemsNotScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsNotScanned == null) {
        break missingId;
      }

      id = R.id.tv_items_out_home;
      TextView tvItemsOutHome = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsOutHome == null) {
        break missingId;
      }

      id = R.id.tv_items_scanned;
      TextView tvItemsScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsScanned == null) {
        break missingId;
      }

      id = R.id.tv_move_message;
      TextView tvMoveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveMessage == null) {
        break missingId;
      }

      // Reached only once all twenty-seven lookups have returned views, so no field of the new
      // binding is null.
      return new ActivityAuditConfirmBinding((RelativeLayout) rootView, btnConfirmAudit,
          cbMoveToCurrLocation, cbMoveToLocation, cbSendAllItems, cbSendOnlyFound, imageView4,
          imageView6, imageView7, imageView8, layoutItemsNotExpected, lvMoveLayout, lvSendLayout,
          rbGroupSendType, textView12, textView14, textView27, textView29, textView34, toolbar,
          tvAuditDate, tvAuditItemsCount, tvAuditLocation, tvItemsNotAudited, tvItemsNotScanned,
          tvItemsOutHome, tvItemsScanned, tvMoveMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing toolbar
    // gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so a caller that wants
    // to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
