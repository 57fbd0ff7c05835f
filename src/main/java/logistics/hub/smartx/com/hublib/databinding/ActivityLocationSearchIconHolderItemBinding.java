/*
 * Binds an item row with an image view and two text views, a description and a value, under a
 * RelativeLayout root. Either inflate overload passes the new view tree to bind, which looks up
 * the three children in a fixed order and constructs the binding only when all are found. A
 * missing child makes bind throw with the resource name of the first one absent, so a returned
 * binding never carries a null field.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

/**
 * Shares the field names tvNodeDescription and tvNodeValue with the multiselection row binding,
 * but holds an ImageView where that one holds a CheckBox, so the two are not interchangeable.
 */
public final class ActivityLocationSearchIconHolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvNodeDescription;

  @NonNull
  public final TextView tvNodeValue;

  private ActivityLocationSearchIconHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tvNodeDescription, @NonNull TextView tvNodeValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvNodeDescription = tvNodeDescription;
    this.tvNodeValue = tvNodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchIconHolderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchIconHolderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Reuses the parent only for layout parameters; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_location_search_icon_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchIconHolderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_node_description;
      TextView tvNodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_node_value;
      TextView tvNodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeValue == null) {
        break missingId;
      }

      return new ActivityLocationSearchIconHolderItemBinding((RelativeLayout) rootView, icon,
          tvNodeDescription, tvNodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
