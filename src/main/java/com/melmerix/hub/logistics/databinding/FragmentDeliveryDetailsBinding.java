/*
 * Binds the fragment_delivery_details layout, whose root is a RelativeLayout holding one required
 * LinearLayout, layoutDeliveryDetails. inflate builds the tree, and bind either wraps the root and
 * that child or throws, naming the missing id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDeliveryDetails;

  private FragmentDeliveryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDeliveryDetails) {
    this.rootView = rootView;
    this.layoutDeliveryDetails = layoutDeliveryDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams only. When requested, addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set.
    int id;
    // Here id is assigned only on the failure path, just before the break, so the exit code always
    // reads a value that was set. With a single lookup there is no earlier id that could be
    // reported instead.
    missingId: {
      LinearLayout layoutDeliveryDetails = ViewBindings.findChildViewById(rootView, R.id.layout_delivery_details);
      if (layoutDeliveryDetails == null) {
        id = R.id.layout_delivery_details;
        break missingId;
      }
      // The cast requires a RelativeLayout root, unlike the ConstraintLayout roots of the other
      // bindings here.
      return new FragmentDeliveryDetailsBinding((RelativeLayout) rootView, layoutDeliveryDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
