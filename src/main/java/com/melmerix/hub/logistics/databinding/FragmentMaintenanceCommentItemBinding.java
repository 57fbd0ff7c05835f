/*
 * Binds the three text views of one comment row (author, date and message) to fields of an object
 * whose root is the row's ConstraintLayout. The inflate overloads inflate the row layout and hand
 * its root to bind. bind checks for each child in turn and throws, naming the first one missing.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentMaintenanceCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentBy;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentMessage;

  private FragmentMaintenanceCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentBy, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentMessage) {
    this.rootView = rootView;
    this.tvCommentBy = tvCommentBy;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentMessage = tvCommentMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching the view.
    // The view is added below only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceCommentItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_comment_by;
      TextView tvCommentBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBy == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_message;
      TextView tvCommentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three children are found. A root of
      // another type passes the lookups and then fails here with ClassCastException.
      return new FragmentMaintenanceCommentItemBinding((ConstraintLayout) rootView, tvCommentBy,
          tvCommentDate, tvCommentMessage);
    }
    // Reached only through a break, with id holding whichever ID failed first in the order author,
    // date, message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
