/*
 * Wraps the dialog_layout_runtime layout and finds its OK button, notes field, exit area, title
 * and one more text view once, keeping them as final fields so callers do not look them up again.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance has all five children. A layout that lacks any of them fails when it is bound,
 * not later when the view is first used.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class DialogLayoutRuntimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText edNotes;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutRuntimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull EditText edNotes, @NonNull LinearLayout layoutWindowExit,
      @NonNull TextView textView103, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.edNotes = edNotes;
    this.layoutWindowExit = layoutWindowExit;
    this.textView103 = textView103;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutRuntimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutRuntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching happens by
    // hand below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_layout_runtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutRuntimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a break leaves id on the first missing view in this
    // order; with bt_ok found and ed_notes absent, the message names ed_notes and the last three
    // are never checked.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.ed_notes;
      EditText edNotes = ViewBindings.findChildViewById(rootView, id);
      if (edNotes == null) {
        break missingId;
      }

      id = R.id.layout_window_exit;
      LinearLayout layoutWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowExit == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all five
      // children were found.
      return new DialogLayoutRuntimeBinding((ConstraintLayout) rootView, btOk, edNotes,
          layoutWindowExit, textView103, tvTitle);
    }
    // Turns the int id into its full resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
