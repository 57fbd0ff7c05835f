/*
 * Provides a full-screen, non-cancelable scanning dialog for barcode, beacon, NFC, RFID or
 * DataWedge scans. It shows progress, the tag count and the last reading, and returns the
 * collected readings through an IDialog_Scanner callback when Finish is pressed. Subclasses supply
 * initReaders, stopReaders and OnSettingsChange. This base wires the buttons and the transmit
 * power and volume seek bars; each seek bar change is saved to the app settings and enables the
 * apply button, which then hands the settings to OnSettingsChange. Readings come in through
 * addTagToList, which posts to a main-looper handler, so list changes and label updates run on the
 * UI thread in the order they were posted. Countdown timers delay starting, stopping or restarting
 * the readers. dismiss schedules stopReaders two seconds later and unregisters the Bluetooth state
 * receiver.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceListDialog;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.NFCUtils;
import logistics.hub.smartx.com.hublib.utils.SoundUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import org.altbeacon.beacon.Beacon;

public abstract class Dialog_RFID_Scanner_Base extends Dialog {

    protected Button btn_cancel_scan;
    protected Button btn_finish_scan;
    /**
     * Created and registered by init_Bluetooth_Device_Local; dismiss unregisters it and sets it
     * back to null.
     */
    protected BroadcastReceiver bluetoothStateReceiver;
    protected LinearLayout layout_volume;
    private ProgressBar pb_progresso;
    private TextView tv_scan_type;
    private TextView tv_scan_title;

    private TextView tv_scan_device;

    protected  LinearLayout lay_continuos_reader;
    protected CheckBox cb_continuos_reader;

    private TextView tv_scan_message;
    private TextView tv_scan_last_found;
    private TextView tv_tag_scanned;

    protected TextView tv_battery_level;
    protected TextView tv_temperature;

    protected LinearLayout layout_rfid_power;
    protected SeekBar sb_alien_transmit_power;

    protected SeekBar sb_alien_volume_control;


    protected Button bt_apply_config;

    /**
     * Static, so one device list dialog is shared by every instance of this class. It is rebuilt
     * whenever it is not showing, so it uses the select callback from the latest call to
     * showBluetoothDeviceList.
     */
    private static BluetoothDeviceListDialog mBluetoothDeviceListDialog;
    /**
     * Readings in the order they were added; Finish passes this list to the result callback. It
     * changes only inside runnables posted to the main-looper handler.
     */
    protected List<BarcodeReader> mRFIDTagsFound = new ArrayList<>();
    /**
     * True from the moment a TimerCountRestartReaders is constructed until its onFinish runs.
     */
    protected boolean mIsRestartingReader = false;
    /**
     * Set to true by dismiss and never cleared in this class.
     */
    protected boolean mFinishReader = false;
    protected IDialog_Scanner mIScannerResult;
    protected AppInit.SCAN_TYPE mScanType;
    protected CompanyDevices companyDevices;
    protected BaseActivity mBaseActivity;
    /**
     * A null or 0 value selects the one-argument RFID result callback; any other value is passed
     * through with the list.
     */
    private Integer mRequestCode;
    /**
     * Stored from the constructor; addTagToList decides duplicates from its own ignoreSameTag
     * argument, not from this field.
     */
    protected boolean mIgnoreSameTag;
    /**
     * Bound to the activity's main looper, so anything posted through runOnUiThread runs on the UI
     * thread even when a reader reports from another thread.
     */
    private final Handler handler;

    /**
     * The content view must be set before initComponents, because that method looks up every
     * widget in that layout. An RFID scan without a company device reports
     * COMPANY_DEVICE_NOT_FOUND and dismisses at once, leaving the views unbound; dismiss still
     * schedules stopReaders.
     */
    public Dialog_RFID_Scanner_Base(BaseActivity baseActivity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, CharSequence dialogTitle, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, R.style.DialogFullScreen);
        // Failures while setting up the window are reported and printed, and construction then
        // continues.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_layout_progress_rfid_scan);
            setCancelable(false);
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception ex) {
            CrashUtils.crashSystem(mBaseActivity, ex);
            ex.printStackTrace();
        }

        this.mBaseActivity = baseActivity;
        this.companyDevices = companyDevices;
        this.mScanType = scanType;
        this.mIScannerResult = iScannerResult;
        this.mRequestCode = requestCode;
        this.mIgnoreSameTag = ignoreSameTag;
        // Must be created before initComponents or initScreen, since label updates post through
        // this handler.
        this.handler = new Handler(mBaseActivity.getMainLooper());

        if (scanType.equals(AppInit.SCAN_TYPE.RFID) && companyDevices == null) {
            if (this.mIScannerResult != null) {
                this.mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.COMPANY_DEVICE_NOT_FOUND, null);
            }
            dismiss();
        } else {
            initComponents();
            initScreen();
        }
    }

    /**
     * Binds the views, hides the battery, temperature and continuous-reader widgets, shows the
     * RFID config panel only for RFID scans, and attaches the listeners. Any Throwable in here is
     * printed and dismisses the dialog, so a layout without one of the required views closes right
     * away.
     */
    private void initComponents() {
        try {
            tv_scan_type = findViewById(R.id.tv_scan_type);
            tv_scan_title = findViewById(R.id.tv_scan_title);
            tv_scan_device = findViewById(R.id.tv_scan_device);
            tv_scan_message = findViewById(R.id.tv_scan_message);
            tv_scan_last_found = findViewById(R.id.tv_scan_last_found);
            tv_tag_scanned = findViewById(R.id.tv_tag_scanned);
            layout_rfid_power = findViewById(R.id.layout_rfid_power);
            sb_alien_transmit_power = findViewById(R.id.sb_alien_transmit_power);
            sb_alien_volume_control = findViewById(R.id.sb_alien_volume_control);
            lay_continuos_reader = findViewById(R.id.lay_continuos_reader);
            cb_continuos_reader = findViewById(R.id.cb_continuos_reader);
            btn_cancel_scan = findViewById(R.id.btn_cancel_scan);
            btn_finish_scan = findViewById(R.id.btn_finish_scan);
            bt_apply_config = findViewById(R.id.bt_apply_config);
            // The counter stays blank until the first updateScreenLabels call sets it.
            tv_tag_scanned.setText("");
            tv_battery_level = findViewById(R.id.tv_battery_level);
            tv_battery_level.setVisibility(View.GONE);
            tv_temperature = findViewById(R.id.tv_temperature);
            tv_temperature.setVisibility(View.GONE);

            pb_progresso = findViewById(R.id.pb_progress);
            if (pb_progresso != null) {
                pb_progresso.setIndeterminate(true);
                pb_progresso.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mBaseActivity, R.color.colorBlueLight), PorterDuff.Mode.MULTIPLY);
            }

            LinearLayout layout_rfid_config = findViewById(R.id.layout_rfid_config);
            layout_rfid_config.setVisibility(mScanType.equals(AppInit.SCAN_TYPE.RFID) ? View.VISIBLE : View.GONE);

            if (lay_continuos_reader != null) {
                lay_continuos_reader.setVisibility(View.GONE);
            }

            layout_volume = findViewById(R.id.layout_volume);
            btn_cancel_scan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Finish reports the collected readings; Cancel above only dismisses.
            btn_finish_scan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // dismiss runs first, so the delayed stopReaders is already scheduled when the
                    // callback receives the list.
                    dismiss();
                    try {
                        if (mIScannerResult != null) {
                            // Replaces a null list with an empty one, so the callback never
                            // receives null.
                            if (mRFIDTagsFound == null) {
                                mRFIDTagsFound = new ArrayList<>();
                            }

                            // For example, requestCode null or 0 calls OnScannerRFIDResult(list),
                            // while 7 calls OnScannerRFIDResult(list, 7).
                            if (mRequestCode ==  null || mRequestCode == 0) {
                                mIScannerResult.OnScannerRFIDResult(mRFIDTagsFound);
                            } else {
                                mIScannerResult.OnScannerRFIDResult(mRFIDTagsFound, mRequestCode);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Sets the power range by device code; codes not listed here keep the layout's range.
            // Because this runs before the saved power is restored, the standard SeekBar clamping
            // applies the new bounds, e.g. a saved 200 becomes 178 for code D004.
            try {
                if (companyDevices != null) {
                    if (companyDevices.getCode().equalsIgnoreCase("D004") || companyDevices.getCode().equalsIgnoreCase("D013")) {
                        sb_alien_transmit_power.setMin(1);
                        // Moves the current progress up by 10; the restore of the saved power
                        // below overwrites it.
                        sb_alien_transmit_power.incrementProgressBy(10);
                        sb_alien_transmit_power.setMax(178);
                    }
                    if (companyDevices.getCode().equalsIgnoreCase("D015")) {
                        sb_alien_transmit_power.setMax(3000);
                    }
                    if (companyDevices.getCode().equalsIgnoreCase("D017")) {
                        sb_alien_transmit_power.setMax(270);
                    }
                    if (companyDevices.getCode().equalsIgnoreCase("D021")) {
                        sb_alien_transmit_power.setMax(33);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Restored before the listener is attached, so this does not save the value again or
            // enable the apply button.
            sb_alien_transmit_power.setProgress(ApplicationSupport.getInstance().getAppSetting().getScanPower());
            sb_alien_transmit_power.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clamps the value to per-code bounds by setting the progress again, then
                    // reads the clamped value back further down.
                    switch (companyDevices.getCode()) {
                        case "D008": {
                            if (progress < 4) {
                                seekBar.setProgress(4);
                            }
                            if (progress > 29) {
                                seekBar.setProgress(29);
                            }
                            break;
                        }
                        case "D004":
                        case "D013": {
                            if (progress > 178) {
                                seekBar.setProgress(178);
                            }
                            break;
                        }
                        case "D017": {
                            if (progress > 270) {
                                seekBar.setProgress(270);
                            }
                            break;
                        }
                        case "D021": {
                            if (progress > 33) {
                                seekBar.setProgress(33);
                            }
                            break;
                        }
                        case "D": {
                            if (progress < 10) {
                                seekBar.setProgress(10);
                            }
                            break;
                        }
                        // D003 and every unlisted code share a lower bound of 1, with no extra
                        // upper bound beyond the seek bar maximum.
                        case "D003":
                        default: {
                            if (progress < 1) {
                                seekBar.setProgress(1);
                            }
                            break;
                        }
                    }

                    // Reads the progress back so the saved and displayed value is the clamped one;
                    // for code D021, dragging to 40 saves and shows 33.
                    progress = seekBar.getProgress();

                    SettingDAO.saveScanPower(progress);

                    if (findViewById(R.id.tv_alien_transmit_power) != null) {
                        ((TextView) findViewById(R.id.tv_alien_transmit_power)).setText(String.format(getContext().getString(R.string.app_number_zero_left), progress));
                    }

                    // Enables apply so the user can push the saved value to the reader through
                    // OnSettingsChange.
                    bt_apply_config.setEnabled(true);
                }
            });

            // As with power, the volume is restored before its listener exists, so restoring
            // neither saves nor enables apply.
            sb_alien_volume_control.setProgress(ApplicationSupport.getInstance().getAppSetting().getVolumeControl());
            sb_alien_volume_control.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Saves on every change, whether it comes from the user or from code.
                    Setting settings = ApplicationSupport.getInstance().getAppSetting();
                    settings.setVolumeControl(progress);
                    settings.save();

                    if (findViewById(R.id.tv_alien_volume_control) != null) {
                        ((TextView) findViewById(R.id.tv_alien_volume_control)).setText(String.format(getContext().getString(R.string.app_number_zero_left), progress));
                    }

                    bt_apply_config.setEnabled(true);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // The value labels are filled here from the restored progress, because no listener was
            // attached when the progress was restored.
            if (findViewById(R.id.tv_alien_transmit_power) != null) {
                ((TextView) findViewById(R.id.tv_alien_transmit_power)).setText(String.format(getContext().getString(R.string.app_number_zero_left), sb_alien_transmit_power.getProgress()));
            }
            if (findViewById(R.id.tv_alien_volume_control) != null) {
                ((TextView) findViewById(R.id.tv_alien_volume_control)).setText(String.format(getContext().getString(R.string.app_number_zero_left), sb_alien_volume_control.getProgress()));
            }

            bt_apply_config.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the shared app settings, which already hold the saved power and
                    // volume, and then disables apply until the next change.
                    OnSettingsChange(ApplicationSupport.getInstance().getAppSetting());
                    bt_apply_config.setEnabled(false);
                }
            });

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dismiss();
        }
    }

    /**
     * Called only from the apply button, with the app settings that hold the latest saved power
     * and volume.
     */
    public abstract void OnSettingsChange(Setting settings);

    /**
     * Fills the type label, the device label and the waiting message from the scan type. For any
     * scan type not handled in the switch, the title stays empty and only the waiting message is
     * set.
     */
    private void initScreen() {
        Setting settings = ApplicationSupport.getInstance().getAppSetting();
        String title = "";
        switch (mScanType) {
            case BARCODE: {
                tv_scan_type.setText(mBaseActivity.getString(R.string.app_scan_type_barcode));
                title = mBaseActivity.getString(R.string.app_scan_type_barcode);
                // The company device name is shown only when the barcode type setting is 1; any
                // other value shows the barcode title.
                if (settings.getBarcodeType() == 1) {
                    tv_scan_device.setText(companyDevices.getName());
                } else {
                    tv_scan_device.setText(title);
                }
                break;
            }
            case BEACON: {
                tv_scan_type.setText(mBaseActivity.getString(R.string.app_scan_type_beacon));
                // The type label says beacon, but the device label and the waiting message use the
                // Bluetooth title.
                title = mBaseActivity.getString(R.string.app_scan_type_bluetooth);
                tv_scan_device.setText(title);
                break;
            }
            case NFC: {
                tv_scan_type.setText(mBaseActivity.getString(R.string.app_scan_type_nfc));
                title = mBaseActivity.getString(R.string.app_scan_type_nfc);
                tv_scan_device.setText(title);
                break;
            }
            case RFID: {
                tv_scan_type.setText(mBaseActivity.getString(R.string.app_scan_type_rfid));
                title = mBaseActivity.getString(R.string.app_scan_type_rfid);
                // Needs companyDevices; the constructor dismisses RFID scans without one before
                // this runs.
                tv_scan_device.setText(companyDevices.getName());
                break;
            }
            case DATAWEDGE: {
                tv_scan_type.setText(mBaseActivity.getString(R.string.app_scan_type_data_wedge));
                title = mBaseActivity.getString(R.string.app_scan_type_data_wedge);
                tv_scan_device.setText(title);
                break;
            }
        }

        // Every type except DATAWEDGE gets the wait message formatted with the title; DATAWEDGE
        // gets its own fixed waiting text.
        if (mScanType != AppInit.SCAN_TYPE.DATAWEDGE) {
            tv_scan_message.setText(String.format(mBaseActivity.getString(R.string.app_scanner_dialog_wait_device), title));
        } else {
            tv_scan_message.setText(mBaseActivity.getString(R.string.app_scanner_dialog_data_wedge_waiting));
        }
    }

    /**
     * Posts to the UI thread. It clears the message, shows the last-tag message only when the
     * count is above zero, and sets the counter. For example, updateScreenLabels(0, "---") leaves
     * the message empty and shows 0.
     */
    protected void updateScreenLabels(final Integer tag_quantity, final String last_found) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String texto = String.format(getContext().getString(R.string.app_scanner_dialog_found_tags), tag_quantity).trim();
                    int posI = texto.indexOf(" ");
                    int posF = texto.lastIndexOf(" ");
                    SpannableString ss1 = new SpannableString(texto);
                    ss1.setSpan(new StyleSpan(Typeface.BOLD), posI, posF, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.corLetraVerde)), posI, posF, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss1.setSpan(new RelativeSizeSpan(2), posI, posF, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    tv_scan_message.setText("");
                    if (tag_quantity > 0) {
                        tv_scan_message.setText(String.format(getContext().getString(R.string.app_scanner_dialog_last_tag), last_found));
                    }
                    tv_tag_scanned.setText(String.valueOf(tag_quantity));
                } catch (Exception ex) {
                    tv_scan_message.setText("");
                    if (tag_quantity > 0) {
                        tv_scan_message.setText(String.format(getContext().getString(R.string.app_scanner_dialog_last_tag), last_found));
                    }
                    tv_tag_scanned.setText(String.valueOf(tag_quantity));
                    ex.printStackTrace();
                }
            }
        });
    }

    protected void updateScanLabel(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always resets the colour to white, which undoes a red message set by the
                // two-argument version.
                tv_scan_message.setTextColor(Color.WHITE);
                tv_scan_message.setText(message);
            }
        });
    }

    protected void updateScanLabel(final String message, final boolean isColorRed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isColorRed) {
                    tv_scan_message.setTextColor(Color.RED);
                } else {
                    tv_scan_message.setTextColor(Color.WHITE);
                }

                tv_scan_message.setText(message);
            }
        });
    }

    /**
     * Started by TimerCountInitReaders and TimerCountRestartReaders, and only if the dialog is
     * still showing when the timer finishes.
     */
    public abstract void initReaders();

    /**
     * Called immediately when a restart timer is constructed, and two seconds after dismiss
     * through TimerCountDeactiveReaders.
     */
    public abstract void stopReaders();

    protected void runOnUiThread(Runnable runnable) {
        // Post order is kept, so updates queued from one thread run in the order they were posted.
        handler.post(runnable);
    }

    /**
     * The synchronized lock covers only posting the runnable; the duplicate check and the add run
     * later on the UI thread, which runs them one after another. When ignoreSameTag is true,
     * repeat readings are added anyway; when it is false, a reading already in the list is
     * dropped. For example, the same tag read twice with false gives one entry, and with true
     * gives two entries and two sounds.
     */
    protected synchronized void addTagToList(final String strBarCode, final String strEPC, final Integer readerRSSI, final AppInit.SCAN_TYPE barcodeType, final boolean isPlaySound, final Beacon beacon, final boolean ignoreSameTag) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The duplicate test relies on BarcodeReader equality for an object built from
                    // the barcode and the EPC.
                    boolean isSameTagExists = mRFIDTagsFound.contains(new BarcodeReader(strBarCode, strEPC));
                    if (ignoreSameTag || !isSameTagExists) {
                        BarcodeReader barcodeReader = null;
                        // If a setter throws, the object created just before is still added with
                        // the fields set up to that point.
                        try {
                            barcodeReader = new BarcodeReader();
                            barcodeReader.setBarcode(strBarCode.trim());
                            barcodeReader.setReaderDate(new Date());
                            barcodeReader.setBarcodeType(barcodeType);
                            // RFID readings keep the EPC and RSSI. Beacon readings clear the EPC
                            // and copy the beacon fields, storing the beacon RSSI in the RFID RSSI
                            // field. Other types keep only the barcode, date and type.
                            if (barcodeType == AppInit.SCAN_TYPE.RFID) {
                                barcodeReader.setRfidEPC(strEPC);
                                barcodeReader.setRfidRSSI(readerRSSI);
                            } else if (barcodeType == AppInit.SCAN_TYPE.BEACON) {
                                barcodeReader.setRfidEPC(null);
                                if (beacon != null) {
                                    barcodeReader.setBeaconName(beacon.getBluetoothName());
                                    barcodeReader.setBeaconMacAddress(beacon.getBluetoothAddress());
                                    // Each id is read in its own try, so one failure does not stop
                                    // the others; a null id is stored as an empty string.
                                    try {
                                        barcodeReader.setBeaconUUID1(beacon.getId1() == null ? "" : beacon.getId1().toString());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        barcodeReader.setBeaconUUID2(beacon.getId2() == null ? "" : beacon.getId2().toString());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        barcodeReader.setBeaconUUID3(beacon.getId3() == null ? "" : beacon.getId3().toString());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    barcodeReader.setBeaconTxPower(beacon.getTxPower());
                                    barcodeReader.setRfidRSSI(beacon.getRssi());
                                    barcodeReader.setBeaconDistance(beacon.getDistance());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashUtils.crashSystem(getContext(),e);
                        }
                        if (barcodeReader != null) {
                            mRFIDTagsFound.add(barcodeReader);
                        }

                        // The count shown is the whole list size, so repeats that were allowed in
                        // are counted too.
                        updateScreenLabels(mRFIDTagsFound.size(), strBarCode.trim());
                        try {
                            // The sound plays only for readings that passed the duplicate check.
                            if (isPlaySound) {
                                SoundUtils.playReaderSound(getContext());
                            }
                        } catch (Exception ex) {
                            CrashUtils.crashSystem(getContext(), ex);
                        }
                    }

                }
            });
        } catch (Throwable throwable) {
            CrashUtils.crashSystem(getContext(), throwable);
            throwable.printStackTrace();
        }
    }

    /**
     * Receives the device the user picks in the shared device list dialog opened by
     * showBluetoothDeviceList.
     */
    public interface IBluetoothDeviceSelect {
        void OnBluetoothDeviceSelected(BluetoothDeviceModel bluetoothDeviceModel);
    }

    /**
     * true means Bluetooth is usable for scanning; false means it is off or still changing state.
     */
    public interface IBluetoothListener {
        void OnBluetoothState(boolean bluetoothEnabled);
    }

    /**
     * Waits out the timer, then starts the readers if the dialog still shows. Ticks do nothing.
     */
    class TimerCountInitReaders extends CountDownTimer {
        TimerCountInitReaders(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (isShowing()) {
                initReaders();
            }
        }
    }

    /**
     * Stops the readers when the timer finishes, without checking isShowing, because dismiss hides
     * the dialog before this runs.
     */
    class TimerCountDeactiveReaders extends CountDownTimer {
        TimerCountDeactiveReaders(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            stopReaders();
        }
    }

    /**
     * The constructor already sets the restarting flag and stops the readers, before start is even
     * called. The readers start again, if the dialog still shows, and the flag clears only when the
     * timer finishes.
     */
    class TimerCountRestartReaders extends CountDownTimer {
        TimerCountRestartReaders(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mIsRestartingReader = true;
            stopReaders();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick rewrites the message in white, so the restarting notice replaces any other
            // message until the timer finishes.
            updateScanLabel(getContext().getString(R.string.app_barcodescanner_restarting));
        }

        @Override
        public void onFinish() {
            if (isShowing()) {
                initReaders();
            }
            mIsRestartingReader = false;
        }
    }

    /**
     * Sets the finish flag, schedules stopReaders two seconds later, unregisters the Bluetooth
     * receiver if one exists, and only then hides the dialog. Every call schedules its own stop
     * timer, so dismissing twice calls stopReaders twice.
     */
    @Override
    public void dismiss() {
        mFinishReader = true;
        new TimerCountDeactiveReaders(2000, 1000).start();
        try {
            if (bluetoothStateReceiver != null) {
                getContext().unregisterReceiver(bluetoothStateReceiver);
                bluetoothStateReceiver = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        super.dismiss();
    }

    /**
     * Turns NFC on only when NFCUtils reports it off. Errors are printed and swallowed, so a
     * device without NFC leaves the scan running with no NFC power change.
     */
    void init_NFC_Defice() {
        try {
            boolean nfcStatus = NFCUtils.nfcStatus(mBaseActivity);
            if (!nfcStatus) {
                NFCUtils.powerNfc(true, mBaseActivity);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    ProgressBar getProgressBar() {
        return pb_progresso;
    }

    /**
     * Returns the first bonded device with a non-empty name ending in deviceName, e.g.
     * "Reader-123" for "123". It returns null when nothing matches, there are no bonded devices,
     * or any error occurs, because errors are swallowed. When several names match, the set's
     * iteration order decides which one is returned.
     */
    protected BluetoothDeviceModel getBluetoothDevice(String deviceName) {
        BluetoothDeviceModel beaconDevice = null;
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {

                for (BluetoothDevice device : pairedDevices) {
                    BluetoothDeviceModel localBeaconDevice = new BluetoothDeviceModel(device.getName(), device.getAddress());
                    if (!StringUtils.isEmpty(device.getName())) {
                        if (device.getName().endsWith(deviceName) || device.getName().endsWith(deviceName)) {
                            beaconDevice = localBeaconDevice;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {

        }
        return beaconDevice;
    }

    void showBluetoothDeviceList(final IBluetoothDeviceSelect bluetoothDeviceSelect) {
        try {
            // A new dialog is built only when none is showing, so it takes the callback passed in
            // this call.
            if (mBluetoothDeviceListDialog == null || !mBluetoothDeviceListDialog.isShowing()) {
                mBluetoothDeviceListDialog = new BluetoothDeviceListDialog(mBaseActivity, bluetoothDeviceSelect::OnBluetoothDeviceSelected);
            }

            // When a list is already showing, this call changes nothing and its callback is never
            // used.
            if (!mBluetoothDeviceListDialog.isShowing()) {
                mBluetoothDeviceListDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Registers a receiver that mirrors adapter state changes into the message, the Finish button
     * and the listener. The receiver is created once and keeps the listener from that first call,
     * while later calls register it again and use their own listener only for the immediate report
     * below.
     */
    void init_Bluetooth_Device_Local(final IBluetoothListener iBluetoothListener) {

        if (bluetoothStateReceiver == null) {
            bluetoothStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    // The filter registered below admits only this action, so any other intent is
                    // ignored.
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                                BluetoothAdapter.ERROR);
                        switch (state) {
                            // Each case acts only while the dialog is showing, so state changes
                            // after dismissal do not touch the views or the listener.
                            case BluetoothAdapter.STATE_CONNECTED: {
                                if (isShowing()) {
                                    updateScanLabel(getContext().getString(R.string.app_scanner_dialogo_bluetooth_whait_scan));
                                    btn_finish_scan.setEnabled(true);
                                    iBluetoothListener.OnBluetoothState(true);
                                }
                                break;
                            }
                            case BluetoothAdapter.STATE_OFF: {
                                if (isShowing()) {
                                    updateScanLabel(getContext().getString(R.string.app_scanner_dialogo_bluetooth_state_off));
                                    btn_finish_scan.setEnabled(false);
                                    iBluetoothListener.OnBluetoothState(false);
                                }
                                break;
                            }
                            // The finish button stays enabled, but the listener is told Bluetooth
                            // is not ready.
                            case BluetoothAdapter.STATE_TURNING_ON: {
                                if (isShowing()) {
                                    updateScanLabel(getContext().getString(R.string.app_scanner_dialogo_bluetooth_state_turning_on));
                                    btn_finish_scan.setEnabled(true);
                                    iBluetoothListener.OnBluetoothState(false);
                                }
                                break;
                            }
                            // Besides enabling Finish, turning on resets the counter to 0 and
                            // clears the last-tag message.
                            case BluetoothAdapter.STATE_ON: {
                                if (isShowing()) {
                                    updateScanLabel(getContext().getString(R.string.app_scanner_dialogo_bluetooth_whait_scan));
                                    btn_finish_scan.setEnabled(true);
                                    updateScreenLabels(0, "---");
                                    iBluetoothListener.OnBluetoothState(true);
                                }
                                break;
                            }
                            // Finishing is disabled while the adapter shuts down.
                            case BluetoothAdapter.STATE_TURNING_OFF: {
                                if (isShowing()) {
                                    updateScanLabel(getContext().getString(R.string.app_scanner_dialogo_bluetooth_state_turning_off));
                                    btn_finish_scan.setEnabled(false);
                                    iBluetoothListener.OnBluetoothState(false);
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            };
        }

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registering on every call is balanced by the single unregister in dismiss.
        getContext().registerReceiver(bluetoothStateReceiver, filter);

        try {
            BluetoothManager mBluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();

            if (mBluetoothAdapter != null) {
                // An adapter that is off is switched on and starts discovery, and the outcome is
                // then reported by the receiver. An adapter that is enabled but not yet ON, or one
                // that is already ON, is reported to the listener as ready at once and the counter
                // is reset.
                if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                    if (!mBluetoothAdapter.isEnabled()) {
                        mBluetoothAdapter.cancelDiscovery();
                        mBluetoothAdapter.enable();
                        mBluetoothAdapter.startDiscovery();
                    } else {
                        iBluetoothListener.OnBluetoothState(true);
                        updateScreenLabels(0, "---");
                    }
                } else {
                    iBluetoothListener.OnBluetoothState(true);
                    updateScreenLabels(0, "----");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void showToast(int message) {
        // Resolves the string resource and shows it on the UI thread, so any thread can call this.
        runOnUiThread(() -> Toast.makeText(mBaseActivity, getContext().getString(message), Toast.LENGTH_SHORT).show());
    }

    protected void showToast(String message) {
        // Posts through the handler as well, so readers can show messages from background threads.
        runOnUiThread(() -> Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show());
    }
}
