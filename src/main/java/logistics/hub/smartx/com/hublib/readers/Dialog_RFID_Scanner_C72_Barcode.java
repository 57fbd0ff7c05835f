/*
 * Runs a scan dialog that reads barcodes from a Barcode2DC72 reader and adds each non-empty result
 * to the base dialog's tag list. show and OnSettingsChange start countdown timers from the base
 * class. initReaders opens and starts the reader only for a BARCODE scan on a device whose code is
 * D016. stopReaders stops, closes and drops the reader, so the next init builds a fresh one.
 * Results arrive through the IBarcodeC72Result callback getBarcode.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.smartx.com.hublib.readers.c72reader.Barcode2DC72;
import logistics.hub.melmerix.com.hublib.readers.c72reader.IBarcodeC72Result;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * RFID Scanner
 * 
 */
public class Dialog_RFID_Scanner_C72_Barcode extends Dialog_RFID_Scanner_Base implements IBarcodeC72Result{

	private Barcode2DC72 mBarcode2D;

	public Dialog_RFID_Scanner_C72_Barcode(BaseActivity parentActivity,
			CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner dialog_scannerResult,
			Integer requestCode, boolean ignoreSameTags) {
		super(parentActivity, companyDevices, scanType, null, dialog_scannerResult, requestCode, ignoreSameTags);

		btn_cancel_scan.setEnabled(true);
		// Finish stays disabled until init_Barcode_Reader has opened and started the reader.
		btn_finish_scan.setEnabled(false);

		// Created right away. stop_Barcode_Reader sets it to null, so init_Barcode_Reader
		// recreates it after a stop.
		mBarcode2D = new Barcode2DC72(parentActivity);
	}

	@Override
	public void show() {
		super.show();
		// init reader
		new TimerCountInitReaders(300, 100).start();
	}

	@Override
	public void OnSettingsChange(Setting setting) {
		new TimerCountRestartReaders(3000, 1000).start();
	}

	@Override
	public void initReaders() {
		try {
			// Other scan types start nothing and leave the dialog open. Any exception here is
			// printed and swallowed.
			if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
				if (companyDevices.getCode().equalsIgnoreCase("D016")) {
					init_Barcode_Reader();
				} else {
					// A BARCODE scan on any device code other than D016 closes the dialog.
					dismiss();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopReaders() {
		stop_Barcode_Reader();
	}

	private void init_Barcode_Reader() {

		try {
			SettingDAO.getSetting();
			if (mBarcode2D == null) {
				mBarcode2D = new Barcode2DC72(mBaseActivity);
			}
			// open registers this dialog as the result callback before startScan begins reading.
			mBarcode2D.open(mBaseActivity, this);
			mBarcode2D.startScan(mBaseActivity);

			// enable buttons
			btn_cancel_scan.setEnabled(true);
			btn_finish_scan.setEnabled(true);
			updateScanLabel(this.getContext().getString(R.string.app_scanner_dialog_scanning_progress));

		} catch (Throwable e) {
			// On failure the dialog becomes cancelable and is closed, and then the listener gets
			// DEVICE_LIB_ERROR with the exception message.
			CrashUtils.crashSystem(mBaseActivity, e);

			// error
			this.setCancelable(true);

			dismiss();
			cancel();

			if (mIScannerResult != null) {
				mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());
			}
			e.printStackTrace();
		}
	}

	/*
	 * Stops scanning and releases the barcode reader.
	 */
	private void stop_Barcode_Reader() {

		try {

			if (mBarcode2D != null) {

				mBarcode2D.stopScan(mBaseActivity);
				mBarcode2D.close(mBaseActivity);
				// Nulling the field lets a later init build a new reader and makes a repeated stop
				// do nothing.
				mBarcode2D = null;
			}

		} catch (Throwable e) {
			// DO NOT ERROR. WE TRY TO FREE RESOURSES
			e.printStackTrace();
		}
	}

	@Override
	public void getBarcode(final String result) {
		
		// Empty results are dropped before they reach the list.
		if (StringUtils.isEmpty(result)){
			return;
		}
		
		try {
			// The trimmed text is the tag value and the RFID-specific arguments are null or 0.
			// mIgnoreSameTag is passed through to control duplicate handling.
			addTagToList(result.trim(), null, 0, AppInit.SCAN_TYPE.BARCODE, false, null, mIgnoreSameTag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
