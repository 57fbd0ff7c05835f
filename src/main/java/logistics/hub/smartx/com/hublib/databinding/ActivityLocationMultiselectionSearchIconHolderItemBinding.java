/*
 * Gives typed access to a list row made of a check box and two text views under a RelativeLayout
 * root. Both inflate overloads end in bind, which finds each child by id in a fixed order and only
 * then calls the private constructor, so every public field is non-null once an instance exists.
 * If any child is absent, bind throws instead, naming the first id it could not find.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class ActivityLocationMultiselectionSearchIconHolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvNodeDescription;

  @NonNull
  public final TextView tvNodeValue;

  private ActivityLocationMultiselectionSearchIconHolderItemBinding(
      @NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvNodeDescription, @NonNull TextView tvNodeValue) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvNodeDescription = tvNodeDescription;
    this.tvNodeValue = tvNodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMultiselectionSearchIconHolderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMultiselectionSearchIconHolderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so attachToParent
    // set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_location_multiselection_search_icon_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMultiselectionSearchIconHolderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches the children of rootView, skipping rootView itself, and returns
      // null when rootView is not a ViewGroup.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      return new ActivityLocationMultiselectionSearchIconHolderItemBinding((RelativeLayout) rootView,
          checkbox, tvNodeDescription, tvNodeValue);
    }
    // For example, if the check box is found but tv_node_description is not, id still holds that
    // description id and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
