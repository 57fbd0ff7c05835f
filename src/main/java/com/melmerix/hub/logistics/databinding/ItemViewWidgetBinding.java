/*
 * Holds typed references to the views of the item_view_widget layout, whose root is a
 * RelativeLayout holding an image, a header layout, a list and a text view. inflate creates the
 * layout and passes it to bind. bind resolves four child views by id and exposes the root twice,
 * as getRoot() and as widgetItemContainer.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ItemViewWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ListView lvItemsWidget;

  @NonNull
  public final TextView textView71;

  /**
   * The same object that getRoot() returns. bind fills it from the root instead of a child lookup,
   * so it can never be reported absent.
   */
  @NonNull
  public final RelativeLayout widgetItemContainer;

  private ItemViewWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView11,
      @NonNull LinearLayout layoutHeader, @NonNull ListView lvItemsWidget,
      @NonNull TextView textView71, @NonNull RelativeLayout widgetItemContainer) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.layoutHeader = layoutHeader;
    this.lvItemsWidget = lvItemsWidget;
    this.textView71 = textView71;
    this.widgetItemContainer = widgetItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. Attaching happens only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Only the four children are searched for, and a miss leaves id on that child. For example, an
    // absent lv_items_widget stops the search before textView71.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.lv_items_widget;
      ListView lvItemsWidget = ViewBindings.findChildViewById(rootView, id);
      if (lvItemsWidget == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      // The root itself is the container, so no lookup is made. This cast and the one below throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout widgetItemContainer = (RelativeLayout) rootView;

      return new ItemViewWidgetBinding((RelativeLayout) rootView, imageView11, layoutHeader,
          lvItemsWidget, textView71, widgetItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
