/*
 * Edits the item settings: whether new items get an automatically generated code, and whether the
 * item summary is shown. It reads the Setting once to set up the radio buttons and the switch.
 * After that, each change is written through SettingDAO at once, with no save step when leaving.
 */
package com.melmerix.hub.logistics.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.suke.widget.SwitchButton;

import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

public class SettingsItemActivity extends BaseLocalActivity {

    /**
     * Request code that SettingsActivity passes to startActivityForResult when it opens this
     * screen.
     */
    public static final Integer INTENT_REQUEST = 1361;

    private RadioButton rb_generate_code_yes;
    private RadioButton rb_generate_code_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_item_settings);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_settings_item_settings);
            getSupportActionBar().setSubtitle(R.string.app_settings_item_settings_desc);
            toolbar.setTitle(R.string.app_settings_item_settings);
            toolbar.setSubtitle(R.string.app_settings_item_settings_desc);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rb_generate_code_yes = findViewById(R.id.rb_generate_code_yes);
        rb_generate_code_no = findViewById(R.id.rb_generate_code_no);

        // The starting state comes from one read; the two radio buttons get opposite values, so
        // exactly one of them is checked.
        Setting setting = SettingDAO.getSetting();

        rb_generate_code_yes.setChecked(setting.isNewItemGenerateAutoCode());
        rb_generate_code_no.setChecked(!setting.isNewItemGenerateAutoCode());

        RadioGroup rg_generate_code = findViewById(R.id.rg_generate_code);
        // The listener is added after the initial checks, so setting them up does not cause a
        // save. On any change it saves whether the "yes" button is checked, whichever id was
        // reported.
        rg_generate_code.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SettingDAO.saveAutoGenerateCode(rb_generate_code_yes.isChecked());
            }
        });

        SwitchButton sw_skip_same_tag = findViewById(R.id.sw_skip_same_tag);
        sw_skip_same_tag.setChecked(setting.isShowSummaryItemDisplay());
        // Each toggle saves the show-summary-item flag right away; the switch's starting state
        // comes from that same flag.
        sw_skip_same_tag.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingDAO.saveShowSummaryItem(isChecked);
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
