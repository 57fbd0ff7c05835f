/*
 * Binds the dialog_layout_selected_http_protocol layout: OK and cancel buttons, an exit area, a
 * title, and a radio group offering HTTP and HTTPS. bind finds each child once and fails with an
 * exception that names the first one missing; both inflate overloads pass their result through it.
 * relativeLayout6 is the root itself, not a looked-up child, so it and getRoot() return the same
 * object.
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

import com.melmerix.hub.logistics.R;

public final class DialogLayoutSelectedHttpProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layoutWindowExit;

  /**
   * Found under the id rb_group_server, the same id name the custom server dialog uses for its
   * group; bind does not check that the two protocol buttons are inside it.
   */
  @NonNull
  public final RadioGroup rbGroupServer;

  @NonNull
  public final RadioButton rbProtocolHttp;

  @NonNull
  public final RadioButton rbProtocolHttps;

  /**
   * Set to the root view in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout6;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedHttpProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout layoutWindowExit,
      @NonNull RadioGroup rbGroupServer, @NonNull RadioButton rbProtocolHttp,
      @NonNull RadioButton rbProtocolHttps, @NonNull ConstraintLayout relativeLayout6,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.layoutWindowExit = layoutWindowExit;
    this.rbGroupServer = rbGroupServer;
    this.rbProtocolHttp = rbProtocolHttp;
    this.rbProtocolHttps = rbProtocolHttps;
    this.relativeLayout6 = relativeLayout6;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedHttpProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedHttpProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_selected_http_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedHttpProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Cancel, OK, exit area, group, HTTP and HTTPS buttons, then title are checked in that order;
    // if, say, the HTTPS button is missing, id holds rb_protocol_https at the break and the title
    // is never looked up.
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

      id = R.id.rb_protocol_http;
      RadioButton rbProtocolHttp = ViewBindings.findChildViewById(rootView, id);
      if (rbProtocolHttp == null) {
        break missingId;
      }

      id = R.id.rb_protocol_https;
      RadioButton rbProtocolHttps = ViewBindings.findChildViewById(rootView, id);
      if (rbProtocolHttps == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step never breaks out; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout relativeLayout6 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as relativeLayout6.
      return new DialogLayoutSelectedHttpProtocolBinding((ConstraintLayout) rootView, btCancel,
          btOk, layoutWindowExit, rbGroupServer, rbProtocolHttp, rbProtocolHttps, relativeLayout6,
          tvTitle);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
