/*
 * Binds the five views the activity_audit layout must contain (a button, a linear layout, a list
 * view, a toolbar and a text view) to typed, final fields under a RelativeLayout root. inflate
 * builds the layout and passes its root to bind, which looks up each view by id and throws on the
 * first one missing, so a returned binding never holds a null field.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAuditNew;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Private, so instances come only from bind after all five lookups have found their views.
   */
  private ActivityAuditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAuditNew,
      @NonNull LinearLayout layoutButtons, @NonNull ListView lvItems, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btnAuditNew = btnAuditNew;
    this.layoutButtons = layoutButtons;
    this.lvItems = lvItems;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the call returns the layout's own root for bind; when
    // requested, attachment happens through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each stores its id first; a break on the first null leaves
    // that id for the error message.
    missingId: {
      id = R.id.btn_audit_new;
      Button btnAuditNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAuditNew == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id keeps its spelling, avaiable, and the field name follows it; renaming one side
      // without the other makes bind fail to compile or throw.
      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      // Casting requires the root view itself to be a RelativeLayout, otherwise ClassCastException
      // is thrown even when every child exists.
      return new ActivityAuditBinding((RelativeLayout) rootView, btnAuditNew, layoutButtons,
          lvItems, toolbar, tvNoItemsAvaiable);
    }
    // Reached only after a break; the numeric id is turned into its resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
