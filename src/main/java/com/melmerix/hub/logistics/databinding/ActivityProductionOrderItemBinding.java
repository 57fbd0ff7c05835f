/*
 * Binds the activity_production_order_item layout: seven TextViews under a ConstraintLayout root.
 * inflate turns the layout resource into views and passes the root to bind, and bind can also wrap
 * a root that was inflated elsewhere. All seven lookups must succeed before the private
 * constructor runs, so every field of a returned binding is non-null.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityProductionOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a TextView, like the other six fields.
   */
  @NonNull
  public final TextView rvOrderCode;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvCustody;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrderDescription;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Private; bind supplies the seven views in field order after checking each one for null.
   */
  private ActivityProductionOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rvOrderCode, @NonNull TextView tvCreatedDate, @NonNull TextView tvCustody,
      @NonNull TextView tvLocation, @NonNull TextView tvOrderDescription,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.rvOrderCode = rvOrderCode;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCustody = tvCustody;
    this.tvLocation = tvLocation;
    this.tvOrderDescription = tvOrderDescription;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_production_order_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it; the view is
    // attached before bind validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionOrderItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in field order with id set first; if tv_custody is the first absent view, the
    // block exits after three lookups with id equal to R.id.tv_custody, and the four later views
    // are never searched.
    missingId: {
      id = R.id.rv_order_code;
      TextView rvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_custody;
      TextView tvCustody = ViewBindings.findChildViewById(rootView, id);
      if (tvCustody == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_order_description;
      TextView tvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new ActivityProductionOrderItemBinding((ConstraintLayout) rootView, rvOrderCode,
          tvCreatedDate, tvCustody, tvLocation, tvOrderDescription, tvOrderStatus, tvOrderType);
    }
    // Resolves the id left by the failed step to its resource name, so the NullPointerException
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
