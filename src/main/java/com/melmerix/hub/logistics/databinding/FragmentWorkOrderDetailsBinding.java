/*
 * Inflates the fragment_work_order_details layout or binds an existing tree whose root is a
 * RelativeLayout, exposing that root and one LinearLayout child. bind requires
 * layout_delivery_details and throws a NullPointerException naming it when it is absent.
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

public final class FragmentWorkOrderDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot
   * returns a RelativeLayout and the cast in bind needs that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDeliveryDetails;

  private FragmentWorkOrderDetailsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentWorkOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layout_delivery_details;
      LinearLayout layoutDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryDetails == null) {
        break missingId;
      }

      // Runs only after layout_delivery_details was found; a root of another class throws
      // ClassCastException at the cast.
      return new FragmentWorkOrderDetailsBinding((RelativeLayout) rootView, layoutDeliveryDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
