/*
 * Holds typed references to the required child views of the activity_reset_password layout, so
 * callers do not have to search by id again. The two inflate overloads create the view tree and
 * pass its root to bind; callers can also call bind directly on a tree they already have. bind
 * checks all nine children in a fixed order and builds the object only when every one is found.
 * The first absent id stops the process with a NullPointerException that names it. The root must
 * be a RelativeLayout because bind casts it to one.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melmerix.hub.logistics.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot, which the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null because the private constructor is reached only from
   * bind, after all lookups have returned a view.
   */
  @NonNull
  public final Button btChangePwd;

  @NonNull
  public final LinearLayout layoutStrongPwd;

  @NonNull
  public final TextView passwordStrength;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText tvConfirmPassword;

  @NonNull
  public final TextInputEditText tvCurrentPassword;

  @NonNull
  public final TextInputEditText tvNewPassword;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored exactly as
   * passed.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btChangePwd, @NonNull LinearLayout layoutStrongPwd,
      @NonNull TextView passwordStrength, @NonNull ProgressBar progressBar,
      @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText tvConfirmPassword, @NonNull TextInputEditText tvCurrentPassword,
      @NonNull TextInputEditText tvNewPassword) {
    this.rootView = rootView;
    this.btChangePwd = btChangePwd;
    this.layoutStrongPwd = layoutStrongPwd;
    this.passwordStrength = passwordStrength;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvCurrentPassword = tvCurrentPassword;
    this.tvNewPassword = tvNewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no parent to produce layout params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // The view is attached by hand afterwards; calling with attachToParent true and a null parent
    // throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the newly inflated root, so a layout that lacks any required id fails at
    // inflation time rather than on first use of a field.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the descendants of rootView and never matches
   * rootView itself.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup jumps past the return with id still set to the view that was not found.
    // For example, if bt_change_pwd is found but layout_strong_pwd is not, id holds
    // R.id.layout_strong_pwd when the break runs.
    missingId: {
      id = R.id.bt_change_pwd;
      // The result is cast to the declared type at the assignment, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      Button btChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btChangePwd == null) {
        break missingId;
      }

      id = R.id.layout_strong_pwd;
      LinearLayout layoutStrongPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrongPwd == null) {
        break missingId;
      }

      id = R.id.password_strength;
      TextView passwordStrength = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrength == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextInputEditText tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_current_password;
      TextInputEditText tvCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextInputEditText tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, btChangePwd,
          layoutStrongPwd, passwordStrength, progressBar, textView2, toolbar, tvConfirmPassword,
          tvCurrentPassword, tvNewPassword);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the error
    // message names the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
