/*
 * Binds a screen layout rooted in a RelativeLayout and keeps typed references to its twelve
 * children: a toolbar, an ExpandableRelativeLayout panel, a LinearLayout, three EditText fields, a
 * Button, an ImageButton, a ListView, an ImageView and two TextViews. Both inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and then delegate to bind. That
 * makes bind the one place where the view tree is checked. bind looks up each ID in declaration
 * order and builds the object only if all twelve resolve; otherwise it throws and names the first
 * missing ID.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.melmerix.hub.logistics.R;

public final class ActivitySensorMonitorBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btApply;

  @NonNull
  public final ImageButton btStockLocation;

  /**
   * Typed as the expandable-layout library class, so the view declared under this ID must be of
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ExpandableRelativeLayout expandableLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvEndDate;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  @NonNull
  public final EditText tvStartDate;

  @NonNull
  public final EditText tvStockLocation;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes the constructor
   * only views it has already null-checked.
   */
  private ActivitySensorMonitorBinding(@NonNull RelativeLayout rootView, @NonNull Button btApply,
      @NonNull ImageButton btStockLocation, @NonNull ExpandableRelativeLayout expandableLayout,
      @NonNull ImageView imageView10, @NonNull LinearLayout layoutLocation,
      @NonNull ListView lvItems, @NonNull TextView textView18, @NonNull Toolbar toolbar,
      @NonNull EditText tvEndDate, @NonNull TextView tvNoItemsAvaiable,
      @NonNull EditText tvStartDate, @NonNull EditText tvStockLocation) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btStockLocation = btStockLocation;
    this.expandableLayout = expandableLayout;
    this.imageView10 = imageView10;
    this.layoutLocation = layoutLocation;
    this.lvItems = lvItems;
    this.textView18 = textView18;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    this.tvStartDate = tvStartDate;
    this.tvStockLocation = tvStockLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the returned root has no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent, if any, only supplies layout params, and the attach
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_sensor_monitor, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorMonitorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the constructor call and
    // falls through to the throw, with id still set to the failing ID. For instance, if bt_apply
    // resolves but bt_stock_location does not, the exception names bt_stock_location and no
    // binding is created.
    missingId: {
      id = R.id.bt_apply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.bt_stock_location;
      ImageButton btStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (btStockLocation == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      // findChildViewById returns whatever view has this ID; if it is not an
      // ExpandableRelativeLayout, this assignment fails with ClassCastException rather than taking
      // the null branch.
      ExpandableRelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      EditText tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      EditText tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_stock_location;
      EditText tvStockLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLocation == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; binding a view of another class fails at this
      // cast after all children have been found.
      return new ActivitySensorMonitorBinding((RelativeLayout) rootView, btApply, btStockLocation,
          expandableLayout, imageView10, layoutLocation, lvItems, textView18, toolbar, tvEndDate,
          tvNoItemsAvaiable, tvStartDate, tvStockLocation);
    }
    // Resolves the numeric ID recorded before the break into its resource name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
