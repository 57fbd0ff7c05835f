/*
 * Scans Bluetooth beacons through AltBeacon. After a three-second TimerCountInitReaders, BEACON
 * mode waits on init_Bluetooth_Device_Local. Once Bluetooth reports as enabled, it takes the
 * shared BeaconManager, creates a region and binds the consumer. When the beacon service connects,
 * a range notifier sends every ranged beacon to addTagToList, keyed by Bluetooth address.
 * stop_Beacon unregisters the Bluetooth state receiver and, if the manager is bound, stops
 * ranging, removes the notifiers and unbinds. Settings changes are ignored.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Collection;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class Dialog_RFID_Scanner_Beacon extends Dialog_RFID_Scanner_Base {


    private Region mBeaconRegion = null;
    private BeaconManager mBeaconManager;

    private BeaconConsumer beaconConsumerListener = new BeaconConsumer() {
        @Override
        public void onBeaconServiceConnect() {

            mBeaconManager.addRangeNotifier(new RangeNotifier() {
                @Override
                public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
                    // Ranging results are dropped once the reader is finished or when a ranging
                    // pass finds no beacons.
                    if (!mFinishReader && collection.size() > 0) {
                        for (Beacon entry : collection) {
                            String bluetoothName = "";
                            if (StringUtils.isEmpty(entry.getBluetoothName())) {
                                bluetoothName = entry.getBluetoothAddress();
                            } else {
                                bluetoothName = entry.getBluetoothName();
                            }

                            // The Bluetooth address is the tag ID, and the Beacon object is passed
                            // along with its RSSI, so a beacon with no name is still identified.
                            addTagToList(entry.getBluetoothAddress(), "", entry.getRssi(), AppInit.SCAN_TYPE.BEACON, true, entry, mIgnoreSameTag);
                        }
                    }
                }
            });
            try {
                // Ranging starts only after the notifier is attached, so the first results have
                // somewhere to go.
                mBeaconManager.startRangingBeaconsInRegion(mBeaconRegion);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public Context getApplicationContext() {
            // The consumer's context calls all go to the dialog's context, which lets the dialog
            // act as a BeaconConsumer without being an activity or service.
            return getContext().getApplicationContext();
        }

        @Override
        public void unbindService(ServiceConnection serviceConnection) {
            // The unbind is skipped when the manager no longer counts this consumer as bound.
            if (mBeaconManager.isBound(beaconConsumerListener))
                getContext().unbindService(serviceConnection);
        }

        @Override
        public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
            return getContext().bindService(intent, serviceConnection, i);
        }
    };

    public Dialog_RFID_Scanner_Beacon(final BaseActivity activity,
                                      final CompanyDevices companyDevices,
                                      final AppInit.SCAN_TYPE scan_type,
                                      final IDialog_Scanner iScannerResult,
                                      final Integer requestCode,
                                      final boolean ignoreSameTag) {

        super(activity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        new Dialog_RFID_Scanner_Base.TimerCountInitReaders(1000 * 3, 1000).start();

    }

    @Override
    public void OnSettingsChange(Setting setting) {

    }

    @Override
    public void initReaders() {

        try {

            if (mScanType.equals(AppInit.SCAN_TYPE.BEACON))
                init_Beacon_Reader();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_Beacon();
    }

    private void init_Beacon_Reader() {

        try {

            init_Bluetooth_Device_Local(new IBluetoothListener() {
                @Override
                public void OnBluetoothState(final boolean bluetoothEnable) {

                    // The finish button follows the reported Bluetooth state. The manager is bound
                    // only when Bluetooth is on.
                    btn_finish_scan.setEnabled(bluetoothEnable);

                    if (bluetoothEnable) {
                        mBeaconManager = ApplicationSupport.getInstance().getBeaconManager();
                        // A region with all identifiers null matches any beacon. The timestamp
                        // suffix gives each init its own region name.
                        mBeaconRegion = new Region("UIDMelmeRixBeaconFinder" + String.valueOf(System.currentTimeMillis()), null, null, null);
                        mBeaconManager.bind(beaconConsumerListener);
                        btn_cancel_scan.setEnabled(true);
                    }

                }
            });

        } catch (Throwable t) {
            CrashUtils.crashSystem(mBaseActivity, t);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_BLUETOOTH_ERROR, t.getMessage());

            t.printStackTrace();
        }
    }

    private void stop_Beacon() {


        // The Bluetooth state receiver is unregistered only in BEACON mode, and a failure to
        // unregister is only printed.
        if (mScanType.equals(AppInit.SCAN_TYPE.BEACON)) {
            try {
                if (bluetoothStateReceiver != null)
                    getContext().unregisterReceiver(bluetoothStateReceiver);
            } catch (Throwable tt) {
                tt.printStackTrace();
            }
        }
        try {

            // Ranging teardown is skipped when the manager was never obtained or bound, for
            // example when Bluetooth was never enabled.
            if (mBeaconManager != null && mBeaconManager.isBound(beaconConsumerListener)) {
                mBeaconManager.stopRangingBeaconsInRegion(mBeaconRegion);
                mBeaconManager.removeAllRangeNotifiers();
                mBeaconManager.removeAllMonitorNotifiers();
                mBeaconManager.unbind(beaconConsumerListener);
            }


        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

}
