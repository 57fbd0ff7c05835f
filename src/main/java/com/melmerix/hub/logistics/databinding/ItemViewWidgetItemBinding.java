/*
 * Holds typed references to the views of the item_view_widget_item layout: three text views under
 * a LinearLayout root. inflate builds the layout and forwards it to bind, which also works on an
 * existing tree. bind finds the text views by id in a fixed order and returns the root both from
 * getRoot() and as widgetItemContainer.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ItemViewWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTags;

  /**
   * Points to the root LinearLayout itself, the same object getRoot() returns, not to a separate
   * child.
   */
  @NonNull
  public final LinearLayout widgetItemContainer;

  private ItemViewWidgetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastSeen,
      @NonNull TextView tvName, @NonNull TextView tvTags,
      @NonNull LinearLayout widgetItemContainer) {
    this.rootView = rootView;
    this.tvLastSeen = tvLastSeen;
    this.tvName = tvName;
    this.tvTags = tvTags;
    this.widgetItemContainer = widgetItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back. A true attachToParent then adds it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWidgetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The order is tv_last_seen, tv_name, tv_tags. If tv_name is absent, the exception names
    // tv_name even when tv_tags is also absent.
    missingId: {
      id = R.id.tv_last_seen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot cause the absent-view exception. The
      // cast fails if the root is not a LinearLayout.
      LinearLayout widgetItemContainer = (LinearLayout) rootView;

      return new ItemViewWidgetItemBinding((LinearLayout) rootView, tvLastSeen, tvName, tvTags,
          widgetItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
