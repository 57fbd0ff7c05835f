/*
 * Binds the dialog_layout_selected_language_type layout: the root, cancel and OK buttons, the exit
 * layout, a radio group, four radio buttons and a title text view. inflate creates the view tree
 * and passes its root to bind, and bind can also be called on a tree that is already inflated.
 * bind finds all ten children before calling the private constructor, so every public field of a
 * returned binding is non-null. A missing child produces a NullPointerException that names its
 * resource.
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

/**
 * A view binding class for dialog_layout_selected_language_type.xml.
 */
public final class DialogLayoutSelectedLanguageTypeBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; bind gets it by casting the view passed in, not by a
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final RadioGroup rbGroupLanguageType;

  @NonNull
  public final RadioButton rbLanguageDefault;

  @NonNull
  public final RadioButton rbLanguageEnglish;

  @NonNull
  public final RadioButton rbLanguagePortuguese;

  @NonNull
  public final RadioButton rbLanguageSpanish;

  /**
   * This is the root itself, not a separate child, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout5;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutSelectedLanguageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout layoutWindowExit,
      @NonNull RadioGroup rbGroupLanguageType, @NonNull RadioButton rbLanguageDefault,
      @NonNull RadioButton rbLanguageEnglish, @NonNull RadioButton rbLanguagePortuguese,
      @NonNull RadioButton rbLanguageSpanish, @NonNull ConstraintLayout relativeLayout5,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.layoutWindowExit = layoutWindowExit;
    this.rbGroupLanguageType = rbGroupLanguageType;
    this.rbLanguageDefault = rbLanguageDefault;
    this.rbLanguageEnglish = rbLanguageEnglish;
    this.rbLanguagePortuguese = rbLanguagePortuguese;
    this.rbLanguageSpanish = rbLanguageSpanish;
    this.relativeLayout5 = relativeLayout5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectedLanguageTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectedLanguageTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the inflater returns the layout root rather than the
    // parent; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.dialog_layout_selected_language_type, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectedLanguageTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup exit early while id still holds the failing child's
    // id; the checks run in the order below, so the first absent one is reported even if later
    // ones are also absent.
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

      id = R.id.rb_group_language_type;
      RadioGroup rbGroupLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupLanguageType == null) {
        break missingId;
      }

      id = R.id.rb_language_default;
      RadioButton rbLanguageDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageDefault == null) {
        break missingId;
      }

      id = R.id.rb_language_english;
      RadioButton rbLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.rb_language_portuguese;
      RadioButton rbLanguagePortuguese = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguagePortuguese == null) {
        break missingId;
      }

      id = R.id.rb_language_spanish;
      RadioButton rbLanguageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageSpanish == null) {
        break missingId;
      }

      // This is a cast only; if the root is not a ConstraintLayout, ClassCastException is thrown
      // here instead of the missing-view exception.
      ConstraintLayout relativeLayout5 = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the view getRoot returns and once as relativeLayout5.
      return new DialogLayoutSelectedLanguageTypeBinding((ConstraintLayout) rootView, btCancel,
          btOk, layoutWindowExit, rbGroupLanguageType, rbLanguageDefault, rbLanguageEnglish,
          rbLanguagePortuguese, rbLanguageSpanish, relativeLayout5, tvTitle);
    }
    // This line is reached only after a break, and it converts the stored numeric id into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
