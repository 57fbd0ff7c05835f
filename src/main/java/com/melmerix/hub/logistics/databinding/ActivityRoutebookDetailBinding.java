/*
 * Gives typed access to the views of the activity_routebook_detail layout. inflate builds the view
 * tree and hands it to bind, which can also be called on an existing root. bind looks up fourteen
 * children by resource ID in field-name order and throws a NullPointerException naming the first
 * one it cannot find. The root itself must be a ConstraintLayout and is stored twice, as rootView
 * and as relativeLayout12. Callers get final references only, and nothing changes after
 * construction.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

/**
 *
 * Clase Binding
 *
 * @see ViewBinding
 */
public final class ActivityRoutebookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClearJustifications;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Typed as a ConstraintLayout, so the view with ID linearLayout3 must be a ConstraintLayout in
   * the layout or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ListView lvItems;

  /**
   * The same object as rootView; bind takes it from the root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout12;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItemsAvaiable;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvRouteName;

  /**
   * The argument order in the call at the end of bind must match this list exactly. Many
   * parameters share a type, such as the seven TextViews, so a swap would still compile but would
   * bind views to the wrong fields.
   */
  private ActivityRoutebookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btClearJustifications, @NonNull Button btContinue,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout linearLayout3,
      @NonNull LinearLayout llButtons, @NonNull ListView lvItems,
      @NonNull ConstraintLayout relativeLayout12, @NonNull TextView textView64,
      @NonNull TextView textView65, @NonNull TextView textView66, @NonNull TextView textView67,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoItemsAvaiable,
      @NonNull TextView tvProviderName, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.btClearJustifications = btClearJustifications;
    this.btContinue = btContinue;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout3 = linearLayout3;
    this.llButtons = llButtons;
    this.lvItems = lvItems;
    this.relativeLayout12 = relativeLayout12;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.toolbar = toolbar;
    this.tvNoItemsAvaiable = tvNoItemsAvaiable;
    this.tvProviderName = tvProviderName;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent. parent only supplies
    // layout parameters, and addView below attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_routebook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so when a lookup fails the message below names that view.
    int id;
    // Each break leaves this block and skips the constructor call, going straight to the throw.
    missingId: {
      id = R.id.bt_clear_justifications;
      Button btClearJustifications = ViewBindings.findChildViewById(rootView, id);
      if (btClearJustifications == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // The root is reused without a check; it is cast again for the constructor below.
      ConstraintLayout relativeLayout12 = (ConstraintLayout) rootView;

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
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

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ActivityRoutebookDetailBinding((ConstraintLayout) rootView, btClearJustifications,
          btContinue, constraintLayout5, linearLayout3, llButtons, lvItems, relativeLayout12,
          textView64, textView65, textView66, textView67, toolbar, tvNoItemsAvaiable,
          tvProviderName, tvRouteName);
    }
    // Builds the name of the missing ID, for example one ending in id/tv_provider_name when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked. A layout that drops or renames a required ID fails here,
    // when the binding is made, rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
