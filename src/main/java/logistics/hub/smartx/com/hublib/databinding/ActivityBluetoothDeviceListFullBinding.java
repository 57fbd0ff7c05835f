/*
 * Holds typed references to the root RelativeLayout of one inflated layout and to five views
 * inside it. A caller can start from inflate, which builds the tree and passes its root on, or
 * call bind directly on an existing tree. bind fetches each id in a fixed order and either returns
 * a fully filled instance or throws, naming the first id it could not find.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class ActivityBluetoothDeviceListFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final ConstraintLayout deviceScanHeader;

  @NonNull
  public final ListView pairedDevices;

  @NonNull
  public final TextView titlePairedDevices;

  /**
   * Private; reached only from bind once all five lookups have returned non-null views.
   */
  private ActivityBluetoothDeviceListFullBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btRefresh, @NonNull Button buttonScan,
      @NonNull ConstraintLayout deviceScanHeader, @NonNull ListView pairedDevices,
      @NonNull TextView titlePairedDevices) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.buttonScan = buttonScan;
    this.deviceScanHeader = deviceScanHeader;
    this.pairedDevices = pairedDevices;
    this.titlePairedDevices = titlePairedDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceListFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceListFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root instead of the parent; the optional attach
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_bluetooth_device_list_full, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceListFullBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw, with id
    // holding the failed lookup's id.
    missingId: {
      id = R.id.bt_refresh;
      Button btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.device_scan_header;
      // The lookup's generic result is checked against ConstraintLayout on assignment. A view with
      // this id that has a different type throws ClassCastException here rather than taking the
      // null path.
      ConstraintLayout deviceScanHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanHeader == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.title_paired_devices;
      TextView titlePairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (titlePairedDevices == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityBluetoothDeviceListFullBinding((RelativeLayout) rootView, btRefresh,
          buttonScan, deviceScanHeader, pairedDevices, titlePairedDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
