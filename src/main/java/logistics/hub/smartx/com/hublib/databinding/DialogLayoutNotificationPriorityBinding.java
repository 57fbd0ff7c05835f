/*
 * Binds the dialog_layout_notification_priority layout, which has a search field, an item list and
 * a title, to typed fields. Both inflate overloads feed the inflated root to bind. bind checks
 * et_search, lv_items and tv_title in that order. It returns the wrapper only when all three
 * exist; otherwise it throws a NullPointerException naming the first one absent.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class DialogLayoutNotificationPriorityBinding implements ViewBinding {
  /**
   * Holds the layout root as a LinearLayout, which is what getRoot hands back for adding to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutNotificationPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ListView lvItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lvItems = lvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: the result has no parent and gets no layout params from a container.
   */
  @NonNull
  public static DialogLayoutNotificationPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutNotificationPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the call returns the new root rather than the parent.
    // Attachment, when asked for, happens by hand right after.
    View root = inflater.inflate(R.layout.dialog_layout_notification_priority, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutNotificationPriorityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it names the view that failed. For example,
    // if et_search exists but lv_items does not, the message uses lv_items and tv_title is
    // skipped.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLayoutNotificationPriorityBinding((LinearLayout) rootView, etSearch, lvItems,
          tvTitle);
    }
    // Converts the stored numeric id into its resource name so the error shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
