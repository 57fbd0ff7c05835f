/*
 * Gives typed access to three text views of the activity_face_group_item layout. Either inflate
 * overload inflates the layout and passes the root to bind. bind requires all three ids, casts the
 * root to ConstraintLayout and builds the binding through the private constructor. If a child is
 * absent it throws, so the fields of a returned binding are never null.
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

public final class ActivityFaceGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelatedPeoples;

  /**
   * Stores references only; no lookup or check happens here.
   */
  private ActivityFaceGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceName, @NonNull TextView tvName,
      @NonNull TextView tvRelatedPeoples) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvName = tvName;
    this.tvRelatedPeoples = tvRelatedPeoples;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself. It is added to parent
    // afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tv_device_name is checked first, so if it and tv_name are both absent the exception reports
    // tv_device_name.
    missingId: {
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_related_peoples;
      TextView tvRelatedPeoples = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedPeoples == null) {
        break missingId;
      }

      return new ActivityFaceGroupItemBinding((ConstraintLayout) rootView, tvDeviceName, tvName,
          tvRelatedPeoples);
    }
    // The package:id/entry name makes the NullPointerException message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
