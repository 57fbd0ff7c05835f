/*
 * Settings screen that shows stored settings in its controls and saves each change the user makes.
 * onResume inflates the layout and sets the toolbar. implementMethods then copies the current
 * Setting values into switches, fields, seek bars and spinners and attaches listeners that persist
 * changes through SettingDAO or Setting.update. The load methods that follow check the RFID
 * reader, language, barcode type and audit location controls from stored values. Language changes
 * are confirmed, stored, broadcast and applied by setLocale, which recreates the activity. Server
 * changes are confirmed, saved, and then close the screen with a result code.
 */
package com.melmerix.hub.logistics.activities.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.AdapterCompanyDevice;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.databinding.ActivitySettings2Binding;
import com.suke.widget.SwitchButton;
import com.nordalio.api.Ugi;

import java.util.List;
import java.util.Locale;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;
import logistics.hub.smartx.com.hublib.locale.LocaleManager;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.LanguageUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Settings2Activity extends BaseLocalActivity {

    public static final int WINDOW_REQ_CODE = 1394;

    /**
     * View binding for the current layout. It is reassigned on every onResume, and all listeners
     * read it at event time, so they act on the views currently shown.
     */
    private ActivitySettings2Binding binding;

    /**
     * Built in loadCompanyDevices from the device list. The reader spinner listener uses it to
     * turn a selected position back into a CompanyDevices entry.
     */
    private AdapterCompanyDevice mAdapterCompanyDevice;

    private View thumbViewSeekAutoCreateBarcodeEPC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing else is set up here. The layout and listeners are built in onResume so they are
        // rebuilt each time the screen returns to the foreground.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Inflating in onResume gives a fresh view tree on each resume, including after recreate()
        // from setLocale. The controls therefore show the settings and strings of the locale
        // current at that moment.
        binding = ActivitySettings2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar(this,
                R.id.toolbar,
                true,
                true,
                true,
                R.string.app_settings_title,
                0);

        // Order matters: implementMethods attaches the radio group and spinner listeners before
        // the load methods check buttons and select the reader. Those loads therefore run the
        // listeners, which save the same stored values back.
        implementMethods();
        loadCompanyDevices();
        loadLanguageFields();
        loadBarcodeTypeField();
        loadAuditLocationTypeField();
    }

    /**
     * Reads getSettings() afresh for each control rather than caching one Setting. Most listeners
     * save as soon as a control changes; the two server sections wait for Apply and a
     * confirmation.
     */
    private void implementMethods() {
        // A default server value of 0 turns the switch on and hides the custom address layout. Any
        // other value shows that layout.
        binding.radioServerType.setChecked(getSettings().getDefaultServer() == 0);
        binding.layoutCustomServer.setVisibility(getSettings().getDefaultServer() == 0 ? View.GONE : View.VISIBLE);

        // While the default server is used, the protocol switch starts off whatever HTTPS flag is
        // stored.
        binding.radioServerProtocolType.setChecked(getSettings().getDefaultServer() == 0 ? false : getSettings().isUseHttpsProtocolCustomServer());


        // The smart tag server follows the same rule: 0 checks the switch and hides its custom
        // layout.
        binding.radioServerSmartTagType.setChecked(getSettings().getDefaultServerSmartTag() == 0);
        binding.layoutCustomServerSmartTag.setVisibility(getSettings().getDefaultServerSmartTag() == 0 ? View.GONE : View.VISIBLE);

        binding.rbLanguageEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when English is already active. The same guard, with the type
                // constant, appears in each language handler.
                if (LanguageUtils.getLanguageType() != LanguageUtils.LANGUAGE_TYPE_ENGLISH) {
                    // The language change only happens from onYesClick after the user confirms.
                    // onNoClick stores nothing.
                    AppMessages.messageConfirm(Settings2Activity.this, R.string.app_settings_change_language_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            // putLanguageType runs first, so the getLanguage() call on the next
                            // line reads after the new type is stored.
                            LanguageUtils.putLanguageType(LanguageUtils.LANGUAGE_TYPE_ENGLISH);

                            LanguageUtils.updateLanguage(Settings2Activity.this, LanguageUtils.getLanguage());
                            LocaleManager.setNewLocale(Settings2Activity.this, "en");

                            // Besides the LanguageUtils storage, the language type is also written
                            // to the Setting record and persisted with update().
                            Setting setting = getSettings();
                            setting.setLanguageType(LanguageUtils.LANGUAGE_TYPE_ENGLISH);
                            setting.update();

                            // The broadcast is sent after both stores are written, so any receiver
                            // that reads the settings sees the new language.
                            Intent broadcastIntent = new Intent("com.melmerix.hub.logistics.ACTION_CHANGE_LANGUAGE");
                            sendBroadcast(broadcastIntent);

                            // Runs last because setLocale schedules recreate(), which rebuilds the
                            // screen in the new locale.
                            setLocale("en");
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }
            }
        });

        // Mirrors the English handler with the Portuguese type and the "pt" code. Adding a
        // language needs a handler like this one plus a case in loadLanguageFields.
        binding.rbLanguagePortuguese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LanguageUtils.getLanguageType() != LanguageUtils.LANGUAGE_TYPE_PORTUGUESE) {
                    AppMessages.messageConfirm(Settings2Activity.this, R.string.app_settings_change_language_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {

                            LanguageUtils.putLanguageType(LanguageUtils.LANGUAGE_TYPE_PORTUGUESE);

                            LanguageUtils.updateLanguage(Settings2Activity.this, LanguageUtils.getLanguage());
                            LocaleManager.setNewLocale(Settings2Activity.this, "pt");

                            Setting setting = getSettings();
                            setting.setLanguageType(LanguageUtils.LANGUAGE_TYPE_PORTUGUESE);
                            setting.update();

                            Intent broadcastIntent = new Intent("com.melmerix.hub.logistics.ACTION_CHANGE_LANGUAGE");
                            sendBroadcast(broadcastIntent);

                            setLocale("pt");

                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }
            }
        });

        // Mirrors the English handler with the Spanish type and the "es" code.
        binding.rbLanguageSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LanguageUtils.getLanguageType() != LanguageUtils.LANGUAGE_TYPE_SPANISH) {
                    AppMessages.messageConfirm(Settings2Activity.this, R.string.app_settings_change_language_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                        @Override
                        public void onYesClick() {
                            LanguageUtils.putLanguageType(LanguageUtils.LANGUAGE_TYPE_SPANISH);

                            LanguageUtils.updateLanguage(Settings2Activity.this, LanguageUtils.getLanguage());
                            LocaleManager.setNewLocale(Settings2Activity.this, "es");

                            Setting setting = getSettings();
                            setting.setLanguageType(LanguageUtils.LANGUAGE_TYPE_SPANISH);
                            setting.update();

                            Intent broadcastIntent = new Intent("com.melmerix.hub.logistics.ACTION_CHANGE_LANGUAGE");
                            sendBroadcast(broadcastIntent);

                            setLocale("es");
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }
            }
        });

        // Each switch like this one starts from its stored flag and saves the new value
        // immediately on toggle, without confirmation.
        binding.radioItemGenerateCode.setChecked(getSettings().isNewItemGenerateAutoCode());
        binding.radioItemGenerateCode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingDAO.saveAutoGenerateCode(isChecked);
            }
        });

        binding.radioItemSendScanWeb.setChecked(getSettings().isScanSentInfoAuto());
        binding.radioItemSendScanWeb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingDAO.saveSendScanInfo(isChecked);
            }
        });

        // Maps the checked radio id to the stored barcode type: camera is 0, scanner is 1 and
        // DataWedge is 2. loadBarcodeTypeField uses the reverse mapping. An id outside these three
        // saves nothing.
        binding.radioGroupBarcodeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_group_barcode_type_camera: {
                        SettingDAO.saveBarcodeType(0);
                        break;
                    }
                    case R.id.radio_group_barcode_type_scanner: {
                        SettingDAO.saveBarcodeType(1);
                        break;
                    }
                    case R.id.radio_group_barcode_type_datawedge: {
                        SettingDAO.saveBarcodeType(2);
                        break;
                    }
                }
            }
        });

        // The editable field shows the raw stored power, and the label shows the same number
        // through the formatted message.
        binding.edRfidReaderTransmitPower.setText(String.valueOf(getSettings().getScanPower()));
        binding.tvRfidReaderTransmitPower.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_power_message),String.valueOf(getSettings().getScanPower())));
        binding.edRfidReaderTransmitPower.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Validation runs only when focus leaves a non-empty field, so clearing the field
                // saves nothing. Traces: "15" warns about the minimum and saves 30; "5000" warns
                // about the maximum and saves 3000; "1500" saves 1500; "abc" or " 1500" fail to
                // parse and save 30. The chosen text is written back to the field, saved and shown
                // in the label.
                if (!b&& !binding.edRfidReaderTransmitPower.getText().toString().isEmpty()){
                    // Starts at the maximum, so the over-3000 branch, which does not assign it,
                    // yields "3000".
                    String power = "3000";
                    // an unparsable value falls back to the minimum power
                    String applied = "30";
                    String value = binding.edRfidReaderTransmitPower.getText().toString();
                    try {
                        int powerCheck= Integer.parseInt(value);
                        if (powerCheck<30){
                            Toast.makeText(getApplicationContext(),String.format(getString(R.string.app_settings_menu_rfid_settings_power_min_message),"30"),Toast.LENGTH_SHORT).show();
                            power = "30";
                        }else if (powerCheck>3000){
                            Toast.makeText(getApplicationContext(),String.format(getString(R.string.app_settings_menu_rfid_settings_power_max_message),"3000"),Toast.LENGTH_SHORT).show();
                        }else {
                            power = value;
                        }
                        applied = power;
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Bad format for number!" + power,
                                Toast.LENGTH_SHORT).show();

                    }
                    binding.edRfidReaderTransmitPower.setText(applied);
                    // applied always holds digits here, either a parsed value or one of the two
                    // bounds, so this parse cannot throw.
                    SettingDAO.saveScanPower(Integer.parseInt(applied));
                    binding.tvRfidReaderTransmitPower.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_power_message),applied));
                }
            }
        });



        // The Done action only clears focus. That triggers the focus listener above, which
        // validates and saves. Returning false leaves the action unconsumed, so the editor's
        // default handling still runs.
        binding.edRfidReaderTransmitPower.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE){
                    binding.edRfidReaderTransmitPower.clearFocus();

                }
                return  false;
            }
        });



        // The volume range is 0 to 100. The stored value is set before the listener is attached on
        // the next lines, so the initial setProgress saves nothing.
        binding.sbReaderBeepVolume.setMax(100);
        binding.sbReaderBeepVolume.setProgress(getSettings().getVolumeControl());

        binding.tvReaderBeepVolume.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_message),String.valueOf(getSettings().getVolumeControl())));
        binding.sbReaderBeepVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Saves on every progress step during a drag, not only when the touch ends.
                SettingDAO.setUgroVolume(i);
                binding.tvReaderBeepVolume.setText(String.format(getString(R.string.app_settings_menu_rfid_settings_message),String.valueOf(i)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Reads the position from Application's app setting rather than getSettings(). The
        // listener attached next can run when the spinner first lays out, which saves the same
        // position and applies it to the reader.
        binding.spAudiojackLocation.setSelection(Application.getApplication().getAppSetting().getRfidReaderAudioJackLocation());
        binding.spAudiojackLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SettingDAO.saveAudioJackLocation(i);
                // Position 0 maps to the top jack location and any other position to the bottom
                // one. The value is applied to the live Ugi reader as well as stored.
                ApplicationSupport.getInstance().getUgi()
                        .setAudioJackLocation(i == 0 ? Ugi.AudioJackLocation.Top :Ugi.AudioJackLocation.Bottom);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.radioItemWorkOffline.setChecked(getSettings().isWorkOffline());
        binding.radioItemWorkOffline.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingDAO.saveWorkOffline(isChecked);
            }
        });

        // The stored custom address is filled in even when its layout is hidden, so switching to a
        // custom server shows the last saved address.
        binding.tvServerCustomServerAddress.setText(getSettings().getCustomServerAddress());

        binding.layoutCustomServer.setVisibility(getSettings().getDefaultServer() == 0 ? View.GONE : View.VISIBLE);

        binding.radioServerType.setChecked(getSettings().getDefaultServer() == 0);
        binding.radioServerProtocolType.setChecked(getSettings().getDefaultServer() == 0 ? false : getSettings().isUseHttpsProtocolCustomServer());

        // Turning the switch on saves default server 0 at once. Turning it off only shows the
        // address layout and focuses the field; the custom choice is saved only when Apply is
        // confirmed.
        binding.radioServerType.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                binding.layoutCustomServer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (!isChecked) {
                    binding.tvServerCustomServerAddress.requestFocus();
                } else {
                    SettingDAO.saveDefaultServer(0);
                }
            }
        });

        // The protocol flag is saved immediately through Setting.update, independently of the
        // Apply button.
        binding.radioServerProtocolType.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Setting setting = getSettings();
                setting.setUseHttpsProtocolCustomServer(isChecked);
                setting.update();
            }
        });

        binding.btCustomServerApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only custom mode needs an address. An empty one shows an error, refocuses the
                // field and returns before any dialog.
                if (binding.radioServerType.isChecked() == false) {
                    if (StringUtils.isEmpty(binding.tvServerCustomServerAddress.getText().toString())) {
                        AppMessages.messageError(Settings2Activity.this, R.string.app_settings_custom_server_address_empty, null);
                        binding.tvServerCustomServerAddress.requestFocus();
                        return;
                    }
                }

                AppMessages.messageConfirm(Settings2Activity.this, R.string.app_settings_custom_server_selected_chaged_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        // The Setting is fetched when the user confirms, so changes saved by other
                        // listeners while the dialog was open are kept. Default server is 0 when
                        // the switch is on and 1 otherwise.
                        Setting setting = SettingDAO.getSetting();
                        setting.setDefaultServer(binding.radioServerType.isChecked() ? 0 : 1);

                        // An empty field is stored as "", so the stored address is never the raw
                        // empty check's input.
                        setting.setCustomServerAddress(StringUtils.isEmpty(binding.tvServerCustomServerAddress.getText().toString()) ? "" : binding.tvServerCustomServerAddress.getText().toString());
                        setting.setUseCustomServerHttps(binding.radioServerType.isChecked());
                        setting.save();

                        // The caller receives result code 99, and the screen closes so the new
                        // server takes effect outside this activity.
                        setResult(99);
                        finish();
                    }

                    @Override
                    public void onNoClick() {

                    }
                });

            }
        });

        // Saves the trimmed code of the selected device. It also runs when loadCompanyDevices
        // selects the stored reader, which writes back the same code. A null item saves nothing.
        binding.spDefaultRfidReader.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                CompanyDevices companyDevices = mAdapterCompanyDevice.getItem(position);
                if (companyDevices != null) {
                    SettingDAO.saveDefaultRFIDReader(companyDevices.getCode().trim());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // The smart tag section mirrors the main server section, but has no protocol switch.
        binding.tvServerCustomServerAddressSmartTag.setText(getSettings().getCustomServerAddressSmartTag());

        binding.layoutCustomServerSmartTag.setVisibility(getSettings().getDefaultServerSmartTag() == 0 ? View.GONE : View.VISIBLE);

        binding.radioServerSmartTagType.setChecked(getSettings().getDefaultServerSmartTag() == 0);
        // As with the main server, switching on saves value 0 at once. Switching off waits for
        // Apply.
        binding.radioServerSmartTagType.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                binding.layoutCustomServerSmartTag.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (!isChecked) {
                    binding.tvServerCustomServerAddressSmartTag.requestFocus();
                } else {
                    SettingDAO.saveDefaultServerSmartTag(0);
                }
            }
        });

        // Same rules as the main Apply button: a non-empty address is required in custom mode,
        // then confirmation, save, result 99 and finish. It writes only the smart tag server type
        // and address.
        binding.btCustomServerApplySmartTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.radioServerSmartTagType.isChecked() == false) {
                    if (StringUtils.isEmpty(binding.tvServerCustomServerAddressSmartTag.getText().toString())) {
                        AppMessages.messageError(Settings2Activity.this, R.string.app_settings_custom_server_address_empty, null);
                        binding.tvServerCustomServerAddressSmartTag.requestFocus();
                        return;
                    }
                }

                AppMessages.messageConfirm(Settings2Activity.this, R.string.app_settings_custom_server_selected_chaged_confirm, new DialogMessageConfirmation.OnDialogMessage() {
                    @Override
                    public void onYesClick() {
                        Setting setting = SettingDAO.getSetting();
                        setting.setDefaultServerSmartTag(binding.radioServerSmartTagType.isChecked() ? 0 : 1);
                        setting.setCustomServerAddressSmartTag(StringUtils.isEmpty(binding.tvServerCustomServerAddressSmartTag.getText().toString()) ? "" : binding.tvServerCustomServerAddressSmartTag.getText().toString());


                        setting.save();

                        setResult(99);
                        finish();
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
            }
        });

        binding.sbItemShowSummary.setChecked(getSettings().isShowSummaryItemDisplay());
        binding.sbItemShowSummary.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingDAO.saveShowSummaryItem(isChecked);
            }
        });

        // The switch saves its flag together with the seek bar's current length and enables or
        // disables the seek bar to match.
        binding.sbCreateBarcodeTag.setChecked(getSettings().isAutoCreateBarcodeEPC());
        binding.sbCreateBarcodeTag.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingDAO.saveAutoCreateBarcodeEPC(isChecked, binding.seekBarAutoCreateBarcodeEpc.getProgress());
                binding.seekBarAutoCreateBarcodeEpc.setEnabled(isChecked);
            }
        });

        // When no length is stored, the label shows 0 while the seek bar below starts at 10.
        binding.tvSeekBarAutoCreateBarcodeEpc.setText(String.format(getString(R.string.app_settings_item_auto_create_barcode_epc_barcode_length), getSettings().getAutoCreateBarcodeEPCLength() == null ? 0 : getSettings().getAutoCreateBarcodeEPCLength()));

        binding.seekBarAutoCreateBarcodeEpc.setEnabled(getSettings().isAutoCreateBarcodeEPC());
        // Progress is set before the listener is attached, so loading the stored length does not
        // save anything.
        binding.seekBarAutoCreateBarcodeEpc.setProgress(getSettings().getAutoCreateBarcodeEPCLength() == null ? 10 : getSettings().getAutoCreateBarcodeEPCLength());
        binding.seekBarAutoCreateBarcodeEpc.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.tvSeekBarAutoCreateBarcodeEpc.setText(String.format(getString(R.string.app_settings_item_auto_create_barcode_epc_barcode_length), progress));
                // Any move saves the feature as on with the new length. Reaching 0 turns the
                // switch off, disables the bar and saves the feature as off with length 0. For
                // example, dragging from 3 to 0 saves (true, 0) and then (false, 0).
                SettingDAO.saveAutoCreateBarcodeEPC(true, progress);
                if (progress <= 0) {
                    binding.sbCreateBarcodeTag.setChecked(false);
                    binding.seekBarAutoCreateBarcodeEpc.setEnabled(false);
                    SettingDAO.saveAutoCreateBarcodeEPC(false, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.sbCreateEpcTag.setChecked(getSettings().isAssociateTagToItem());
        binding.sbCreateEpcTag.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingDAO.saveAssociateEPCToItem(isChecked);
            }
        });

        // Maps the checked id to the stored audit location type: current is 1 and home is 0.
        // loadAuditLocationTypeField uses the reverse mapping.
        binding.radioGroupAuditLocations.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_group_audit_locations_type_current: {
                        SettingDAO.saveAuditLocationType(1);
                        break;
                    }
                    case R.id.radio_group_audit_locations_type_home: {
                        SettingDAO.saveAuditLocationType(0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * The language buttons react to clicks, not to checked changes, so checking one here opens no
     * confirmation dialog. Follow-system shows English as checked. Any other stored type leaves
     * all three unchecked.
     */
    private void loadLanguageFields() {
        int languageType = LanguageUtils.getLanguageType();

        switch (languageType) {
            case LanguageUtils.LANGUAGE_TYPE_ENGLISH: {
                binding.rbLanguageEnglish.setChecked(true);
                break;
            }
            case LanguageUtils.LANGUAGE_TYPE_PORTUGUESE: {
                binding.rbLanguagePortuguese.setChecked(true);
                break;
            }
            case LanguageUtils.LANGUAGE_TYPE_SPANISH: {
                binding.rbLanguageSpanish.setChecked(true);
                break;
            }
            case LanguageUtils.LANGUAGE_TYPE_FOLLOW_SYSTEM: {
                binding.rbLanguageEnglish.setChecked(true);
                break;
            }
        }
    }

    /**
     * Checking a button here runs the radio group listener, which saves the same barcode type
     * again. A stored value other than 0, 1 or 2 leaves every button unchecked.
     */
    private void loadBarcodeTypeField() {
        int barcodeType = getSettings().getBarcodeType();

        switch (barcodeType) {
            case 0: {
                binding.radioGroupBarcodeTypeCamera.setChecked(true);
                break;
            }
            case 2: {
                binding.radioGroupBarcodeTypeDatawedge.setChecked(true);
                break;
            }
            case 1: {
                binding.radioGroupBarcodeTypeScanner.setChecked(true);
                break;
            }
        }
    }


    /**
     * This and the other scanner, RFID, DataWedge and Firebase callbacks below are overridden with
     * empty bodies, so input arriving while this screen is open is ignored.
     */
    @Override
    public void OnScannerError(AppInit.SCAN_ERROR scan_error, String readerName) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listRfids) {

    }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> listRfids, Integer requestCode) {

    }

    @Override
    public void OnDataWedgeReceiveMessage(String code) {

    }

    /**
     * Finds the first device whose code equals the stored reader, ignoring case. It builds the
     * spinner adapter from the full list and selects that device if one was found. If the list is
     * empty or nothing matches, no selection is made here.
     */
    private void loadCompanyDevices() {
        CompanyDevices mCompanyDefault = null;
        List<CompanyDevices> companyDevices = CompanyDao.listCompanyDevices();
        for (CompanyDevices device : companyDevices) {
            // equalsIgnoreCase returns false when the stored reader is null, so a missing setting
            // simply matches no device.
            if (device.getCode().equalsIgnoreCase(getSettings().getRfidReader())) {
                mCompanyDefault = device;
                break;
            }
        }

        // The adapter is built from the same list, so getPosition finds the matched device in it.
        mAdapterCompanyDevice = new AdapterCompanyDevice(this, android.R.layout.simple_spinner_dropdown_item, companyDevices);

        mAdapterCompanyDevice.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spDefaultRfidReader.setAdapter(mAdapterCompanyDevice);
        mAdapterCompanyDevice.notifyDataSetChanged();
        if (mCompanyDefault != null) {
            int index = mAdapterCompanyDevice.getPosition(mCompanyDefault);

            // Selecting the device runs the spinner listener from implementMethods, which saves
            // the same code again, trimmed.
            binding.spDefaultRfidReader.setSelection(index, true);
        }
    }

    @Override
    public void OnFirebaseMessageReceived(Intent intent) {

    }

    /**
     * Only 0 (home) and 1 (current) check a button. Any other stored value leaves both unchecked,
     * and checking one runs the group listener, which re-saves the value.
     */
    private void loadAuditLocationTypeField() {
        int auditLocationType = getSettings().getAuditLocationType();

        switch (auditLocationType) {
            case 0: {
                binding.radioGroupAuditLocationsTypeHome.setChecked(true);
                break;
            }
            case 1: {
                binding.radioGroupAuditLocationsTypeCurrent.setChecked(true);
                break;
            }
        }
    }

    /**
     * Applies a two-letter language code such as "pt" to the JVM default locale and to the base
     * context's resources, then recreates the activity so every string is reloaded.
     */
    void setLocale(String lang) {

        Log.i("Settings", "=======IDIOMA: " + lang);

        // Built from the language alone, with no country, for example new Locale("es").
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        // The Configuration is new rather than copied from the current resources, so only its
        // locale is set before it is passed to updateConfiguration.
        Configuration config = new Configuration();
        config.setLocale(myLocale);
        getBaseContext().getResources().updateConfiguration(
                config,
                getBaseContext().getResources().getDisplayMetrics());

        // The Handler is bound to the calling thread's looper, so recreate() runs 100 ms later on
        // that thread rather than inside the dialog's click callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Recreating runs onCreate and onResume again, where the binding is inflated anew
                // and the controls are reloaded with the new locale's strings.
                recreate();
            }
        }, 100);
    }
}
