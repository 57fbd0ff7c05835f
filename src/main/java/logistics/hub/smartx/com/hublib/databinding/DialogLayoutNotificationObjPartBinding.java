/*
 * Wraps the views of the dialog_layout_notification_obj_part layout so that callers reach its
 * search box, item list and title as typed fields instead of repeating id lookups. Both inflate
 * overloads load the layout and pass its root to bind. bind resolves each child in a fixed order
 * and builds the wrapper only when all three are present. Otherwise it throws with the resource
 * name of the first child it could not find.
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

public final class DialogLayoutNotificationObjPartBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout. getRoot returns it so the
   * caller can add the whole tree to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutNotificationObjPartBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogLayoutNotificationObjPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutNotificationObjPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make inflate return
    // the parent rather than the new root. Attachment is done by hand below instead.
    View root = inflater.inflate(R.layout.dialog_layout_notification_obj_part, parent, false);
    // A true flag needs a real parent: with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutNotificationObjPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that was missing.
    // For example, if lv_items is absent, id holds R.id.lv_items and tv_title is never searched.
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

      // This cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogLayoutNotificationObjPartBinding((LinearLayout) rootView, etSearch, lvItems,
          tvTitle);
    }
    // This point is reached only through a break. The numeric id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
