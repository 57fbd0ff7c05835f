/*
 * Binds the dialog_layout_progress_beacon_scan layout: cancel and finish buttons, a progress bar
 * and four text views for title, type, message and last found. Both inflate overloads pass the
 * inflated root to bind. bind resolves the seven children in a fixed order and treats the root
 * itself as relativeLayout. It builds the wrapper only when every child exists; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class DialogLayoutProgressBeaconScanBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout; getRoot returns it so the caller can add the scan panel to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelScan;

  @NonNull
  public final Button btnFinishScan;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * This field is the root view itself, not a separate child, so it and rootView always refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvScanLastFound;

  @NonNull
  public final TextView tvScanMessage;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvScanType;

  private DialogLayoutProgressBeaconScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelScan, @NonNull Button btnFinishScan,
      @NonNull ProgressBar pbProgress, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView tvScanLastFound, @NonNull TextView tvScanMessage,
      @NonNull TextView tvScanTitle, @NonNull TextView tvScanType) {
    this.rootView = rootView;
    this.btnCancelScan = btnCancelScan;
    this.btnFinishScan = btnFinishScan;
    this.pbProgress = pbProgress;
    this.relativeLayout = relativeLayout;
    this.tvScanLastFound = tvScanLastFound;
    this.tvScanMessage = tvScanMessage;
    this.tvScanTitle = tvScanTitle;
    this.tvScanType = tvScanType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static DialogLayoutProgressBeaconScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutProgressBeaconScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the scan layout root instead of the parent. The
    // optional attachment follows by hand.
    View root = inflater.inflate(R.layout.dialog_layout_progress_beacon_scan, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutProgressBeaconScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so a break leaves id on the missing view. For
    // example, if btn_finish_scan is absent, the message names it and nothing after it is
    // searched.
    missingId: {
      id = R.id.btn_cancel_scan;
      Button btnCancelScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScan == null) {
        break missingId;
      }

      id = R.id.btn_finish_scan;
      Button btnFinishScan = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishScan == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. The root is reused as relativeLayout, so
      // this step can never cause a break. It does throw ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_scan_last_found;
      TextView tvScanLastFound = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLastFound == null) {
        break missingId;
      }

      id = R.id.tv_scan_message;
      TextView tvScanMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMessage == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // tv_scan_type is the last required child. Passing this check means all seven lookups
      // succeeded.
      id = R.id.tv_scan_type;
      TextView tvScanType = ViewBindings.findChildViewById(rootView, id);
      if (tvScanType == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and again as relativeLayout.
      return new DialogLayoutProgressBeaconScanBinding((ConstraintLayout) rootView, btnCancelScan,
          btnFinishScan, pbProgress, relativeLayout, tvScanLastFound, tvScanMessage, tvScanTitle,
          tvScanType);
    }
    // Only reachable after a break. Turns the stored id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
