/*
 * An Android activity that runs an RFID reader attached over USB OTG through AsDeviceMngr and
 * records each distinct tag it reports as a row in the BarcodeReader table. onCreate first clears
 * old rows and wires the views and settings sliders through initComponents. It then registers
 * itself as the RFID and OTG delegate, and a 3-second timer calls init_RFID_Reader to power,
 * configure and start the reader. Tag callbacks turn the EPC words into a string and hand it to
 * addTagToList, which inserts unseen tags on the UI thread and refreshes the count. The apply
 * button restarts the reader (stop, wait 3 s, init), and mIsRestartingReader tells stop_RFID to
 * keep the module powered during that gap. The activity ends with RESULT_OK, RESULT_CANCELED, or
 * RESULT_FIRST_USER plus a LIB_ERROR extra.
 */
package logistics.hub.smartx.com.hublib.readers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garmetra.event.IOnAsDeviceRfidEvent;
import com.garmetra.event.IOnOtgEvent;
import com.garmetra.sdevice.AsDeviceLib;
import com.garmetra.sdevice.AsDeviceMngr;
import com.garmetra.utility.EpcConverter;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.activities.BaseActivity;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader_Table;
import logistics.hub.smartx.com.hublib.utils.CrashUtils;
import logistics.hub.smartx.com.hublib.utils.SoundUtils;

import org.altbeacon.beacon.Beacon;

public class Activity_RFID_Scanner_AR30XD extends BaseActivity implements IOnAsDeviceRfidEvent, IOnOtgEvent {

	public static final int REQUEST_CODE = 13090;

	protected AppInit.SCAN_TYPE mScanType;
	protected CompanyDevices companyDevices;
	/**
	 * Set to true by the TimerCountRestartReaders constructor, and cleared in its onFinish and in
	 * onDestroy; while it is true, stop_RFID only stops reading and leaves RFID power and the
	 * broadcast receiver on.
	 */
	protected boolean mIsRestartingReader = false;
	protected boolean mFinishReader = false;
	private TextView tv_scan_title;
	private TextView tv_scan_device;
	private TextView tv_scan_type;
	private TextView tv_scan_message;
	private ProgressBar pb_progresso;
	/**
	 * Scan power from settings; init_RFID_Reader multiplies it by 10 before sending it to the
	 * reader.
	 */
	private int mPower;
	private TextView tv_scan_last_found;
	private TextView tv_tag_scanned;
	protected SeekBar sb_alien_transmit_power;
	protected SeekBar sb_alien_volume_control;
	protected LinearLayout lay_continuos_reader;
	protected CheckBox cb_continuos_reader;
	protected Button btn_cancel_scan;
	protected Button btn_finish_scan;
	protected Button bt_apply_config;
	/**
	 * Holds only the latest timer, so starting a restart replaces the init timer reference, and
	 * onDestroy cancels whichever one was stored last.
	 */
	private CountDownTimer mTimerReaders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout_progress_rfid_scan);

		try {
			setContentView(R.layout.dialog_layout_progress_rfid_scan);
			getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} catch (Exception ex) {
			CrashUtils.crashSystem(this, ex);
			ex.printStackTrace();
		}
		// The reader row is looked up by the code stored in the app settings; initComponents and
		// initScreen call getCode()/getName() on it, so a setting with no matching CompanyDevices
		// row makes initComponents end the activity through its catch, and nothing after it runs.
		companyDevices = SQLite.select().from(CompanyDevices.class).where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader())).querySingle();
		mScanType = AppInit.SCAN_TYPE.RFID;
		initComponents();
		// initComponents calls finish() on any throwable; returning here keeps initScreen and
		// device registration from touching views or a device row that were never set.
		if (isFinishing())
			return;
		initScreen();

		btn_cancel_scan.setEnabled(true);
		btn_finish_scan.setEnabled(false);

		// Runs after initComponents, so these limits replace the ones set there. The listener is
		// already attached, so a changed progress is saved back to Setting. Clamped into 5..27: a
		// setting of 3 gives 5, 30 gives 27, and 12 stays 12.
		mPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
		sb_alien_transmit_power.setMax(27);
		sb_alien_transmit_power.setProgress(mPower < 5 ? 5 : (mPower > 27 ? 27 : mPower));
		sb_alien_transmit_power.setMin(5);

		// Registration comes before the init timer starts, so OTG plug events and tag callbacks
		// reach this activity. stop_RFID undoes the broadcast receiver registration unless a
		// restart is in progress.
		AsDeviceMngr.getInstance().setEnableBroadCastReceiver(this);
		AsDeviceMngr.getInstance().setDelegateOTG(this);
		AsDeviceMngr.getInstance().setDelegateRFID(this);
		// 3000 ms with 1000 ms ticks; only onFinish acts, so init_RFID_Reader runs about 3 s after
		// creation.
		mTimerReaders = new TimerCountInitReaders(3000, 1000).start();
	}

	private void initComponents() {

		try {

			// Removes every row from an earlier scan, so the shown count covers only this session;
			// because this sits inside the try, a failure here ends the activity.
			Delete.table(BarcodeReader.class);

			tv_scan_type = findViewById(R.id.tv_scan_type);
			tv_scan_title = findViewById(R.id.tv_scan_title);
			tv_scan_device = findViewById(R.id.tv_scan_device);
			tv_scan_message = findViewById(R.id.tv_scan_message);
			tv_scan_last_found = findViewById(R.id.tv_scan_last_found);
			tv_tag_scanned = findViewById(R.id.tv_tag_scanned);
			sb_alien_transmit_power = findViewById(R.id.sb_alien_transmit_power);
			sb_alien_volume_control = findViewById(R.id.sb_alien_volume_control);
			lay_continuos_reader = findViewById(R.id.lay_continuos_reader);
			cb_continuos_reader = findViewById(R.id.cb_continuos_reader);
			btn_cancel_scan = findViewById(R.id.btn_cancel_scan);
			btn_finish_scan = findViewById(R.id.btn_finish_scan);
			bt_apply_config = findViewById(R.id.bt_apply_config);

			tv_tag_scanned.setText("");

			pb_progresso = findViewById(R.id.pb_progress);
			if (pb_progresso != null) {
				pb_progresso.setIndeterminate(true);
				pb_progresso.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(Activity_RFID_Scanner_AR30XD.this, R.color.colorBlueLight), PorterDuff.Mode.MULTIPLY);
			}
			LinearLayout lay_rfid_config = findViewById(R.id.layout_rfid_config);
			// mScanType is set to RFID before this runs from onCreate, so the config panel is
			// shown there.
			lay_rfid_config.setVisibility(mScanType.equals(AppInit.SCAN_TYPE.RFID) ? View.VISIBLE : View.GONE);

			if (lay_continuos_reader != null)
				lay_continuos_reader.setVisibility(View.GONE);

			btn_cancel_scan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					setResult(RESULT_CANCELED);
					finish();
				}
			});

			btn_finish_scan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					// RESULT_OK is reachable only after init_RFID_Reader enables this button;
					// onDestroy stops the reader whichever button closes the activity.
					setResult(RESULT_OK);
					finish();
				}
			});


			// For codes D004 and D013 the slider range becomes 1..178; this test ignores case,
			// while the switch in the listener matches case exactly.
			if (companyDevices.getCode().equalsIgnoreCase("D004") || companyDevices.getCode().equalsIgnoreCase("D013")) {
				sb_alien_transmit_power.setMin(1);
				sb_alien_transmit_power.incrementProgressBy(10);
				sb_alien_transmit_power.setMax(178);
			}

			// Set before the listener is attached, so this initial value is not saved again.
			sb_alien_transmit_power.setProgress(ApplicationSupport.getInstance().getAppSetting().getScanPower());
			sb_alien_transmit_power.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

					// Clamp the power range according to the reader model
					switch (companyDevices.getCode()) {

						// E.g. progress 5 becomes 10 and 35 becomes 29; setProgress re-enters this
						// callback with the corrected value, which saves it, and then this outer
						// call finishes.
						case "D008":
							if (progress < 10)
								seekBar.setProgress(10);
							if (progress > 29)
								seekBar.setProgress(29);
							break;

						case "D":
							if (progress < 10)
								seekBar.setProgress(10);
							break;

						case "D004":
						case "D013":
							if (progress > 178)
								seekBar.setProgress(178);
							break;

						default:
							if (progress < 1)
								seekBar.setProgress(1);
							break;
					}
					// Re-reads the progress so the saved value is the clamped one: a drag to 35 on
					// D008 saves 29.
					progress = seekBar.getProgress();
					Setting setting = ApplicationSupport.getInstance().getAppSetting();
					// Saved on every change, but the reader gets the new power only when
					// init_RFID_Reader runs again, which the apply button triggers.
					setting.setScanPower(progress);
					setting.save();

					if (findViewById(R.id.tv_alien_transmit_power) != null) {
						TextView tv_alien_transmit_power = findViewById(R.id.tv_alien_transmit_power);
						tv_alien_transmit_power.setText(String.format(getString(R.string.app_number_zero_left), seekBar.getProgress()));
					}
					bt_apply_config.setEnabled(true);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}
			});

			// Set before its listener is attached, so loading the stored volume does not save it
			// again.
			sb_alien_volume_control.setProgress(ApplicationSupport.getInstance().getAppSetting().getVolumeControl());
			sb_alien_volume_control.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

					// Each change is written to the stored Setting at once.
					Setting setting = ApplicationSupport.getInstance().getAppSetting();
					setting.setVolumeControl(progress);
					setting.save();

					if (findViewById(R.id.tv_alien_volume_control) != null) {
						TextView tv_alien_volume_control = findViewById(R.id.tv_alien_volume_control);
						tv_alien_volume_control.setText(String.format(getString(R.string.app_number_zero_left), progress));
					}
					bt_apply_config.setEnabled(true);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}
			});

			// Listeners fire only on later changes, so both labels are filled here from the values
			// loaded above.
			if (findViewById(R.id.tv_alien_transmit_power) != null) {
				TextView tv_alien_transmit_power = findViewById(R.id.tv_alien_transmit_power);
				tv_alien_transmit_power.setText(String.format(getString(R.string.app_number_zero_left), sb_alien_transmit_power.getProgress()));
			}

			if (findViewById(R.id.tv_alien_volume_control) != null) {
				TextView tv_alien_volume_control = findViewById(R.id.tv_alien_volume_control);
				tv_alien_volume_control.setText(String.format(getString(R.string.app_number_zero_left), sb_alien_volume_control.getProgress()));
			}

			bt_apply_config.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					// Stays disabled until a slider changes again, so repeated taps cannot stack
					// restarts.
					OnSettingsChange(ApplicationSupport.getInstance().getAppSetting());
					bt_apply_config.setEnabled(false);
				}
			});
		} catch (Throwable ex) {
			ex.printStackTrace();
			finish();
		}
	}

	@Override
	protected void onDestroy() {

		// The timer is cancelled first so a pending init cannot reopen the reader after it is
		// stopped. Clearing the flag makes stop_RFID do the full power-down and unregister the
		// receiver.
		super.onDestroy();
		if (mTimerReaders != null)
			mTimerReaders.cancel();
		mIsRestartingReader = false;
		stop_RFID();
	}

	private void initScreen() {

		ApplicationSupport.getInstance().getAppSetting();
		String scanType = "";

		// Only RFID is handled, so for any other type scanType stays an empty string in the
		// message.
		switch (mScanType) {

			case RFID:
				tv_scan_type.setText(getString(R.string.app_scan_type_rfid));
				scanType = getString(R.string.app_scan_type_rfid);
				tv_scan_device.setText(companyDevices.getName());
				break;
		}
		tv_scan_message.setText(String.format(getString(R.string.app_scanner_dialog_wait_device), scanType));
	}

	/**
	 * Checks the manager, a non-empty device list and the OTG object in that order. The first
	 * failure ends the activity with RESULT_FIRST_USER and a LIB_ERROR message. On success it
	 * configures session, channel and power, opens the port if needed, and starts tag reading.
	 */
	private void init_RFID_Reader() {

		try {

			if (AsDeviceMngr.getInstance() == null) {

				Intent resultado = new Intent();
				resultado.putExtra("LIB_ERROR", getString(R.string.app_scanner_dialog_nordalio_no_battery));
				setResult(Activity.RESULT_FIRST_USER, resultado);
				finish();
				return;
			}

			if (AsDeviceMngr.getInstance().getDeviceList() == null || AsDeviceMngr.getInstance().getDeviceList().isEmpty()) {

				Intent resultado = new Intent();
				resultado.putExtra("LIB_ERROR", "Device not found or not connected.");
				setResult(Activity.RESULT_FIRST_USER, resultado);
				finish();
				return;
			}

			if (AsDeviceMngr.getInstance().getOTG() == null) {

				Intent resultado = new Intent();
				resultado.putExtra("LIB_ERROR", "Device OTG not found or not connected.");
				setResult(Activity.RESULT_FIRST_USER, resultado);
				finish();
				return;
			}

			try {
				// A failure here gets its own LIB_ERROR text, so it can be told apart from the
				// generic error below.
				AsDeviceMngr.getInstance().getOTG().setPowerWithOption(true, false, false, false, false, true, 0);
			} catch (Throwable e) {
				Intent resultado = new Intent();
				resultado.putExtra("LIB_ERROR", "Error setting Power with options. Error: " + e.getMessage());
				setResult(Activity.RESULT_FIRST_USER, resultado);
				finish();
				e.printStackTrace();
				return;
			}

			AsDeviceMngr.getInstance().getOTG().setSession(0);
			AsDeviceMngr.getInstance().getOTG().setChannel(1, 1);
			mPower = ApplicationSupport.getInstance().getAppSetting().getScanPower();
			// E.g. a saved scan power of 20 is sent as 200.
			AsDeviceMngr.getInstance().getOTG().setOutputPowerLevel(mPower * 10);

			// Opens only when closed, so a restart or a call after onPlugged has opened the port
			// does not reopen it.
			if (!AsDeviceMngr.getInstance().getOTG().isOpen()) {

				AsDeviceMngr.getInstance().getOTG().open();
			}
			// From here tags arrive through onTagReceived, onTagWithTidReceived and
			// onTagWithRssiReceived.
			AsDeviceMngr.getInstance().getOTG().startReadTags(0, 0, 0, false);
			btn_cancel_scan.setEnabled(true);
			btn_finish_scan.setEnabled(true);
		} catch (Throwable e) {

			CrashUtils.crashSystem(this, e);
			Intent resultado = new Intent();
			resultado.putExtra("LIB_ERROR", "Generic device error. Error: " + e.getMessage());
			setResult(Activity.RESULT_FIRST_USER, resultado);
			finish();
			e.printStackTrace();
		}
	}

	/**
	 * Each device call sits in its own try, so one failing step does not skip the next; reading
	 * stops only if the port is open.
	 */
	private void stop_RFID() {

		mFinishReader = true;
		try {

			if (AsDeviceMngr.getInstance().getOTG().isOpen()) {

				AsDeviceMngr.getInstance().getOTG().stopReadTags();
			}
		} catch (Throwable e) {

			e.printStackTrace();
			CrashUtils.crashSystem(this, e);
		}

		// During a restart, power and the receiver stay on so init_RFID_Reader can resume reading
		// on the same connection.
		if (!mIsRestartingReader) {

			try {

				AsDeviceMngr.getInstance().getOTG().setRfidPowerOn(false);
			} catch (Throwable e) {

				e.printStackTrace();
				CrashUtils.crashSystem(this, e);
			}

			try {

				AsDeviceMngr.getInstance().setDisableBroadCastReceiver();
			} catch (Throwable e) {

				e.printStackTrace();
				CrashUtils.crashSystem(this, e);
			}
		}
	}

	/**
	 * The setting argument is not read; init_RFID_Reader reads the saved power again when the
	 * restart finishes.
	 */
	public void OnSettingsChange(Setting setting) {

		// The constructor stops the reader at once, and onFinish reinitialises it 3 s later.
		mTimerReaders = new TimerCountRestartReaders(3 * 1000, 1000).start();
	}

	/**
	 * Posts to the UI thread because tag callbacks may arrive on other threads. It shows the last
	 * tag once the count is above zero and writes the count into tv_tag_scanned.
	 */
	protected void updateScreenLabels(final Integer TagsFound, final String lastTag) {

		runOnUiThread(new Runnable() {

			public void run() {

				try {

					String currentText = String.format(getString(R.string.app_scanner_dialog_found_tags), TagsFound);
					currentText = currentText.trim();

					// The span runs from the first to the last space of the formatted text. A text
					// with no space gives -1, setSpan throws, and the catch below still updates
					// both labels.
					int primeiroEspacoEmBranco = currentText.indexOf(" ");
					int segundoEspacoEmBranco = currentText.lastIndexOf(" ");
					SpannableString spannableStringText = new SpannableString(currentText);
					StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
					spannableStringText.setSpan(boldSpan, primeiroEspacoEmBranco, segundoEspacoEmBranco, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableStringText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(Activity_RFID_Scanner_AR30XD.this, R.color.corLetraVerde)), primeiroEspacoEmBranco, segundoEspacoEmBranco, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableStringText.setSpan(new RelativeSizeSpan(2), primeiroEspacoEmBranco, segundoEspacoEmBranco, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tv_scan_message.setText("");

					if (TagsFound > 0)
						tv_scan_message.setText(String.format(getString(R.string.app_scanner_dialog_last_tag), lastTag));
					tv_tag_scanned.setText(String.valueOf(TagsFound));
				} catch (Exception ex) {
					tv_scan_message.setText("");

					if (TagsFound > 0)
						tv_scan_message.setText(String.format(getString(R.string.app_scanner_dialog_last_tag), lastTag));
					tv_tag_scanned.setText(String.valueOf(TagsFound));
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * Posts the text so callers on any thread can update the message label.
	 */
	protected void updateScanLabel(final String msgTxt) {

		runOnUiThread(new Runnable() {

			public void run() {
				tv_scan_message.setText(msgTxt);
			}
		});
	}

	/**
	 * synchronized covers only the posting; the lookup and insert run later on the UI thread one
	 * at a time. A barcode already in the table is ignored: no row, no sound and no label update.
	 */
	protected synchronized void addTagToList(final String barcode, final String epcCode, final Integer rssi, final AppInit.SCAN_TYPE barcodeType, final boolean isPlaySound, final Beacon beacon) {

		try {

			runOnUiThread(new Runnable() {

				public void run() {

					BarcodeReader barcodeReader;

					// Matches on the trimmed barcode, so a tag reported twice is stored once; e.g.
					// a second report of the same EPC finds its row and ends here.
					barcodeReader = SQLite.select().from(BarcodeReader.class).where(BarcodeReader_Table.barcode.eq(barcode.trim())).querySingle();
					if (barcodeReader == null) {

						barcodeReader = null;
						try {

							barcodeReader = new BarcodeReader();
							barcodeReader.setBarcode(barcode.trim());
							barcodeReader.setReaderDate(new Date());
							barcodeReader.setBarcodeType(barcodeType);

							// EPC and RSSI are stored only for RFID; beacon fields only for BEACON
							// with a non-null beacon.
							if (barcodeType == AppInit.SCAN_TYPE.RFID) {

								barcodeReader.setRfidEPC(epcCode);
								barcodeReader.setRfidRSSI(rssi);
							} else if (barcodeType == AppInit.SCAN_TYPE.BEACON) {

								barcodeReader.setRfidEPC(null);
								if (beacon != null) {

									barcodeReader.setBeaconName(beacon.getBluetoothName());
									barcodeReader.setBeaconMacAddress(beacon.getBluetoothAddress());
									try {
										// Each id read has its own try, so one failing getter
										// leaves the others set; a null id is stored as an empty
										// string.
										barcodeReader.setBeaconUUID1((beacon.getId1() == null ? "" : beacon.getId1().toString()));
									} catch (Exception ex) {
									}
									try {
										barcodeReader.setBeaconUUID2((beacon.getId2() == null ? "" : beacon.getId2().toString()));
									} catch (Exception ex) {
									}
									try {
										barcodeReader.setBeaconUUID3((beacon.getId3() == null ? "" : beacon.getId3().toString()));
									} catch (Exception ex) {
									}

									barcodeReader.setBeaconTxPower(beacon.getTxPower());
									barcodeReader.setRfidRSSI(beacon.getRssi());
									barcodeReader.setBeaconDistance(beacon.getDistance());
								}
							}
						} catch (Exception ex) {

							ex.printStackTrace();
							CrashUtils.crashSystem(Activity_RFID_Scanner_AR30XD.this, ex);
						}

						// If building failed after the object was created, the row is still saved
						// with the fields set before the failure.
						if (barcodeReader != null) {

							barcodeReader.save();
						}

						try {

							if (isPlaySound) {

								SoundUtils.playReaderSound(Activity_RFID_Scanner_AR30XD.this);
							}
						} catch (Exception ex) {

							CrashUtils.crashSystem(Activity_RFID_Scanner_AR30XD.this, ex);
						}
						// Counts every row, i.e. distinct tags this session; the third new tag
						// shows 3.
						long countReader = SQLite.selectCountOf(BarcodeReader_Table.barcode).from(BarcodeReader.class).count();
						updateScreenLabels((int) countReader, barcode.trim());
					}
				}
			});
		} catch (Throwable ex) {

			CrashUtils.crashSystem(this, ex);
			ex.printStackTrace();
		}
	}

	/**
	 * The constructor has side effects: it raises the restart flag and stops reading before the
	 * countdown starts. Each tick shows the restarting text, and onFinish restarts the reader and
	 * then clears the flag.
	 */
	class TimerCountRestartReaders extends CountDownTimer {

		TimerCountRestartReaders(long startTime, long interval) {
			super(startTime, interval);
			mIsRestartingReader = true;
			stop_RFID();
		}

		@Override
		public void onFinish() {

			init_RFID_Reader();
			mIsRestartingReader = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {

			updateScanLabel(getString(R.string.app_barcodescanner_restarting));
		}
	}

	/**
	 * Delays the first reader start; onTick does nothing.
	 */
	class TimerCountInitReaders extends CountDownTimer {

		TimerCountInitReaders(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

			init_RFID_Reader();
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}

	/**
	 * When it ends it calls stop_RFID, which powers the module down fully unless a restart is in
	 * progress.
	 */
	class TimerCountDeactiveReaders extends CountDownTimer {

		TimerCountDeactiveReaders(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

			stop_RFID();
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}

	//RFID Operations Receivers

	@Override
	public void onTagReceived(int[] data) {
		// The converted string is used as both barcode and EPC, with no RSSI and sound on. Errors
		// are only printed, so one bad frame does not stop later callbacks.
		try {
			String tagID = EpcConverter.toString(0, data);
			addTagToList(tagID, tagID, null, AppInit.SCAN_TYPE.RFID, true, null);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void onChannelReceived(int i, int i1) {

	}

	@Override
	public void onSessionReceived(int i) {

	}

	@Override
	public void onTagMemoryReceived(int[] ints) {

	}

	@Override
	public void onTagMemoryLongReceived(int[] ints) {

	}

	@Override
	public void onQueryParamReceived(int[] ints) {

	}

	@Override
	public void onSelectParamReceived(int[] ints) {

	}

	@Override
	public void onSuccessReceived(int[] ints, int i) {

	}

	@Override
	public void onTagWithTidReceived(int[] data, int[] i1) {
		try {
			// Only the EPC array is converted; the second array is not stored.
			String tagID = EpcConverter.toString(0, data);
			addTagToList(tagID, tagID, null, AppInit.SCAN_TYPE.RFID, true, null);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void onTxPowerLevelReceived(int i, int i1, int i2) {

	}

	@Override
	public void onReaderInfoReceived(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
		runOnUiThread(() -> {

		});
	}

	@Override
	public void onTagWithRssiReceived(int[] tagWithRssiData, int rssiData) {

		try {
			String tagID = EpcConverter.toString(0, tagWithRssiData);
			// Same as onTagReceived but also stores the RSSI value the reader reported.
			addTagToList(tagID, tagID, rssiData, AppInit.SCAN_TYPE.RFID, true, null);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void onFailureReceived(int[] data) {

		// Runs on the UI thread because a Toast needs it; the error codes are shown as text via
		// AsDeviceLib.int2str.
		runOnUiThread(() -> {

			Toast.makeText(this, "Error code:  " + AsDeviceLib.int2str(data), Toast.LENGTH_SHORT).show();
		});
	}

	@Override
	public void didReceiveRegion(int region) {

	}

	@Override
	public void didUpdateRegistry(int i) {

	}

	@Override
	public void onReceivedRFIDModuleVersion(String data) {

	}

	@Override
	public void onResetReceived() {

	}

	@Override
	public void didSetOptiFreqHPTable(int i) {

	}

	@Override
	public void onReceiveAntimode(int i, int i1, int i2, int i3, int i4) {

	}

	@Override
	public void onReceiveSmartMode(int i) {

	}

	@Override
	public void didSetSmartMode(int i) {

	}

	@Override
	public void onFhLbtReceived(int i, int i1, int i2, int i3, int i4, int i5, int i6) {

	}

	@Override
	public void onBatteryStateReceived(int i, int i1) {
		runOnUiThread(() -> {

		});
	}

	@Override
	public void onRegionReceived(int i) {

	}

	@Override
	public void onReceivedLeakageData(int i, int i1, int i2, int i3, int i4, int i5, int i6) {

	}

	@Override
	public void onReaderAboutInfo(String s, String s1, String s2, byte b) {

	}

	@Override
	public void onPlugged(boolean isPlugged) {

		// On connect the port is opened before init_RFID_Reader, whose isOpen check then skips a
		// second open. On disconnect only a toast is shown and the reader is not stopped.
		runOnUiThread(() -> {

			if (isPlugged) {

				Toast.makeText(this, "OTG Connected!", Toast.LENGTH_LONG).show();
				AsDeviceMngr.getInstance().getOTG().open();
				init_RFID_Reader();
			} else {

				Toast.makeText(this, "OTG Disconnected!", Toast.LENGTH_LONG).show();
			}
		});
	}
}
