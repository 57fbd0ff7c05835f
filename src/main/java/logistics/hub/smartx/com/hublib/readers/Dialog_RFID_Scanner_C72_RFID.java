/*
 * Runs a scan dialog that reads UHF RFID tags through RFIDWithUHFUART. init_RFID gets the reader,
 * sets its power, starts inventory and launches TagThread. TagThread polls the reader buffer and
 * posts each tag's EPC to mHandleFindTags, which adds it to the base list on the handler's thread.
 * The mFinishReader flag and mRfidWithUHF are shared across both threads. stop_RFID sets the flag
 * and nulls the reader, and either change ends the polling loop.
 */
package logistics.hub.smartx.com.hublib.readers;

import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.UHFTAGInfo;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

/**
 * RFID Scanner
 * 
 */
public class Dialog_RFID_Scanner_C72_RFID extends Dialog_RFID_Scanner_Base{
	/**
	 * Null until init_RFID runs and again after stop_RFID, which TagThread checks to
	 * end its loop.
	 */
	private RFIDWithUHFUART mRfidWithUHF;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the dialog. Messages
	 * with what 1 carry an EPC string.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler mHandleFindTags = new Handler() {
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);

			// Once mFinishReader is set, messages still queued after a stop are dropped.
			if ((msg.what == 1) && (msg.obj != null) && (mFinishReader == false)) {
				String result = (String) msg.obj;

				// The EPC is passed as both the tag value and the second argument.
				addTagToList(result, result, 0, AppInit.SCAN_TYPE.RFID, true, null, mIgnoreSameTag);
			}
		}
	};

	public Dialog_RFID_Scanner_C72_RFID(BaseActivity parentActivity,
			CompanyDevices companyDevices, AppInit.SCAN_TYPE scanType, IDialog_Scanner dialog_scannerResult,
			Integer requestCode, boolean ignoreSameTags) {
		super(parentActivity, companyDevices, scanType, null, dialog_scannerResult, requestCode, ignoreSameTags);

		btn_cancel_scan.setEnabled(true);
		btn_finish_scan.setEnabled(false);

		int transmitPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
		// The slider shows at least 10. For example, a stored power of 5 shows as 10 and 25 stays
		// 25.
		sb_alien_transmit_power.setProgress(Math.max(transmitPower, 10));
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
			if (mScanType.equals(AppInit.SCAN_TYPE.RFID)) {
				// Only device code D016 starts the reader. Other codes leave the dialog open with
				// nothing running.
				if (companyDevices.getCode().equalsIgnoreCase("D016")) {
					init_RFID();
				}
			} else if (mScanType.equals(AppInit.SCAN_TYPE.BARCODE)) {
				dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopReaders() {
		stop_RFID();
	}

	private void init_RFID() {
		try {

			Setting setting = SettingDAO.getSetting();

			if (mRfidWithUHF == null) {

				mRfidWithUHF = RFIDWithUHFUART.getInstance();

				boolean init = mRfidWithUHF.init();
				if (!init) {
					if (mIScannerResult != null) {
						mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, getContext().getString(R.string.app_scanner_dialog_nordalio_no_battery));
					}
				}

			}

			if (mRfidWithUHF != null) {
				// Any running inventory is stopped before the power is changed and inventory
				// restarts. This matters when a settings change triggers a restart.
				mRfidWithUHF.stopInventory();
				// Without a stored setting, the power falls back to 30.
				mRfidWithUHF.setPower(setting == null ? 30 : setting.getScanPower());
				// The flag is cleared before the thread starts so that its loop can run.
				mFinishReader = false;

				// The polling thread starts only if inventory actually started.
				if (mRfidWithUHF.startInventoryTag()) {
					TagThread tagThread = new TagThread();
					tagThread.start();
				}
			}

			// enable buttons
			btn_cancel_scan.setEnabled(true);
			btn_finish_scan.setEnabled(true);
		} catch (Throwable e) {

			// error
			this.setCancelable(true);

			if (mIScannerResult != null) {
				mIScannerResult.OnScannerError(AppInit.SCAN_ERROR.DEVICE_LIB_ERROR, e.getMessage());
			}
			dismiss();
			cancel();
			e.printStackTrace();
		}
	}

	class TagThread extends Thread {

		@Override
		public void run() {
			try {
				if (mRfidWithUHF == null) {
					return;
				}

				// The loop polls without waiting and ends when stop_RFID sets the flag or clears
				// the reader.
				while (!mFinishReader && mRfidWithUHF != null) {

					final UHFTAGInfo tag = mRfidWithUHF.readTagFromBuffer();
					// A null return means the buffer had no tag on this pass.
					if (tag != null) {
						Message msg = mHandleFindTags.obtainMessage();
						msg.what = 1;
						msg.obj = tag.getEPC();
						mHandleFindTags.sendMessage(msg);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * Stops the inventory and releases the RFID reader.
	 */
	private void stop_RFID() {

		// The flag is set first so that the loop and the handler stop before the reader is freed.
		mFinishReader = true;

		try {

			if (mRfidWithUHF != null) {
		        mRfidWithUHF.stopInventory();
		        mRfidWithUHF.free();
		        mRfidWithUHF = null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
