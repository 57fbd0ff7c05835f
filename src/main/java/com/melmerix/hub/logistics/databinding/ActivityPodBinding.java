/*
 * Holds typed references to the views of the activity_pod layout: a RelativeLayout root with a
 * button, a LinearLayout, a ListView, a toolbar and a TextView. inflate builds the tree and passes
 * its root to bind. bind finds the five required children in a fixed order and either returns a
 * filled binding or throws, naming the first absent id.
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

public final class ActivityPodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPodNew;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private ActivityPodBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPodNew,
      @NonNull LinearLayout layoutButtons, @NonNull ListView lvItems, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoItemsAvaiable) {
    this.rootView = rootView;
    this.btnPodNew = btnPodNew;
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
  public static ActivityPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams during inflation, while the inflated root, not parent, is what
    // bind receives. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups search rootView's descendants, not rootView itself, and cast each match to its
      // declared type. For example, if lv_items is absent, btn_pod_new and layout_buttons are
      // found, then the block is left and toolbar is never searched.
      id = R.id.btn_pod_new;
      Button btnPodNew = ViewBindings.findChildViewById(rootView, id);
      if (btnPodNew == null) {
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

      id = R.id.tv_no_items_avaiable;
      TextView tvNoItemsAvaiable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsAvaiable == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; this line is reached only after all
      // five lookups succeed.
      return new ActivityPodBinding((RelativeLayout) rootView, btnPodNew, layoutButtons, lvItems,
          toolbar, tvNoItemsAvaiable);
    }
    // Resolves the first missing id to its full package:type/entry resource name, which the thrown
    // NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
