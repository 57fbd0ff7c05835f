/*
 * Runs a UHF RFID inventory through IUHFService for the scan dialog. initReaders, for RFID scan
 * type and device code "D", opens the service once, stops any running inventory, sets antenna
 * power and a listener, then starts the inventory. The listener forwards each SpdInventoryData to
 * mHandleFindTags as message 1. The handler adds the tag's EPC and RSSI to the list unless
 * mFinishReader is set. stopReaders sets that flag, stops the inventory, closes the device and
 * drops the service, so the next init reopens it.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.os.Handler;
import android.os.Message;

import com.speedata.libuhf.IUHFService;
import com.speedata.libuhf.UHFManager;
import com.speedata.libuhf.bean.SpdInventoryData;
import com.speedata.libuhf.interfaces.OnSpdInventoryListener;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_Tablet_KT80 extends Dialog_RFID_Scanner_Base {

    /**
     * Messages other than what == 1, or with a null obj, are ignored. mFinishReader is read when a
     * message is handled, so tags queued before a stop are dropped.
     */
    private Handler mHandleFindTags = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.obj == null)
                        break;
                    if (mFinishReader)
                        return;
                    SpdInventoryData data = (SpdInventoryData) msg.obj;
                    // The EPC is used as both identifier and code, and the tag's RSSI is passed as
                    // an Integer.
                    addTagToList(data.epc, data.epc, Integer.valueOf(data.rssi), AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
                    break;
            }
        }
    };

    //Tablet KT80 Reader
    private IUHFService iuhfService;

    // <editor-fold defaultstate="collapsed" desc="C O N S T R U C T O R">
    public Dialog_RFID_Scanner_Tablet_KT80(BaseActivity baseActivity, CompanyDevices companyDevices,
                                           AppInit.SCAN_TYPE scan_type, IDialog_Scanner iScannerResult,
                                           Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);
        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        int scanPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // The slider never shows less than 10: a stored scan power of 5 shows 10, and 25 shows 25.
        sb_alien_transmit_power.setProgress(scanPower < 10 ? 10 : scanPower);
        new TimerCountInitReaders(3000, 1000).start();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="I N T E R F A C E">
    @Override
    public void OnSettingsChange(Setting setting) {
        new TimerCountRestartReaders(3000, 1000).start();
    }

    @Override
    public void initReaders() {
        try {
            mFinishReader = false;
            // An RFID scan with any other device code starts nothing, and a BARCODE scan closes
            // the dialog. Exceptions here are only logged.
            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                if (companyDevices.getCode().equalsIgnoreCase("D"))
                    init_RFID_Tablet_KT80_Reader();
            } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE))
                dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_RFID_Tablet_KT80();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="M E T H O D S">
    /* Tablet KT80 */
    private void init_RFID_Tablet_KT80_Reader() {
        try {
            Setting setting = SettingDAO.getSetting();

            if (iuhfService == null) {
                // The service is obtained and opened only when none is held. It is reused across
                // restarts until stop_RFID_Tablet_KT80 clears it.
                UHFManager.setStipulationLevel(0);
                iuhfService = UHFManager.getUHFService(getContext());
                iuhfService.openDev();
            }

            if (iuhfService != null) {
                // Any running inventory is stopped before power and listener are set again.
                iuhfService.inventoryStop();
                iuhfService.inventory_stop();

                // Power comes from the stored setting, or 30 when none exists; unlike the slider,
                // there is no floor of 10 here.
                iuhfService.setAntennaPower(setting == null ? 30 : setting.getScanPower());

                iuhfService.setOnInventoryListener(new OnSpdInventoryListener() {
                    @Override
                    public void getInventoryData(final SpdInventoryData tag) {
                        // The listener only posts a message, so list work happens on the handler's
                        // thread.
                        mHandleFindTags.sendMessage(mHandleFindTags.obtainMessage(1, tag));
                    }
                });

                iuhfService.inventoryStart();
            }

            // Both buttons are enabled as soon as inventoryStart returns, without checking a
            // result.
            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(true);

        } catch (Throwable e) {
            // On failure the crash is reported and the dialog is closed. DEVICE_LIB_ERROR is then
            // sent with the exception message, if a callback is set.
            CrashUtils.crashSystem(mBaseActivity, e);
            setCancelable(true);
            dismiss();
            cancel();

            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());

            e.printStackTrace();
        }
    }

    /* Tablet KT80 */
    private void stop_RFID_Tablet_KT80() {
        // The flag is set before the device is stopped, so handler messages still queued add
        // nothing.
        mFinishReader = true;

        try {
            if (iuhfService != null) {
                iuhfService.inventoryStop();
                iuhfService.inventory_stop();
                // Closing and nulling the service makes the next init call getUHFService and
                // openDev again; exceptions here are only logged.
                iuhfService.closeDev();
                iuhfService = null;
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }
    // </editor-fold>
}
