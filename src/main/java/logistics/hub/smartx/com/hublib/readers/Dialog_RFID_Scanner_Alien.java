/*
 * Runs a scanner dialog for the device with code "D005". Construction enables only the cancel
 * button and starts a one-second TimerCountInitReaders. initReaders then picks a path by scan
 * type: RFID reads the stored Setting, BARCODE does nothing, and any other scan type or device
 * code dismisses the dialog. A settings change starts a three-second TimerCountRestartReaders, and
 * stopReaders has no work to do.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.view.KeyEvent;

import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;

public class Dialog_RFID_Scanner_Alien extends Dialog_RFID_Scanner_Base {

    public Dialog_RFID_Scanner_Alien(final BaseActivity activity,
                                     final CompanyDevices companyDevices,
                                     final AppInit.SCAN_TYPE scan_type,
                                     final IDialog_Scanner iScannerResult,
                                     final Integer requestCode,
                                     final boolean ignoreSameTag) {

        super(activity, companyDevices, scan_type, null, iScannerResult, requestCode, ignoreSameTag);

        btn_cancel_scan.setEnabled(true);
        // Finish stays disabled here; nothing in this class turns it back on.
        btn_finish_scan.setEnabled(false);

        new TimerCountInitReaders(1000, 1000).start();
    }

    @Override
    public void OnSettingsChange(Setting setting) {
        new TimerCountRestartReaders(1000 * 3, 1000).start();
    }

    @Override
    public void initReaders() {

        try {
            // Only RFID and BARCODE on a "D005" device keep the dialog open; every other
            // combination calls dismiss().
            if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
                if (companyDevices.getCode().equalsIgnoreCase("D005")) {
                    init_RFID_Alien_Reader();
                } else {
                    dismiss();
                }
            } else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
                if (companyDevices.getCode().equalsIgnoreCase("D005")) {
                    init_BARCODE_Alien_Reader();
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } catch (Throwable t) {
            // Errors thrown while choosing a path are only printed, so the dialog stays open.
            t.printStackTrace();
        }
    }

    @Override
    public void stopReaders() {
        stop_RFID_Alien();
    }

    private void init_RFID_Alien_Reader() {

        try {

            // The setting is read and discarded. If the read throws, the crash is reported, the
            // dialog is dismissed and cancelled, and the listener gets DEVICE_LIB_ERROR with the
            // throwable's message.
            SettingDAO.getSetting();

        }catch (Throwable t) {
            CrashUtils.crashSystem(mBaseActivity, t);
            setCancelable(true);
            dismiss();
            cancel();
            if (mIScannerResult != null)
                mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, t.getMessage());

            t.printStackTrace();

        }

    }

    private void stop_RFID_Alien() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }


    private void init_BARCODE_Alien_Reader() {
    }


}
