/*
 * Lets the user pick an item and then sweeps for that item's RFID tags, showing the strength of
 * each matching read on a progress bar. The reader model comes from the CompanyDevices row whose
 * code equals the app's RFID reader setting, and each lifecycle step and button looks that row up
 * again to choose the reader path. The Bluetooth path connects through RxBleHelper, bridges bytes
 * into ReaderHelper's reader, and runs inventory rounds that the trigger key starts and stops. The
 * UART path polls tags on a worker thread. The other two readers are given a Handler that receives
 * RSSI values. In the Bluetooth and UART paths, a read counts only when its EPC belongs to the
 * selected item.
 */
package com.melmerix.hub.logistics.activities.item;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.payne.reader.base.Consumer;
import com.payne.reader.bean.config.Beeper;
import com.payne.reader.bean.receive.Failure;
import com.payne.reader.bean.receive.Success;
import com.payne.reader.bean.send.InventoryConfig;
import com.payne.reader.bean.send.OutputPowerConfig;
import com.payne.reader.bean.send.PowerSingleAntenna;
import com.payne.reader.communication.ConnectHandle;
import com.polidea.rxandroidble2.RxBleConnection;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityFindAssetBinding;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceListDialog;
import logistics.hub.smartx.com.hublib.asciiprotocol.BluetoothDeviceModel;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.data.dao.TagDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogItemSimple;
import logistics.hub.smartx.com.hublib.helper.InventoryParam;
import logistics.hub.smartx.com.hublib.helper.ReaderHelper;
import logistics.hub.smartx.com.hublib.helper.RxBleHelper;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.readers.PowerUtils;
import logistics.hub.melmerix.com.hublib.readers.selderix.SelderixReader;
import logistics.hub.smartx.com.hublib.readers.vanch.VanchReader;
import logistics.hub.smartx.com.hublib.utils.LogUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class ItemFindAssetActivity extends BaseLocalActivity {

    public static final String REQUEST_NEW = "com.melmerix.hub.logistics.activities.notification.NotificationNewActivity.New";
    public static final Integer REQUEST_CODE = Integer.valueOf(5541);
	
	/**
	 * Request code passed to startActivityForResult when asking the user to turn Bluetooth on.
	 */
	private final static int REQUEST_ENABLE_BT = 11;
	private ActivityFindAssetBinding binding;
	/**
	 * The Bluetooth device being connected, either picked from the list or rebuilt from the saved
	 * MAC; its name fills the connected label.
	 */
	private BluetoothDeviceModel mPairedDevice = null;
	/**
	 * Serializes the tag-read and round-end inventory callbacks, so a round-end antenna switch
	 * never interleaves with a progress update.
	 */
	private final Lock mLock = new ReentrantLock();
	/**
	 * Chooses module type 1 or 2 when the module is opened, and whether a finished round re-arms
	 * the antenna; initReaders sets it to true for the Bluetooth reader.
	 */
	private boolean isUhf = true;
	private boolean isRFIDOnline = false;
	private volatile boolean mWorking = true;
	private volatile Thread mThread = null;
	int rssi=0;
	public boolean keyPress = false;
	private Handler mHandlerParamsView = new Handler();
	private Handler handler;
	/**
	 * Loop flag for TagThread: init_Chainway_Reader sets it to false and stop_Chainway_Reader sets
	 * it to true to end the polling loop.
	 */
	protected boolean mFinishReader = false;

	/**
	 * Created with defaults in initMethods and replaced in setInventoryConfig; startStopInventory
	 * refuses to start when it, or its inventory, is null.
	 */
	private InventoryParam mInventoryParam;
	/**
	 * Antenna for the next round, taken from getAntennaId(true) before each round and applied by
	 * setInventoryAnt.
	 */
	private int mAntennaId;

	/**
	 * Receive sink that the reader library hands over through ConnectHandle.onReceive; BLE
	 * notifications are pushed into it.
	 */
	private Consumer<byte[]> mConsumer;
	/**
	 * Built in onCreate for every device type; its playSound is also used as the hit sound by the
	 * Bluetooth and UART paths.
	 */
	private VanchReader vanchReader;

	/**
	 * Obtained lazily by init_Chainway_Reader, then freed and set to null by stop_Chainway_Reader,
	 * so each scan gets a fresh instance.
	 */
	private RFIDWithUHFUART mRfidWithUHF;
	private SelderixReader selderixReader;
	private Handler mSelderixHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityFindAssetBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupToolbar(ItemFindAssetActivity.this,
				R.id.toolbar, true, true, true,
				R.string.app_menu_main_find_asset, 0);

		initMethods();

		hideSoftKeyboard();

		// Must run after initMethods(): handler and mSelderixHandler are only assigned there, so
		// creating the readers earlier would hand them a null Handler.
		vanchReader = new VanchReader(this, handler);
		// Unlike vanchReader, selderixReader is only created when the configured device is D006 at
		// creation time.
		CompanyDevices companyDevice = SQLite.select()
				.from(CompanyDevices.class)
				.where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader()))
				.querySingle();
		if (companyDevice != null) {
			if (companyDevice.getCode().equalsIgnoreCase("D006")) {
				selderixReader = new SelderixReader(this, mSelderixHandler);
			}
		}
	}

	@Override
	protected void onDestroy() {
		CompanyDevices companyDevice = SQLite.select()
				.from(CompanyDevices.class)
				.where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader()))
				.querySingle();
		// Only the D021 reader has its own teardown; the powerCtrl call below runs whatever the
		// device is.
		if(companyDevice != null && companyDevice.getCode().equalsIgnoreCase("D021")) {
			vanchReader.onDestroy();
		}
		PowerUtils.powerCtrl(4);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		CompanyDevices companyDevice = SQLite.select()
				.from(CompanyDevices.class)
				.where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader()))
				.querySingle();

		// powerCtrl(5) here pairs with powerCtrl(4) in onDestroy, and runs before any reader is
		// resumed.
		PowerUtils.powerCtrl(5);

		if(companyDevice != null && companyDevice.getCode().equalsIgnoreCase("D021")) {
			vanchReader.onResume();
			// Set to false on resume and back to true in onPause, only for D021.
			vanchReader.setOpenScan523(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		CompanyDevices companyDevice = SQLite.select()
				.from(CompanyDevices.class)
				.where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader()))
				.querySingle();

		if(companyDevice !=null && companyDevice.getCode().equalsIgnoreCase("D021")) {
			vanchReader.setOpenScan523(true);
		}
		Log.i(this.getClass().getSimpleName(), "onPause \n");

		// Scanning is stopped here and again in onStop, so a scan does not keep running once the
		// screen is hidden.
		stopReaders();
	}

	private void initMethods() {
		// Default parameters, so the trigger key can start a Bluetooth inventory before any other
		// configuration exists.
		mInventoryParam = new InventoryParam();

		binding.vprogressbar.setValue(0f);

		binding.btFindItemManual.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The dialog lists all items. The chosen item is re-read by id and stored as the
				// view tag of tvItemName. That tag is the shared selection read by the view
				// button, the start button, the inventory callback and TagThread. A null choice
				// clears both the text and the tag.
				DialogItemSimple dialogItemSimple = new DialogItemSimple(ItemFindAssetActivity.this, R.mipmap.ic_launcher,
						ItemDAO.getAllItems(), new DialogItemSimple.IDialogItemSimple() {
					@Override
					public void OnDialogItemSimple(Item item) {
						if (item != null) {
							binding.tvItemName.setText(item.getNamed());
							binding.tvItemName.setTag(ItemDAO.selectItem(item.getId()));
						} else {
							binding.tvItemName.setText("");
							binding.tvItemName.setTag(null);
						}
					}
				});
				dialogItemSimple.show();
			}
		});

		binding.btViewItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Viewing needs a selected item; otherwise an error is shown and nothing opens.
				if (binding.tvItemName.getTag() == null) {
					AppMessages.messageError(ItemFindAssetActivity.this,
							R.string.app_find_asset_item_select_item,
							null);
					return;
				}

				Item item = (Item) binding.tvItemName.getTag();
				showItemView(item.getId());

			}
		});

		binding.btStartScan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (binding.tvItemName.getTag() == null) {
					AppMessages.messageError(ItemFindAssetActivity.this,
							R.string.app_find_asset_item_select_item,
							null);
					return;
				}

				Item item = (Item) binding.tvItemName.getTag();
				if (item == null) {
					AppMessages.messageError(ItemFindAssetActivity.this,
							R.string.app_find_asset_item_select_item,
							null);
					return;
				}

				// Scanning is pointless without stored tags, so an item with no tags stops here
				// before any reader is touched.
				List<ObjTag> listTags = TagDAO.getTagsByItem(item.getId());
				if (listTags.isEmpty()) {
					AppMessages.messageError(ItemFindAssetActivity.this,
							R.string.app_find_asset_item_select_item_no_tag,
							null);
					return;
				}

				binding.vprogressbar.setValue(0f);

				// Resets the bar first, so the previous item's signal is not left on screen while
				// the reader starts.
				initReaders();
			}
		});

		binding.btStopScan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i(getClass().getSimpleName(), "btStopScan \n");
				stopReaders();
			}
		});

		// what 0 carries the RSSI in obj as text, for example "42" giving 42. Text that does not
		// parse throws NumberFormatException, which is caught and ignored, so the bar keeps its
		// last value.
		handler  = new Handler() {
			public void handleMessage(Message msg) {
				try {
					if (msg.what == 0) {
						final int rssi = Integer.valueOf(msg.obj + "");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								binding.vprogressbar.setValue(rssi);
							}
						});
					}
				}
				catch (Exception ex) {
					String msgError = ex.toString();
				}
			}
		};

		// Same contract as handler, for the Selderix reader: what 0 carries an integer RSSI in obj,
		// parse errors are ignored.
		mSelderixHandler = new Handler() {
			public void handleMessage(Message msg) {
				try {
					if (msg.what == 0) {
						final int rssi = Integer.valueOf(msg.obj + "");
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								binding.vprogressbar.setValue(rssi);
							}
						});
					}
				}
				catch (Exception ex) {
					String msgError = ex.toString();
				}
			}
		};
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(this.getClass().getSimpleName(), "onStop \n");

		stopReaders();
	}

	/**
	 * Init all reader modules
	 */
	public void initReaders() {
		try {
			// Registered on each start. A trigger press reports isEnable() true, which starts
			// inventory on the UI thread; a release reports false, which stops it.
			ReaderHelper.getDefaultHelper().setTriggerKeyCallback((key) -> {
				runOnUiThread(() -> pressKeyEvent(key.isEnable()));
			});
		}
		catch (Throwable e) {
			e.printStackTrace();
		}

		try {
			CompanyDevices companyDevice = SQLite.select()
					.from(CompanyDevices.class)
					.where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader()))
					.querySingle();
			// With no matching device row there is no reader to start, so only the error is shown.
			if(companyDevice == null) {
				AppMessages.messageError(ItemFindAssetActivity.this,
						R.string.app_reader_not_defined,
						null);
				return;
			}

			// The device code picks the reader: D018 Bluetooth (UHF), D021 Vanch, D016 Chainway,
			// D006 Selderix. Any other code does nothing.
			if(companyDevice.getCode().equalsIgnoreCase("D018")) {
				isUhf = true;
				init_RFID_Reader();
			}
			else if(companyDevice.getCode().equalsIgnoreCase("D021")) {
				// The selected item is passed to the reader so it can match that item's tags
				// itself.
				Item item = (Item) binding.tvItemName.getTag();
				vanchReader.init_Vanch_RFID_Reader(item);
			}
			else  if(companyDevice.getCode().equalsIgnoreCase("D016")) {
				init_Chainway_Reader();
			}
			else  if(companyDevice.getCode().equalsIgnoreCase("D006")) {
				Item item = (Item) binding.tvItemName.getTag();
				// selderixReader exists only if the device was D006 at onCreate; after a settings
				// change it is null, and the catch below only prints the error.
				selderixReader.init_SELDERIX_reader(item);
			}
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void pressKeyEvent(boolean enable) {
		startStopInventory(enable);
	}

	public void stopReaders() {
		LogUtils.d("Stop Readers of " + this.getClass().getName());
		// Clears the bar before stopping, so a stale signal is not left showing after the stop.
		binding.vprogressbar.setValue(0f);

		CompanyDevices companyDevice = SQLite.select()
				.from(CompanyDevices.class)
				.where(CompanyDevices_Table.code.eq(ApplicationSupport.getInstance().getAppSetting().getRfidReader()))
				.querySingle();
		if(companyDevice != null && companyDevice.getCode().equalsIgnoreCase("D021")) {
			if (vanchReader != null) {
				vanchReader.stop_Vanch_Reader();
			}
		}
		else  if(companyDevice != null && companyDevice.getCode().equalsIgnoreCase("D016")) {
			stop_Chainway_Reader();
		}
		else  if(companyDevice != null && companyDevice.getCode().equalsIgnoreCase("D006")) {
			if (selderixReader != null) {
				selderixReader.stop_SELDERIX_reader();
			}
		}
		else {
			// Any other code, including a missing device row, is treated as the Bluetooth reader.
			stop_RFID();
		}
	}

	private void init_RFID_Reader() {
		try {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// A device with no Bluetooth adapter cannot use this reader, so the screen closes.
			if (mBluetoothAdapter == null) {
				Toast.makeText(ItemFindAssetActivity.this, getString(R.string.ble_error_msg_01), Toast.LENGTH_LONG).show();
				finish();
				return;
			}

			// If Bluetooth is off, a missing BLUETOOTH_CONNECT permission only shows a toast.
			// Otherwise the enable request is launched and the screen finishes, so the user must
			// start the scan again after turning Bluetooth on.
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(ItemFindAssetActivity.this, getString(R.string.ble_error_msg_04), Toast.LENGTH_LONG).show();
					return;
				}

				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
				Toast.makeText(ItemFindAssetActivity.this, getString(R.string.ble_error_msg_04), Toast.LENGTH_LONG).show();
				finish();
				return;
			}

			/**
			 * The GPS provider must be enabled before a device can be selected.
			 */
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Toast.makeText(ItemFindAssetActivity.this, getString(R.string.get_location_permission),
						Toast.LENGTH_LONG).show();
				finish();
				return;
			}

			// Only reached when Bluetooth is on and the GPS provider is enabled.
			selectDevice();
		}
		catch(Throwable e) {
			Toast.makeText(ItemFindAssetActivity.this, getString(R.string.ble_error_msg_01), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	private void stop_RFID() {
		try {
			final RxBleHelper reader = RxBleHelper.getInstance();
			// Inventory is stopped before the BLE scan, so the reader stops reporting tags first.
			ReaderHelper.getReader().stopInventory();
			if (reader.isScanning()) {
				reader.stopScan();
			}

			// When the keep-reader-active setting is on, the connection is left open for the next
			// scan. Otherwise the reader is reset (a reset error is shown as a toast),
			// disconnected and released.
			if (!ApplicationSupport.getInstance().getAppSetting().isKeepReaderActive()) {
				try {
					ReaderHelper.getReader().reset(error -> {
						runOnUiThread(() -> {
							showToast(R.string.reset_error);
						});
					});
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (ReaderHelper.getReader().isConnected())
					ReaderHelper.getReader().disconnect();
				reader.release();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		try {
			if (mHandlerParamsView != null) {
				mHandlerParamsView = null;
			}
		}
		catch(Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Select the list of bluetooth devices
	 * @throws Exception
	 */
	private void selectDevice() throws Exception {
		// A saved MAC skips the device list. It is used as both the address and the name, so the
		// connected label then shows the MAC.
		String lastMac = ApplicationSupport.getInstance().getAppSetting().getReaderLastMacConnected();
		if (!StringUtils.isEmpty(lastMac)) {
			mPairedDevice = new BluetoothDeviceModel(ApplicationSupport.getInstance()
					.getAppSetting().getReaderLastMacConnected(),
					ApplicationSupport.getInstance().getAppSetting().getReaderLastMacConnected());
			connectToDevice(mPairedDevice);
			return;
		}
		// A null choice from the dialog does nothing. A chosen device's MAC is saved before
		// connecting; a save failure is only logged and the connection is still attempted.
		BluetoothDeviceListDialog dialog = new BluetoothDeviceListDialog(this, false, pairedDevice -> {
			if (pairedDevice != null) {
				try {
					Setting setting = ApplicationSupport.getInstance().getAppSetting();
					setting.setReaderLastMacConnected(pairedDevice.getMac());
					setting.save();
				}
				catch (Exception e) {
					LogUtils.e("BluetoothDeviceListDialog error: " + e.getMessage());
				}

				mPairedDevice = pairedDevice;
				connectToDevice(pairedDevice);
			}
		});
		dialog.show();
	}

	/**
	 * Connect to Bluetooth specific device
	 * @param pairedDevice
	 * @throws Exception
	 */
	private void connectToDevice(BluetoothDeviceModel pairedDevice) throws Exception {
		// State changes update the label, success wires the reader to the connection, and failure
		// clears the saved MAC.
		final RxBleHelper reader = RxBleHelper.getInstance();
		reader.connect(pairedDevice.getMac(), this::connectState, this::connectSuccess,
				this::connectFail);
	}

	private void connectState(RxBleConnection.RxBleConnectionState state) throws Exception {
		if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
			LogUtils.d("Bluetooth connection is successful");
			updateScanLabel(getString(R.string.app_bluetooth_connected));
		}
		else if (state == RxBleConnection.RxBleConnectionState.CONNECTING) {
			LogUtils.d("Bluetooth connection");
			updateScanLabel(getString(R.string.app_bluetooth_title_connecting));
		}
		else if (state == RxBleConnection.RxBleConnectionState.DISCONNECTING) {
			LogUtils.d("Bluetooth disconnecting");
			updateScanLabel("Bluetooth disconnecting");
		}
		else if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
			LogUtils.d("Bluetooth has been disconnected");
			updateScanLabel("Bluetooth has been disconnected");
		}
	}

	private void connectSuccess(RxBleConnection result) {
		// These bytes are written over the connection before the reader library is attached.
		String handshake = "12345678";
		byte[] sendData = handshake.getBytes();

		RxBleHelper.getInstance().write(result, sendData);


		try {
			// Adapts the BLE connection for the reader library: outgoing commands are written to
			// the same connection, and the library's receive consumer is kept in mConsumer.
			// onConnect and isConnected always answer true.
			ConnectHandle connectHandle = new ConnectHandle() {
				@Override
				public boolean onConnect() {
					return true;
				}

				@Override
				public void onDisconnect() {
					RxBleHelper.getInstance().stopScan();

					if (!ApplicationSupport.getInstance().getAppSetting().isKeepReaderActive()) {
						RxBleHelper.getInstance().release();
					}
					updateScanLabel(getString(R.string.app_reader_disconnected));
				}

				@Override
				public boolean isConnected() {
					return true;
				}

				@Override
				public void onSend(byte[] bytes) {
					RxBleHelper.getInstance().write(result, bytes);
				}

				@Override
				public void onReceive(Consumer<byte[]> consumer) {
					mConsumer = consumer;
				}
			};

			boolean ret = ReaderHelper.getReader().connect(connectHandle);
			// Notifications from the connection are forwarded into mConsumer, which is how replies
			// reach the reader library.
			RxBleHelper.getInstance().setupNotification(result, bytes -> {
				mConsumer.accept(bytes);
			});

			// On a false result only the failure label is shown; the start button is not
			// re-enabled on this path.
			if (!ret) {
				updateScanLabel(getString(R.string.app_reader_failed_connect));
				return;
			}

			// After a 300 ms delay the module is opened. Both the success and the error callbacks
			// re-enable the start button; success also shows the connected device name.
			new Handler().postDelayed(() -> {
                // module type: 1 = UHF, 2 = HF
                byte module = (byte) (isUhf ? 1 : 2);
                ReaderHelper.getDefaultHelper().openCloseModule(ReaderHelper.getReader().getReaderAddress(), module, true, false, (data) ->
                        runOnUiThread(() -> {
							binding.btStartScan.setEnabled(true);
							updateScanLabel(String.format(getString(R.string.app_bluetooth_title_connected_to),
									mPairedDevice.getName()));
							if (!isUhf) {
								ReaderHelper.getDefaultHelper().setBarcodeResultCallback((readData) -> {
								});
							}
						}), error -> runOnUiThread(() -> {
							binding.btStartScan.setEnabled(true);
						}));
            }, 300);
		}
		catch (Exception e) {
		    // Clearing the saved MAC makes the next selectDevice show the device list instead of
		    // retrying the same device.
		    LogUtils.e("connectSuccess - " + e.getMessage());
			e.printStackTrace();

			SettingDAO.saveReaderLastMacConnected(null);
			binding.btStartScan.setEnabled(true);
		}
	}

	/**
	 * Re-enables the start button and clears the saved MAC, so the next attempt offers the device
	 * list again.
	 */
	private void connectFail(Throwable result) {
		try {
			String message = result.getMessage();
			binding.btStartScan.setEnabled(true);

			SettingDAO.saveReaderLastMacConnected(null);
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Init reader inventory params.
	 * @param inventoryParam
	 */
	private void setInventoryConfig(InventoryParam inventoryParam) {
		try {
			mInventoryParam = inventoryParam;
			mAntennaId = mInventoryParam.getAntennaId(true);

			// Applied before each inventory: a quiet beeper, the antenna count, and a
			// single-antenna output power, each with a consumer that ignores its result.
			ReaderHelper.getReader().setBeeperMode(Beeper.QUIET, beepSuccessConsumer, beepFailureConsumer);
			ReaderHelper.getReader().switchAntennaCount(mInventoryParam.getAntennaCount());
			PowerSingleAntenna powerSingleAntenna = new PowerSingleAntenna.Builder().power((byte) 0x21).build();
			OutputPowerConfig outputPowerConfig = OutputPowerConfig.outputPower(powerSingleAntenna);
			ReaderHelper.getReader().setOutputPower(outputPowerConfig, powerSuccessConsumer, powerFailureConsumer);

			InventoryConfig inventoryConfig = new InventoryConfig.Builder()
					.setInventory(mInventoryParam.getInventory())
					.setOnInventoryTagSuccess((inventoryTag) -> {
						try {
							mLock.lock();

							Item item = (Item) binding.tvItemName.getTag();
							if (item == null)
							    return;

							List<ObjTag> tagsInDb = TagDAO.getTagsByItem(item.getId());
							if (tagsInDb.isEmpty())
							    return;

							List<String> epcs = tagsInDb.stream().map(objTag -> objTag.getEpc()).collect(Collectors.toList());
							if (epcs.contains(inventoryTag.getEpc().replace(" ", ""))) {
								vanchReader.playSound();
								int rssi = inventoryTag.getRssi();
								if (rssi < 0) {
									binding.vprogressbar.setValue(100 - Math.abs(rssi));
								}
								else {
									binding.vprogressbar.setValue(rssi);
								}
							}
						}
						finally {
							mLock.unlock();
						}
					})
					.setOnInventoryTagEndSuccess((inventoryTagEnd) -> {
						try {
							mLock.lock();

							if (!mInventoryParam.isFastSwitch()) {
								if (isUhf) {
									mAntennaId = mInventoryParam.getAntennaId(true);

									try {
										setInventoryAnt(mInventoryParam);
									} catch (Throwable e) {
										LogUtils.e("InventoryConfig - setOnInventoryTagEndSuccess - " + e.getMessage());
										e.printStackTrace();
									}
								}
							}
						}
						catch(Throwable e) {

						}
						finally {
							mLock.unlock();
						}
					})
					.setOnFailure((failure) -> {
					})
					.build();

			ReaderHelper.getReader().setInventoryConfig(inventoryConfig);
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void setInventoryAnt(InventoryParam inventoryParam) throws Throwable {
		// Success starts inventory on mAntennaId. Each failure calls this method again with the
		// same antenna, so it keeps trying until the reader accepts it.
		ReaderHelper.getReader().setWorkAntenna(mAntennaId, (success) -> {
			ReaderHelper.getReader().startInventory(inventoryParam.isFastSwitch());
		}, (failure) -> {
			try {
				setInventoryAnt(inventoryParam);
			}
			catch(Throwable e) {
				LogUtils.e("setInventoryAnt - " + e.getMessage());
				e.printStackTrace();
			}
		});
	}

	private void startStopInventory(boolean startStop) {
		try {
			// A start is refused, with the reason shown on the label, when the parameters or their
			// inventory are missing; a stop needs neither.
			if (startStop) {
				if (mInventoryParam != null) {
					if (mInventoryParam.getInventory() == null) {
						updateScanLabel("Inventory Param - Inventory is null");
						return;
					}
				}
				else {
					updateScanLabel("Inventory Param is null");
					return;
				}
			}

			if (startStop) {
				// The configuration is applied before every start. Fast switch starts inventory at
				// once; otherwise the work antenna is set first and its success callback starts
				// the round.
				setInventoryConfig(mInventoryParam);

				if (mInventoryParam.isFastSwitch()) {
					ReaderHelper.getReader().startInventory(mInventoryParam.isFastSwitch());
				}
				else {
					setInventoryAnt(mInventoryParam);
				}
			}
			else {
				ReaderHelper.getReader().stopInventory();
			}
		}
		catch (Throwable e) {
            LogUtils.e("startStopInventory - " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Receives TagThread hits as what 1, with the RSSI in obj. Any comma is turned into a dot
	 * before parsing, so "-52,5" becomes -52.5, which shows as 47.5 on the bar. Each hit also
	 * plays the sound.
	 */
	private final Handler mHandleFindTags = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					if (msg.obj != null) {
						vanchReader.playSound();

						float xx = Float.valueOf(msg.obj.toString().replace(",", "."));
						if (xx < 0) {
							binding.vprogressbar.setValue(100 - Math.abs(xx));
						}
						else {
							binding.vprogressbar.setValue(xx);
						}
					}
					break;

				default:
					break;
			}
		}
	};

    private void updateScanLabel(String text) {
		try {
			// Label errors are only printed, so a failed update never interrupts a connection
			// callback.
			binding.llDeviceMessages.setText(text);
		}
		catch(Throwable e) {
			e.printStackTrace();
		}
    }

	private void init_Chainway_Reader() {
		if (mRfidWithUHF == null) {
			try {
				// The checked ConfigurationException is rethrown unchecked. A failed init only
				// shows a toast, and the code below still runs because the instance is not null.
				mRfidWithUHF = RFIDWithUHFUART.getInstance();
			} catch (ConfigurationException e) {
				throw new RuntimeException(e);
			}
			if (!mRfidWithUHF.init(this)) {
				Toast.makeText(ItemFindAssetActivity.this, getString(R.string.app_scanner_dialog_nordalio_no_battery), Toast.LENGTH_LONG).show();
			}
		}

		if (mRfidWithUHF != null) {
			// Any inventory left running is stopped before the power is set and a new one starts.
			// The polling thread is created only when startInventoryTag reports success.
			mRfidWithUHF.stopInventory();
			mRfidWithUHF.setPower(30);
			if (mRfidWithUHF.startInventoryTag()) {
				TagThread tagThread = new TagThread();
				tagThread.start();
			}
			mFinishReader = false;
		}
	}

	/**
	 * Polls the reader buffer until mFinishReader is set or the reader is released, and sends each
	 * read of the selected item's tags to mHandleFindTags.
	 */
	class TagThread extends Thread {
		public void run() {
			try {
				Item item = (Item) binding.tvItemName.getTag();
				if (item == null || item.getTagRead() == null || item.getTagRead().isEmpty())
					return;

				// getTagRead holds a bracketed list, so "[A, B]" loses its brackets and splits on
				// ", " into A and B.
				List<String> epcsInDb = Arrays.asList(item.getTagRead().replace("[", "")
						.replace("]","").split(", "));

				String epc = null;
				UHFTAGInfo tagInfo;

				if (mRfidWithUHF == null)
					return;

				while(!mFinishReader && mRfidWithUHF!=null){
					tagInfo = mRfidWithUHF.readTagFromBuffer();
					// An empty buffer returns null, and the loop immediately polls again.
					if (tagInfo == null)
						continue;

					epc = tagInfo.getEPC();

                    // Matching is an exact string compare against the stored EPCs; a hit posts
                    // what 1 with the tag's RSSI to the main-thread handler.
                    if (epcsInDb.contains(epc)) {
                        Message msg = mHandleFindTags.obtainMessage();
                        msg.what = 1;
                        msg.obj = tagInfo.getRssi();
                        mHandleFindTags.sendMessage(msg);
                    }
				}
			} catch (Exception ex) {
			    ex.printStackTrace();
			}
		}
	}

	private void stop_Chainway_Reader() {
		// The flag is set first so TagThread leaves its loop; the reader is then stopped, freed
		// and set to null, which also ends the loop's null check.
		mFinishReader = true;

		try {
			if (mRfidWithUHF!=null){
				mRfidWithUHF.stopInventory();
				mRfidWithUHF.free();
				mRfidWithUHF = null;
			}
		}
		catch(Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * The base class's Firebase and scanner callbacks are not used on this screen and are left
	 * empty.
	 */
	@Override
	public void OnFirebaseMessageReceived(Intent intent) {
	}

	@Override
	public void OnScannerRFIDResult(List<BarcodeReader> readers) {

	}

	@Override
	public void OnScannerError(AppInit.SCAN_ERROR scanError, String msg) {
	}

	@Override
	public void OnScannerRFIDResult(List<BarcodeReader> barcodeDataESL, Integer requestCode) {
	}

	@Override
	public void OnDataWedgeReceiveMessage(String data) {

	}

	/**
	 * No-op result handlers for the beeper and output power commands in setInventoryConfig; those
	 * outcomes are not reported.
	 */
	private Consumer<Success> beepSuccessConsumer = success -> {
	};

	private Consumer<Failure> beepFailureConsumer = failure -> {
	};

	private Consumer<Success> powerSuccessConsumer = success -> {};
	private Consumer<Failure> powerFailureConsumer = failure -> {};
}
