/*
 * Binds an error dialog layout with a single yes button, a message text view, an image, another
 * text view, a nested ConstraintLayout and a plain view, under a ConstraintLayout root. inflate
 * builds the tree, and bind resolves six children by id before constructing the binding, throwing
 * with the first missing child's resource name otherwise. relativeLayout2 is not looked up but is
 * the root itself, so it and getRoot() return the same object.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class DialogLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btYes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object as rootView and as getRoot(), unlike constraintLayout, which is a separate
   * descendant.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final View view;

  private DialogLayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btYes,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView textView5,
      @NonNull TextView tvMessageText, @NonNull View view) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.relativeLayout2 = relativeLayout2;
    this.textView5 = textView5;
    this.tvMessageText = tvMessageText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_yes;
      Button btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // findChildViewById skips rootView itself, so this must be a ConstraintLayout nested below
      // the root.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so it cannot trigger the missing-view path; a root that is not
      // a ConstraintLayout throws ClassCastException at this line before textView5 is searched.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogLayoutErrorBinding((ConstraintLayout) rootView, btYes, constraintLayout,
          imageView2, relativeLayout2, textView5, tvMessageText, view);
    }
    // For example, with bt_yes present and constraintLayout absent, id still holds
    // constraintLayout's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
