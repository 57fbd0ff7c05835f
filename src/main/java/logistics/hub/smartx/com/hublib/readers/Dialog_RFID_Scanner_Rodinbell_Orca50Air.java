/*
 * Drives a serial-port UHF RFID reader inside a scanner dialog: showing the dialog sets up the
 * reader, holding the F4 key runs inventory, and each tag read is passed to the base dialog's tag
 * list on the UI thread. Setup releases the scan module, finds the ttyS4 serial port, pulses UHF
 * power, connects at 115200 baud, then sets the beeper, output power and inventory callbacks in
 * that order. stop_RFID powers UHF off, stops and disconnects the reader and releases the module.
 * A settings change tears the reader down at once and sets it up again when a 3 s timer ends.
 * mReader is shared by setup, key handling and teardown, and stays null until setup reaches the
 * point where it is fetched.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.nativec.tools.ModuleManager;
import com.naz.serial.port.SerialPortFinder;
import com.payne.connect.port.SerialPortHandle;
import com.payne.reader.Reader;
import com.payne.reader.base.Consumer;
import com.payne.reader.bean.config.AntennaCount;
import com.payne.reader.bean.config.Beeper;
import com.payne.reader.bean.receive.Failure;
import com.payne.reader.bean.receive.InventoryFailure;
import com.payne.reader.bean.receive.InventoryTag;
import com.payne.reader.bean.receive.InventoryTagEnd;
import com.payne.reader.bean.receive.Success;
import com.payne.reader.bean.send.FastSwitchSingleAntennaInventory;
import com.payne.reader.bean.send.InventoryConfig;
import com.payne.reader.bean.send.OutputPowerConfig;
import com.payne.reader.bean.send.PowerSingleAntenna;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.helper.ReaderHelper;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_RFID_Scanner_Rodinbell_Orca50Air extends Dialog_RFID_Scanner_Base {
    /**
     * Fetched from ReaderHelper during setup; if setup returns before that point this stays null,
     * which is why startStopInventory and stop_RFID check it before use.
     */
    private Reader mReader;
    /**
     * Holds the last start or stop request passed to startStopInventory.
     */
    private boolean mLoopInventory;
    /**
     * Key auto-repeat fires onKeyDown again and again while F4 is held, so this flag lets only the
     * first down event start inventory until onKeyUp clears it.
     */
    private boolean mKeyF4Pressing = false;

    /**
     * Read from the reader in applyAntennaPower; a null result ends the power setup with an error
     * message.
     */
    private AntennaCount mAntennaCount;

    public Dialog_RFID_Scanner_Rodinbell_Orca50Air(BaseActivity activity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner iDialog_scanner, Integer requestCode, boolean ignoreSameTag) {
        super(activity, companyDevices, scanType, null , iDialog_scanner, requestCode, ignoreSameTag);
        // Cancel works at once, while finish stays disabled until setup confirms that the UHF
        // module powered on.
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        //region - Antenna Power

        int currentScanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();

        // The slider is bounded to 5..33 and the stored power is clamped into that range, e.g. a
        // stored 2 shows as 5 and a stored 40 shows as 33.
        sb_alien_transmit_power.setMax(33);
        sb_alien_transmit_power.setProgress(currentScanPower < 5 ? 5 : Math.min(currentScanPower, 33));
        sb_alien_transmit_power.setMin(5);

        //endregion

        //region - Continous Read Checkbox

        if(lay_continuos_reader != null){
            // The continuous-read option is hidden and disabled because reading follows the held
            // F4 key instead.
            lay_continuos_reader.setVisibility(View.GONE);
            cb_continuos_reader.setChecked(false);
            cb_continuos_reader.setEnabled(false);
        }

        //endregion
    }

    @Override
    public void show() {
        // The base dialog is shown first, so its views exist on screen before setup writes to the
        // label and buttons.
        super.show();
        initReaders();
    }

    @Override
    public void OnSettingsChange(Setting newSetting) {
        // The new setting object is not used directly; the restart makes applyAntennaPower read
        // the scan power from the app settings again.
        new TimerCountRestartReaders(3000, 1000).start();
    }

    @Override
    public void initReaders() {
        try{
            // Only an RFID scan with device code D019 sets up the reader; any other combination
            // closes the dialog. Throwables are printed and swallowed so the caller of show is not
            // interrupted.
            if(mScanType.equals(AppInit.SCAN_TYPE.RFID) && companyDevices.getCode().equalsIgnoreCase("D019")){
                init_RFID_Reader();
            } else {
                dismiss();
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders(){
        LogUtils.d("Stop Readers of " + getClass().getName());
        stop_RFID();
    }

    /**
     * Each early return leaves the dialog open with the reader unset or unconnected; any Throwable
     * that escapes the inner steps shows a fatal error dialog.
     */
    private void init_RFID_Reader(){
        try {
            try{
                // A failure while releasing the module or clearing the scan status ends setup
                // before mReader is fetched, so later calls see a null reader.
                ModuleManager.newInstance().release();
                if(com.naz.serial.port.ModuleManager.newInstance().getScanStatus()) {
                    com.naz.serial.port.ModuleManager.newInstance().setScanStatus(false);
                }
            } catch (Exception e){
                e.printStackTrace();
                return;
            }

            String readerPort = "";
            mReader = ReaderHelper.getReader();

            SerialPortFinder mSerialPortFinder = new SerialPortFinder();
            String[] paths = mSerialPortFinder.getAllDevices();
            String[] pathsPath = mSerialPortFinder.getAllDevicesPath();
            // The device name must start with ttyS4, while the device path only has to contain it,
            // e.g. a path such as /dev/ttyS4; the first match in each list is taken.
            for (String path : paths) {
                if (path.startsWith("ttyS4")) {
                    readerPort = path;
                    break;
                }
            }
            String readerPortPath = "";
            for (String path : pathsPath) {
                if (path.contains("ttyS4")) {
                    readerPortPath = path;
                    break;
                }
            }
            // Both the name and the path must be found; if either is empty, the no-serial message
            // is shown as an error and setup stops.
            if (StringUtils.isEmpty(readerPort) || StringUtils.isEmpty(readerPortPath)) {
                updateScanLabel(getContext().getString(R.string.app_scanner_reader_orca_no_serial), true);
                return;
            }

            // UHF power is turned on for 50 ms and then off before the port is opened, so the
            // module goes through a power cycle before the connection on the found path at 115200
            // baud.
            com.naz.serial.port.ModuleManager.newInstance().setUHFStatus(true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            com.naz.serial.port.ModuleManager.newInstance().setUHFStatus(false);
            SerialPortHandle handle = new SerialPortHandle(readerPortPath, 115200);

            if (mReader.connect(handle)) {

                // After a successful connect, setup waits 50 ms and turns UHF power on again; the
                // result of that call decides whether the finish button is enabled.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                boolean ret = com.naz.serial.port.ModuleManager.newInstance().setUHFStatus(true);
                if(!ret){
                    runOnUiThread(new Runnable() {
                        public void run() {
                            updateScanLabel(getContext().getString(R.string.app_scanner_reader_orca_link_error), true);
                            btn_cancel_scan.setEnabled(true);
                            btn_finish_scan.setEnabled(false);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            btn_cancel_scan.setEnabled(true);
                            btn_finish_scan.setEnabled(true);
                        }
                    });
                }

                // Beeper, power and inventory settings are applied only to a connected reader, in
                // that order, and each of these steps catches its own errors.
                if(mReader.isConnected()){
                    updateScanLabel(getContext().getString(R.string.app_scanner_reader_orca_connected));
                    applyReaderBeep();
                    applyAntennaPower();
                    startConfigInventory();
                }  else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            updateScanLabel(getContext().getString(R.string.app_scanner_reader_orca_not_connected), true);
                            btn_cancel_scan.setEnabled(true);
                            btn_finish_scan.setEnabled(true);
                        }
                    });
                }

            } else {
                updateScanLabel(getContext().getString(R.string.app_scanner_reader_orca_not_connected), true);
                runOnUiThread(new Runnable() {
                    public void run() {
                        btn_cancel_scan.setEnabled(true);
                        btn_finish_scan.setEnabled(false);
                    }
                });
            }

        } catch (Throwable exc){
            // The OK button of this error dialog closes the scanner dialog, so a setup crash does
            // not leave it half set up.
            AppMessages.messageError(getContext(), "Fatal Error\n\n" + exc.getMessage(), new DialogMessageError.OnDialogMessage() {
                @Override
                public void onOKClick() {
                    dismiss();
                }
            });
            exc.printStackTrace();
        }
    }

    /**
     * Any running inventory is stopped first, with errors ignored, and then a new config is
     * installed; nothing is read until F4 starts inventory.
     */
    private void startConfigInventory() {
        try {
            if (mReader == null) return;
            try {
                mReader.stopInventory();
            } catch (Throwable exc){
                exc.printStackTrace();
            }

            // The builder is used with no options set, so the antenna-switching settings are the
            // library defaults.
            FastSwitchSingleAntennaInventory antennaConfig = new FastSwitchSingleAntennaInventory.Builder()
                    .build();

            InventoryConfig config = new InventoryConfig.Builder()
                    .setInventory(antennaConfig)
                    .setOnInventoryTagSuccess(new Consumer<InventoryTag>() {
                        @Override
                        public void accept(InventoryTag tag) throws Exception {
                            // The tag is handed to the UI thread because addTagToList updates the
                            // dialog; an exception there is printed, so one bad tag does not stop
                            // later ones.
                            runOnUiThread(new Runnable() {
                                public void run(){
                                    try {
                                        // Whitespace is removed from the EPC, e.g. "E2 00 11"
                                        // becomes "E20011", and that value is used as both the tag
                                        // id and the display text; mIgnoreSameTag lets the base
                                        // dialog skip repeated tags.
                                        String epc = tag.getEpc().replaceAll("\\s+", "");
                                        addTagToList(epc, epc, tag.getRssi(), AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
                                    } catch (Exception exc){
                                        exc.printStackTrace();
                                    }
                                }
                            });
                        }
                    })
                    .setOnInventoryTagEndSuccess(new Consumer<InventoryTagEnd>() {
                        @Override
                        public void accept(InventoryTagEnd inventoryTagEnd) throws Exception {
                            // End-of-round and failure events are only logged; they neither stop
                            // inventory nor change the buttons.
                            LogUtils.d("Rodinbell Orca 50 Air - InventoryConfig - setOnInventoryTagEndSuccess");
                        }
                    })
                    .setOnFailure(new Consumer<InventoryFailure>() {
                        @Override
                        public void accept(InventoryFailure inventoryFailure) throws Exception {
                            LogUtils.e("Rodinbell Orca 50 Air - InventoryConfig - inventoryFailure - Error: " + inventoryFailure);
                        }
                    }).build();

            mReader.setInventoryConfig(config);
        } catch (Throwable exc){
            exc.printStackTrace();
        }
    }

    private void applyReaderBeep(){
        try{
            // Results arrive later through the two callbacks: success updates the label, while
            // failure shows an error dialog and an error label.
            mReader.setBeeperMode(Beeper.QUIET, new Consumer<Success>() {
                @Override
                public void accept(Success success) throws Exception {
                    LogUtils.d("Rodinbell Orca 50 Air - Beeper Mode - Success - " +  success.toString());
                    updateScanLabel("Success setting beeper to quiet mode");
                }
            }, new Consumer<Failure>() {
                @Override
                public void accept(Failure failure) throws Exception {
                    LogUtils.d("Rodinbell Orca 50 Air - Beeper Mode - Error - " +  failure.toString());
                    AppMessages.messageError(getContext(), "Error setting beeper to quiet mode\n\n" + failure.toString(), null);
                    updateScanLabel("Error setting beeper to quiet mode", true);
                }
            });
        } catch (Throwable exc){
            exc.printStackTrace();
            AppMessages.messageError(getContext(), "Error setting beeper to quiet mode\n\n" + exc.toString(), null);
        }
    }

    private void applyAntennaPower(){
        try{
            // Power is capped at 33 but, unlike the slider, not raised to 5, e.g. a setting of 40
            // sends 33 and a setting of 3 sends 3. A null setting fails on unboxing and is caught
            // below.
            byte value = ApplicationSupport.getInstance().getAppSetting().getScanPower().intValue() <= 33 ? ApplicationSupport.getInstance().getAppSetting().getScanPower().byteValue() : 33;

            // This reads from ReaderHelper.getReader() rather than mReader; setup fills mReader
            // from the same call.
            mAntennaCount = ReaderHelper.getReader().getAntennaCount();
            if (mAntennaCount == null) {
                LogUtils.e("Failed to get reader antenna count");
                AppMessages.messageError(getContext(), "Failed to get reader antenna count", null);
                return;
            }

            byte[] powers = new byte[value];

            // A single power value goes into a single-antenna output config; the success callback
            // does nothing and a failure shows an error dialog.
            PowerSingleAntenna powerPerAntenna = new PowerSingleAntenna.Builder()
                    .power(value)
                    .build();

            OutputPowerConfig outputPowerConfig = OutputPowerConfig.outputPower(powerPerAntenna);

            ReaderHelper.getReader().setOutputPower(outputPowerConfig,
                    new Consumer<Success>() {
                        @Override
                        public void accept(Success success) throws Exception { }
                    },
                    new Consumer<Failure>() {
                        @Override
                        public void accept(Failure failure) throws Exception {
                            AppMessages.messageError(getContext(), "Failure to set antenna power. Error:  " + failure.toString(), null);
                        }
                    });

        } catch (Throwable exc){
            exc.printStackTrace();
        }

    }

    /**
     * Each of the three steps has its own try block, so UHF power-off, stop-and-disconnect and
     * module release are each attempted even if an earlier step throws.
     */
    private void stop_RFID(){
        try {
            boolean ret = com.naz.serial.port.ModuleManager.newInstance().setUHFStatus(false);
        } catch (Throwable exc){
            exc.printStackTrace();
        }

        //region - Kill Services

        try {
            if(mReader != null){
                mReader.stopInventory();
                mReader.disconnect();
            }
        } catch (Throwable exc){
            exc.printStackTrace();
        }

        //endregion

        //region - Release Module

        try {
            com.naz.serial.port.ModuleManager.newInstance().release();
        } catch (Throwable exc){
            exc.printStackTrace();
        }

        //endregion
    }

    /**
     * Building the timer stops the reader and marks a restart in progress at once. With 3000 and
     * 1000 from settings changes, the label refreshes about once a second, and after about 3 s the
     * reader is set up again, if the dialog still shows, and the flag cleared.
     */
    class TimerCountRestartReaders extends CountDownTimer {
        public TimerCountRestartReaders(long totalCount, long interval){
            super(totalCount, interval);
            mIsRestartingReader = true;
            stop_RFID();
        }
        public void onTick(long millisUntilFinished) {
            updateScanLabel(getContext().getString(R.string.app_barcodescanner_restarting));
        }

        public void onFinish() {
            // Setup runs again only if the dialog is still open, while the restart flag is cleared
            // in both cases, so the restart never stays marked as running.
            if(isShowing()){
                init_RFID_Reader();
            }
            mIsRestartingReader = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The F4 key is the hardware trigger here. Inventory runs only while it is held down.
        if(keyCode == KeyEvent.KEYCODE_F4){
            if(!mKeyF4Pressing){
                mKeyF4Pressing = true;
                startStopInventory(true);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every F4 release clears the guard and stops inventory, even when the matching key-down
        // did not start it.
        if(keyCode == KeyEvent.KEYCODE_F4){
            mKeyF4Pressing = false;
            startStopInventory(false);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The request is recorded before the null check. Starting on a disconnected reader only resets
     * the buttons, with cancel enabled and finish disabled; stopping calls stopInventory without
     * checking the connection.
     */
    public void startStopInventory(boolean isStart) {
        mLoopInventory = isStart;
        if (mReader == null) return;
        if (isStart) {
            if (!mReader.isConnected()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        btn_cancel_scan.setEnabled(true);
                        btn_finish_scan.setEnabled(false);
                    }
                });
            } else {
                mReader.startInventory(true);
            }

        } else {
            mReader.stopInventory();
        }
    }
}
