/*
 * Wraps a face-group row layout, a ConstraintLayout root with name and type text views, so a
 * caller can set the row's content through two fields. bind looks up the name view and then the
 * type view, and throws an exception naming the first absent id if either cannot be found.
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

public final class FragmentItemNewEditFaceGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private FragmentItemNewEditFaceGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemNewEditFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemNewEditFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_new_edit_face_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemNewEditFaceGroupItemBinding bind(@NonNull View rootView) {
    // The id of the view that failed to resolve is kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_name;
      // findChildViewById searches the views under rootView. A null result means the layout lacks
      // this id, and the break sends control to the error path with id still set to it.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentItemNewEditFaceGroupItemBinding((ConstraintLayout) rootView, tvName,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
