/*
 * Binds the expected-items audit layout, whose only required child is a ListView under a
 * ConstraintLayout root. inflate inflates the resource detached, attaches it to the parent only on
 * request, and passes the root to bind. bind returns a binding holding both views or throws naming
 * the missing id.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class FragmentAuditItemsExpectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvItems;

  private FragmentAuditItemsExpectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvItems) {
    this.rootView = rootView;
    this.lvItems = lvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuditItemsExpectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditItemsExpectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so the ConstraintLayout cast in
    // bind holds.
    View root = inflater.inflate(R.layout.fragment_audit_items_expected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure always leaves id as R.id.lv_items, so that is the only name
   * the exception can report.
   */
  @NonNull
  public static FragmentAuditItemsExpectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      // Reached only when the list view was found; the cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new FragmentAuditItemsExpectedBinding((ConstraintLayout) rootView, lvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
