/*
 * Wraps one inflated activity_routebook_material_detail layout and exposes its 40 views as typed
 * final fields, so callers reach each button, image, container and text view without their own id
 * lookups. Both inflate methods inflate the layout without attaching it, attach it by hand if
 * asked, and pass the root to bind. bind looks up the 39 child ids one after another in a fixed
 * order and builds the binding only when all are found. A missing id ends the sequence at once,
 * and its resource name is reported in a NullPointerException. The root itself fills both rootView
 * and relativeLayout12.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityRoutebookMaterialDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same view as relativeLayout12, so changes made through either
   * reference affect the same root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btClearData;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btViewReadErrorItems;

  @NonNull
  public final Button btViewReadItems;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView ivAccessorie1Down;

  @NonNull
  public final ImageView ivAccessorie1Up;

  @NonNull
  public final ImageView ivAccessorie2Down;

  @NonNull
  public final ImageView ivAccessorie2Up;

  @NonNull
  public final ImageView ivAmDown;

  @NonNull
  public final ImageView ivAmUp;

  @NonNull
  public final ImageView ivDiffModules;

  @NonNull
  public final ImageView ivMatDown;

  @NonNull
  public final ImageView ivMatUp;

  @NonNull
  public final ImageView ivScanMaterial;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Declared as ConstraintLayout despite the ll prefix; the lookup in bind assigns to this
   * declared type, so the layout's view with this id must really be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llAcessorie1;

  @NonNull
  public final ConstraintLayout llAcessorie2;

  @NonNull
  public final LinearLayout llAmmountModule;

  @NonNull
  public final ConstraintLayout llMaterial;

  @NonNull
  public final LinearLayout llMaterialAddRemove;

  @NonNull
  public final LinearLayout llMaterialScan;

  @NonNull
  public final LinearLayout llModuleAddRemove;

  @NonNull
  public final LinearLayout llModuleDiff;

  @NonNull
  public final LinearLayout llViewItemsTag;

  /**
   * Filled from the root view rather than by an id lookup, so it always matches getRoot().
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAcessorie1Name;

  @NonNull
  public final TextView tvAcessorie1Value;

  @NonNull
  public final TextView tvAcessorie2Name;

  @NonNull
  public final TextView tvAcessorie2Value;

  @NonNull
  public final TextView tvAmmountModule;

  @NonNull
  public final TextView tvAmmountModuleView;

  @NonNull
  public final TextView tvCustody;

  @NonNull
  public final TextView tvMaterialAmmount;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvRouteDescription;

  @NonNull
  public final TextView tvRouteName;

  /**
   * Private, so instances come only from bind, which passes every view already checked non-null.
   * Arguments are matched by position, so their order must stay the same as the return statement
   * in bind.
   */
  private ActivityRoutebookMaterialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btClearData, @NonNull Button btConfirm,
      @NonNull Button btViewReadErrorItems, @NonNull Button btViewReadItems,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView ivAccessorie1Down,
      @NonNull ImageView ivAccessorie1Up, @NonNull ImageView ivAccessorie2Down,
      @NonNull ImageView ivAccessorie2Up, @NonNull ImageView ivAmDown, @NonNull ImageView ivAmUp,
      @NonNull ImageView ivDiffModules, @NonNull ImageView ivMatDown, @NonNull ImageView ivMatUp,
      @NonNull ImageView ivScanMaterial, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout llAcessorie1, @NonNull ConstraintLayout llAcessorie2,
      @NonNull LinearLayout llAmmountModule, @NonNull ConstraintLayout llMaterial,
      @NonNull LinearLayout llMaterialAddRemove, @NonNull LinearLayout llMaterialScan,
      @NonNull LinearLayout llModuleAddRemove, @NonNull LinearLayout llModuleDiff,
      @NonNull LinearLayout llViewItemsTag, @NonNull ConstraintLayout relativeLayout12,
      @NonNull TextView textView69, @NonNull Toolbar toolbar,
      @NonNull TextView tvAcessorie1Name, @NonNull TextView tvAcessorie1Value,
      @NonNull TextView tvAcessorie2Name, @NonNull TextView tvAcessorie2Value,
      @NonNull TextView tvAmmountModule, @NonNull TextView tvAmmountModuleView,
      @NonNull TextView tvCustody, @NonNull TextView tvMaterialAmmount,
      @NonNull TextView tvMaterialName, @NonNull TextView tvRouteDescription,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btClearData = btClearData;
    this.btConfirm = btConfirm;
    this.btViewReadErrorItems = btViewReadErrorItems;
    this.btViewReadItems = btViewReadItems;
    this.constraintLayout5 = constraintLayout5;
    this.ivAccessorie1Down = ivAccessorie1Down;
    this.ivAccessorie1Up = ivAccessorie1Up;
    this.ivAccessorie2Down = ivAccessorie2Down;
    this.ivAccessorie2Up = ivAccessorie2Up;
    this.ivAmDown = ivAmDown;
    this.ivAmUp = ivAmUp;
    this.ivDiffModules = ivDiffModules;
    this.ivMatDown = ivMatDown;
    this.ivMatUp = ivMatUp;
    this.ivScanMaterial = ivScanMaterial;
    this.linearLayout5 = linearLayout5;
    this.llAcessorie1 = llAcessorie1;
    this.llAcessorie2 = llAcessorie2;
    this.llAmmountModule = llAmmountModule;
    this.llMaterial = llMaterial;
    this.llMaterialAddRemove = llMaterialAddRemove;
    this.llMaterialScan = llMaterialScan;
    this.llModuleAddRemove = llModuleAddRemove;
    this.llModuleDiff = llModuleDiff;
    this.llViewItemsTag = llViewItemsTag;
    this.relativeLayout12 = relativeLayout12;
    this.textView69 = textView69;
    this.toolbar = toolbar;
    this.tvAcessorie1Name = tvAcessorie1Name;
    this.tvAcessorie1Value = tvAcessorie1Value;
    this.tvAcessorie2Name = tvAcessorie2Name;
    this.tvAcessorie2Value = tvAcessorie2Value;
    this.tvAmmountModule = tvAmmountModule;
    this.tvAmmountModuleView = tvAmmountModuleView;
    this.tvCustody = tvCustody;
    this.tvMaterialAmmount = tvMaterialAmmount;
    this.tvMaterialName = tvMaterialName;
    this.tvRouteDescription = tvRouteDescription;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root each time; a caller uses it, for example, with setContentView or to
    // attach the tree.
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attaching leaves the root's layout params unresolved, so the
    // caller must place getRoot() into a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the parent here only supplies
    // layout params, and attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.activity_routebook_material_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookMaterialDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each block below sets id first, then searches, and breaks out on null. After a break, id
    // still names the view that failed, and the shared code after this labeled block reports it.
    // Once all lookups pass, the method returns from inside the block and the throw is never
    // reached.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception reports
      // only the first one in this order, here starting with bt_cancel.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_clear_data;
      Button btClearData = ViewBindings.findChildViewById(rootView, id);
      if (btClearData == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_view_read_error_items;
      Button btViewReadErrorItems = ViewBindings.findChildViewById(rootView, id);
      if (btViewReadErrorItems == null) {
        break missingId;
      }

      id = R.id.bt_view_read_items;
      Button btViewReadItems = ViewBindings.findChildViewById(rootView, id);
      if (btViewReadItems == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // The assignment narrows the found view to the declared type; a view of some other class
      // with this id makes it throw ClassCastException rather than take the missing-view branch.
      id = R.id.iv_accessorie1_down;
      ImageView ivAccessorie1Down = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessorie1Down == null) {
        break missingId;
      }

      id = R.id.iv_accessorie1_up;
      ImageView ivAccessorie1Up = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessorie1Up == null) {
        break missingId;
      }

      id = R.id.iv_accessorie2_down;
      ImageView ivAccessorie2Down = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessorie2Down == null) {
        break missingId;
      }

      id = R.id.iv_accessorie2_up;
      ImageView ivAccessorie2Up = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessorie2Up == null) {
        break missingId;
      }

      id = R.id.iv_am_down;
      ImageView ivAmDown = ViewBindings.findChildViewById(rootView, id);
      if (ivAmDown == null) {
        break missingId;
      }

      id = R.id.iv_am_up;
      ImageView ivAmUp = ViewBindings.findChildViewById(rootView, id);
      if (ivAmUp == null) {
        break missingId;
      }

      id = R.id.iv_diff_modules;
      ImageView ivDiffModules = ViewBindings.findChildViewById(rootView, id);
      if (ivDiffModules == null) {
        break missingId;
      }

      id = R.id.iv_mat_down;
      ImageView ivMatDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMatDown == null) {
        break missingId;
      }

      id = R.id.iv_mat_up;
      ImageView ivMatUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMatUp == null) {
        break missingId;
      }

      id = R.id.iv_scan_material;
      ImageView ivScanMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMaterial == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_acessorie1;
      // The same check as above applies: this id must name a ConstraintLayout in the layout, not a
      // LinearLayout, or the assignment fails with ClassCastException.
      ConstraintLayout llAcessorie1 = ViewBindings.findChildViewById(rootView, id);
      if (llAcessorie1 == null) {
        break missingId;
      }

      id = R.id.ll_acessorie2;
      ConstraintLayout llAcessorie2 = ViewBindings.findChildViewById(rootView, id);
      if (llAcessorie2 == null) {
        break missingId;
      }

      id = R.id.ll_ammount_module;
      LinearLayout llAmmountModule = ViewBindings.findChildViewById(rootView, id);
      if (llAmmountModule == null) {
        break missingId;
      }

      id = R.id.ll_material;
      ConstraintLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.ll_material_add_remove;
      LinearLayout llMaterialAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialAddRemove == null) {
        break missingId;
      }

      id = R.id.ll_material_scan;
      LinearLayout llMaterialScan = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialScan == null) {
        break missingId;
      }

      id = R.id.ll_module_add_remove;
      LinearLayout llModuleAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (llModuleAddRemove == null) {
        break missingId;
      }

      id = R.id.ll_module_diff;
      LinearLayout llModuleDiff = ViewBindings.findChildViewById(rootView, id);
      if (llModuleDiff == null) {
        break missingId;
      }

      id = R.id.ll_view_items_tag;
      LinearLayout llViewItemsTag = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemsTag == null) {
        break missingId;
      }

      // No lookup and no id change here; the root is cast directly. If the layout's root is not a
      // ConstraintLayout, this throws ClassCastException, even though id still holds the previous,
      // successfully found id.
      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

      // Lookups resume with the next id after the root cast; the position of that cast does not
      // affect which id a later failure reports.
      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_acessorie1_name;
      TextView tvAcessorie1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvAcessorie1Name == null) {
        break missingId;
      }

      id = R.id.tv_acessorie1_value;
      TextView tvAcessorie1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvAcessorie1Value == null) {
        break missingId;
      }

      id = R.id.tv_acessorie2_name;
      TextView tvAcessorie2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvAcessorie2Name == null) {
        break missingId;
      }

      id = R.id.tv_acessorie2_value;
      TextView tvAcessorie2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvAcessorie2Value == null) {
        break missingId;
      }

      id = R.id.tv_ammount_module;
      TextView tvAmmountModule = ViewBindings.findChildViewById(rootView, id);
      if (tvAmmountModule == null) {
        break missingId;
      }

      id = R.id.tv_ammount_module_view;
      TextView tvAmmountModuleView = ViewBindings.findChildViewById(rootView, id);
      if (tvAmmountModuleView == null) {
        break missingId;
      }

      id = R.id.tv_custody;
      TextView tvCustody = ViewBindings.findChildViewById(rootView, id);
      if (tvCustody == null) {
        break missingId;
      }

      id = R.id.tv_material_ammount;
      TextView tvMaterialAmmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAmmount == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_route_description;
      TextView tvRouteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDescription == null) {
        break missingId;
      }

      // The last required lookup; passing it means all 39 child views exist and the return below
      // builds the binding.
      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // relativeLayout12 and the first argument are the same root view, passed in two positions.
      return new ActivityRoutebookMaterialDetailBinding((ConstraintLayout) rootView, btCancel,
          btClearData, btConfirm, btViewReadErrorItems, btViewReadItems, constraintLayout5,
          ivAccessorie1Down, ivAccessorie1Up, ivAccessorie2Down, ivAccessorie2Up, ivAmDown,
          ivAmUp, ivDiffModules, ivMatDown, ivMatUp, ivScanMaterial, linearLayout5, llAcessorie1,
          llAcessorie2, llAmmountModule, llMaterial, llMaterialAddRemove, llMaterialScan,
          llModuleAddRemove, llModuleDiff, llViewItemsTag, relativeLayout12, textView69, toolbar,
          tvAcessorie1Name, tvAcessorie1Value, tvAcessorie2Name, tvAcessorie2Value, tvAmmountModule,
          tvAmmountModuleView, tvCustody, tvMaterialAmmount, tvMaterialName, tvRouteDescription,
          tvRouteName);
    }
    // Example: if tv_custody is absent, id holds R.id.tv_custody, and getResourceName yields a
    // name of the form package:id/tv_custody. That name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for every missing view. Callers cannot tell which view failed
    // from the exception type alone, only from its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
