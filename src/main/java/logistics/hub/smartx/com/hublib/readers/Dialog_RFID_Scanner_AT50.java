/*
 * Runs an RFID scan dialog for a UHF reader reached through the UHFManager singleton. The power
 * slider is hidden, and showing the dialog starts the base init countdown that leads to
 * initReaders. init_RFID obtains and opens the reader, registers this class as listener and starts
 * a timer that polls for an inventory every 100 ms. Tags arrive in onReceice and go to the base
 * addTagToList. stop_RFID cancels the timer, unregisters, closes the reader and clears the
 * references so the next init fetches them again.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.os.Bundle;
import android.view.View;

import com.ixsaria.libs.base.MessageResult;
import com.ixsaria.libs.uhf.UHFManager;
import com.ixsaria.libs.uhf.UHFResult;
import com.ixsaria.libs.uhf.base.CMD;
import com.ixsaria.libs.uhf.impl.UHF;
import com.ixsaria.libs.uhf.impl.UHFModelListener;

import java.util.Timer;
import java.util.TimerTask;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class Dialog_RFID_Scanner_AT50 extends Dialog_RFID_Scanner_Base implements UHFModelListener {

    /**
     * The reader instance; it is valid only between init_RFID and stop_RFID.
     */
    private UHF mUHF;
    private UHFManager mUHFManager;
    /**
     * Polls the reader on its own background thread; it is set to null on stop so a new one is
     * created next time.
     */
    private Timer mTimer;

    public Dialog_RFID_Scanner_AT50(BaseActivity baseActivity, CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner iScannerResult, Integer requestCode, boolean ignoreSameTag) {
        super(baseActivity, companyDevices, scanType, null, iScannerResult, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        btn_finish_scan.setEnabled(false);

        int power = ApplicationSupport.getInstance().getAppSetting().getScanPower();
        // The slider shows at least 10, so a setting of 5 shows as 10; the layout is hidden below
        // anyway.
        sb_alien_transmit_power.setProgress(Math.max(power, 10));

        layout_rfid_power.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // The init countdown starts only once the dialog is on screen, using 300 and 100 ms.
        super.show();
        //Executa o inicio do leitor
        new TimerCountInitReaders(100 * 3, 100).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {

        new TimerCountRestartReaders(3000 * 1, 1000).start();
    }

    @Override
    public void initReaders() {

        try {

            if (this.mScanType.equals(AppInit.SCAN_TYPE.RFID)) {

                if (companyDevices.getCode().equalsIgnoreCase("D020")) {

                } else {


                }

            } else if (this.mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {

                // A barcode scan type closes the dialog straight away.
                this.dismiss();
            }

        } catch (Throwable throwable) {

            throwable.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {

        stop_RFID();
    }

    private void init_RFID() {

        try {

            SettingDAO.getSetting();

            // Fetched only once per init cycle; if the manager is already open from earlier use,
            // it is closed first so the open below starts fresh.
            if (mUHFManager == null) {

                mUHFManager = UHFManager.getInstance();
                mUHF = mUHFManager.getUHF();

                if (mUHFManager.isOpen()) {
                    mUHFManager.close(mUHF, mBaseActivity);
                }

            }

            if (mUHFManager != null) {

                mUHFManager.open(mBaseActivity);
                mUHFManager.register(this);
                // Cleared so the base class treats the reader as active again after a previous
                // stop.
                mFinishReader = false;
            }

            // Polling starts only when both the manager and the UHF module report open; otherwise
            // the buttons are still enabled but no tags arrive.
            if (mUHFManager != null && mUHF != null && mUHFManager.isOpen() && mUHF.isOpen()) {

                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Called on the timer thread every 100 ms with no initial delay; results
                        // come back through onReceice.
                        mUHF.realTimeInventory();
                    }
                }, 0L, 100L);
            }

            btn_cancel_scan.setEnabled(true);
            btn_finish_scan.setEnabled(true);

        } catch (Throwable throwable) {

            // On failure, the error is reported to the callback before the dialog is dismissed and
            // cancelled.
            setCancelable(true);

            if (mIScannerResult != null) {

                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, throwable.getMessage());
            }

            this.dismiss();
            this.cancel();

            throwable.printStackTrace();
        }
    }

    private void stop_RFID() {

        mFinishReader = true;

        try {

            // The timer is cancelled first so no inventory call reaches a reader that is being
            // closed.
            if (mTimer != null) {

                mTimer.cancel();
                mTimer = null;
            }

            if (mUHFManager != null) {

                mUHFManager.unregister(this);
            }

            if (mUHFManager != null && mUHF != null) {

                mUHFManager.close(mUHF, mBaseActivity);
            }

            // Cleared so the next init_RFID runs the first-time branch and fetches the instance
            // again.
            mUHFManager = null;
            mUHF = null;

        } catch (Throwable throwable) {

            throwable.printStackTrace();
        }
    }

    @Override
    public void onReceice(MessageResult msg) {

        Bundle b = ((UHFResult) msg).getBundle();
        int cmd = (b.getInt("cmd"));

        CMD.format((byte) cmd);

        // Resposta do inventario em tempo real
        if (cmd == -119) {

            String epc = b.getString("EPC");

            // Null or empty EPCs are skipped; the RSSI argument is always 0 because this response
            // is not read for signal strength.
            if (epc != null && !StringUtils.isEmpty(epc)) {

                addTagToList(epc, epc, 0, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
            }
        }
    }

    /**
     * Connection loss is ignored; no error is sent to the callback.
     */
    @Override
    public void onLostConnect(Exception e) {
    }
}
