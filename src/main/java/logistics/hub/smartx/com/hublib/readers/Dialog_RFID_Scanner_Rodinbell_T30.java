/*
 * Scanner dialog that drives a D018 sled through the UHF Reader over Bluetooth LE. initReaders
 * checks the code and Bluetooth, selectDevice reuses the saved MAC or asks the user, and connect
 * opens the BLE link. onConnected then bridges the Reader to that link and switches on the UHF or
 * barcode module before installing the trigger inventory or the barcode callback. stopReaders
 * removes those callbacks and disconnects unless the reader is kept active.
 */
package logistics.hub.smartx.com.hublib.readers;

import com.payne.reader.base.Consumer;
import com.payne.reader.bean.config.Beeper;
import com.payne.reader.bean.send.InventoryConfig;
import com.payne.reader.bean.send.OutputPowerConfig;
import com.payne.reader.bean.send.PowerSingleAntenna;
import com.payne.reader.communication.ConnectHandle;
import com.polidea.rxandroidble2.RxBleConnection;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceListDialog;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.helper.InventoryParam;
import logistics.hub.smartx.com.hublib.helper.ReaderHelper;
import logistics.hub.smartx.com.hublib.helper.RxBleHelper;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Scanner dialog for the Rodinbell T30 sled (device code D018), reached over Bluetooth LE. RFID scans read tags while
 * the sled's trigger is held; barcode scans take the codes of its scan module.
 */
public class Dialog_RFID_Scanner_Rodinbell_T30 extends Dialog_RFID_Scanner_Base {

    /**
     * Top of the power slider and the cap on the value sent to the reader; it fits in the byte
     * that setOutputPower gets.
     */
    private static final int MAX_POWER = 33;
    /** Module switched on in the sled: 1 = UHF, 2 = barcode. */
    private static final byte MODULE_UHF = 1;
    private static final byte MODULE_BARCODE = 2;

    /**
     * Supplies the single-channel antenna count, the fast-switch inventory command and the
     * fast-switch flag used by configureInventory.
     */
    private final InventoryParam mInventoryParam = new InventoryParam();
    /**
     * Set by the Reader through ConnectHandle.onReceive; each BLE notification is handed to it.
     */
    private Consumer<byte[]> mReceiver;

    public Dialog_RFID_Scanner_Rodinbell_T30(BaseActivity activity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner iDialogScanner, Integer requestCode, boolean ignoreSameTag) {
        super(activity, companyDevices, scanType, null, iDialogScanner, requestCode, ignoreSameTag);
        // Finish stays off until the module answers in onConnected.
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        int power = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        sb_alien_transmit_power.setMax(MAX_POWER);
        // The stored scan power is clamped to 5..33; for example, 2 shows as 5, 40 as 33 and 20 as
        // 20.
        sb_alien_transmit_power.setProgress(power < 5 ? 5 : Math.min(power, MAX_POWER));

        new TimerCountInitReaders(1000, 1000).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        new TimerCountRestartReaders(3000, 1000).start();
    }

    @Override
    public void initReaders() {
        // Only device code D018 is served, and any other code closes the dialog before Bluetooth
        // is touched.
        if (!companyDevices.getCode().equalsIgnoreCase("D018")) {
            dismiss();
            return;
        }
        mFinishReader = false;
        init_Bluetooth_Device_Local(enabled -> {
            if (enabled) selectDevice();
        });
    }

    @Override
    public void stopReaders() {
        try {
            // Inventory stops and both callbacks are removed first, so later trigger presses or
            // barcodes no longer reach this dialog.
            ReaderHelper.getReader().stopInventory();
            ReaderHelper.getDefaultHelper().setTriggerKeyCallback(null);
            ReaderHelper.getDefaultHelper().setBarcodeResultCallback(null);
            if (!ApplicationSupport.getInstance().getAppSetting().isKeepReaderActive()) {
                if (ReaderHelper.getReader().isConnected()) ReaderHelper.getReader().disconnect();
                // release disposes the connection subscription, which closes the BLE link.
                RxBleHelper.getInstance().release();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The sled last used is connected again at once; otherwise the user picks one of the paired devices. */
    private void selectDevice() {
        String lastMac = ApplicationSupport.getInstance().getAppSetting().getReaderLastMacConnected();
        // A saved MAC skips the picker, and the MAC also stands in for the device name.
        if (!StringUtils.isEmpty(lastMac)) {
            connect(new BluetoothDeviceModel(lastMac, lastMac));
            return;
        }
        new BluetoothDeviceListDialog(mBaseActivity, false, device -> {
            if (device == null) return;
            // Saved before connecting, so the next scan reconnects to this device directly.
            SettingDAO.saveReaderLastMacConnected(device.getMac());
            connect(device);
        }).show();
    }

    private void connect(BluetoothDeviceModel device) {
        updateScanLabel(getContext().getString(R.string.app_bluetooth_title_connecting));
        RxBleHelper.getInstance().connect(device.getMac(), state -> {
            if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
                updateScanLabel(getContext().getString(R.string.app_bluetooth_connected));
            } else if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                updateScanLabel(getContext().getString(R.string.app_reader_disconnected));
                // Finish is turned off on the UI thread once the link drops.
                runOnUiThread(() -> btn_finish_scan.setEnabled(false));
            }
        }, connection -> onConnected(connection, device), error -> {
            // A sled that cannot be reached is forgotten, so the next scan asks for one again.
            SettingDAO.saveReaderLastMacConnected(null);
            updateScanLabel(getContext().getString(R.string.app_reader_failed_connect), true);
        });
    }

    private void onConnected(RxBleConnection connection, BluetoothDeviceModel device) {
        // Bridges the Reader to the BLE link: outgoing commands go to RxBleHelper.write and the
        // receive consumer is kept in mReceiver. onConnect and isConnected always answer true.
        ConnectHandle handle = new ConnectHandle() {
            @Override
            public boolean onConnect() {
                return true;
            }

            @Override
            public void onDisconnect() {
                // Only a scan that is still running is stopped; the connection subscription is
                // left to stopReaders.
                RxBleHelper.getInstance().stopScan();
            }

            @Override
            public boolean isConnected() {
                return true;
            }

            @Override
            public void onSend(byte[] bytes) {
                RxBleHelper.getInstance().write(connection, bytes);
            }

            @Override
            public void onReceive(Consumer<byte[]> consumer) {
                mReceiver = consumer;
            }
        };
        // A refused handle stops here, before notifications or a module are set up.
        if (!ReaderHelper.getReader().connect(handle)) {
            updateScanLabel(getContext().getString(R.string.app_reader_failed_connect), true);
            return;
        }
        // Bytes that arrive while mReceiver is still null are dropped.
        RxBleHelper.getInstance().setupNotification(connection, bytes -> {
            if (mReceiver != null) mReceiver.accept(bytes);
        });

        boolean rfid = mScanType.equals(AppInit.SCAN_TYPE.RFID);
        // openCloseModule calls onSuccess at once when the Reader reports connected, and onFailure
        // otherwise. Success is posted to the UI thread because it touches views.
        ReaderHelper.getDefaultHelper().openCloseModule(ReaderHelper.getReader().getReaderAddress(), rfid ? MODULE_UHF : MODULE_BARCODE, true, false,
                success -> runOnUiThread(() -> {
                    if (rfid) configureInventory();
                    else configureBarcode();
                    updateScanLabel(String.format(getContext().getString(R.string.app_bluetooth_title_connected_to), device.getName()));
                    btn_finish_scan.setEnabled(true);
                }),
                failure -> updateScanLabel(getContext().getString(R.string.app_reader_failed_connect), true));
    }

    /** Tags are read while the trigger is held. */
    private void configureInventory() {
        try {
            // Replies to the beeper and power commands are ignored; only an exception thrown here
            // reaches the label.
            ReaderHelper.getReader().setBeeperMode(Beeper.QUIET, success -> {
            }, failure -> {
            });
            // Progress is capped again at 33 before the cast, so it fits in a byte.
            byte power = (byte) Math.min(sb_alien_transmit_power.getProgress(), MAX_POWER);
            ReaderHelper.getReader().switchAntennaCount(mInventoryParam.getAntennaCount());
            ReaderHelper.getReader().setOutputPower(OutputPowerConfig.outputPower(new PowerSingleAntenna.Builder().power(power).build()), success -> {
            }, failure -> {
            });
            ReaderHelper.getReader().setInventoryConfig(new InventoryConfig.Builder()
                    .setInventory(mInventoryParam.getInventory())
                    .setOnInventoryTagSuccess(tag -> {
                        if (!mFinishReader) {
                            // Whitespace in the EPC text is removed, so "AB 12 CD" becomes
                            // "AB12CD". The result is passed as both of the first two arguments,
                            // along with the RSSI.
                            String epc = tag.getEpc().replaceAll("\\s+", "");
                            addTagToList(epc, epc, tag.getRssi(), AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
                        }
                    })
                    .setOnInventoryTagEndSuccess(end -> {
                    })
                    .setOnFailure(failure -> {
                    })
                    .build());
            // Trigger down starts inventory in fast-switch mode and trigger up stops it, so
            // nothing is read between presses.
            ReaderHelper.getDefaultHelper().setTriggerKeyCallback(key -> {
                if (key.isEnable()) ReaderHelper.getReader().startInventory(mInventoryParam.isFastSwitch());
                else ReaderHelper.getReader().stopInventory();
            });
        } catch (Exception e) {
            e.printStackTrace();
            updateScanLabel(e.getMessage(), true);
        }
    }

    private void configureBarcode() {
        ReaderHelper.getDefaultHelper().setBarcodeResultCallback(code -> {
            // Empty codes and codes after finish are dropped; the others are trimmed and added
            // with RSSI 0 and no EPC.
            if (!mFinishReader && !StringUtils.isEmpty(code)) {
                addTagToList(code.trim(), null, 0, AppInit.SCAN_TYPE.BARCODE, true, null, mIgnoreSameTag);
            }
        });
    }
}
