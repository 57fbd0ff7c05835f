/*
 * Holds typed references to the root RelativeLayout of one inflated layout and to a CarouselView
 * and a toolbar inside it. Either inflate overload creates the tree and gives its root to bind.
 * bind looks up both ids and returns an instance only when neither is missing; otherwise it throws
 * with the missing id's resource name.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import logistics.hub.smartx.com.hublib.R;

public final class ActivityItemImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private ActivityItemImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CarouselView carouselView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root instead of the parent; attaching, if asked
    // for, is done below.
    View root = inflater.inflate(R.layout.activity_item_image_view, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemImageViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Reaching the end of this block means both lookups succeeded. Any break leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.carouselView;
      // If the view with this id is not a CarouselView, the assignment throws ClassCastException
      // instead of returning null.
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed in is not a RelativeLayout.
      return new ActivityItemImageViewBinding((RelativeLayout) rootView, carouselView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
