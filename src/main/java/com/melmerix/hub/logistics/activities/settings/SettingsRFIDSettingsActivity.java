/*
 * Edits the RFID reader defaults: skip same tag, keep reader active, transmit power, volume and
 * audio jack location. Each control is set from the app Setting before its listener is added. Each
 * change then updates the Setting at once and saves it; the keep-active switch also drops the
 * Bluetooth link. An audio jack change is also sent to the Ugi held by ApplicationSupport. There
 * is no separate save on exit.
 */
package com.melmerix.hub.logistics.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.app.Application;
import com.suke.widget.SwitchButton;
import com.nordalio.api.Ugi;

import java.util.List;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class SettingsRFIDSettingsActivity extends BaseLocalActivity {

    /**
     * Request code that SettingsActivity passes to startActivityForResult when it opens this
     * screen.
     */
    public static final int INTENT_REQUEST = 5587;

    private TextView tv_alien_transmit_power;
    private TextView tv_alien_volume_control;
    private AppCompatSpinner sp_audiojack_location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_rfid_settings);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_settings_menu_rfid_settings);
            getSupportActionBar().setSubtitle(R.string.app_settings_menu_rfid_settings_defaults);
            toolbar.setTitle(R.string.app_settings_menu_rfid_settings);
            toolbar.setSubtitle(R.string.app_settings_menu_rfid_settings_defaults);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_alien_transmit_power = findViewById(R.id.tv_alien_transmit_power);
        tv_alien_volume_control = findViewById(R.id.tv_alien_volume_control);
        sp_audiojack_location = findViewById(R.id.sp_audiojack_location);

        SeekBar sb_alien_transmit_power = findViewById(R.id.sb_alien_transmit_power);
        SeekBar sb_alien_volume_control = findViewById(R.id.sb_alien_volume_control);

        SwitchButton sw_skip_same_tag = findViewById(R.id.sw_skip_same_tag2);
        sw_skip_same_tag.setChecked(Application.getApplication().getAppSetting().isSkipSameTag());
        sw_skip_same_tag.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Setting setting = Application.getApplication().getAppSetting();
                setting.setSkipSameTag(isChecked);
                setting.save();
            }
        });

        SwitchButton sw_keep_reader_active_switch = findViewById(R.id.sw_keep_reader_active_switch);
        sw_keep_reader_active_switch.setChecked(Application.getApplication().getAppSetting().isKeepReaderActive());
        // Turning keep-active on or off also clears the last connected reader MAC and drops the
        // Bluetooth link, so no connection from the old mode is kept.
        sw_keep_reader_active_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Setting setting = Application.getApplication().getAppSetting();
                setting.setKeepReaderActive(isChecked);
                setting.setReaderLastMacConnected(null);
                setting.save();
                disconnectBluetooth();
            }
        });

        // Power can go from 0 to 3000. Volume starts at 1, and its top is SeekBar's default
        // maximum of 100, because no setMax is called for it.
        sb_alien_transmit_power.setMin(0);
        sb_alien_volume_control.setMin(1);

        tv_alien_transmit_power.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_power_message), String.valueOf(Application.getApplication().getAppSetting().getScanPower())));
        // setMax comes before setProgress; in the reverse order, a stored power such as 2500 would
        // be clamped to the default maximum of 100.
        sb_alien_transmit_power.setMax(3000);
        sb_alien_transmit_power.setProgress(Application.getApplication().getAppSetting().getScanPower());
        // Every move of the bar updates the label and saves the Setting. The listener is added
        // after setProgress, so filling in the stored value does not trigger a save.
        sb_alien_transmit_power.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tv_alien_transmit_power.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_power_message), String.valueOf(i)));
                Setting setting = Application.getApplication().getAppSetting();
                setting.setScanPower(i);
                setting.save();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        tv_alien_volume_control.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_message), String.valueOf(Application.getApplication().getAppSetting().getVolumeControl())));
        // Stored volume values outside 1 to 100 are clamped by the bar, but the label above shows
        // the raw stored number.
        sb_alien_volume_control.setProgress(Application.getApplication().getAppSetting().getVolumeControl());
        sb_alien_volume_control.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tv_alien_volume_control.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_message), String.valueOf(i)));
                Setting setting = Application.getApplication().getAppSetting();
                setting.setVolumeControl(i);
                setting.save();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Integer rfid_audiojack_location = Application.getApplication().getAppSetting().getRfidReaderAudioJackLocation();

        // A missing audio jack location is saved as 1, which the listener below treats as Bottom,
        // so later openings of the screen find a stored value.
        if (rfid_audiojack_location == null) {
            rfid_audiojack_location = 1;
            Setting setting = Application.getApplication().getAppSetting();
            setting.setRfidReaderAudioJackLocation(rfid_audiojack_location);
            setting.save();
        }

        // The stored value is used directly as the spinner index: 0 maps to Top and any other
        // position maps to Bottom.
        sp_audiojack_location.setSelection(rfid_audiojack_location);
        sp_audiojack_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Setting setting = Application.getApplication().getAppSetting();
                setting.setRfidReaderAudioJackLocation(position);
                setting.save();
                // Besides saving the position, the new location is applied to the shared Ugi
                // instance at once.
                Ugi ugi = ApplicationSupport.getInstance().getUgi();
                ugi.setAudioJackLocation(position == 0
                        ? Ugi.AudioJackLocation.Top
                        : Ugi.AudioJackLocation.Bottom
                );
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * This screen does not use scanner, push-message or DataWedge events, so these overrides are
     * left empty.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String deviceName) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> barcodeReaderList, Integer requestCode) {

    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String barcodeData) {

    }
}
