/*
 * Holds typed references to the root RelativeLayout of one inflated layout and to a CheckBox and a
 * TextView inside it. Either inflate overload inflates the layout and passes the root to bind. A
 * caller with an existing tree can call bind directly. bind looks up both ids in order and builds
 * an instance only if both are present; otherwise it throws with the missing id's resource name.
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

public final class ActivityLocationMultiselectionSearchIconHolderHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvNodeValue;

  /**
   * Private, so the only path to an instance is bind, after both lookups succeed.
   */
  private ActivityLocationMultiselectionSearchIconHolderHeaderBinding(
      @NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvNodeValue) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvNodeValue = tvNodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMultiselectionSearchIconHolderHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMultiselectionSearchIconHolderHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's root rather than the parent, so bind searches the
    // right tree. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_location_multiselection_search_icon_holder_header, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMultiselectionSearchIconHolderHeaderBinding bind(
      @NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // A null result from either lookup breaks to the throw with id naming that view. The
    // constructor runs only when neither lookup broke out.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // For example, if checkbox is found but tv_node_value is not, id stays R.id.tv_node_value
      // and the message names tv_node_value.
      id = R.id.tv_node_value;
      TextView tvNodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityLocationMultiselectionSearchIconHolderHeaderBinding(
          (RelativeLayout) rootView, checkbox, tvNodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
