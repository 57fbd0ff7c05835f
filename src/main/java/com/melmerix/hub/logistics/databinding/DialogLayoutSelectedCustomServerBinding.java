/*
 * Binds the dialog_layout_selected_custom_server layout: OK and cancel buttons, an exit area, a
 * title, a radio group with default and custom server options, and a Material text input for a
 * server address along with the TextInputLayout that wraps it. bind finds every child by id and
 * fails as soon as one is absent, and both inflate overloads feed into it. relativeLayout7 is the
 * root itself, not a child that was looked up. Instances can be built only through bind, so every
 * field is set and non-null.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmerix.hub.logistics.R;

public final class DialogLayoutSelectedCustomServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layoutWindowExit;

  /**
   * Looked up by its own id; bind does not check that the two server radio buttons are inside this
   * group.
   */
  @NonNull
  public final RadioGroup rbGroupServer;

  @NonNull
  public final RadioButton rbServerCustom;

  @NonNull
  public final RadioButton rbServerDefault;

  /**
   * The same object as rootView and getRoot(); changing it changes the whole dialog content.
   */
  @NonNull
  public final ConstraintLayout relativeLayout7;

  /**
   * Typed as TextInputEditText, so the view at this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText tvCustomServerAddress;

  /**
   * Bound separately from the field it wraps; bind does not check that the address field sits
   * inside it.
   */
  @NonNull
  public final TextInputLayout tvCustomServerAddressLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedCustomServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout layoutWindowExit,
      @NonNull RadioGroup rbGroupServer, @NonNull RadioButton rbServerCustom,
      @NonNull RadioButton rbServerDefault, @NonNull ConstraintLayout relativeLayout7,
      @NonNull TextInputEditText tvCustomServerAddress,
      @NonNull TextInputLayout tvCustomServerAddressLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.layoutWindowExit = layoutWindowExit;
    this.rbGroupServer = rbGroupServer;
    this.rbServerCustom = rbServerCustom;
    this.rbServerDefault = rbServerDefault;
    this.relativeLayout7 = relativeLayout7;
    this.tvCustomServerAddress = tvCustomServerAddress;
    this.tvCustomServerAddressLayout = tvCustomServerAddressLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedCustomServerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedCustomServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater but done by hand below, so attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_layout_selected_custom_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedCustomServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine ids are checked in order, with the root alias between the radio buttons and the address
    // field. A break leaves id on the first missing view; if only the address layout is absent,
    // the message names it after eight lookups have passed.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.layout_window_exit;
      LinearLayout layoutWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowExit == null) {
        break missingId;
      }

      id = R.id.rb_group_server;
      RadioGroup rbGroupServer = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupServer == null) {
        break missingId;
      }

      id = R.id.rb_server_custom;
      RadioButton rbServerCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbServerCustom == null) {
        break missingId;
      }

      id = R.id.rb_server_default;
      RadioButton rbServerDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbServerDefault == null) {
        break missingId;
      }

      // Cannot break out and leaves id unchanged; a root that is not a ConstraintLayout throws
      // ClassCastException here, so the address and title checks are never reached.
      ConstraintLayout relativeLayout7 = (ConstraintLayout) rootView;

      id = R.id.tv_custom_server_address;
      // The generic lookup is cast to TextInputEditText on assignment, so a view of another class
      // at this id throws ClassCastException instead of breaking out.
      TextInputEditText tvCustomServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_custom_server_address_layout;
      TextInputLayout tvCustomServerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomServerAddressLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as relativeLayout7.
      return new DialogLayoutSelectedCustomServerBinding((ConstraintLayout) rootView, btCancel,
          btOk, layoutWindowExit, rbGroupServer, rbServerCustom, rbServerDefault, relativeLayout7,
          tvCustomServerAddress, tvCustomServerAddressLayout, tvTitle);
    }
    // Reached only after a null lookup, so getResourceName receives an id that exists in R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
