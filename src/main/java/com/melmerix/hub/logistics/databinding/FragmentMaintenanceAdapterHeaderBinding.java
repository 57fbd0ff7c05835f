/*
 * Binds the fragment_maintenance_adapter_header layout: a ConstraintLayout root holding two text
 * views, tv_header and tv_header_count. inflate or bind yields an instance only when both are
 * present; otherwise bind throws, naming the missing id.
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

public final class FragmentMaintenanceAdapterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderCount;

  /**
   * Reached only from bind, with both text views already found.
   */
  private FragmentMaintenanceAdapterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderCount) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvHeaderCount = tvHeaderCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so attachToParent true needs a non-null parent;
   * the parent also provides the root's layout params.
   */
  @NonNull
  public static FragmentMaintenanceAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintenance_adapter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceAdapterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_header is checked first, so when both are absent the message names tv_header;
    // tv_header_count is reported only when tv_header was found.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_count;
      TextView tvHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCount == null) {
        break missingId;
      }

      // The root cast happens after both lookups; a root of another type throws ClassCastException
      // here.
      return new FragmentMaintenanceAdapterHeaderBinding((ConstraintLayout) rootView, tvHeader,
          tvHeaderCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
