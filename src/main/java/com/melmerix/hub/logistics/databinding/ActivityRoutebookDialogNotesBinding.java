/*
 * Gives typed access to the activity_routebook_dialog_notes layout: two buttons, a Spinner and two
 * TextViews under a ConstraintLayout root. inflate builds the view tree and passes it to bind,
 * which can also bind an existing root. bind looks up five IDs in a fixed order and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class ActivityRoutebookDialogNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  /**
   * Typed as a Spinner, so the view with ID sp_reason must be a Spinner or the assignment in bind
   * fails.
   */
  @NonNull
  public final Spinner spReason;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView tvDescription;

  private ActivityRoutebookDialogNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull Spinner spReason,
      @NonNull TextView textView70, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.spReason = spReason;
    this.textView70 = textView70;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookDialogNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookDialogNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attach is false. parent, if given, only supplies
    // layout parameters, and attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_routebook_dialog_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookDialogNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_cancel is looked up only inside rootView, so the same ID in other layouts does not
      // interfere.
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

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; argument order must match the
      // constructor's parameter list.
      return new ActivityRoutebookDialogNotesBinding((ConstraintLayout) rootView, btCancel, btOk,
          spReason, textView70, tvDescription);
    }
    // id still holds the failed lookup's ID, for example that of tv_description if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
