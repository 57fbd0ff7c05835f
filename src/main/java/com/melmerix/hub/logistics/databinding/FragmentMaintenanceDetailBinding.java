/*
 * Binds the maintenance detail screen's views to fields. These include text views for the order
 * and its item, two radio groups with their buttons for priority and status, a checklist
 * container, a done button and the layouts that frame them. The inflate overloads inflate that
 * screen and pass its root to bind. bind searches for all 24 children in a fixed order and builds
 * the object only when none is missing, otherwise throwing with the first missing ID. The root
 * must be a ConstraintLayout, checked by a cast once every lookup has succeeded.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 * Every field refers to a view inside the tree under rootView, so one object belongs to one
 * inflated instance of the layout. A second inflate or bind yields a separate set of references.
 */
public final class FragmentMaintenanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDoneWorkOrder;

  /**
   * layoutPrincipal, layoutScrollView and layoutWorkOrderDone are found by their camel-case IDs
   * like any other child. bind checks only that each exists under the root, not how they nest.
   */
  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final ScrollView layoutScrollView;

  @NonNull
  public final LinearLayout layoutWorkOrderDone;

  /**
   * A container that bind requires to exist. bind does not look at or require anything inside it.
   */
  @NonNull
  public final LinearLayout procedureCheckListFields;

  /**
   * The group and its four buttons are each looked up from the root, not from the group. bind
   * therefore checks that each ID exists under the root, but not that the buttons sit inside this
   * RadioGroup.
   */
  @NonNull
  public final RadioGroup rgPriority;

  @NonNull
  public final RadioButton rgPriorityHigh;

  @NonNull
  public final RadioButton rgPriorityLow;

  @NonNull
  public final RadioButton rgPriorityMedium;

  @NonNull
  public final RadioButton rgPriorityNone;

  /**
   * Works like the priority group: five separate lookups, with the group checked before its
   * closed, in-progress, on-hold and open buttons.
   */
  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final RadioButton rgStatusClosed;

  @NonNull
  public final RadioButton rgStatusInProgress;

  @NonNull
  public final RadioButton rgStatusOnHold;

  @NonNull
  public final RadioButton rgStatusOpen;

  /**
   * The nine text views are looked up after all the radio views in bind. A layout missing both a
   * radio button and a text view therefore reports the radio button.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvItemCategoryName;

  @NonNull
  public final TextView tvItemLastSeen;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOrderLocation;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderVendorName;

  /**
   * Private, so bind is the only way to create this object, and every argument has already passed
   * its null check.
   */
  private FragmentMaintenanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDoneWorkOrder, @NonNull LinearLayout layoutPrincipal,
      @NonNull ScrollView layoutScrollView, @NonNull LinearLayout layoutWorkOrderDone,
      @NonNull LinearLayout procedureCheckListFields, @NonNull RadioGroup rgPriority,
      @NonNull RadioButton rgPriorityHigh, @NonNull RadioButton rgPriorityLow,
      @NonNull RadioButton rgPriorityMedium, @NonNull RadioButton rgPriorityNone,
      @NonNull RadioGroup rgStatus, @NonNull RadioButton rgStatusClosed,
      @NonNull RadioButton rgStatusInProgress, @NonNull RadioButton rgStatusOnHold,
      @NonNull RadioButton rgStatusOpen, @NonNull TextView tvDescription,
      @NonNull TextView tvDueDate, @NonNull TextView tvItemCategoryName,
      @NonNull TextView tvItemLastSeen, @NonNull TextView tvItemName,
      @NonNull TextView tvOrderLocation, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvOrderType, @NonNull TextView tvOrderVendorName) {
    this.rootView = rootView;
    this.btDoneWorkOrder = btDoneWorkOrder;
    this.layoutPrincipal = layoutPrincipal;
    this.layoutScrollView = layoutScrollView;
    this.layoutWorkOrderDone = layoutWorkOrderDone;
    this.procedureCheckListFields = procedureCheckListFields;
    this.rgPriority = rgPriority;
    this.rgPriorityHigh = rgPriorityHigh;
    this.rgPriorityLow = rgPriorityLow;
    this.rgPriorityMedium = rgPriorityMedium;
    this.rgPriorityNone = rgPriorityNone;
    this.rgStatus = rgStatus;
    this.rgStatusClosed = rgStatusClosed;
    this.rgStatusInProgress = rgStatusInProgress;
    this.rgStatusOnHold = rgStatusOnHold;
    this.rgStatusOpen = rgStatusOpen;
    this.tvDescription = tvDescription;
    this.tvDueDate = tvDueDate;
    this.tvItemCategoryName = tvItemCategoryName;
    this.tvItemLastSeen = tvItemLastSeen;
    this.tvItemName = tvItemName;
    this.tvOrderLocation = tvOrderLocation;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderType = tvOrderType;
    this.tvOrderVendorName = tvOrderVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only. The manual addView below runs when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error below.
    int id;
    missingId: {
      // This order decides which name appears in the error. With both btDoneWorkOrder and
      // tv_order_type absent, the block breaks at this first check and the message names
      // btDoneWorkOrder.
      id = R.id.btDoneWorkOrder;
      Button btDoneWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btDoneWorkOrder == null) {
        break missingId;
      }

      id = R.id.layoutPrincipal;
      LinearLayout layoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrincipal == null) {
        break missingId;
      }

      id = R.id.layoutScrollView;
      ScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.layoutWorkOrderDone;
      LinearLayout layoutWorkOrderDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrderDone == null) {
        break missingId;
      }

      id = R.id.procedureCheckListFields;
      LinearLayout procedureCheckListFields = ViewBindings.findChildViewById(rootView, id);
      if (procedureCheckListFields == null) {
        break missingId;
      }

      id = R.id.rg_priority;
      RadioGroup rgPriority = ViewBindings.findChildViewById(rootView, id);
      if (rgPriority == null) {
        break missingId;
      }

      id = R.id.rg_priority_high;
      // Found from rootView directly, as each button below is, so this lookup succeeds whether or
      // not the button sits inside rg_priority.
      RadioButton rgPriorityHigh = ViewBindings.findChildViewById(rootView, id);
      if (rgPriorityHigh == null) {
        break missingId;
      }

      id = R.id.rg_priority_low;
      RadioButton rgPriorityLow = ViewBindings.findChildViewById(rootView, id);
      if (rgPriorityLow == null) {
        break missingId;
      }

      id = R.id.rg_priority_medium;
      RadioButton rgPriorityMedium = ViewBindings.findChildViewById(rootView, id);
      if (rgPriorityMedium == null) {
        break missingId;
      }

      id = R.id.rg_priority_none;
      RadioButton rgPriorityNone = ViewBindings.findChildViewById(rootView, id);
      if (rgPriorityNone == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.rg_status_closed;
      RadioButton rgStatusClosed = ViewBindings.findChildViewById(rootView, id);
      if (rgStatusClosed == null) {
        break missingId;
      }

      id = R.id.rg_status_in_progress;
      RadioButton rgStatusInProgress = ViewBindings.findChildViewById(rootView, id);
      if (rgStatusInProgress == null) {
        break missingId;
      }

      id = R.id.rg_status_on_hold;
      RadioButton rgStatusOnHold = ViewBindings.findChildViewById(rootView, id);
      if (rgStatusOnHold == null) {
        break missingId;
      }

      id = R.id.rg_status_open;
      RadioButton rgStatusOpen = ViewBindings.findChildViewById(rootView, id);
      if (rgStatusOpen == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_item_category_name;
      TextView tvItemCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_item_last_seen;
      TextView tvItemLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLastSeen == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_order_location;
      TextView tvOrderLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLocation == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_vendor_name;
      TextView tvOrderVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVendorName == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view. The cast to ConstraintLayout is the only
      // type check on the root and throws ClassCastException for any other layout type.
      return new FragmentMaintenanceDetailBinding((ConstraintLayout) rootView, btDoneWorkOrder,
          layoutPrincipal, layoutScrollView, layoutWorkOrderDone, procedureCheckListFields,
          rgPriority, rgPriorityHigh, rgPriorityLow, rgPriorityMedium, rgPriorityNone, rgStatus,
          rgStatusClosed, rgStatusInProgress, rgStatusOnHold, rgStatusOpen, tvDescription, tvDueDate,
          tvItemCategoryName, tvItemLastSeen, tvItemName, tvOrderLocation, tvOrderTitle, tvOrderType,
          tvOrderVendorName);
    }
    // Runs only after a break, with id holding the first failed ID. getResourceName turns it into
    // the full resource name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
