/*
 * Gives typed, final references to the views in the R.layout.activity_item_edit hierarchy, so
 * callers can read them as fields instead of calling findViewById again and again. Control runs
 * one way. Either inflate overload builds the hierarchy and hands its root to bind. bind looks up
 * each required id under that root and, only when all are present, passes them to the private
 * constructor, which stores them. The instance holds no mutable state: every field is final and
 * set once, and getRoot returns the root RelativeLayout for attaching to a window or container. A
 * missing id, or a view of the wrong class, makes binding fail with an exception rather than
 * return a partly filled object.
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

import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and its constructor
 * private, so instances come only from bind, either directly or through one of the inflate
 * overloads.
 */
public final class ActivityItemEditBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. Its runtime class is fixed by the
   * cast in bind, so it is always a RelativeLayout once a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are public and final, so callers read views straight off the binding and no field can
   * be reassigned after construction. Each one is non-null because bind refuses to build the
   * binding while any lookup returns null.
   */
  @NonNull
  public final Button btAddPhoto;

  /**
   * Declared as ImageButton, so the view with this id in the layout must be an ImageButton or a
   * subclass. A view of any other class makes the assignment in bind fail with ClassCastException.
   * The same rule holds for every field's declared type.
   */
  @NonNull
  public final ImageButton btScanAuxcode;

  @NonNull
  public final ImageButton btScanCode;

  @NonNull
  public final ImageButton btScanSerial;

  /**
   * Fields prefixed et are not all editable. etAuxId is an EditText, while several others, such as
   * etCondition and etStatus, are declared as plain TextView. EditText-only calls, such as
   * setSelection or getText returning Editable, are available only on the EditText ones.
   */
  @NonNull
  public final EditText etAuxId;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etClassification;

  @NonNull
  public final EditText etCode;

  /**
   * Declared as TextView although it shares the et prefix with EditText fields. Changing its type
   * here without changing the layout, or the other way round, breaks the cast in bind at runtime
   * rather than at compile time.
   */
  @NonNull
  public final TextView etCondition;

  @NonNull
  public final TextView etCostCenter;

  @NonNull
  public final EditText etCriticalIndex;

  @NonNull
  public final TextView etCurrentLocation;

  @NonNull
  public final TextView etCustodyAssigned;

  @NonNull
  public final TextView etCustodyOwner;

  @NonNull
  public final TextView etDepartment;

  /**
   * Another et-prefixed field typed as TextView; its text is a CharSequence as far as this class
   * is concerned, and any parsing of it happens outside this binding.
   */
  @NonNull
  public final TextView etExpirationDate;

  @NonNull
  public final TextView etGroup;

  @NonNull
  public final TextView etHomeLocation;

  @NonNull
  public final EditText etLot;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final TextView etPlacedInService;

  /**
   * Held as EditText, so its content is text; this class does no conversion or validation of what
   * is typed into it.
   */
  @NonNull
  public final EditText etPurchaseCost;

  @NonNull
  public final TextView etPurchaseDate;

  @NonNull
  public final EditText etPurchaseFrom;

  @NonNull
  public final EditText etPurchaseOrder;

  @NonNull
  public final EditText etReplacementCost;

  @NonNull
  public final EditText etSerial;

  @NonNull
  public final EditText etServiceLife;

  @NonNull
  public final TextView etStatus;

  @NonNull
  public final EditText etTecName;

  @NonNull
  public final TextView etTypeCategory;

  @NonNull
  public final ImageButton ibNewCode;

  @NonNull
  public final ImageView ivImageItem;

  /**
   * The lay and layout prefixed fields are LinearLayout containers rather than input views.
   * Changing visibility or enabled state on one affects the container itself, and visibility also
   * covers whatever children it has in the layout.
   */
  @NonNull
  public final LinearLayout layNotes;

  @NonNull
  public final LinearLayout layPurchaseCost;

  @NonNull
  public final LinearLayout layPurchaseDate;

  @NonNull
  public final LinearLayout layPurchaseFrom;

  @NonNull
  public final LinearLayout layPurchaseInfomation;

  @NonNull
  public final LinearLayout layPurchaseOrder;

  @NonNull
  public final LinearLayout layPurchasePlacedService;

  @NonNull
  public final LinearLayout layPurchaseReplac;

  @NonNull
  public final LinearLayout layPurchaseServiceLife;

  /**
   * layoutAddInfo and the other layout-prefixed ids use camelCase resource names, unlike the
   * snake_case ids of the et and lay fields. The R.id constants in bind must match those names
   * exactly.
   */
  @NonNull
  public final LinearLayout layoutAddInfo;

  @NonNull
  public final LinearLayout layoutAuxId;

  @NonNull
  public final LinearLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutClassification;

  @NonNull
  public final LinearLayout layoutCondition;

  @NonNull
  public final LinearLayout layoutCostCenter;

  @NonNull
  public final LinearLayout layoutCritIndex;

  @NonNull
  public final LinearLayout layoutCurrentLocation;

  @NonNull
  public final LinearLayout layoutCustodyAssigned;

  @NonNull
  public final LinearLayout layoutCustodyOwner;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutExpDate;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutHomeLocation;

  @NonNull
  public final LinearLayout layoutLot;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutSerial;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTecLoc;

  @NonNull
  public final LinearLayout layoutTypeCategory;

  /**
   * listEmpty and recyclerView come from separate lookups. Nothing in this class connects them, so
   * any pairing between the list and this text view has to be set up by whoever holds the binding.
   */
  @NonNull
  public final TextView listEmpty;

  /**
   * Typed as RecyclerViewEmptySupport from the hublib views package, not as a plain RecyclerView.
   * The layout must therefore declare that exact class, or a subclass, under R.id.recyclerView.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  /**
   * The textView fields mirror numbered ids from the layout. bind refers to R.id.textView16 and
   * its siblings by name, so an id renamed in the layout no longer matches these references.
   */
  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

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

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under
   * R.id.toolbar must be the appcompat class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * tvDepartment, tvGroup, tvName and tvSerial are different views from etDepartment, etGroup,
   * etName and etSerial. Each pair has its own id, so writing to one does not update the other.
   */
  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerial;

  /**
   * Private, and called only from bind once every lookup has succeeded. Many parameters share a
   * type, TextView or LinearLayout, so the compiler cannot catch two of them swapped. The argument
   * order at the call in bind must match this parameter list exactly, or fields end up holding the
   * wrong views with no error.
   */
  private ActivityItemEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btAddPhoto,
      @NonNull ImageButton btScanAuxcode, @NonNull ImageButton btScanCode,
      @NonNull ImageButton btScanSerial, @NonNull EditText etAuxId, @NonNull EditText etBrand,
      @NonNull EditText etClassification, @NonNull EditText etCode,
      @NonNull TextView etCondition, @NonNull TextView etCostCenter,
      @NonNull EditText etCriticalIndex, @NonNull TextView etCurrentLocation,
      @NonNull TextView etCustodyAssigned, @NonNull TextView etCustodyOwner,
      @NonNull TextView etDepartment, @NonNull TextView etExpirationDate,
      @NonNull TextView etGroup, @NonNull TextView etHomeLocation, @NonNull EditText etLot,
      @NonNull EditText etModel, @NonNull EditText etName, @NonNull EditText etNotes,
      @NonNull TextView etPlacedInService, @NonNull EditText etPurchaseCost,
      @NonNull TextView etPurchaseDate, @NonNull EditText etPurchaseFrom,
      @NonNull EditText etPurchaseOrder, @NonNull EditText etReplacementCost,
      @NonNull EditText etSerial, @NonNull EditText etServiceLife, @NonNull TextView etStatus,
      @NonNull EditText etTecName, @NonNull TextView etTypeCategory,
      @NonNull ImageButton ibNewCode, @NonNull ImageView ivImageItem,
      @NonNull LinearLayout layNotes, @NonNull LinearLayout layPurchaseCost,
      @NonNull LinearLayout layPurchaseDate, @NonNull LinearLayout layPurchaseFrom,
      @NonNull LinearLayout layPurchaseInfomation, @NonNull LinearLayout layPurchaseOrder,
      @NonNull LinearLayout layPurchasePlacedService, @NonNull LinearLayout layPurchaseReplac,
      @NonNull LinearLayout layPurchaseServiceLife, @NonNull LinearLayout layoutAddInfo,
      @NonNull LinearLayout layoutAuxId, @NonNull LinearLayout layoutBrand,
      @NonNull LinearLayout layoutClassification, @NonNull LinearLayout layoutCondition,
      @NonNull LinearLayout layoutCostCenter, @NonNull LinearLayout layoutCritIndex,
      @NonNull LinearLayout layoutCurrentLocation, @NonNull LinearLayout layoutCustodyAssigned,
      @NonNull LinearLayout layoutCustodyOwner, @NonNull LinearLayout layoutDepartment,
      @NonNull LinearLayout layoutExpDate, @NonNull LinearLayout layoutGroup,
      @NonNull LinearLayout layoutHomeLocation, @NonNull LinearLayout layoutLot,
      @NonNull LinearLayout layoutModel, @NonNull LinearLayout layoutSerial,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutTecLoc,
      @NonNull LinearLayout layoutTypeCategory, @NonNull TextView listEmpty,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull TextView textView16,
      @NonNull TextView textView20, @NonNull TextView textView3, @NonNull TextView textView35,
      @NonNull TextView textView36, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView textView39, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView42, @NonNull TextView textView43, @NonNull TextView textView44,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull TextView textView54, @NonNull TextView textView55, @NonNull TextView textView56,
      @NonNull TextView textView57, @NonNull TextView textView58, @NonNull Toolbar toolbar,
      @NonNull TextView tvDepartment, @NonNull TextView tvGroup, @NonNull TextView tvName,
      @NonNull TextView tvSerial) {
    // The assignments store references only. No listeners, text or state are set here, so each
    // view keeps whatever the inflated layout gave it.
    this.rootView = rootView;
    this.btAddPhoto = btAddPhoto;
    this.btScanAuxcode = btScanAuxcode;
    this.btScanCode = btScanCode;
    this.btScanSerial = btScanSerial;
    this.etAuxId = etAuxId;
    this.etBrand = etBrand;
    this.etClassification = etClassification;
    this.etCode = etCode;
    this.etCondition = etCondition;
    this.etCostCenter = etCostCenter;
    this.etCriticalIndex = etCriticalIndex;
    this.etCurrentLocation = etCurrentLocation;
    this.etCustodyAssigned = etCustodyAssigned;
    this.etCustodyOwner = etCustodyOwner;
    this.etDepartment = etDepartment;
    this.etExpirationDate = etExpirationDate;
    this.etGroup = etGroup;
    this.etHomeLocation = etHomeLocation;
    this.etLot = etLot;
    this.etModel = etModel;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etPlacedInService = etPlacedInService;
    this.etPurchaseCost = etPurchaseCost;
    this.etPurchaseDate = etPurchaseDate;
    this.etPurchaseFrom = etPurchaseFrom;
    this.etPurchaseOrder = etPurchaseOrder;
    this.etReplacementCost = etReplacementCost;
    this.etSerial = etSerial;
    this.etServiceLife = etServiceLife;
    this.etStatus = etStatus;
    this.etTecName = etTecName;
    this.etTypeCategory = etTypeCategory;
    this.ibNewCode = ibNewCode;
    this.ivImageItem = ivImageItem;
    this.layNotes = layNotes;
    this.layPurchaseCost = layPurchaseCost;
    this.layPurchaseDate = layPurchaseDate;
    this.layPurchaseFrom = layPurchaseFrom;
    this.layPurchaseInfomation = layPurchaseInfomation;
    this.layPurchaseOrder = layPurchaseOrder;
    this.layPurchasePlacedService = layPurchasePlacedService;
    this.layPurchaseReplac = layPurchaseReplac;
    this.layPurchaseServiceLife = layPurchaseServiceLife;
    this.layoutAddInfo = layoutAddInfo;
    this.layoutAuxId = layoutAuxId;
    this.layoutBrand = layoutBrand;
    this.layoutClassification = layoutClassification;
    this.layoutCondition = layoutCondition;
    this.layoutCostCenter = layoutCostCenter;
    this.layoutCritIndex = layoutCritIndex;
    this.layoutCurrentLocation = layoutCurrentLocation;
    this.layoutCustodyAssigned = layoutCustodyAssigned;
    this.layoutCustodyOwner = layoutCustodyOwner;
    this.layoutDepartment = layoutDepartment;
    this.layoutExpDate = layoutExpDate;
    this.layoutGroup = layoutGroup;
    this.layoutHomeLocation = layoutHomeLocation;
    this.layoutLot = layoutLot;
    this.layoutModel = layoutModel;
    this.layoutSerial = layoutSerial;
    this.layoutStatus = layoutStatus;
    this.layoutTecLoc = layoutTecLoc;
    this.layoutTypeCategory = layoutTypeCategory;
    this.listEmpty = listEmpty;
    this.recyclerView = recyclerView;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.toolbar = toolbar;
    this.tvDepartment = tvDepartment;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    // After this assignment every field is non-null, and since all are final nothing later can
    // change which view a field refers to.
    this.tvSerial = tvSerial;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, which Java allows
   * as a covariant return, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater has nothing to build
   * layout parameters against, so the XML root's layout_ attributes are not applied until the root
   * is added to a container.
   */
  @NonNull
  public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException before any binding happens.
   */
  @NonNull
  public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value of inflate equal to the
    // layout's own root. With attachToRoot true the inflater would return parent instead, and bind
    // would then search and cast the wrong view. Passing parent still lets the inflater create
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_item_edit, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the root is attached with the layout parameters already
      // generated from parent.
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, because the lookups work on the
    // inflated tree the same way in both cases.
    return bind(root);
  }

  /**
   * Binds an existing hierarchy, for example one inflated elsewhere. rootView must be the
   * RelativeLayout root of this layout. The lookups search only its descendants, and the final
   * cast throws ClassCastException for a root of any other class.
   */
  @NonNull
  public static ActivityItemEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // break missingId jumps past the return statement to the error code after the block. The
    // return inside the block is the only exit that yields a binding.
    missingId: {
      // ViewBindings.findChildViewById skips rootView itself and searches its children, so an id
      // placed on the root view would not be found here. Its result type is inferred from the
      // variable, so the cast happens on assignment. A view of another class throws
      // ClassCastException, which the null check never sees.
      id = R.id.bt_add_photo;
      Button btAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btAddPhoto == null) {
        break missingId;
      }

      id = R.id.bt_scan_auxcode;
      ImageButton btScanAuxcode = ViewBindings.findChildViewById(rootView, id);
      if (btScanAuxcode == null) {
        break missingId;
      }

      id = R.id.bt_scan_code;
      ImageButton btScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btScanCode == null) {
        break missingId;
      }

      id = R.id.bt_scan_serial;
      ImageButton btScanSerial = ViewBindings.findChildViewById(rootView, id);
      if (btScanSerial == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are absent. Example: if
      // both et_aux_id and et_lot are missing, the four button lookups succeed, et_aux_id returns
      // null and breaks out, and only et_aux_id appears in the message; et_lot is never checked.
      id = R.id.et_aux_id;
      EditText etAuxId = ViewBindings.findChildViewById(rootView, id);
      if (etAuxId == null) {
        break missingId;
      }

      id = R.id.et_brand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.et_classification;
      EditText etClassification = ViewBindings.findChildViewById(rootView, id);
      if (etClassification == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // et_condition is looked up as a TextView, so a plain TextView or any subclass, EditText
      // included, passes here. The EditText lookups such as et_code are stricter and reject a
      // plain TextView.
      id = R.id.et_condition;
      TextView etCondition = ViewBindings.findChildViewById(rootView, id);
      if (etCondition == null) {
        break missingId;
      }

      id = R.id.et_cost_center;
      TextView etCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (etCostCenter == null) {
        break missingId;
      }

      id = R.id.et_critical_index;
      EditText etCriticalIndex = ViewBindings.findChildViewById(rootView, id);
      if (etCriticalIndex == null) {
        break missingId;
      }

      id = R.id.et_current_location;
      TextView etCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentLocation == null) {
        break missingId;
      }

      id = R.id.et_custody_assigned;
      TextView etCustodyAssigned = ViewBindings.findChildViewById(rootView, id);
      if (etCustodyAssigned == null) {
        break missingId;
      }

      id = R.id.et_custody_owner;
      TextView etCustodyOwner = ViewBindings.findChildViewById(rootView, id);
      if (etCustodyOwner == null) {
        break missingId;
      }

      id = R.id.et_department;
      TextView etDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etDepartment == null) {
        break missingId;
      }

      id = R.id.et_expiration_date;
      TextView etExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpirationDate == null) {
        break missingId;
      }

      id = R.id.et_group;
      TextView etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.et_home_location;
      TextView etHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (etHomeLocation == null) {
        break missingId;
      }

      id = R.id.et_lot;
      EditText etLot = ViewBindings.findChildViewById(rootView, id);
      if (etLot == null) {
        break missingId;
      }

      id = R.id.et_model;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // et_notes here and lay_notes further down are separate ids. One is the EditText, the other
      // its LinearLayout container, and both must exist.
      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_placed_in_service;
      TextView etPlacedInService = ViewBindings.findChildViewById(rootView, id);
      if (etPlacedInService == null) {
        break missingId;
      }

      id = R.id.et_purchase_cost;
      EditText etPurchaseCost = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseCost == null) {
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

      id = R.id.et_serial;
      EditText etSerial = ViewBindings.findChildViewById(rootView, id);
      if (etSerial == null) {
        break missingId;
      }

      id = R.id.et_service_life;
      EditText etServiceLife = ViewBindings.findChildViewById(rootView, id);
      if (etServiceLife == null) {
        break missingId;
      }

      id = R.id.et_status;
      TextView etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
        break missingId;
      }

      id = R.id.et_tec_name;
      EditText etTecName = ViewBindings.findChildViewById(rootView, id);
      if (etTecName == null) {
        break missingId;
      }

      id = R.id.et_type_category;
      TextView etTypeCategory = ViewBindings.findChildViewById(rootView, id);
      if (etTypeCategory == null) {
        break missingId;
      }

      // ib_new_code is a fourth ImageButton, separate from the three scan buttons above. It is
      // just as required, so removing it from the layout stops every bind.
      id = R.id.ib_new_code;
      ImageButton ibNewCode = ViewBindings.findChildViewById(rootView, id);
      if (ibNewCode == null) {
        break missingId;
      }

      id = R.id.iv_image_item;
      ImageView ivImageItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImageItem == null) {
        break missingId;
      }

      // From here the lookups switch to LinearLayout containers. Each one is still searched from
      // rootView rather than from a parent container, so nesting in the layout can change without
      // affecting these lookups.
      id = R.id.lay_notes;
      LinearLayout layNotes = ViewBindings.findChildViewById(rootView, id);
      if (layNotes == null) {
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

      id = R.id.lay_purchase_infomation;
      LinearLayout layPurchaseInfomation = ViewBindings.findChildViewById(rootView, id);
      if (layPurchaseInfomation == null) {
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

      // The id name here is camelCase, so the constant is R.id.layoutAddInfo. A snake_case id in
      // the XML would give a different constant and this line would no longer find the view.
      id = R.id.layoutAddInfo;
      LinearLayout layoutAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddInfo == null) {
        break missingId;
      }

      id = R.id.layoutAuxId;
      LinearLayout layoutAuxId = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuxId == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      LinearLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutClassification;
      LinearLayout layoutClassification = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassification == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      LinearLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.layoutCostCenter;
      LinearLayout layoutCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCostCenter == null) {
        break missingId;
      }

      id = R.id.layoutCritIndex;
      LinearLayout layoutCritIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutCritIndex == null) {
        break missingId;
      }

      id = R.id.layoutCurrentLocation;
      LinearLayout layoutCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLocation == null) {
        break missingId;
      }

      id = R.id.layoutCustodyAssigned;
      LinearLayout layoutCustodyAssigned = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustodyAssigned == null) {
        break missingId;
      }

      id = R.id.layoutCustodyOwner;
      LinearLayout layoutCustodyOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustodyOwner == null) {
        break missingId;
      }

      id = R.id.layoutDepartment;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layoutExpDate;
      LinearLayout layoutExpDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpDate == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutHomeLocation;
      LinearLayout layoutHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeLocation == null) {
        break missingId;
      }

      id = R.id.layoutLot;
      LinearLayout layoutLot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLot == null) {
        break missingId;
      }

      id = R.id.layoutModel;
      LinearLayout layoutModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel == null) {
        break missingId;
      }

      id = R.id.layoutSerial;
      LinearLayout layoutSerial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerial == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTecLoc;
      LinearLayout layoutTecLoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTecLoc == null) {
        break missingId;
      }

      id = R.id.layoutTypeCategory;
      LinearLayout layoutTypeCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeCategory == null) {
        break missingId;
      }

      // list_empty is required like every other view. The layout has to keep it even while it is
      // hidden, or the break fires here.
      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // The variable's type makes this lookup accept only a RecyclerViewEmptySupport. A plain
      // RecyclerView with this id fails the cast instead of returning null, so the message below
      // would not be reached.
      id = R.id.recyclerView;
      RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The numbered TextView lookups follow the same rule. None is optional, so removing any of
      // these views from the layout makes every bind call throw, even if no caller reads that
      // field.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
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

      // Resolved as the appcompat Toolbar, matching the field type. Any other class under this id
      // fails the cast rather than breaking out.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_department is looked up separately from et_department, so both ids must be present and
      // distinct in the layout.
      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found, and control reaches
      // the constructor call.
      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      // rootView is not cast to RelativeLayout until here, so a root of another class throws
      // ClassCastException only after all lookups have run. The arguments must follow the
      // constructor's parameter order one for one.
      return new ActivityItemEditBinding((RelativeLayout) rootView, btAddPhoto, btScanAuxcode,
          btScanCode, btScanSerial, etAuxId, etBrand, etClassification, etCode, etCondition,
          etCostCenter, etCriticalIndex, etCurrentLocation, etCustodyAssigned, etCustodyOwner,
          etDepartment, etExpirationDate, etGroup, etHomeLocation, etLot, etModel, etName, etNotes,
          etPlacedInService, etPurchaseCost, etPurchaseDate, etPurchaseFrom, etPurchaseOrder,
          etReplacementCost, etSerial, etServiceLife, etStatus, etTecName, etTypeCategory,
          ibNewCode, ivImageItem, layNotes, layPurchaseCost, layPurchaseDate, layPurchaseFrom,
          layPurchaseInfomation, layPurchaseOrder, layPurchasePlacedService, layPurchaseReplac,
          layPurchaseServiceLife, layoutAddInfo, layoutAuxId, layoutBrand, layoutClassification,
          layoutCondition, layoutCostCenter, layoutCritIndex, layoutCurrentLocation,
          layoutCustodyAssigned, layoutCustodyOwner, layoutDepartment, layoutExpDate, layoutGroup,
          layoutHomeLocation, layoutLot, layoutModel, layoutSerial, layoutStatus, layoutTecLoc,
          layoutTypeCategory, listEmpty, recyclerView, textView16, textView20, textView3, textView35,
          textView36, textView37, textView38, textView39, textView40, textView41, textView42,
          textView43, textView44, textView45, textView46, textView47, textView48, textView49,
          textView50, textView51, textView52, textView53, textView54, textView55, textView56,
          textView57, textView58, toolbar, tvDepartment, tvGroup, tvName, tvSerial);
    }
    // Reached only through a break, with id still holding the resource whose lookup returned null.
    // getResourceName turns it into a package:type/entry name, so a missing R.id.et_brand is
    // reported with a name ending in id/et_brand rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null. Callers of bind and inflate
    // therefore never receive a partly bound object and need no null check of their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
