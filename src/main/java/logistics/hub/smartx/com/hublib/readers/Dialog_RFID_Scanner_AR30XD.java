/*
 * Runs an RFID scan dialog for a reader attached over OTG, driven through the AsDeviceMngr
 * singleton. The constructor shows the configured power on the slider, registers this class for
 * OTG and RFID events and starts the base class's init countdown; initReaders then calls
 * init_RFID_Reader only for RFID scans on device code D012. init_RFID_Reader checks the manager,
 * device list and OTG link, then sets power options, session, channel and output level, opens the
 * link and starts reading. Tags come back on the callbacks and go to the base addTagToList.
 * stop_RFID stops reading and, unless a restart is in progress, also turns off RFID power and the
 * broadcast receiver.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.BroadcastReceiver;

import com.garmetra.event.IOnAsDeviceRfidEvent;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.sdevice.AsDeviceLib;
import com.garmetra.sdevice.AsDeviceMngr;
import com.garmetra.utility.EpcConverter;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_RFID_Scanner_AR30XD extends Dialog_RFID_Scanner_Base implements IOnAsDeviceRfidEvent, IOnOtgEvent {

    /**
     * Scan power in dBm as read from the app settings; init_RFID_Reader reads it again before
     * applying it.
     */
    private int mPower = 0;
    /**
     * Unregistered in stop_RFID only when it is non-null.
     */
    private BroadcastReceiver mASReaderReceiver;

    public Dialog_RFID_Scanner_AR30XD(BaseActivity baseActivity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scanType, null, iScannerResult, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        //Pega a potencia a partir das configuracoes
        this.mPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        sb_alien_transmit_power.setMax(27);
        // The slider shows the setting clamped to 5..27, so 3 shows as 5, 30 as 27 and 20 as 20.
        sb_alien_transmit_power.setProgress(mPower < 5 ? 5 : (mPower > 27 ? 27 : mPower));
        sb_alien_transmit_power.setMin(5);


        // The broadcast receiver and both delegates must be registered before reading starts, or
        // plug events and tags would not reach this dialog.
        AsDeviceMngr.getInstance().setEnableBroadCastReceiver(mBaseActivity);
        AsDeviceMngr.getInstance().setDelegateOTG(this);
        AsDeviceMngr.getInstance().setDelegateRFID(this);

        //Executa o inicio do leitor
        new TimerCountInitReaders(3000 * 1, 1000).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {

        // A settings change stops and restarts the reader through the base countdown, so the new
        // power is applied by the next init_RFID_Reader.
        new TimerCountRestartReaders(3000 * 1, 1000).start();
    }

    @Override
    public void initReaders() {

        try {

            // Only RFID scans start the reader; any other scan type leaves the dialog open without
            // touching the device.
            if (this.mScanType.equals(AppInit.SCAN_TYPE.RFID)) {

                // Device codes other than D012 are not driven by this class, so the dialog closes
                // straight away.
                if (companyDevices.getCode().equalsIgnoreCase("D012")) {

                    if (AsDeviceMngr.getInstance().getOTG().isPlugged()) {

                        init_RFID_Reader();

                    } else {

                        // Init is still attempted when unplugged, while the label tells the user
                        // to connect; onPlugged runs init again once the link comes up.
                        updateScanLabel("Please connect the device to the device's USB.\nAwaiting connection to the device.");

                        init_RFID_Reader();
                    }

                } else {

                    dismiss();
                }
            }
        } catch (Throwable throwable) {

            throwable.printStackTrace();
            // Any failure during start-up goes to the crash reporter as well as the log.
            CrashUtils.crashSystem(getContext(), throwable);
        }
    }

    @Override
    public void stopReaders() {

        stop_RFID();
    }

    /**
     * Each check that fails cleans up the same way: the dialog is made cancelable, dismissed and
     * cancelled, and the callback gets DEVICE_LIB_ERROR with a message, so the caller always
     * learns why the scan ended.
     */
    private void init_RFID_Reader() {

        try {

            if (AsDeviceMngr.getInstance() == null) {

                setCancelable(true);
                dismiss();
                cancel();

                if (mIScannerResult != null) {

                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery));
                }

                return;
            }

            if (AsDeviceMngr.getInstance().getDeviceList() == null || AsDeviceMngr.getInstance().getDeviceList().isEmpty()) {

                setCancelable(true);
                dismiss();
                cancel();

                if (mIScannerResult != null) {

                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, "No device found");
                }

                return;
            }

            if (AsDeviceMngr.getInstance().getOTG() == null) {

                setCancelable(true);
                dismiss();
                cancel();

                if (mIScannerResult != null) {

                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, "OTG instance is null");
                }

                return;
            }

            try {

                // SetPower with selected option
                AsDeviceMngr.getInstance().getOTG().setPowerWithOption(true, false, false, false, false, true, 0);

            } catch (Throwable throwable) {

                throwable.printStackTrace();

                setCancelable(true);
                dismiss();
                cancel();

                if (mIScannerResult != null) {

                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, "Error setting Power with options. Error: " + throwable.getMessage());
                }

                return;
            }

            // Set Session
            AsDeviceMngr.getInstance().getOTG().setSession(0);
            // SetChannel
            AsDeviceMngr.getInstance().getOTG().setChannel(1, 1);

            //Pega possivel atualizacao de potencia, em caso de haver uma atualizacao durante o periodo da tela
            this.mPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();

            // Set the power level : 0 - 270 ( max 27dbm )
            AsDeviceMngr.getInstance().getOTG().setOutputPowerLevel(mPower * 10);

            // The link may already be open from onPlugged, so it is only opened when closed.
            if (!AsDeviceMngr.getInstance().getOTG().isOpen()) {
                AsDeviceMngr.getInstance().getOTG().open();
            }

            AsDeviceMngr.getInstance().getOTG().startReadTags(0, 0, 0, false);

            btn_cancel_scan.setEnabled(true);
            // Finish is enabled only once reading has started, so results cannot be submitted
            // before the reader runs.
            btn_finish_scan.setEnabled(true);

        } catch (Throwable throwable) {

            CrashUtils.crashSystem(mBaseActivity, throwable);

            setCancelable(true);
            dismiss();
            cancel();

            if (mIScannerResult != null) {

                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, throwable.getMessage());
            }

            throwable.printStackTrace();
        }
    }

    /**
     * Each shutdown step has its own try block, so one failing step does not stop the next from
     * running.
     */
    private void stop_RFID() {

        // Set first so the base class can treat the reader as finished while the device calls
        // below are in progress.
        mFinishReader = true;

        try {

            if (mASReaderReceiver != null) {

                mBaseActivity.unregisterReceiver(mASReaderReceiver);
            }

        } catch (Throwable throwable) {

            throwable.printStackTrace();

            CrashUtils.crashSystem(getContext(), throwable);
        }

        try {

            // Stopping is only sent to an open link.
            if (AsDeviceMngr.getInstance().getOTG().isOpen()) {

                AsDeviceMngr.getInstance().getOTG().stopReadTags();
            }

        } catch (Throwable throwable) {

            throwable.printStackTrace();

            CrashUtils.crashSystem(getContext(), throwable);
        }

        // During a restart, RFID power and the broadcast receiver stay on so init_RFID_Reader can
        // reuse them; only a final stop switches them off.
        if (!mIsRestartingReader) {

            try {

                AsDeviceMngr.getInstance().getOTG().setRfidPowerOn(false);

            } catch (Throwable throwable) {

                throwable.printStackTrace();

                CrashUtils.crashSystem(getContext(), throwable);
            }

            try {

                AsDeviceMngr.getInstance().setDisableBroadCastReceiver();

            } catch (Throwable throwable) {

                throwable.printStackTrace();

                CrashUtils.crashSystem(getContext(), throwable);
            }
        }
    }

    @Override
    public void onFailureReceived(final int[] failurePacket) {
        // The conversion runs on the UI thread.
        runOnUiThread(() -> {
            AsDeviceLib.int2str(failurePacket);
        });
    }

    @Override
    public void onReaderInfoReceived(final int numOfTags,
                                     final int antPort,
                                     final int idleMode,
                                     final int trShareMode,
                                     final int dpMode,
                                     final int tempAlarm,
                                     final int inventoryMode,
                                     final int tempState,
                                     final int powerState,
                                     final int connectionMode) {
        runOnUiThread(() -> {
        });
    }

    @Override
    public void onBatteryStateReceived(final int state, final int battery) {
        runOnUiThread(() -> {
        });
    }

    @Override
    public void onTagReceived(int[] tag) {

        try {

            String epc = EpcConverter.toString(0, tag);
            // Only the last 24 characters of the EPC are kept, so a 28-character string keeps
            // characters 4 to 27. A string shorter than 24 makes substring throw, and the catch
            // drops that tag.
            String epc_tag = !StringUtils.isEmpty(epc) ? epc.substring(epc.length() - 24) : epc;

            addTagToList(epc_tag, epc_tag, null, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);

        } catch (Throwable throwable) {

            throwable.printStackTrace();
        }

    }

    @Override
    public void onTagWithRssiReceived(int[] tag, int rssi) {

        try {

            String epc = EpcConverter.toString(0, tag);
            // Unlike the other tag callbacks, the full EPC is kept and the RSSI value is passed
            // on.
            addTagToList(epc, epc, rssi, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);

        } catch (Throwable throwable) {

            throwable.printStackTrace();
        }
    }

    @Override
    public void onTagWithTidReceived(int[] tag, int[] tid) {

        try {

            String epc = EpcConverter.toString(0, tag);
            // The TID is not used; the EPC is trimmed to its last 24 characters as in
            // onTagReceived.
            String epc_tag = !StringUtils.isEmpty(epc) ? epc.substring(epc.length() - 24) : epc;

            addTagToList(epc_tag, epc_tag, null, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);

        } catch (Throwable throwable) {

            throwable.printStackTrace();
        }
    }

    @Override
    public void onPlugged(final boolean isPlugged) {

        // Runs on the UI thread because it updates the label and may restart the reader.
        runOnUiThread(() -> {

            if (isPlugged) {

                updateScanLabel("OTG Connected!");

                //Abre a conexao OTG caso ainda nao esteja aberta
                if (!AsDeviceMngr.getInstance().getOTG().isOpen()) {
                    AsDeviceMngr.getInstance().getOTG().open();
                }

                // Plugging in reruns the whole start-up, so a device attached after the dialog
                // opened begins reading without user action.
                init_RFID_Reader();

            } else {

                // Unplugging only updates the label; reading is not stopped here.
                updateScanLabel("OTG Disconnected!");
            }
        });
    }

    /**
     * This and the remaining interface callbacks have empty bodies, so their events are ignored.
     */
    @Override
    public void didReceiveRegion(int region) {

    }

    @Override
    public void didSetOptiFreqHPTable(int enableHopping) {

    }

    @Override
    public void didSetSmartMode(int smartMode) {

    }

    @Override
    public void didUpdateRegistry(int result) {

    }

    @Override
    public void onChannelReceived(int saltoFreq, int fixedChannel) {

    }

    @Override
    public void onFhLbtReceived(int correction, int localCountryCode, int countryData, int localFreqChannel, int settingResultAP, int apSettingLbtResult, int tempRF) {

    }

    @Override
    public void onQueryParamReceived(int[] queryParams) {

    }

    @Override
    public void onReaderAboutInfo(String morre, String model, String maker, byte uRF30XD_PW_POE) {

    }

    @Override
    public void onReceiveAntimode(int useAntiN1, int useAntiN2, int useAntiN3, int useAntiN4, int attn) {

    }

    @Override
    public void onReceiveSmartMode(int mode) {

    }

    @Override
    public void onReceivedLeakageData(int freq, int leakage, int freq2, int leakage2, int freq3, int leakage3, int freq4) {

    }

    @Override
    public void onReceivedRFIDModuleVersion(String version) {

    }

    @Override
    public void onRegionReceived(int region) {

    }

    @Override
    public void onResetReceived() {

    }

    @Override
    public void onSelectParamReceived(int[] selectParams) {

    }

    @Override
    public void onSessionReceived(int value) {

    }

    @Override
    public void onSuccessReceived(int[] successPacket, int count) {

    }

    @Override
    public void onTagMemoryLongReceived(int[] epcTidUser) {

    }

    @Override
    public void onTagMemoryReceived(int[] epcTidUser) {

    }

    @Override
    public void onTxPowerLevelReceived(int power, int min, int max) {

    }
}
