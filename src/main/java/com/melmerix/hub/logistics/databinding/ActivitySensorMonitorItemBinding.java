/*
 * Holds typed references to one row layout rooted in a LinearLayout: an ImageView and ten
 * TextViews that a caller fills per entry. Row creation runs through inflate, which inflates the
 * layout, optionally adds it to a parent and calls bind. bind can also take a row view that was
 * inflated earlier. bind resolves all eleven IDs in a fixed order and returns a binding only when
 * every one is found; the first missing ID stops the lookups and is reported in the thrown
 * exception.
 */
package com.melmerix.hub.logistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerix.hub.logistics.R;

public final class ActivitySensorMonitorItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvLuminosity;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private, so instances are created solely by bind after all eleven lookups succeed.
   */
  private ActivitySensorMonitorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvBattery,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvDeviceAddress,
      @NonNull TextView tvHumidity, @NonNull TextView tvItemName, @NonNull TextView tvLastSeen,
      @NonNull TextView tvLuminosity, @NonNull TextView tvState, @NonNull TextView tvTemperature,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBattery = tvBattery;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvHumidity = tvHumidity;
    this.tvItemName = tvItemName;
    this.tvLastSeen = tvLastSeen;
    this.tvLuminosity = tvLuminosity;
    this.tvState = tvState;
    this.tvTemperature = tvTemperature;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorMonitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is returned unattached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorMonitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attachToRoot false, so layout params suit the parent and
    // the actual attach is left to addView below.
    View root = inflater.inflate(R.layout.activity_sensor_monitor_item, parent, false);
    // When true, parent must be non-null because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorMonitorItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups share one exit: a break leaves the block with id set to the ID that failed. For
    // example, if tv_humidity is missing, the four earlier views found are discarded, tv_item_name
    // onward are never looked up, and the exception names tv_humidity.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_last_seen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      id = R.id.tv_luminosity;
      TextView tvLuminosity = ViewBindings.findChildViewById(rootView, id);
      if (tvLuminosity == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; a row inflated from a layout with another root
      // class fails here with ClassCastException.
      return new ActivitySensorMonitorItemBinding((LinearLayout) rootView, ivImage, tvBattery,
          tvCurrentLocation, tvDeviceAddress, tvHumidity, tvItemName, tvLastSeen, tvLuminosity,
          tvState, tvTemperature, tvWifi);
    }
    // Reached only via break; turns the numeric ID still held in id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
