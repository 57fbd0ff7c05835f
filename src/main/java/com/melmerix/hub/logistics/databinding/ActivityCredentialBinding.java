/*
 * Binds the credential screen's layout to thirteen typed view fields: two buttons, two ImageViews,
 * four TextViews, a toolbar and four EditTexts. Either inflate overload inflates the layout and
 * forwards its root to bind, and bind can also wrap a root inflated elsewhere. bind looks each
 * child up in field order and throws on the first one missing, so a returned binding has every
 * field set. The fields are final, so they keep the views found at bind time.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivityCredentialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout's top element to RelativeLayout, so another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btConfirm;

  /**
   * Declared as ImageView, not Button, so clicks on it need a listener set on the image itself.
   */
  @NonNull
  public final ImageView btTirarFoto2;

  @NonNull
  public final ImageView ivImage;

  /**
   * The four numbered TextViews are required like every other field; removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The four EditText fields hold editable input, read back through getText.
   */
  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final EditText tvIdentify;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPhone;

  /**
   * Private, so only code in this class can build an instance, and bind is the caller that does;
   * the fourteen arguments are positional and must match field order.
   */
  private ActivityCredentialBinding(@NonNull RelativeLayout rootView, @NonNull Button btClear,
      @NonNull Button btConfirm, @NonNull ImageView btTirarFoto2, @NonNull ImageView ivImage,
      @NonNull TextView textView17, @NonNull TextView textView30, @NonNull TextView textView59,
      @NonNull TextView textView60, @NonNull Toolbar toolbar, @NonNull EditText tvEmail,
      @NonNull EditText tvIdentify, @NonNull EditText tvName, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btConfirm = btConfirm;
    this.btTirarFoto2 = btTirarFoto2;
    this.ivImage = ivImage;
    this.textView17 = textView17;
    this.textView30 = textView30;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvIdentify = tvIdentify;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root whose layout parameters are not resolved against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent during inflation shapes the root's layout parameters; attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.activity_credential, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCredentialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each null test, so a break leaves the first missing view's id; if
    // iv_image is absent, the nine lookups after it never run and the message names iv_image.
    missingId: {
      id = R.id.bt_clear;
      // findChildViewById returns an unchecked generic type, so a view under this id of another
      // class throws ClassCastException at this assignment instead of reaching the missing-view
      // path.
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_tirar_foto2;
      ImageView btTirarFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (btTirarFoto2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      EditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      EditText tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityCredentialBinding((RelativeLayout) rootView, btClear, btConfirm,
          btTirarFoto2, ivImage, textView17, textView30, textView59, textView60, toolbar, tvEmail,
          tvIdentify, tvName, tvPhone);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
