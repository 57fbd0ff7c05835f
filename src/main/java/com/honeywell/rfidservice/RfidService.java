package com.honeywell.rfidservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bth.api.cls.BlueTooth4_C;
import com.bth.api.cls.Comm_Bluetooth;
import com.honeywell.HoneyCMDHelper;
import com.honeywell.rfidservice.rfid.FreqHopTable;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.utils.FotaUtil;
import com.honeywell.rfidservice.utils.Log;
import com.silionmodule.HardWareDetector;
import com.silionmodule.ParamNames;
import com.silionmodule.Reader;
import com.silionmodule.ReaderType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The RFID service running in an Android service  */
public class RfidService extends Service {
	private static final String TAG = "RfidService";
	private static final int AUTH_PHASE_SEND_AUTH_DATA = 1;
	private static final int AUTH_PHASE_SEND_VARIABLE = 0;
	
    /** The service UUID. */
    public static final String SERVICE_STR = "e093f3b5-00a3-a9e5-9eca-40016e0edc24";
    /** The read characteristic UUID. */
    public static final String READ_CHAR_STR = "e093f3b5-00a3-a9e5-9eca-40026e0edc24";
    /** The write characteristic UUID. */
    public static final String WRITE_CHAR_STR = "e093f3b5-00a3-a9e5-9eca-40036e0edc24";

	private MyBinder mBinder = new MyBinder();
	private Handler mHandler = new Handler();
	private Set<EventListener> mEventListenerSet = new HashSet<EventListener>();
	private RfidReader mReader = new RfidReader();
	private LocalBroadcastManager mLocalBroadcastMgr;
	private ConnectionState mState;
	private SecurityGuard mSecurityGuard;
	private Connector mConnector;
	private boolean mDeviceVerified; // Whether the connected device has been verified
	private String mPrevConnectedMac;
	private boolean mAutoReconnect = false;
	private Reader mReaderForFirmwareUpdate;
	public Comm_Bluetooth mComm_Bluetooth;
	// Connection daemon
	private boolean mConnDaemonRunning = false;
	private ConnectionDaemon mConnDaemon;
    private Object mFindServicesLock = new Object();
	
	// For saving frequency info
	private List<Boolean> mPropRegionFrequencies;
	private boolean mHasReadFlash = false;
	
	@Override
	public void onCreate() {
		super.onCreate();

		init();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stop the connection daemon and close the link
		disconnect();

		// Release security guard
		if (null != mSecurityGuard) {
			mSecurityGuard.release();
		}

		try {
			// Unregister broadcast receiver
			mLocalBroadcastMgr.unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	private void init() {
		// Initialize security guard
		mSecurityGuard = new SecurityGuard(this);

		setState(ConnectionState.STATE_DISCONNECTED);

		// Register broadcast receiver
		IntentFilter filter = new IntentFilter();
		filter.addAction("HON_RFID_DEV_CONNECTED");
		filter.addAction("HON_RFID_DEV_DISCONNECTED");
		filter.addAction(HoneyCMDHelper.ACTION_HONEY_BEGIN_INVENTORY);
		filter.addAction(HoneyCMDHelper.ACTION_HONEY_STOP_INVENTORY);
		filter.addAction(HoneyCMDHelper.ACTION_HONEY_MODE_SWITCH);
		mLocalBroadcastMgr = LocalBroadcastManager.getInstance(this);
		mLocalBroadcastMgr.registerReceiver(mBroadcastReceiver, filter);
		
		// Initialize Comm_Bluetooth
		mComm_Bluetooth = new Comm_Bluetooth(this);
	}

	/**
	 * Connect to the given device.
	 * @param mac The MAC address about to connect
	 * @return true if connection started, false if a precondition is not satisfied
	 */
	private boolean connect(Object mac) {
		if (null == mac) {
			Log.e(TAG, "MAC address can't be null!");
			return false;
		}
		if (!(mac instanceof String)) {
			Log.e(TAG, "Parameter should be a String object.");
			return false;
		}

		Log.i(TAG, "connect(" + mac + ")");

		// A return of 0 means the connection has started; only then is the MAC stored for the
		// daemon to reconnect to.
		int ret = mComm_Bluetooth.Connect((String) mac, 4);
		if (0 != ret) {
			Log.e(TAG, "connect()    ret = " + ret);
			return false;
		}
		
		mPrevConnectedMac = (String) mac;
		return true;
	}

	/**
	 * Disconnect from the device.
	 * @return true if successful, false if precondition not satisfied
	 */
	public boolean disconnect() {
		Log.i(TAG, "disconnect()");
		
		// The daemon is stopped before the link is dropped so the disconnect broadcast does not
		// schedule a reconnect.
		stopConnectionDaemon();
		setSilionReader(null);
		return 0 == mComm_Bluetooth.DisConnect();
	}

	/**
	 * Set the connection state.
	 * @param state the state to set
	 */
	public void setState(ConnectionState state) {
		mState = state;
	}

	public ConnectionState getState() {
		return mState;
	}

	private ConnectionState getConnectionState() {
		int state = mComm_Bluetooth.ConnectState();
		// Comm_Bluetooth reports 2 for connected, 1 for connecting and 0 or anything else for
		// disconnected; a link counts as connected only after the device has been verified.
		if (state == 2) {
			if (mDeviceVerified) {
				// The connected device is a Honeywell RFID device.
				return ConnectionState.STATE_CONNECTED;
			} else {
				// Connected but not verified yet
				return ConnectionState.STATE_CONNECTING;
			}
		} else if (state == 1) {
			return ConnectionState.STATE_CONNECTING;
		} else if (state == 0) {
			return ConnectionState.STATE_DISCONNECTED;
		} 
		return ConnectionState.STATE_DISCONNECTED;
	}
	
	/**
	 * This is true only after a connect broadcast or callback, not as soon as the raw link comes
	 * up.
	 */
	private boolean isConnected() {
		return mDeviceVerified;
	}

	private void setTriggerMode(TriggerMode mode) {
		mComm_Bluetooth.setCurrentMode(mode == TriggerMode.RFID ? 0 : 1);
	}
	
	/**
	 * Create a reader for the connected device on a background thread. The result is reported
	 * through {@link EventListener#onReaderCreated(boolean, RfidReader)}.
	 *
	 * @param reset reset the {@link RfidReader} to clean up settings before creating the reader
	 */
	private void createReader(final boolean reset) {
		if (!isConnected())
			return;
		// With reset, the old RfidReader is released and replaced, which drops its settings; the
		// daemon passes false so the settings survive a reconnect.
		if (reset) {
			if (null != mReader) {
				mReader.release();
			}
			mReader = new RfidReader();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				int retry = 3; // Retry a few times when fails to find services
				while (retry-- > 0) {
					try {
						boolean findAndSetServicesOk = false;
						// FindServices and SetServiceUUIDs share mFindServicesLock with the other
						// discovery loops, so only one thread runs service discovery on the link
						// at a time.
						synchronized (mFindServicesLock) {
							mComm_Bluetooth.FindServices(2000);
							findAndSetServicesOk = mComm_Bluetooth.SetServiceUUIDs(SERVICE_STR,
									READ_CHAR_STR, WRITE_CHAR_STR);
						}
						// A failed service lookup uses up one of the 3 attempts without creating a
						// reader; after the third failure listeners receive onReaderCreated(false,
						// null).
						if (!findAndSetServicesOk) {
							continue;
						}
						//设置数据服务参数
						mComm_Bluetooth.Comm_SetParam(ParamNames.Communication_mode, 0);//设置通信方式
						// Mode 0 is the normal reader mode; createReaderForFirmwareUpdate() uses
						// mode 2 together with the module type instead.
						mComm_Bluetooth.SetFrameParams(20, 100);
						
						Reader r = Reader.Create(ReaderType.AntTypeE.valueOf(1), mComm_Bluetooth);
						setSilionReader(r);
					} catch (Exception e) {
						Log.e(TAG, "Exception on create reader: " + e.toString());
						e.printStackTrace();
						continue;
					}
					// Once the reader is created, the loop returns even if a listener throws, so a
					// faulty listener cannot cause the reader to be created twice.
					try {
						onReaderCreated(true, mReader);
					} catch (Exception e) {
						Log.e(TAG, "Exception on notify reader created: " + e.toString());
						e.printStackTrace();
					}
					return;
				}
				try {
					onReaderCreated(false, null);
				} catch (Exception e) {
					Log.e(TAG, "Exception on notify reader created: " + e.toString());
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * On reader created.
	 *
	 * @param success true if reader created, false otherwise
	 * @param reader the RfidReader object
	 */
	private void onReaderCreated(boolean success, RfidReader reader) {
		Log.i(TAG, "onReaderCreated()    succ=" + success + "    reader=" + reader);

		synchronized (this) {
			if (success) {
				// Any old daemon is stopped first so at most one ConnectionDaemon is active, and a
				// new one is created only when auto-reconnect is on.
				stopConnectionDaemon();
				// Start connection daemon
				if (mAutoReconnect) {
					Log.i(TAG, "Create connection daemon.");
					mConnDaemonRunning = true;
					mConnDaemon = new ConnectionDaemon(mPrevConnectedMac, mHandler);
				}
			} else {
				// If creating the reader failed, disconnect
				if (mConnDaemonRunning) {
					disconnect();
				}
			}
		}

		synchronized (mEventListenerSet) {
			if (mEventListenerSet.size() > 0) {
				for (EventListener listener : mEventListenerSet) {
					listener.onReaderCreated(success, reader);
				}
			}
		}
		
		
		// Reset region frequency
		resetRegionFreq();
	}
	
	private void stopConnectionDaemon() {
		Log.i(TAG, "stopConnectionDaemon()");
		synchronized (this) {
			mConnDaemonRunning = false;
			if (null != mConnDaemon) {
				mConnDaemon.stop();
				mConnDaemon = null;
			}
		}
	}

	private boolean firmwareUpdate(String filePath, RfidFirmwareUpdateListener listener)
	{
		// The firmware is copied to a fixed file in the app's external files directory, and each
		// update overwrites the previous copy.
		String dest = getExternalFilesDir("").getPath() + "/temp_ota.bin";
		Log.d(TAG, "Try to save ota file to: " + dest);
		if (FotaUtil.saveFirmwareToNewFile(filePath, dest)) {
			if (createReaderForFirmwareUpdate()) {
				try {
					mReaderForFirmwareUpdate.FirmwareLoad(dest, listener);
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				return true;
			} else {
				Log.e(TAG, "Failed to create reader for firmware update!");
			}
		} else {
			Log.e(TAG, "Failed to handle the firmware file!");
		}
		return false;
	}

	private boolean createReaderForFirmwareUpdate() {
		if(!isConnected())
			return false;
		int retry = 3;
		while (retry-- > 0) {
			try {
				boolean findAndSetServicesOk = false;
				synchronized (mFindServicesLock) {
					mComm_Bluetooth.FindServices(2000);
					findAndSetServicesOk = mComm_Bluetooth.SetServiceUUIDs(SERVICE_STR,
							READ_CHAR_STR, WRITE_CHAR_STR);
				}
				if (!findAndSetServicesOk) {
					continue;
				}
				//设置数据服务参数
				mComm_Bluetooth.Comm_SetParam(ParamNames.Communication_mode, 2);//设置通信方式
				// The update reader uses communication mode 2 and the SLR5300 module type, and is
				// kept separate from mReader so normal reader settings are left unchanged.
				mComm_Bluetooth.Comm_SetParam(ParamNames.Communication_module, HardWareDetector.Module_Type.MODOULE_SLR5300);
				mComm_Bluetooth.SetFrameParams(20, 100);//设置数据服务参数

				mReaderForFirmwareUpdate = Reader.Create(ReaderType.AntTypeE.valueOf(1), mComm_Bluetooth);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
		}
		return false;
	}

	private boolean sendReadFlash() {
		return mComm_Bluetooth.sendReadFlash();
	}

	private boolean wirteFlash(byte[] flash) {
		return mComm_Bluetooth.wirteFlash(flash);
	}

	private byte[] getFlashProcessResult(){
		return mComm_Bluetooth.getFlashProcessResult();
	}
	
	/**
	 * Read frequency info from flash.
	 */
	private void readFrequencyInfoFromFlash() {
		Log.d(TAG, "readFrequencyInfoFromFlash()");
		
		// Both markers are cleared before the delayed read so that resetRegionFreq() ignores data
		// from an earlier device until the new read succeeds.
		mHasReadFlash = false;
		Common.regionId = -1;
		
		// The read starts 1000 ms after the connect broadcast and then runs on its own thread,
		// because the retry loop sleeps and must not block the handler's thread.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				new Thread(new Runnable() {
					@Override
					public void run() {
						boolean read = false;
						int retryTime = 5;
						// Retry multiple times if read failed
						byte[] data = null;
						while (retryTime-- > 0) {
							sendReadFlash();
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							data = getFlashProcessResult();
							Log.hexViewer(TAG, data);
							// The flash reply is accepted only when it is exactly 34 bytes and
							// starts with the 0x55 0xAA header; anything else counts as a failed
							// attempt and the read is sent again, up to 5 times.
							if (null != data && data.length == 34) {
								if ((data[0] & 0xFF) == 0x55
										&& (data[1] & 0xFF) == 0xAA) {
									read = true;
									break;
								}
							}
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						if (read) {
							// Byte 2 holds the region index and must be below
							// Region.values().length; an out-of-range id leaves mHasReadFlash
							// false, so resetRegionFreq() does nothing.
							Common.regionId = data[2] & 0xFF; // region
							if (Common.regionId >= Region.values().length) {
								Log.e(TAG, "Invalid region id: " + Common.regionId);
								return;
							}
							mPropRegionFrequencies = new ArrayList<Boolean>();
							// Save frequency info
							int freqCount = 0;
							// One bit per frequency is stored from byte 3 onward, so the byte
							// count rounds up: for example 50 frequencies need 7 bytes, giving 56
							// flags, of which the last 6 are read but never used.
							int size = FreqHopTable.ALL_AVAILABLE.length / 8;
							if (FreqHopTable.ALL_AVAILABLE.length % 8 != 0)
								size++;
							for (int i = 0, index = 3; i < size; i++, index++) {
								int tmp = data[index] & 0xFF; 
								for (int k = 0; k < 8; k++) {
									// Bit k of each byte is the flag for frequency i*8+k, least
									// significant bit first, so bit 0 of byte 3 describes
									// ALL_AVAILABLE[0].
									int flag = ((tmp >> k) & 0x01);
									boolean value = flag == 1;
									mPropRegionFrequencies.add((i * 8) + k, value);
									freqCount += flag;
								}
							}
							Log.d(TAG, "Common.regionId = " + Common.regionId + "    Frequencies count = " + freqCount);
							mHasReadFlash = true;
						}
					}
				}).start();
			}
		}, 1000);
	}
	
	/**
	 * Reset region frequency hop tables using saved data.
	 */
	private void resetRegionFreq() {
		Log.d(TAG, "resetRegionFreq()    mHasReadFlash=" + mHasReadFlash);
		
		if (!mHasReadFlash) {
			return;
		}
		try {
			int[] ids = FreqHopTable.ALL_AVAILABLE;
			ArrayList<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < ids.length; i++) {
				// mPropRegionFrequencies holds at least ALL_AVAILABLE.length flags (rounded up to
				// a multiple of 8), so every index i here has a value.
				boolean available = mPropRegionFrequencies.get(i);
				if (available) {
					Log.d(TAG, "available freq " + i + " : " + ids[i]);
					list.add(ids[i]);
				}
			}
			
			// An all-zero mask sets nothing, so the reader keeps its current region and hop table.
			if (list.size() > 0) {
				Log.d(TAG, "Set freq hop table,    size=" + list.size());
				setFreqHopTable(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "resetRegionFreq() Exception: " + e.getMessage());
		}
	}
	
	/**
	 * Set frequency hop table.
	 * 
	 * @param freqs The available frequency list
	 */
	private void setFreqHopTable(ArrayList<Integer> freqs) {
		try {
			// Set region first
			final Object[] params = new Object[] {Region.values()[Common.regionId]};
			// RfidReader's doSetRegion, doSetFreqHopTable and setSilionReader are not public, so
			// they are reached through reflection; renaming them on RfidReader breaks these calls
			// without a compile error.
			Method method = mReader.getClass().getDeclaredMethod("doSetRegion", Region.class);
			method.setAccessible(true);
			method.invoke(mReader, params);
			
			// Set frequency hop table
			Method method2 = mReader.getClass().getDeclaredMethod("doSetFreqHopTable", List.class);
			method2.setAccessible(true);
			final Object[] params2 = new Object[] {freqs};
			method2.invoke(mReader, params2);
			
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.e(TAG, "NoSuchMethodException: " + e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.e(TAG, "IllegalAccessException: " + e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Throwable cause = e.getCause();
			if (cause instanceof RfidReaderException) {
				Log.e(TAG, "RfidReaderException: " + ((RfidReaderException) cause).getMessage());
			}
		}
	}
	
	/**
	 * Set the internal Reader object in RfidReader.
	 * @param reader the Reader object
	 */
	private void setSilionReader(Reader reader) {
		Log.d(TAG, "setSilionReader(" + reader + ")");
		
		try {
			Method method = mReader.getClass().getDeclaredMethod("setSilionReader", Reader.class);
			method.setAccessible(true);
			method.invoke(mReader, reader);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.e(TAG, "NoSuchMethodException: " + e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.e(TAG, "IllegalAccessException: " + e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Log.e(TAG, "InvocationTargetException: " + e.getCause().getMessage());
		}
	}
	
	// The listener of connection state changes
	private ConnectionListener mConnListener = new ConnectionListener() {

		@Override
		public void onConnected(Object device) {
			setState(ConnectionState.STATE_CONNECTED);
			mDeviceVerified = true;
			
			synchronized (mEventListenerSet) {
				if (mEventListenerSet.size() > 0) {
					for (EventListener listener : mEventListenerSet) {
						listener.onDeviceConnected(device);
					}
				}
			}
		}

		@Override
		public void onDisconnected(Object device) {
			setState(ConnectionState.STATE_DISCONNECTED);
			mDeviceVerified = false;
			
			synchronized (mEventListenerSet) {
				if (mEventListenerSet.size() > 0) {
					for (EventListener listener : mEventListenerSet) {
						listener.onDeviceDisconnected(device);
					}
				}
			}
		}
	};

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			
			Log.i(TAG, "onReceive " + action);
			
			if ("HON_RFID_DEV_CONNECTED".equals(action)) {
				setState(ConnectionState.STATE_CONNECTED);
				mDeviceVerified = true;

				String mac = intent.getStringExtra("mac");
				Log.i(TAG, "Device connected: " + mac + "    listener.size=" + mEventListenerSet.size());
				synchronized (mEventListenerSet) {
					if (mEventListenerSet.size() > 0) {
						for (EventListener listener : mEventListenerSet) {
							listener.onDeviceConnected(mac);
						}
					}
				}
				
				// Let the connection daemon create the reader
				synchronized (RfidService.this) {
					if(mConnDaemonRunning) {
						mConnDaemon.onConnected();
					}
				}
				
				// Read frequency info from flash
				readFrequencyInfoFromFlash();

	            // Up to 8 quick discovery attempts of 200 ms each prepare the data channel; the
	            // loop stops as soon as the UUIDs are set.
	            new Thread(new Runnable() {
	                @Override
	                public void run() {
	                    int retry = 8;
	                    while (retry-- > 0) {
	                        try {
	                            synchronized (mFindServicesLock) {
	                                List<BlueTooth4_C.BLEServices> data = mComm_Bluetooth.FindServices(200);
	                                if (null != data && data.size() > 0) {
	                                    if (mComm_Bluetooth.SetServiceUUIDs(SERVICE_STR,
	                                            READ_CHAR_STR, WRITE_CHAR_STR)) {
	                                        break;
	                                    }
	                                }
	                            }
	                        } catch (Exception e) {
	                            e.printStackTrace();
	                        }
	                    }
	                }
	            }).start();
			} else if ("HON_RFID_DEV_DISCONNECTED".equals(action)) {
				setState(ConnectionState.STATE_DISCONNECTED);
				mDeviceVerified = false;
				
				// Reset silion reader
				setSilionReader(null);
				// Reset trigger mode
				setTriggerMode(TriggerMode.RFID);

				String mac = intent.getStringExtra("mac");
				Log.i(TAG, "Device disconnected: " + mac + "    listener.size=" + mEventListenerSet.size());
				synchronized (mEventListenerSet) {
					if (mEventListenerSet.size() > 0) {
						for (EventListener listener : mEventListenerSet) {
							listener.onDeviceDisconnected(mac);
						}
					}
				}
				
				// Attempt to reconnect
				synchronized (RfidService.this) {
					if(mConnDaemonRunning) {
						mConnDaemon.onDisconnected();
					}
				}
				
			} else if (HoneyCMDHelper.ACTION_HONEY_BEGIN_INVENTORY.equals(action)) {//扳机按下事件
				synchronized (mEventListenerSet) {
					if (mEventListenerSet.size() > 0) {
						for (EventListener listener : mEventListenerSet) {
							listener.onRfidTriggered(true);
						}
					}
				}
				
			} else if (HoneyCMDHelper.ACTION_HONEY_STOP_INVENTORY.equals(action)) {//扳机抬起事件
				synchronized (mEventListenerSet) {
					if (mEventListenerSet.size() > 0) {
						for (EventListener listener : mEventListenerSet) {
							listener.onRfidTriggered(false);
						}
					}
				}
			} else if (HoneyCMDHelper.ACTION_HONEY_MODE_SWITCH.equals(action)) {//模式切换事件
				// A missing mode extra counts as 0, which is RFID; any other value means barcode
				// scanning.
				int mode = intent.getIntExtra("mode", 0);
				synchronized (mEventListenerSet) {
					if (mEventListenerSet.size() > 0) {
						for (EventListener listener : mEventListenerSet) {
							listener.onTriggerModeSwitched(mode == 0 ? TriggerMode.RFID : TriggerMode.BARCODE_SCAN);
						}
					}
				}
			}
		}
	};

	/**
	 * This daemon is used to attempt to reconnect after disconnection and
	 * create reader after reconnection. It runs while auto-reconnection
	 * ({@link #mAutoReconnect}) is enabled.
	 * 重连守护进程
	 */
	private class ConnectionDaemon {

		/** The retry interval in millis.  */
		private static final int RECONNECT_RETRY_INTERVAL = 3000;
		/** The MAC address of the Bluetooth device. */
		private String mac;
		/** The handler which is used to start the reconnection timer.  */
		private Handler handler;
		/** The flag indicates whether the daemon is running. */
		private volatile boolean run;

		/**
		 * A daemon needs a MAC to reconnect to, so auto-reconnect can start only after connect()
		 * has succeeded at least once.
		 */
		private ConnectionDaemon(String mac, Handler handler) {
			if (null == mac) throw new IllegalArgumentException("The MAC cannot be null!");
			
			this.run = true;
			this.mac = mac;
			this.handler = handler;
		}
		
		private void stopTimer() {
			handler.removeCallbacks(mReconnectRunnable);
		}

		/**
		 * Removing any pending callback first keeps at most one reconnect attempt queued.
		 */
		private void startTimer() {
			stopTimer();
			handler.postDelayed(mReconnectRunnable, RECONNECT_RETRY_INTERVAL);
		}

		private void stop() {
			run = false;
			stopTimer();
		}
		
		private void onConnected() {
			if (run) {
				// Create reader automatically
				Log.i(TAG, "== Attempt to create reader ==");
				createReader(false);
			}
		}
		
		private void onDisconnected() {
			if (run) {
				// Attempt to reconnect after RECONNECT_RETRY_INTERVAL
				startTimer();
			}
		}

		private Runnable mReconnectRunnable = new Runnable() {

			@Override
			public void run() {
				if (run) {
					Log.i(TAG, "======== Attempt to reconnect ========");
					// The old link is dropped before each attempt; a failed connect() schedules
					// another attempt 3000 ms later, and this repeats until a connect starts or
					// the daemon stops.
					mComm_Bluetooth.DisConnect();
					if (!connect(mac)) {
						startTimer();
					}		
				}
			}
		};
	}

	public class MyBinder extends Binder {

		/**
		 * Connect to the given device.
		 * @param mac The MAC address about to connect **This parameter should be a String**
		 * @return true if connection started, false if a precondition is not satisfied
		 */
		public boolean connect(Object mac) {
			return RfidService.this.connect(mac);
		}

		/**
		 * Disconnect from the device.
		 * @return true if successful, false if precondition not satisfied
		 */
		public boolean disconnect() {
			return RfidService.this.disconnect();
		}
		
		/**
		 * Set auto-reconnection status. Auto-reconnection is disabled by default.
		 * @param autoReconnect true if enable auto-reconnection, false else
		 */
		public void setAutoReconnect(boolean autoReconnect) {
			Log.i(TAG, "setAutoReconnect(" + autoReconnect + ")");
			
			synchronized (RfidService.this) {
				mAutoReconnect = autoReconnect;
				if (autoReconnect) { // Start connection daemon
					// The daemon starts here only if a reader is already available; otherwise
					// onReaderCreated() starts it once the flag is set.
					if (mReader.available() && !mConnDaemonRunning) {
						Log.i(TAG, "Create connection daemon.");
						mConnDaemonRunning = true;
						mConnDaemon = new ConnectionDaemon(
								mPrevConnectedMac, mHandler);
					}
				} else { // Stop connection daemon
					stopConnectionDaemon();
				}
			}
		}
		
		/**
		 * Add a listener. The listener should be removed by calling
		 * {@link #removeEventListener(EventListener)} later to prevent the
		 * object never be GCed.
		 * @param listener to be added
		 */
		public void addEventListener(EventListener listener) {
			synchronized (mEventListenerSet) {
				mEventListenerSet.add(listener);
			}
		}
		
		/**
		 * Remove a listener.
		 * @param listener to be removed
		 */
		public void removeEventListener(EventListener listener) {
			synchronized (mEventListenerSet) {
				mEventListenerSet.remove(listener);
			}
		}
		
		public ConnectionState getConnectionState() {
			return RfidService.this.getConnectionState();
		}
		
		public boolean isConnected() {
			return RfidService.this.isConnected();
		}
		
		public void createReader() {
			RfidService.this.createReader(true);
		}
		
		public boolean readerAvailable() {
			return null != mReader && mReader.available();
		}
		
		public void setTriggerMode(TriggerMode mode) {
			RfidService.this.setTriggerMode(mode);
		}
		
		public TriggerMode getTriggerMode() {
			return mComm_Bluetooth.getCurrentMode() == 0 ? TriggerMode.RFID : TriggerMode.BARCODE_SCAN;
		}

		public boolean setBeeper(boolean turnOn, int volume, int buildTime) {
			// Volume and time are cast to byte, so values above 127 wrap to negative numbers.
			return mComm_Bluetooth.setBeeper(turnOn ? (byte)1 : (byte)0, (byte)volume, (byte)buildTime);
		}
		
		public String getBatteryLevel() {
			return mComm_Bluetooth.getBatteryLevel();
		}
		
		public float getBatteryTemperature() {
			String temp = mComm_Bluetooth.getBatteryTemperature();
			try {
				// If the text cannot be parsed as a number, 0.0 is returned, so 0 can mean either
				// a real reading or a failed one.
				return Float.valueOf(temp);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0.0f;
		}
		
		public int getBatteryChargeCycle() {
			String cycle = mComm_Bluetooth.getBatteryChargeCycle();
			try {
				// If the text cannot be parsed, the count is reported as 0.
				return Integer.valueOf(cycle);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
		
		public String getBLEModuleSwVersion(){
			return mComm_Bluetooth.getBLEModuleSwVersion();
		}

		public String getBLEModuleHwVersion(){
			return mComm_Bluetooth.getBLEModuleHwVersion();
		}

		public boolean updateBluetoothFirmware() {
			return mComm_Bluetooth.doBluetoothFotaUpdate();
		}

		public boolean setLEDBlink(boolean turnOn){
			return mComm_Bluetooth.setLEDBlink(turnOn?(byte)1:(byte)0) ;
		}
		
		/**
		 * Update device firmware. This is an asynchronous operation. Progress
		 * will be sent through the <i>listener</i>.
		 * 
		 * @param filePath The full local path of the firmware file.
		 * @param listener The callback after firmware updating.
		 * @return <code>true</code> if the file is saved successfully and the
		 *         update operation is started, or <code>false</code> otherwise
		 */
		public boolean firmwareUpdate(String filePath, RfidFirmwareUpdateListener listener
				) {
			return RfidService.this.firmwareUpdate(filePath, listener);
		}
	}
}
