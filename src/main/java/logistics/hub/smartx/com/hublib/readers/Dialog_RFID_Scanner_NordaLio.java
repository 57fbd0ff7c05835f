/*
 * Runs an RFID inventory for the scan dialog through the Ugi instance held by ApplicationSupport.
 * The constructor starts a 3000 ms init countdown. initReaders creates one BaseNordalioActivity
 * helper. Its constructor reopens the connection, and init_RFID_Scan starts an inventory with the
 * helper as delegate and registers the connection-state listener. Tag callbacks are posted to the
 * UI thread, where they are dropped once mFinishReader is set. stopReaders sets that flag, tears
 * down listener, inventory and connection through the helper, then discards it so the next
 * initReaders builds a fresh one.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import com.nordalio.api.Ugi;
import com.nordalio.api.UgiActivity;
import com.nordalio.api.UgiInventory;
import com.nordalio.api.UgiInventoryDelegate;
import com.nordalio.api.UgiRfidConfiguration;
import com.nordalio.api.UgiTag;

import java.util.ArrayList;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

/**
 * NordaLio dialog: drives the reader through the shared Ugi singleton from ApplicationSupport,
 * using an inner UgiActivity as the inventory delegate.
 */
public class Dialog_RFID_Scanner_NordaLio extends Dialog_RFID_Scanner_Base {

    /**
     * Non-null from the start of init until stop; init_RFID_Nordalio_Reader only builds a helper
     * while this is null.
     */
    private BaseNordalioActivity baseNordalioActivity;
    /**
     * Turns each connection state into a status label that includes the device name. Only
     * INCOMPATIBLE_READER also reports DEVICE_LIB_ERROR to the result callback, when one is set,
     * and closes the dialog.
     */
    private Ugi.ConnectionStateListener ugiConnListener = new Ugi.ConnectionStateListener() {

        @Override
        public void connectionStateChanged(Ugi.ConnectionStates state) {
            // There is no default branch, so any state not listed here leaves the label as it was.
            switch (state) {
                case NOT_CONNECTED:
                    updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_not_connected), companyDevices.getName()));
                    break;
                case CONNECTING:
                    updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connecting), companyDevices.getName()));
                    break;
                case CONNECTED:
                    updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_connected), companyDevices.getName()));
                    break;
                case INCOMPATIBLE_READER:
                    updateScanLabel(String.format(getContext().getString(R.string.app_scanner_dialog_nordalio_imcompatible), companyDevices.getName()));
                    if (mIScannerResult != null)
                        mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, getContext().getString(R.string.app_scanner_dialog_nordalio_imcompatible2));
                    dismiss();
                    break;
            }
        }
    };

    // <editor-fold defaultstate="collapsed" desc="C O N S T R U C T O R">
    public Dialog_RFID_Scanner_NordaLio(BaseActivity baseActivity, CompanyDevices companyDevices,
                                       AppInit.SCAN_TYPE scan_type, IDialog_Scanner iScannerResult,
                                       Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);
        // Finish stays off until init reports a started inventory; cancel is usable from the
        // start.
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);
        // Countdown of 3000 ms with 1000 ms ticks before the reader is brought up.
        new TimerCountInitReaders(3000, 1000).start();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="I N T E R F A C E">
    @Override
    public void initReaders() {
        // Clearing the flag before init lets tag Runnables posted from now on reach addTagToList.
        mFinishReader = false;
        init_RFID_Nordalio_Reader();
    }

    @Override
    public void stopReaders() {
        stop_RFID_Nordalio();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        // A settings change does not touch the reader directly; it starts a restart countdown with
        // the same 3000/1000 ms shape.
        new TimerCountRestartReaders(3000, 1000).start();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="M E T H O D S">
    private void init_RFID_Nordalio_Reader() {
        // Setup runs only once per helper; a restart gets a new one only after stop_RFID_Nordalio
        // has cleared it.
        if (baseNordalioActivity == null) {
            baseNordalioActivity = new BaseNordalioActivity(mBaseActivity, Dialog_RFID_Scanner_NordaLio.this);
            boolean initScan = baseNordalioActivity.init_RFID_Scan();
            // Finish stays disabled when startInventory returns null or setup fails; cancel stays available.
            btn_cancel_scan.setEnabled(true);
            // initScan is true only when startInventory returned a non-null inventory.
            btn_finish_scan.setEnabled(initScan);
        }
    }

    private void stop_RFID_Nordalio() {
        // The flag is set first, so tag Runnables already queued on the UI thread discard their
        // tags when they run.
        mFinishReader = true;

        if (baseNordalioActivity != null) {
            baseNordalioActivity.stop_RFID_Nordalio();
            // Nulling the helper after stopping lets the next init_RFID_Nordalio_Reader create a
            // new one.
            baseNordalioActivity = null;
        }
    }
    // </editor-fold>

    public class BaseNordalioActivity extends UgiActivity implements UgiInventoryDelegate,
            UgiInventoryDelegate.InventoryTagFoundListener, UgiInventoryDelegate.InventoryTagSubsequentFindsListener,
            UgiInventory.StopInventoryCompletion {

        /**
         * Back reference used only on the failure path of init_RFID_Scan, to cancel and dismiss
         * the dialog.
         */
        private Dialog_RFID_Scanner_NordaLio dialogProgressRFIDScanner;
        /**
         * Activity passed to the Ugi lifecycle calls; set to null at the end of
         * stop_RFID_Nordalio.
         */
        private BaseActivity baseActivity;

        public BaseNordalioActivity(BaseActivity baseActivity, Dialog_RFID_Scanner_NordaLio dialogProgressRFIDScanner) {
            this.baseActivity = baseActivity;
            this.dialogProgressRFIDScanner = dialogProgressRFIDScanner;

            // Any earlier connection is closed. Lifecycle calls are then replayed for the host
            // activity in the order create, resume, destroy, before a new connection is opened.
            ApplicationSupport.getInstance().getUgi().closeConnection();
            ApplicationSupport.getInstance().getUgi().activityOnCreate(baseActivity, false, false);
            ApplicationSupport.getInstance().getUgi().activityOnResume(baseActivity);
            ApplicationSupport.getInstance().getUgi().activityOnDestroy(baseActivity);
            ApplicationSupport.getInstance().getUgi().openConnection();

            // A failure to locate the audio jack is only logged, so construction still completes.
            try {
                ApplicationSupport.getInstance().getUgi().invokeAudioJackLocation();
            }catch (Throwable e1) {
                e1.printStackTrace();
            }
        }

        public void reconfig(){
            ApplicationSupport.getInstance().getUgi().forceAudioReconfiguration();
        }

        @Override
        public void exec() {

        }

        /**
         * Listener callback for a newly found tag. The EPC string is passed as both identifier and
         * code, with 0 as the number and mIgnoreSameTag passed through. mFinishReader is read
         * inside the Runnable, when it runs on the UI thread, not when the callback fires.
         */
        @Override
        public void inventoryTagFound(final UgiTag ugiTag, UgiInventory.DetailedPerReadData[] detailedPerReadData) {
            if (mRFIDTagsFound == null)
                mRFIDTagsFound = new ArrayList<>();
            if (ugiTag != null)
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mFinishReader)
                            addTagToList(ugiTag.getEpc().toString(), ugiTag.getEpc().toString(), 0, AppInit.SCAN_TYPE.RFID, false, null, mIgnoreSameTag);
                    }
                });
        }

        /**
         * Repeat reads take the same path as first reads. The count argument i is not used, and
         * whether a repeat adds an entry is left to addTagToList through mIgnoreSameTag.
         */
        @Override
        public void inventoryTagSubsequentFinds(final UgiTag ugiTag, int i, UgiInventory.DetailedPerReadData[] detailedPerReadData) {
            if (mRFIDTagsFound == null)
                mRFIDTagsFound = new ArrayList<>();
            if (ugiTag != null)
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mFinishReader)
                            addTagToList(ugiTag.getEpc().toString(), ugiTag.getEpc().toString(), 0, AppInit.SCAN_TYPE.RFID, false, null, mIgnoreSameTag);
                    }
                });
        }

        @Override
        public boolean ugiShouldHandleRotation() {
            return false;
        }

        /**
         * These lifecycle forwarders go through Ugi.getSingleton() and catch and log any
         * exception. onDestroyFragment is also the last Ugi call made by stop_RFID_Nordalio.
         */
        public void onDestroyFragment() {
            try {
                Ugi.getSingleton().activityOnDestroy(baseActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onResumeFragment() {
            try {
                Ugi.getSingleton().activityOnResume(baseActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onPauseFragment() {
            try {
                Ugi.getSingleton().activityOnPause(baseActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true only when an inventory was started. On any Throwable it reports the crash,
         * closes the dialog, sends DEVICE_LIB_ERROR with the exception message, tears the reader
         * down and returns false.
         */
        public boolean init_RFID_Scan() {
            try {
                Setting setting = SettingDAO.getSetting();

                // A missing connection only updates the label; the method still goes on to start
                // the inventory.
                if (!ApplicationSupport.getInstance().getUgi().isConnected()) {
                    updateScanLabel(String.format(Dialog_RFID_Scanner_NordaLio.this.getContext().getString(R.string.app_scanner_dialog_nordalio_open_connection), companyDevices.getName()));
                }

                // Uses the LOCATE_DISTANCE preset. The volume is 50 when no setting is stored;
                // otherwise it is the stored volume control as an int, so 80 gives 80. Per-read
                // detail is enabled, so callbacks receive DetailedPerReadData arrays.
                UgiRfidConfiguration ugiTagFoundConfig =
                        new UgiRfidConfiguration.Builder(UgiRfidConfiguration.LOCATE_DISTANCE)
                                .withVolume(setting == null ? 50d : setting.getVolumeControl().intValue())
                                .withDetailedPerReadData(true)
                                .build();

                // Any inventory already active on the shared instance is stopped before this one
                // is started.
                if (ApplicationSupport.getInstance().getUgi().getActiveInventory() != null) {
                    ApplicationSupport.getInstance().getUgi().getActiveInventory().stopInventory();
                }

                UgiInventory ugiInventory = ApplicationSupport.getInstance().getUgi().startInventory(this, ugiTagFoundConfig);
                // The state listener is added on every init; stop removes it.
                ApplicationSupport.getInstance().getUgi().addConnectionStateListener(ugiConnListener);
                return ugiInventory != null;
            } catch (Throwable e) {
                // The crash report is made first; then the dialog is made cancelable, dismissed
                // and cancelled.
                CrashUtils.crashSystem(Dialog_RFID_Scanner_NordaLio.this.getContext(), e);
                if (dialogProgressRFIDScanner != null) {
                    dialogProgressRFIDScanner.setCancelable(true);
                    dialogProgressRFIDScanner.dismiss();
                    dialogProgressRFIDScanner.cancel();
                }

                if (mIScannerResult != null)
                    mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());

                e.printStackTrace();
                // Inside the helper, this call resolves to the helper's own stop_RFID_Nordalio.
                // That method removes the listener, stops the inventory and closes the connection.
                stop_RFID_Nordalio();
            }
            return false;
        }

        public void stop_RFID_Nordalio() {
            // The listener is removed before the connection is closed, so it is no longer
            // registered when closeConnection runs.
            ApplicationSupport.getInstance().getUgi().removeConnectionStateListener(ugiConnListener);
            if (ApplicationSupport.getInstance().getUgi().getActiveInventory() != null) {
                // Passes this helper as the StopInventoryCompletion for the stop.
                ApplicationSupport.getInstance().getUgi().getActiveInventory().stopInventory(this);
            }

            if (ApplicationSupport.getInstance().getUgi().isConnected()) {
                ApplicationSupport.getInstance().getUgi().closeConnection();
            }

            // onDestroyFragment uses baseActivity, so it must run before the field is cleared
            // below.
            onDestroyFragment();
            try {
                baseActivity = null;
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }
    }
}
