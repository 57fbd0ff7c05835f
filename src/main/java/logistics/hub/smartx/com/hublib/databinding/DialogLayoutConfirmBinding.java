/*
 * Binds a confirmation dialog layout with yes, no and cancel buttons, a message text view, an
 * image, a second text view, a nested ConstraintLayout and a plain view, under a ConstraintLayout
 * root. inflate builds the tree, and bind resolves the eight children by id in a fixed order,
 * constructing the binding only when all are present. The first missing child ends the lookup and
 * bind throws with its resource name, so a binding never holds a null field.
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

public final class DialogLayoutConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btNo;

  @NonNull
  public final Button btYes;

  /**
   * A ConstraintLayout found below the root by its own id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvMessageText;

  /**
   * Typed only as View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View view;

  private DialogLayoutConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btNo, @NonNull Button btYes, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView2, @NonNull TextView textView5, @NonNull TextView tvMessageText,
      @NonNull View view) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btNo = btNo;
    this.btYes = btYes;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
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
  public static DialogLayoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout parameters from it; the
    // addView below then attaches only when asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_layout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookup order decides the error: if both bt_cancel and bt_yes are absent, the message names
      // bt_cancel because it is checked first.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_no;
      Button btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_yes;
      Button btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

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

      // The root cast assumes a ConstraintLayout root; another type throws ClassCastException
      // after all eight lookups succeed.
      return new DialogLayoutConfirmBinding((ConstraintLayout) rootView, btCancel, btNo, btYes,
          constraintLayout, imageView2, textView5, tvMessageText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
