/*
 * Holds typed references to the views of the activity_login layout so callers reach them as
 * fields. inflate produces the view tree and passes its root to bind, which checks each of the
 * eight children in a fixed order and calls the private constructor only when all were found. The
 * TextInputEditText fields and the TextInputLayout views are looked up and stored separately. Text
 * is read through tvUsername and tvPassword, while the layouts are reached through their own
 * fields. Any missing child ends in a NullPointerException naming its id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmerix.hub.logistics.R;

/**
 * Binding for the login screen: the logo, the user name and password fields with their layouts,
 * and the access and settings buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to ConstraintLayout, so a root of another
   * class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAccess;

  @NonNull
  public final Button btConfig;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layButtons;

  /**
   * The edit field found under tv_password. The TextInputLayout found under tv_password_layout is
   * a separate view, stored in tvPasswordLayout.
   */
  @NonNull
  public final TextInputEditText tvPassword;

  @NonNull
  public final TextInputLayout tvPasswordLayout;

  @NonNull
  public final TextInputEditText tvUsername;

  @NonNull
  public final TextInputLayout tvUsernameLayout;

  /**
   * Private: bind is the only caller, so the eight child views have each passed a null check
   * first.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAccess,
      @NonNull Button btConfig, @NonNull ImageView imageView, @NonNull LinearLayout layButtons,
      @NonNull TextInputEditText tvPassword, @NonNull TextInputLayout tvPasswordLayout,
      @NonNull TextInputEditText tvUsername, @NonNull TextInputLayout tvUsernameLayout) {
    this.rootView = rootView;
    this.btAccess = btAccess;
    this.btConfig = btConfig;
    this.imageView = imageView;
    this.layButtons = layButtons;
    this.tvPassword = tvPassword;
    this.tvPasswordLayout = tvPasswordLayout;
    this.tvUsername = tvUsername;
    this.tvUsernameLayout = tvUsernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes get no parent to resolve against,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches. When attachToParent is true the root is
    // added below, which needs parent to be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the return and reaches the throw. Because lookups
    // stop at the first null, only the earliest missing view in this order is named.
    missingId: {
      id = R.id.bt_access;
      Button btAccess = ViewBindings.findChildViewById(rootView, id);
      if (btAccess == null) {
        break missingId;
      }

      id = R.id.bt_config;
      Button btConfig = ViewBindings.findChildViewById(rootView, id);
      if (btConfig == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextInputEditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_layout;
      TextInputLayout tvPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLayout == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextInputEditText tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_layout;
      TextInputLayout tvUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btAccess, btConfig, imageView,
          layButtons, tvPassword, tvPasswordLayout, tvUsername, tvUsernameLayout);
    }
    // Example: if tv_password_layout is missing while tv_password was found, id is
    // R.id.tv_password_layout and the message names that resource in the form
    // package:id/tv_password_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
