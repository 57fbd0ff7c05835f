/*
 * Binds the dialog_layout_progress layout, exposing its progress bar, message text, a LinearLayout
 * with id layout_window_exit and an optional logo image. Both inflate overloads pass the root to
 * bind. bind looks up the logo without any check, then requires layout_window_exit, pb_progress
 * and tv_message_text in that order. It reuses the root as relativeLayout. A missing required
 * child makes bind throw with that child's resource name, while a missing logo simply leaves
 * imageViewLogo null.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class DialogLayoutProgressBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, which getRoot returns and which relativeLayout also refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null whenever rootView has no descendant with the imageViewLogo id. Callers must check it
   * before use.
   */
  @Nullable
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutWindowExit;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvMessageText;

  private DialogLayoutProgressBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView imageViewLogo, @NonNull LinearLayout layoutWindowExit,
      @NonNull ProgressBar pbProgress, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView tvMessageText) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.layoutWindowExit = layoutWindowExit;
    this.pbProgress = pbProgress;
    this.relativeLayout = relativeLayout;
    this.tvMessageText = tvMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static DialogLayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the progress root is returned instead of the parent. Attachment
    // follows by hand when requested.
    View root = inflater.inflate(R.layout.dialog_layout_progress, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The logo lookup does not assign id, so its absence never triggers a break or an exception.
    // Each required lookup stores its id first, so a break reports exactly the view that failed;
    // for example, if pb_progress is missing, tv_message_text is never searched.
    missingId: {
      // The logo is optional in this layout
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, R.id.imageViewLogo);

      id = R.id.layout_window_exit;
      LinearLayout layoutWindowExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowExit == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Takes the root as relativeLayout without a lookup, so id is unchanged. This throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_message_text;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      // imageViewLogo may be null here; the three required views are known to be present.
      return new DialogLayoutProgressBinding((ConstraintLayout) rootView, imageViewLogo,
          layoutWindowExit, pbProgress, relativeLayout, tvMessageText);
    }
    // Only reached via a break, so id always holds one of the three required ids, never the
    // logo's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
