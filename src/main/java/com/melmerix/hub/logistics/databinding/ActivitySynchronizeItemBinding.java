/*
 * Exposes the views of the activity_synchronize_item layout, whose root is a RelativeLayout, as
 * final typed fields. These are two buttons, two plain Views, a linear layout, a spinner, a
 * multi-selection spinner view, a toolbar and seven text views. Either inflate overload builds the
 * tree and passes its root to bind, which checks fifteen ids in a fixed order and constructs the
 * binding only if every one resolves. Otherwise it throws naming the first id not found, so
 * callers never receive a binding with an absent view.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.views.SpinnerMultiSelectionView;

public final class ActivitySynchronizeItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSyncItems;

  @NonNull
  public final Button btSyncNewItems;

  /**
   * divider2 and divider4 are typed as plain View, so any view class under those ids satisfies
   * bind.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spNumberOfItemsSync;

  /**
   * Typed as the imported SpinnerMultiSelectionView, so bind throws ClassCastException if the view
   * under spinner_sites is an ordinary Spinner.
   */
  @NonNull
  public final SpinnerMultiSelectionView spinnerSites;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumberItems;

  @NonNull
  public final TextView tvNumberItemsSync;

  @NonNull
  public final TextView tvNumberSmarttags;

  @NonNull
  public final TextView tvNumberTags;

  /**
   * Called only from bind with fifteen views already found plus the root, so each field is
   * non-null and fixed for the binding's lifetime.
   */
  private ActivitySynchronizeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSyncItems, @NonNull Button btSyncNewItems, @NonNull View divider2,
      @NonNull View divider4, @NonNull LinearLayout linearLayout,
      @NonNull Spinner spNumberOfItemsSync, @NonNull SpinnerMultiSelectionView spinnerSites,
      @NonNull TextView textView26, @NonNull TextView textView6, @NonNull TextView textView86,
      @NonNull Toolbar toolbar, @NonNull TextView tvNumberItems,
      @NonNull TextView tvNumberItemsSync, @NonNull TextView tvNumberSmarttags,
      @NonNull TextView tvNumberTags) {
    this.rootView = rootView;
    this.btSyncItems = btSyncItems;
    this.btSyncNewItems = btSyncNewItems;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.linearLayout = linearLayout;
    this.spNumberOfItemsSync = spNumberOfItemsSync;
    this.spinnerSites = spinnerSites;
    this.textView26 = textView26;
    this.textView6 = textView6;
    this.textView86 = textView86;
    this.toolbar = toolbar;
    this.tvNumberItems = tvNumberItems;
    this.tvNumberItemsSync = tvNumberItemsSync;
    this.tvNumberSmarttags = tvNumberSmarttags;
    this.tvNumberTags = tvNumberTags;
  }

  /**
   * Returns the root with its RelativeLayout type, narrower than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is neither attached nor given parent
   * layout params.
   */
  @NonNull
  public static ActivitySynchronizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never asked to attach. When attachToParent is true the root is added by
   * addView instead, and bind runs on the same root in both cases.
   */
  @NonNull
  public static ActivitySynchronizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_synchronize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks through the root's children and their descendants, not the root
   * itself, and the block is left at the first null. With divider4 and toolbar both absent, id
   * still holds divider4 and that is the id reported.
   */
  @NonNull
  public static ActivitySynchronizeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_sync_items;
      Button btSyncItems = ViewBindings.findChildViewById(rootView, id);
      if (btSyncItems == null) {
        break missingId;
      }

      id = R.id.bt_sync_new_items;
      Button btSyncNewItems = ViewBindings.findChildViewById(rootView, id);
      if (btSyncNewItems == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sp_number_of_items_sync;
      Spinner spNumberOfItemsSync = ViewBindings.findChildViewById(rootView, id);
      if (spNumberOfItemsSync == null) {
        break missingId;
      }

      id = R.id.spinner_sites;
      SpinnerMultiSelectionView spinnerSites = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSites == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_number_items;
      TextView tvNumberItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberItems == null) {
        break missingId;
      }

      id = R.id.tv_number_items_sync;
      TextView tvNumberItemsSync = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberItemsSync == null) {
        break missingId;
      }

      id = R.id.tv_number_smarttags;
      TextView tvNumberSmarttags = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSmarttags == null) {
        break missingId;
      }

      id = R.id.tv_number_tags;
      TextView tvNumberTags = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTags == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all fifteen lookups, so a root of another type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ActivitySynchronizeItemBinding((RelativeLayout) rootView, btSyncItems,
          btSyncNewItems, divider2, divider4, linearLayout, spNumberOfItemsSync, spinnerSites,
          textView26, textView6, textView86, toolbar, tvNumberItems, tvNumberItemsSync,
          tvNumberSmarttags, tvNumberTags);
    }
    // getResourceName maps the kept id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing view, whichever of the fifteen it
    // is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
