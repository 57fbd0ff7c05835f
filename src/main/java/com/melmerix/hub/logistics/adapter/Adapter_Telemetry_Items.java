/*
 * Lists monitored items, one row per Vo_SensorTelemetry. Each row shows the item's name, last-seen
 * time, current zone and beacon MAC address, followed by six readings from the beacon sensor:
 * battery, temperature, humidity, light, Wi-Fi value and state. A reading is hidden when its value
 * is missing. Tapping a reading passes its ETypeClick and the beacon MAC address to the ITypeClick
 * given to the constructor. Rows are recycled through a ViewHolder kept in the row tag, so every
 * bind resets visibility, listeners and icons for the current item.
 */
package com.melmerix.hub.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import java.util.List;

import logistics.hub.melmerix.com.hublib.model.appVO.Vo_SensorTelemetry;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsImage;

public class Adapter_Telemetry_Items extends ArrayAdapter<Vo_SensorTelemetry> {

    private Context mContext;
    private List<Vo_SensorTelemetry> mItems;
    /**
     * Receives reading taps from the listeners set in getView. It must be non-null before the user
     * taps any reading.
     */
    private ITypeClick iTypeClick;


    /**
     * Called when a reading is tapped. The first argument tells which reading was tapped, and the
     * second is the MAC address of the beacon that reported it.
     */
    public interface ITypeClick {
        void OnItemTypeClick(ETypeClick eTypeClick, String beaconMacAddress);
    }

    public Adapter_Telemetry_Items(Context context, List<Vo_SensorTelemetry> items, ITypeClick iTypeClick) {
        super(context, R.layout.activity_sensor_monitor_item, items);

        this.mContext = context;
        this.mItems = items;
        this.iTypeClick = iTypeClick;
    }


    /**
     * Keeps a row's child views in the row's tag, so a recycled row skips the lookups.
     */
    class ViewHolder {

        TextView tv_item_name;
        TextView tv_last_seen;
        TextView tv_current_location;
        TextView tv_device_address;
        TextView tv_battery;
        TextView tv_temperature;
        TextView tv_humidity;
        TextView tv_luminosity;
        TextView tv_wifi;
        TextView tv_state;

        ImageView iv_image;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.activity_sensor_monitor_item, null);

            viewHolder.iv_image = rowView.findViewById(R.id.iv_image);
            viewHolder.tv_item_name = rowView.findViewById(R.id.tv_item_name);
            viewHolder.tv_last_seen = rowView.findViewById(R.id.tv_last_seen);
            viewHolder.tv_current_location = rowView.findViewById(R.id.tv_current_location);
            viewHolder.tv_device_address = rowView.findViewById(R.id.tv_device_address);
            viewHolder.tv_battery = rowView.findViewById(R.id.tv_battery);
            viewHolder.tv_temperature = rowView.findViewById(R.id.tv_temperature);
            viewHolder.tv_humidity = rowView.findViewById(R.id.tv_humidity);
            viewHolder.tv_luminosity = rowView.findViewById(R.id.tv_luminosity);
            viewHolder.tv_wifi = rowView.findViewById(R.id.tv_wifi);
            viewHolder.tv_state = rowView.findViewById(R.id.tv_state);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }


        try {

            // Reads the list passed to the constructor by position.
            Vo_SensorTelemetry item = mItems.get(position);
            // The sensor state is used as an index into this array; a state outside its bounds
            // leaves the state text empty.
            String[] stateCodes = mContext.getResources().getStringArray(R.array.app_sensor_monitor_state_code);

            String stateResult = "";
            // Checks for null and both bounds before indexing. For example, with three state
            // codes, state 1 shows stateCodes[1], while 3, -1 or null leave stateResult empty.
            if(item.getBeaconSensor().getSensorState() != null && item.getBeaconSensor().getSensorState() >= 0 && item.getBeaconSensor().getSensorState() < stateCodes.length)
                stateResult = String.valueOf(stateCodes[item.getBeaconSensor().getSensorState()]);


            viewHolder.tv_item_name.setText(item.getItem().getNamed());
            // DateUtils formats the last-seen time before it is placed into the localized
            // template.
            viewHolder.tv_last_seen.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_last_seen), DateUtils.formatDateTimeToString(item.getItem().getLastSeen())));
            // An item with no current zone shows an empty location.
            viewHolder.tv_current_location.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_curr_loc), item.getItem().getZoneCurrent() != null ? item.getItem().getZoneCurrent().getNamed() : ""));
            viewHolder.tv_device_address.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_device_address), item.getBeacon().getMacAddress()));
            viewHolder.tv_battery.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_battery), item.getBeaconSensor().getBattery()));
            viewHolder.tv_temperature.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_temperature), item.getBeaconSensor().getAmbTemperature()));
            viewHolder.tv_humidity.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_humidity), item.getBeaconSensor().getHumidity()));
            viewHolder.tv_luminosity.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_luminosity), item.getBeaconSensor().getLuxometer()));
            // The Wi-Fi value passes through String.valueOf, so a null value produces the text
            // "null". That view is then hidden further down.
            viewHolder.tv_wifi.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_wifi), String.valueOf(item.getBeaconSensor().getWifiValue())));
            viewHolder.tv_state.setText(String.format(mContext.getString(R.string.app_sensor_monitor_adp_state), stateResult));


            // Gives each reading view a fixed string tag that names its reading.
            viewHolder.tv_battery.setTag("stag-battery");
            viewHolder.tv_temperature.setTag("stag-amb-temp");
            viewHolder.tv_humidity.setTag("stag-humidity");
            viewHolder.tv_luminosity.setTag("stag-luxometer");
            viewHolder.tv_wifi.setTag("stag-wifi");
            viewHolder.tv_state.setTag("stag-state");


            // verify is null
            viewHolder.tv_battery.setVisibility(View.VISIBLE);
            // All readings are made visible first because a recycled row may still hide views for
            // the item it showed before. The checks below then hide only this item's missing
            // readings.
            viewHolder.tv_temperature.setVisibility(View.VISIBLE);
            viewHolder.tv_humidity.setVisibility(View.VISIBLE);
            viewHolder.tv_luminosity.setVisibility(View.VISIBLE);
            viewHolder.tv_wifi.setVisibility(View.VISIBLE);
            viewHolder.tv_state.setVisibility(View.VISIBLE);
            // Battery, temperature, humidity and light are hidden when StringUtils reports them
            // empty. Wi-Fi and state are hidden only when null, so a state outside the code array
            // still shows, with an empty value.
            if(StringUtils.isEmpty(item.getBeaconSensor().getBattery())) {
                viewHolder.tv_battery.setVisibility(View.GONE);
            }
            if(StringUtils.isEmpty(item.getBeaconSensor().getAmbTemperature())) {
                viewHolder.tv_temperature.setVisibility(View.GONE);
            }
            if(StringUtils.isEmpty(item.getBeaconSensor().getHumidity())) {
                viewHolder.tv_humidity.setVisibility(View.GONE);
            }
            if(StringUtils.isEmpty(item.getBeaconSensor().getLuxometer())) {
                viewHolder.tv_luminosity.setVisibility(View.GONE);
            }
            if(item.getBeaconSensor().getWifiValue() == null) {
                viewHolder.tv_wifi.setVisibility(View.GONE);
            }
            if(item.getBeaconSensor().getSensorState() == null) {
                viewHolder.tv_state.setVisibility(View.GONE);
            }


            // Loads the item's image by its hash, with the no-image drawable as the fallback.
            UtilsImage.loadItemImage(item.getItem().getImageHash(), viewHolder.iv_image, R.drawable.ic_no_image);

            /**
             *   Listeners
             */
            viewHolder.tv_battery.setOnClickListener(v -> {
                // Listeners are set again on each bind so the lambdas capture this row's item.
                // Otherwise a recycled row would report the beacon of the item it showed before.
                // Readings hidden with GONE cannot be tapped, so callbacks only come for visible
                // readings.
                iTypeClick.OnItemTypeClick(ETypeClick.BATTERY, item.getBeacon().getMacAddress());
            });
            viewHolder.tv_temperature.setOnClickListener(v -> {
                iTypeClick.OnItemTypeClick(ETypeClick.TEMPERATURE, item.getBeacon().getMacAddress());
            });
            viewHolder.tv_humidity.setOnClickListener(v -> {
                iTypeClick.OnItemTypeClick(ETypeClick.HUMIDITY, item.getBeacon().getMacAddress());
            });
            viewHolder.tv_luminosity.setOnClickListener(v -> {
                iTypeClick.OnItemTypeClick(ETypeClick.LUMINOSITY, item.getBeacon().getMacAddress());
            });
            viewHolder.tv_wifi.setOnClickListener(v -> {
                iTypeClick.OnItemTypeClick(ETypeClick.WIFI, item.getBeacon().getMacAddress());
            });
            viewHolder.tv_state.setOnClickListener(v -> {
                iTypeClick.OnItemTypeClick(ETypeClick.STATE, item.getBeacon().getMacAddress());
            });


            /**
             *  images
             */
            viewHolder.tv_battery.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_battery_std_black_24dp, 0, 0, 0);
            // Icons go in the left compound-drawable slot; passing 0 leaves the top, right and
            // bottom slots empty.
            viewHolder.tv_temperature.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thermometer_lines, 0, 0, 0);
            viewHolder.tv_humidity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_water_percent, 0, 0, 0);
            viewHolder.tv_luminosity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_theme_light_dark, 0, 0, 0);
            viewHolder.tv_wifi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signal_wifi_4_bar_black_24dp, 0, 0, 0);
            viewHolder.tv_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_state, 0, 0, 0);


        } catch (Exception ex) {
            // A failure while binding is only logged, for example a null beacon or sensor, and the
            // row is returned partly filled.
            ex.printStackTrace();
        }

        return rowView;
    }

    /**
     * Says which reading was tapped; each value matches one reading view in the row.
     */
    public enum ETypeClick {
        BATTERY,
        TEMPERATURE,
        HUMIDITY,
        LUMINOSITY,
        WIFI,
        STATE
    }
}
