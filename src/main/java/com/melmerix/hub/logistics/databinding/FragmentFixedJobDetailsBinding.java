/*
 * Wraps a layout whose root is a RelativeLayout and exposes one LinearLayout from it as
 * layoutDeliveryDetails. inflate creates the view tree and passes its root to bind. bind performs
 * the only lookup and either returns a fully set instance or throws, naming the missing view.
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

public final class FragmentFixedJobDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDeliveryDetails;

  private FragmentFixedJobDetailsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentFixedJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the root is added to it just below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_fixed_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixedJobDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // A break out of this block skips the return and keeps id at the value just tried, which the
    // error message then reports.
    missingId: {
      id = R.id.layout_delivery_details;
      LinearLayout layoutDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryDetails == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new FragmentFixedJobDetailsBinding((RelativeLayout) rootView, layoutDeliveryDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
