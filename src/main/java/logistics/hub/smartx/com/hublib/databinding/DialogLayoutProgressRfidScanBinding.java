/*
 * Wraps the views of the RFID scan progress dialog layout in typed final fields, so callers reach
 * them without repeated id lookups. Either inflate overload builds the tree and hands it to bind.
 * bind resolves each child by resource id and stops at the first required view that is absent,
 * reporting its resource name; otherwise it passes all views to the private constructor. Four
 * fields are nullable because bind accepts their absence, so code that uses them must check for
 * null. Every other field is non-null once an instance exists, since only bind can create one.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class DialogLayoutProgressRfidScanBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as relativeLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btApplyConfig;

  @NonNull
  public final Button btnCancelScan;

  @NonNull
  public final Button btnFinishScan;

  @NonNull
  public final AppCompatCheckBox cbContinuosReader;

  /**
   * Nullable because bind looks this view up without a missing-view check, so it is null whenever
   * the layout holds no view with this id.
   */
  @Nullable
  public final ImageView ivBatteryLevel;

  @NonNull
  public final ImageView ivSignalLevel;

  @NonNull
  public final LinearLayout layContinuosReader;

  @NonNull
  public final LinearLayout layoutRfidConfig;

  /**
   * Nullable for the same reason as ivBatteryLevel: a layout without layout_rfid_power leaves it
   * null instead of failing bind.
   */
  @Nullable
  public final LinearLayout layoutRfidPower;

  /**
   * Also optional in bind; it is null when the layout lacks layout_volume.
   */
  @Nullable
  public final LinearLayout layoutVolume;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Not found by id but taken from the root view by a cast, so it always refers to the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final SeekBar sbAlienTransmitPower;

  @NonNull
  public final SeekBar sbAlienVolumeControl;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvAlienTransmitPower;

  @NonNull
  public final TextView tvAlienVolumeControl;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvScanDevice;

  @NonNull
  public final TextView tvScanLastFound;

  @NonNull
  public final TextView tvScanMessage;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvScanType;

  @NonNull
  public final TextView tvTagScanned;

  /**
   * Optional like the other nullable fields; it is null when no tv_temperature view is present.
   */
  @Nullable
  public final TextView tvTemperature;

  /**
   * Private, so instances come only from bind, which has already null-checked every required view;
   * the constructor just stores the references and validates nothing itself.
   */
  private DialogLayoutProgressRfidScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btApplyConfig, @NonNull Button btnCancelScan, @NonNull Button btnFinishScan,
      @NonNull AppCompatCheckBox cbContinuosReader, @Nullable ImageView ivBatteryLevel,
      @NonNull ImageView ivSignalLevel, @NonNull LinearLayout layContinuosReader,
      @NonNull LinearLayout layoutRfidConfig, @Nullable LinearLayout layoutRfidPower,
      @Nullable LinearLayout layoutVolume, @NonNull ProgressBar pbProgress,
      @NonNull ConstraintLayout relativeLayout, @NonNull SeekBar sbAlienTransmitPower,
      @NonNull SeekBar sbAlienVolumeControl, @NonNull TextView textView,
      @NonNull TextView textView19, @NonNull TextView textView21,
      @NonNull TextView tvAlienTransmitPower, @NonNull TextView tvAlienVolumeControl,
      @NonNull TextView tvBatteryLevel, @NonNull TextView tvScanDevice,
      @NonNull TextView tvScanLastFound, @NonNull TextView tvScanMessage,
      @NonNull TextView tvScanTitle, @NonNull TextView tvScanType,
      @NonNull TextView tvTagScanned, @Nullable TextView tvTemperature) {
    this.rootView = rootView;
    this.btApplyConfig = btApplyConfig;
    this.btnCancelScan = btnCancelScan;
    this.btnFinishScan = btnFinishScan;
    this.cbContinuosReader = cbContinuosReader;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivSignalLevel = ivSignalLevel;
    this.layContinuosReader = layContinuosReader;
    this.layoutRfidConfig = layoutRfidConfig;
    this.layoutRfidPower = layoutRfidPower;
    this.layoutVolume = layoutVolume;
    this.pbProgress = pbProgress;
    this.relativeLayout = relativeLayout;
    this.sbAlienTransmitPower = sbAlienTransmitPower;
    this.sbAlienVolumeControl = sbAlienVolumeControl;
    this.textView = textView;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvAlienTransmitPower = tvAlienTransmitPower;
    this.tvAlienVolumeControl = tvAlienVolumeControl;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvScanDevice = tvScanDevice;
    this.tvScanLastFound = tvScanLastFound;
    this.tvScanMessage = tvScanMessage;
    this.tvScanTitle = tvScanTitle;
    this.tvScanType = tvScanType;
    this.tvTagScanned = tvTagScanned;
    this.tvTemperature = tvTemperature;
  }

  /**
   * Returns the top-level view of the bound tree; its type is ConstraintLayout because bind casts
   * the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static DialogLayoutProgressRfidScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params during
   * inflation. Attaching happens afterwards through addView, and bind runs last. Passing true for
   * attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DialogLayoutProgressRfidScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_progress_rfid_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks required views one by one in a fixed order and builds the binding only when all are
   * present; a root that is not a ConstraintLayout throws ClassCastException at the cast further
   * down.
   */
  @NonNull
  public static DialogLayoutProgressRfidScanBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the resource id that was not found.
    int id;
    // Labelled block: any break jumps past the return to the error path below, carrying the last
    // id assigned; reaching the return means every required view was found.
    missingId: {
      id = R.id.bt_apply_config;
      Button btApplyConfig = ViewBindings.findChildViewById(rootView, id);
      if (btApplyConfig == null) {
        break missingId;
      }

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

      id = R.id.cb_continuos_reader;
      AppCompatCheckBox cbContinuosReader = ViewBindings.findChildViewById(rootView, id);
      if (cbContinuosReader == null) {
        break missingId;
      }

      // No null check here, so a layout without iv_battery_level still binds and the field stays
      // null; id is not updated because this lookup can never lead to the error path.
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, R.id.iv_battery_level);

      id = R.id.iv_signal_level;
      ImageView ivSignalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalLevel == null) {
        break missingId;
      }

      id = R.id.lay_continuos_reader;
      LinearLayout layContinuosReader = ViewBindings.findChildViewById(rootView, id);
      if (layContinuosReader == null) {
        break missingId;
      }

      id = R.id.layout_rfid_config;
      LinearLayout layoutRfidConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutRfidConfig == null) {
        break missingId;
      }

      // Optional lookups following the same pattern as ivBatteryLevel; a null result is stored as
      // is.
      LinearLayout layoutRfidPower = ViewBindings.findChildViewById(rootView, R.id.layout_rfid_power);

      LinearLayout layoutVolume = ViewBindings.findChildViewById(rootView, R.id.layout_volume);

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view and cannot return the root itself, so
      // the root is cast directly; the cast throws ClassCastException if the inflated root is some
      // other type.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.sb_alien_transmit_power;
      SeekBar sbAlienTransmitPower = ViewBindings.findChildViewById(rootView, id);
      if (sbAlienTransmitPower == null) {
        break missingId;
      }

      id = R.id.sb_alien_volume_control;
      SeekBar sbAlienVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (sbAlienVolumeControl == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_alien_transmit_power;
      TextView tvAlienTransmitPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAlienTransmitPower == null) {
        break missingId;
      }

      id = R.id.tv_alien_volume_control;
      TextView tvAlienVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (tvAlienVolumeControl == null) {
        break missingId;
      }

      id = R.id.tv_battery_level;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_scan_device;
      TextView tvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevice == null) {
        break missingId;
      }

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

      id = R.id.tv_scan_type;
      TextView tvScanType = ViewBindings.findChildViewById(rootView, id);
      if (tvScanType == null) {
        break missingId;
      }

      id = R.id.tv_tag_scanned;
      TextView tvTagScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvTagScanned == null) {
        break missingId;
      }

      // Optional and read without touching id; if everything is present, id still holds
      // tv_tag_scanned, which is harmless because the error path is then skipped.
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, R.id.tv_temperature);

      // Reached only when every required lookup succeeded. The argument order must match the
      // constructor's parameter list exactly: many parameters share a type, so a swap would still
      // compile but bind the wrong view.
      return new DialogLayoutProgressRfidScanBinding((ConstraintLayout) rootView, btApplyConfig,
          btnCancelScan, btnFinishScan, cbContinuosReader, ivBatteryLevel, ivSignalLevel,
          layContinuosReader, layoutRfidConfig, layoutRfidPower, layoutVolume, pbProgress,
          relativeLayout, sbAlienTransmitPower, sbAlienVolumeControl, textView, textView19,
          textView21, tvAlienTransmitPower, tvAlienVolumeControl, tvBatteryLevel, tvScanDevice,
          tvScanLastFound, tvScanMessage, tvScanTitle, tvScanType, tvTagScanned, tvTemperature);
    }
    // Reached only through a break, so id names the first required view missing in lookup order.
    // For example, if both btn_cancel_scan and pb_progress are absent, the message names
    // btn_cancel_scan because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, including package, type and entry, so the
    // failing layout id can be read straight from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
