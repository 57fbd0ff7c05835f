/*
 * Binds the release notes dialog layout, whose root is a LinearLayout, to three typed child
 * fields. inflate builds the tree and calls bind, which requires all three children and throws
 * with the resource name of the first one that is absent.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class DialogLayoutReleaseNotesBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to LinearLayout, so a root of any other
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView textView2;

  private DialogLayoutReleaseNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull ListView lvItems, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.lvItems = lvItems;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and uses parent only for layout params; a true attachToParent then calls
   * addView, so it needs a non-null parent.
   */
  @NonNull
  public static DialogLayoutReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutReleaseNotesBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the resource id that was not found.
    int id;
    // Lookups run in the order bt_close, lv_items, textView2; the first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast happens only after all three children are found, so a missing child is reported
      // before any mismatch in the root type.
      return new DialogLayoutReleaseNotesBinding((LinearLayout) rootView, btClose, lvItems,
          textView2);
    }
    // Builds the message from the full resource name of the missing id; for example, it names
    // lv_items when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
