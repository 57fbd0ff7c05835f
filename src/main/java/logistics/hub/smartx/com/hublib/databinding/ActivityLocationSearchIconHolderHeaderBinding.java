/*
 * Binds a header row holding an image view and one text view under a RelativeLayout root. inflate
 * produces the view tree and forwards it to bind, which looks up the icon first and then the text
 * view, and constructs the binding only if both exist. Otherwise bind throws, naming whichever of
 * the two was missing first.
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

public final class ActivityLocationSearchIconHolderHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvNodeValue;

  private ActivityLocationSearchIconHolderHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tvNodeValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvNodeValue = tvNodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchIconHolderHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is returned detached, ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchIconHolderHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_search_icon_holder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchIconHolderHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked in this order: when both children are missing, the error names icon, because the
      // lookup stops at the first null.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_node_value;
      TextView tvNodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeValue == null) {
        break missingId;
      }

      return new ActivityLocationSearchIconHolderHeaderBinding((RelativeLayout) rootView, icon,
          tvNodeValue);
    }
    // Reached only via break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
