/*
 * Holds typed references to the root ConstraintLayout of one inflated layout and to an image view
 * and two text views inside it. Either inflate overload produces the tree and forwards its root to
 * bind. bind looks up the three ids one by one, returns an instance only when all are present, and
 * otherwise throws with the resource name of the first missing id.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import logistics.hub.smartx.com.hublib.R;

public final class ActivityBluetoothDeviceNameFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBluetoothMac;

  @NonNull
  public final TextView tvBluetoothName;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityBluetoothDeviceNameFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvBluetoothMac,
      @NonNull TextView tvBluetoothName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvBluetoothMac = tvBluetoothMac;
    this.tvBluetoothName = tvBluetoothName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceNameFullBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and lacks parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceNameFullBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind needs. The optional
    // attach is done separately below.
    View root = inflater.inflate(R.layout.activity_bluetooth_device_name_full, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceNameFullBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Each failed lookup breaks here with id already set. The constructor at the end runs only
    // after all three lookups have succeeded.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // For example, if imageView is found but tv_bluetooth_mac is not, id stays
      // R.id.tv_bluetooth_mac, the name lookup is skipped, and the exception names
      // tv_bluetooth_mac.
      id = R.id.tv_bluetooth_mac;
      TextView tvBluetoothMac = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothMac == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityBluetoothDeviceNameFullBinding((ConstraintLayout) rootView, imageView,
          tvBluetoothMac, tvBluetoothName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
