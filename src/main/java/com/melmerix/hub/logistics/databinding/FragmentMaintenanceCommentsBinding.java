/*
 * Binds the comments screen's views to fields: the refreshable comment list, the message input,
 * the send and attach buttons and the layout around them. The inflate overloads inflate that
 * screen and pass its root to bind. bind must find all six children before it builds the object,
 * and otherwise throws naming the first one it cannot find. The root must be a RelativeLayout,
 * which the cast checks after the lookups succeed.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.views.RecyclerViewEmptySupport;

public final class FragmentMaintenanceCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSendMessage;

  @NonNull
  public final RelativeLayout chatLinearLayout;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Typed as the library's RecyclerViewEmptySupport, so a view of another type under this ID makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport rlComments;

  @NonNull
  public final ImageButton sendFilesBtn;

  private FragmentMaintenanceCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSendMessage, @NonNull RelativeLayout chatLinearLayout,
      @NonNull EditText inputMessage, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerViewEmptySupport rlComments, @NonNull ImageButton sendFilesBtn) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.chatLinearLayout = chatLinearLayout;
    this.inputMessage = inputMessage;
    this.pullToRefresh = pullToRefresh;
    this.rlComments = rlComments;
    this.sendFilesBtn = sendFilesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. It is added to below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceCommentsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the error names the
      // earliest. For example, with both input_message and send_files_btn absent, the message
      // names input_message.
      id = R.id.btn_send_message;
      ImageButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_linear_layout;
      RelativeLayout chatLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLinearLayout == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rl_comments;
      RecyclerViewEmptySupport rlComments = ViewBindings.findChildViewById(rootView, id);
      if (rlComments == null) {
        break missingId;
      }

      id = R.id.send_files_btn;
      ImageButton sendFilesBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFilesBtn == null) {
        break missingId;
      }

      // All six lookups returned a view. The cast is the only type check on the root and throws
      // ClassCastException for any other layout type.
      return new FragmentMaintenanceCommentsBinding((RelativeLayout) rootView, btnSendMessage,
          chatLinearLayout, inputMessage, pullToRefresh, rlComments, sendFilesBtn);
    }
    // Reached only after a break. getResourceName converts the failed integer ID to its full name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
