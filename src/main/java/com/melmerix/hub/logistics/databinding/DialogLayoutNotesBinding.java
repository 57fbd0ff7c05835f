/*
 * Gives typed access to the four required children of the dialog_layout_notes layout: a confirm
 * button, a notes text field, an exit area and a title. Both inflate methods build the tree and
 * pass it to bind, which also wraps existing trees. bind finds each child by id in a fixed order,
 * builds the holder only when all four are present, and otherwise throws naming the first absent
 * id.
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

public final class DialogLayoutNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText edNotes;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private DialogLayoutNotesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull EditText edNotes, @NonNull LinearLayout layoutWindowExit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.edNotes = edNotes;
    this.layoutWindowExit = layoutWindowExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only supplies layout params; addView then attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutNotesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id after a break; if ed_notes and tv_title
      // are both missing, the second check breaks and only ed_notes is reported.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups, so a wrong root type
      // gives ClassCastException, not the missing-view error.
      return new DialogLayoutNotesBinding((ConstraintLayout) rootView, btOk, edNotes,
          layoutWindowExit, tvTitle);
    }
    // Reports the resource name of the missing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
