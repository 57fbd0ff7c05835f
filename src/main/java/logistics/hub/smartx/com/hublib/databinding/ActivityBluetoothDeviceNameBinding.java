/*
 * Wraps a layout whose root is itself a TextView, so the binding holds no child views and getRoot
 * is the only reference it offers. Both inflate overloads end in bind, which only checks for null
 * and casts the view.
 */
package logistics.hub.smartx.com.hublib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import logistics.hub.smartx.com.hublib.R;

public final class ActivityBluetoothDeviceNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ActivityBluetoothDeviceNameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the TextView root itself; with true it would return the parent,
    // and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.activity_bluetooth_device_name, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceNameBinding bind(@NonNull View rootView) {
    // With nothing to look up, this explicit check is the only validation; a null root gives
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ActivityBluetoothDeviceNameBinding((TextView) rootView);
  }
}
