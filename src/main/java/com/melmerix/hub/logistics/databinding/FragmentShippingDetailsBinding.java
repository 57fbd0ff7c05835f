/*
 * Inflates the fragment_shipping_details layout or binds an existing tree whose root is a
 * ConstraintLayout. It exposes that root twice, as rootView and as relativeLayout9, plus one
 * TextView. bind checks only textView62 by ID, and a missing one raises a NullPointerException
 * with its resource name.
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

public final class FragmentShippingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and this field are interchangeable and changes
   * through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout9;

  @NonNull
  public final TextView textView62;

  private FragmentShippingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout9, @NonNull TextView textView62) {
    this.rootView = rootView;
    this.relativeLayout9 = relativeLayout9;
    this.textView62 = textView62;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's top view, the one view that both getRoot and
    // relativeLayout9 later refer to.
    View root = inflater.inflate(R.layout.fragment_shipping_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingDetailsBinding bind(@NonNull View rootView) {
    // The root itself is relativeLayout9; the remaining child is looked up and reported if missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing textView62 could be reported.
      ConstraintLayout relativeLayout9 = (ConstraintLayout) rootView;

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      return new FragmentShippingDetailsBinding((ConstraintLayout) rootView, relativeLayout9,
          textView62);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
