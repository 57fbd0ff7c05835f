/*
 * Gives typed access to the activity_routebook_custodian_item layout, whose ConstraintLayout root
 * must contain a TextView with ID tv_route. The inflate methods build the tree and pass it to
 * bind, which throws a NullPointerException naming tv_route when that view is absent.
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

/**
 *
 * Clase Binding
 *
 * @see ViewBinding
 */
public final class ActivityRoutebookCustodianItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRoute;

  private ActivityRoutebookCustodianItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutebookCustodianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutebookCustodianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own root, then attaches it by addView
    // when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_routebook_custodian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutebookCustodianItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and leads to the throw, with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // This cast fails if the layout's top element is not a ConstraintLayout.
      return new ActivityRoutebookCustodianItemBinding((ConstraintLayout) rootView, tvRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
