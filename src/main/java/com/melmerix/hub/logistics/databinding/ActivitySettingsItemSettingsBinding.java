/*
 * Wraps the activity_settings_item_settings layout (a toolbar, two radio buttons, a radio group, a
 * SwitchButton and a label) in typed fields, so callers need no repeated id lookups. inflate
 * creates the tree and passes its root to bind. bind resolves all six children in a fixed order
 * and stops at the first one absent, so a returned object never holds a null field. The object
 * keeps no state beyond these references and neither reads nor sets any widget value.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.suke.widget.SwitchButton;

public final class ActivitySettingsItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbGenerateCodeNo;

  @NonNull
  public final RadioButton rbGenerateCodeYes;

  /**
   * The radio group and both buttons are found independently by id. Nothing here checks that the
   * buttons sit inside that group.
   */
  @NonNull
  public final RadioGroup rgGenerateCode;

  /**
   * SwitchButton comes from the com.suke.widget library, not the Android framework. The layout
   * must declare that same class, or the assignment in bind fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final SwitchButton swSkipSameTag;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsItemSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbGenerateCodeNo, @NonNull RadioButton rbGenerateCodeYes,
      @NonNull RadioGroup rgGenerateCode, @NonNull SwitchButton swSkipSameTag,
      @NonNull TextView textView19, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rbGenerateCodeNo = rbGenerateCodeNo;
    this.rbGenerateCodeYes = rbGenerateCodeYes;
    this.rgGenerateCode = rgGenerateCode;
    this.swSkipSameTag = swSkipSameTag;
    this.textView19 = textView19;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are kept apart so that bind always receives the layout's own root.
    // With attachToRoot true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_settings_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. On the first null the block is left with id still holding that
    // view's id.
    missingId: {
      id = R.id.rb_generate_code_no;
      RadioButton rbGenerateCodeNo = ViewBindings.findChildViewById(rootView, id);
      if (rbGenerateCodeNo == null) {
        break missingId;
      }

      id = R.id.rb_generate_code_yes;
      RadioButton rbGenerateCodeYes = ViewBindings.findChildViewById(rootView, id);
      if (rbGenerateCodeYes == null) {
        break missingId;
      }

      id = R.id.rg_generate_code;
      RadioGroup rgGenerateCode = ViewBindings.findChildViewById(rootView, id);
      if (rgGenerateCode == null) {
        break missingId;
      }

      id = R.id.sw_skip_same_tag;
      SwitchButton swSkipSameTag = ViewBindings.findChildViewById(rootView, id);
      if (swSkipSameTag == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Binding any other view type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ActivitySettingsItemSettingsBinding((RelativeLayout) rootView, rbGenerateCodeNo,
          rbGenerateCodeYes, rgGenerateCode, swSkipSameTag, textView19, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
