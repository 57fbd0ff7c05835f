/*
 * Binds one row of dialog_layout_notification_priority_item, exposing two text views: the item
 * name and a second one for priority. Both inflate overloads route through bind. bind looks up
 * tv_item_name and then tv_item_name_priority, and wraps them with the ConstraintLayout root. If
 * either lookup fails, it throws using the resource name of the view that failed.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

/**
 * The row's outer ConstraintLayout, returned by getRoot for placing the row in a list or
 * container.
 */
public final class DialogLayoutNotificationPriorityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNamePriority;

  private DialogLayoutNotificationPriorityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNamePriority) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemNamePriority = tvItemNamePriority;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row with no parent layout params.
   */
  @NonNull
  public static DialogLayoutNotificationPriorityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutNotificationPriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row, not the parent, is returned. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_layout_notification_priority_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutNotificationPriorityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and each stores its id first. If both views are missing, only
    // tv_item_name is reported, because the break happens before tv_item_name_priority is
    // searched.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name_priority;
      TextView tvItemNamePriority = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNamePriority == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new DialogLayoutNotificationPriorityItemBinding((ConstraintLayout) rootView, tvItemName,
          tvItemNamePriority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
