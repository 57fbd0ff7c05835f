/*
 * Keeps every reader connection, and most reader commands, in static members. Each Create*Conn
 * method parses its key string and opens a transport object. On success it stores that object in
 * HP_CONNECT under the same key. Most command methods then look up the connection by key, send one
 * protocol frame with SendSingleFrame and block in WaitResponse for a reply of the same frame
 * class, turning a missing reply into an empty string or _GetError. USB and Bluetooth connections
 * depend on index-aligned lists filled by earlier calls: GetUSBList, then GetUsbDeviceStrList (and
 * usually GetUsbPermission), before CreateUsbConn; and GetBT4DeviceStrList before CreateBT4Conn.
 */
package com.melvanix;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import com.melvanix.Connect.BT4Connect;
import com.melvanix.Connect.BaseConnect;
import com.melvanix.Connect.Listener;
import com.melvanix.Connect.SerialConnect;
import com.melvanix.Connect.TcpConnect;
import com.melvanix.Connect.UsbConnect;
import com.melvanix.Helper.Helper_HexDump;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_04;
import com.melvanix.Protocol.Frame_0001_09;
import com.melvanix.Protocol.Frame_0001_14;
import com.melvanix.Protocol.Frame_0001_1E;
import com.melvanix.Protocol.Frame_0001_52;
import com.melvanix.Protocol.Frame_0001_53;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.melvanix.Protocol.Frame_0010_14;
import com.melvanix.Protocol.Frame_0010_40;
import com.melvanix.Protocol.Frame_0010_41;
import com.melvanix.Protocol.Frame_0010_42;
import com.melvanix.Protocol.Frame_0010_43;
import com.melvanix.Protocol.Frame_0010_50;
import com.melvanix.Protocol.Frame_0010_51;
import com.melvanix.Protocol.Frame_0010_52;
import com.melvanix.Protocol.Frame_0010_53;
import com.melvanix.Protocol.Frame_0010_E0;
import com.melvanix.Protocol.Frame_0010_E1;
import com.melvanix.Protocol.Frame_0010_FF;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_05;
import com.melvanix.Protocol.Frame_0101_33;
import com.melvanix.usbserial.driver.UsbSerialDriver;
import com.melvanix.usbserial.driver.UsbSerialPort;
import com.melvanix.usbserial.driver.UsbSerialProber;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RFIDReader {
	private static final String TAG = "RFIDReader";
	/** 长连接类列表tcp/485、串口 */
	public static HashMap<String, BaseConnect> HP_CONNECT = new HashMap<String, BaseConnect>();
	/**
	 * A new connection is refused only when the map already holds more than this many entries, so
	 * with 200 the map can reach 201 entries.
	 */
	public static int MAX_CONNCET_COUNT = 200; // 最大连接中繼數量
	/**
	 * Set by OpenTcpServer and reset to null by CloseTcpServer; GetServerStartUp reads its start
	 * flag.
	 */
	public static Listener LISTENER;
	/**
	 * When true, CloseTcpServer also closes every stored connection whose _ConnectType is 3.
	 */
	public static Boolean ISCLOSE_LISTENER_CHILD_CONNECT = true;
	/**
	 * Returned by the configuration commands when no reply frame arrives, and by the exception
	 * paths of several later methods.
	 */
	private static final String _GetError = "Failed to get!";
	private static final String _UpdateFilePath = "/data/app/R2000_D2_4S4B.bin";
	public static Tag6C _Tag6C = new Tag6C();
	public static Tag6B _Tag6B = new Tag6B();
	public static ReaderConfig _Config = new ReaderConfig();
	public static CL06EX _HF = new CL06EX();
	/**
	 * Holds the search made by the latest StartSearchDevice call and stays null until the first
	 * one.
	 */
	public static DeviceSearch _DeviceSearch=null;
	public static String GetVER() {
		return "3.11";
	}

    /**创建TCP长连接
     * @param IPAddress：IP地址:端口号
     * @param AsynchronousMessage：消息处理回调类
     *  @return
     */
	public static boolean CreateTcpConn(String IPAddress, IAsynchronousMessage AsynchronousMessage) {
		// Returns false for a key already in HP_CONNECT, for a map over the limit, for text
		// without an integer port after ':', or when OpenConnect fails; every exception is
		// swallowed into false.
		boolean flag = false;
		try {
			if (HP_CONNECT.containsKey(IPAddress)) {
				return flag;
			}

			if (HP_CONNECT.size() > MAX_CONNCET_COUNT) 
			{
				return flag;
			}
			// 192.168.194.12:8160
			String[] ti = IPAddress.split(":");
			// For "reader:9090" this gives host "reader" and port 9090; without a ':' ti[1] throws
			// and the catch returns false.
			BaseConnect connect = new TcpConnect(ti[0], Integer.parseInt(ti[1]));
			connect.myLog = AsynchronousMessage;
			if (connect.OpenConnect()) {
				flag = true;
				// Only an opened connection is stored, keyed by the full text passed in, so later
				// commands must use exactly this string.
				HP_CONNECT.put(IPAddress, connect);
			}
		} catch (Exception ex) {

		}
		return flag;
	}

	public static boolean CreateSerialConn(String ComPort, IAsynchronousMessage AsynchronousMessage) {
		boolean flag = false;
		try {
			if (HP_CONNECT.containsKey(ComPort)) {
				return flag;
			}
			if (HP_CONNECT.size() > MAX_CONNCET_COUNT) {
				return flag;
			}
			String[] comport = ComPort.split(":");
			// The text is split on ':' into a port name and an integer, e.g. "COM1:9600" gives
			// port "COM1" and 9600; a missing second field throws and the method returns false.
			SerialConnect connect = new SerialConnect(comport[0], Integer.parseInt(comport[1]));
			connect.myLog = AsynchronousMessage;
			if (connect.OpenConnect()) {
				flag = true;
				HP_CONNECT.put(ComPort, connect);
			}
		} catch (Exception ex) {

		}
		return flag;
	}


	/** 获取usb list,,需要每次USB设备插拔以后获取一次 */
	private static final List<UsbSerialPort> UsbDeviceList = new ArrayList<>();
	/** usb字符串驱动列表，可以通过这个列表选择一个或多个USB设备 */
	private static final List<String> UsbDevicelistStr = new ArrayList<>();
	private static final String ACTION_USB_PERMISSION = "com.example.rfid.USB_PERMISSION";
	private static UsbManager usbManager = null;

	/** 获取usb list，移动设备需要插入OTG线才能获取到 */
	public static List<UsbSerialPort> GetUSBList(UsbManager usbManager1) {
		// The same static list is cleared and refilled on each call and returned by reference, so
		// a list a caller kept from an earlier call changes too.
		UsbDeviceList.clear(); // 清空列表
		try {
			// Stored for GetUsbPermission and CreateUsbConn, which read it later, so this method
			// must run before either of them.
			usbManager = usbManager1;
			/*
			 * 每次USB设备插拔以后需要一段时间来重新遍历USB设置，这段时间将不返回USB信息
			 * 插拔USB设备后等待设备稳定一段时间再尝试获取
			 */
			int timeForMe = 1000; // 毫秒，稳定usb的时间
			// Blocks the calling thread for the whole second before probing.
			SystemClock.sleep(timeForMe); // 睡眠，稳定时间
			final List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber()
					.findAllDrivers(usbManager);
			// A driver may expose several ports; each becomes its own entry, and its position here
			// is the index that the string list and CreateUsbConn rely on.
			for (UsbSerialDriver driver : availableDrivers) {
				final List<UsbSerialPort> ports = driver.getPorts();
				UsbDeviceList.addAll(ports);
			}
		} catch (Exception e) {

		}
		return UsbDeviceList;
	}

	/* 获取所有usb设备信息的字符串，供客户选择连接，注意需要先调用GetUSBList */
	public static List<String> GetUsbDeviceStrList(List<UsbSerialPort> Listusb) {
        // Strings are added in the order of Listusb, so index i names port i; GetUsbPermission and
        // CreateUsbConn take ports from UsbDeviceList by this index, which only lines up when
        // Listusb is the list GetUSBList returned.
        UsbDevicelistStr.clear();
        try {
            for (UsbSerialPort PortName :Listusb) {
                UsbDevice device = PortName.getDriver().getDevice();
                int pid = device.getProductId();
                int vid = device.getVendorId();
                // Both ids are cast to short before hex formatting; the finished text has the form
                // {devicename#VID_hex PID_hex} and is the exact key later passed to
                // GetUsbPermission and CreateUsbConn.
                String str_vid_pid = String.format("VID_%s PID_%s", Helper_HexDump.toHexString((short) vid), Helper_HexDump.toHexString((short) pid));
                String DevicePortString = "{" + device.getDeviceName() + "#" + str_vid_pid + "}";
                UsbDevicelistStr.add(DevicePortString);
            }
        } catch (Exception ex) {

        }
        return UsbDevicelistStr;
    }

	/** 申请USB权限，需要每个调用GetUSBList之后调用一次，否者会调用申请权限，用户一直不同意则一直不会授权成功 */
	public static boolean GetUsbPermission(Context m_context, String Usb) {

		if (!UsbDevicelistStr.contains(Usb)) // 检测是否有这个usb设备，如果没有直接返回false
			return false;
		final Object waitThreadLock = new Object();
		// A one-element array lets the anonymous receiver write the outcome that the waiting
		// thread reads; it starts false, which is also the result on timeout.
		final boolean[] blON = { false };

		// indexOf returns the first match, so if two entries had the same text the first port
		// would be used.
		int index = UsbDevicelistStr.indexOf(Usb);
		UsbSerialPort mUsbSerialPort = UsbDeviceList.get(index); // 获取并连接上选中的USB设备
		UsbDevice orginDevice = mUsbSerialPort.getDriver().getDevice();
		// On the first permission broadcast the receiver unregisters itself, records granted or
		// denied, and wakes the thread waiting on waitThreadLock.
		BroadcastReceiver mUsbPermissionActionReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				final String action = intent.getAction();
				if (ACTION_USB_PERMISSION.equals(action)) {
					context.unregisterReceiver(this);// 取消注册
					synchronized (this) {
						// TODO 这里没有判断vendorId和productId，是否应该判断一下，只授权到具体的设备？
						UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
						if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {// 允许权限申请
							// A grant that carries no device extra leaves blON[0] false, so the
							// call still reports failure.
							if (usbDevice != null) {
								Log.e(TAG, usbDevice.getDeviceName() + "已获取USB权限");
								blON[0] = true;
							}
						} else {
							Log.e(TAG, "USB权限已被拒绝，" + "Permission denied for device" + usbDevice);
							blON[0] = false;
						}
						synchronized (waitThreadLock) {
							waitThreadLock.notifyAll();
						}
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		// Registered before requestPermission so that the reply broadcast can be received.
		m_context.registerReceiver(mUsbPermissionActionReceiver, filter);

		PendingIntent mPendingIntent = PendingIntent.getBroadcast(m_context, 0, new Intent(ACTION_USB_PERMISSION), 0);

		Log.e(TAG, orginDevice.getDeviceName() + "已找到身份证USB");
		// When permission is already held, true is returned at once without asking the user.
		if (usbManager.hasPermission(orginDevice)) {
			Log.e(TAG, orginDevice.getDeviceName() + "已获取过USB权限");
			return true;
		} else {
			Log.e(TAG, orginDevice.getDeviceName() + "请求获取USB权限");
			usbManager.requestPermission(orginDevice, mPendingIntent);
			synchronized (waitThreadLock) {
				try {
					// Waits at most 60 × 1000 = 60000 ms; if no broadcast wakes it, blON[0] is
					// still false and the method returns false.
					waitThreadLock.wait(60 * 1000);
				} catch (InterruptedException e) {
					// An interrupt ends the wait early, and the current value of blON[0] is
					// returned.
					e.printStackTrace();
				}
			}
			return blON[0];
		}
	}

	/** 连接usb设备 */
	public static boolean CreateUsbConn(String Usb, IAsynchronousMessage AsynchronousMessage) {
		// The key must be one of the strings GetUsbDeviceStrList built, and usbManager must
		// already be set by GetUSBList; otherwise the method returns false or fails inside the
		// catch.
		boolean flag = false;
		try {
			if (HP_CONNECT.containsKey(Usb)) {
				return flag;
			}
			if (HP_CONNECT.size() > MAX_CONNCET_COUNT) {
				return flag;
			}
			if (!UsbDevicelistStr.contains(Usb)) // 检测是否有这个usb设备，如果没有直接返回false
			{
				return flag;
			}
			int index = UsbDevicelistStr.indexOf(Usb);
			UsbSerialPort mUsbSerialPort = UsbDeviceList.get(index); // 获取并连接上选中的USB设备
			// The chosen port is paired with the UsbManager that GetUSBList stored.
			BaseConnect connect = new UsbConnect(mUsbSerialPort, usbManager);
			connect.myLog = AsynchronousMessage;
			if (connect.OpenConnect()) {
				flag = true;
				HP_CONNECT.put(Usb, connect);
			}
		} catch (Exception e) {

		}
		return flag;
	}

	/**
	 * getDefaultAdapter gives null on hardware without Bluetooth; every Bluetooth method here
	 * reads this one field.
	 */
	static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

	public static boolean isSupportBluetooth() {
		return bluetoothAdapter != null;
	}

	/** 打开蓝牙 */
	public static void OpenBluetooth() {
		try {
			// Does nothing when no adapter exists or it is already on; any exception is swallowed,
			// so the caller gets no result either way.
			if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.enable(); // 开启蓝牙
				bluetoothAdapter.startDiscovery(); // 搜索蓝牙设备
			}

		} catch (Exception e) {

		}
	}

	/** 关闭蓝牙 */
	public static void CloseBluetooth() {
		try {
			// 关闭蓝牙
			if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.cancelDiscovery();
				bluetoothAdapter.disable();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Filled together with BluetoothDevicelistStr by GetBT4DeviceStrList, so name i matches device
	 * i; CreateBT4Conn relies on this pairing.
	 */
	private static final List<BluetoothDevice> BluetoothDeviceList = new ArrayList<>();
	private static final List<String> BluetoothDevicelistStr = new ArrayList<>();

	public static List<String> GetBT4DeviceStrList() {
		BluetoothDeviceList.clear();
		BluetoothDevicelistStr.clear();
		// Only bonded devices are listed; with no adapter this call throws to the caller because
		// it is outside any try, so isSupportBluetooth should be checked first.
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
		if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				try {
					BluetoothDeviceList.add(device);
					// The device name, not its address, becomes the connection key, so two paired
					// devices with the same name both resolve to the first one in CreateBT4Conn.
					BluetoothDevicelistStr.add(device.getName());
				} catch (Exception e) {

				}
			}
		}
		return BluetoothDevicelistStr;
	}

	/** 连接蓝牙设备 */
	public static boolean CreateBT4Conn(String bt4, IAsynchronousMessage AsynchronousMessage) {
		// Needs GetBT4DeviceStrList to have run; the key must be one of the names it returned.
		boolean flag = false;
		try {
			if (HP_CONNECT.containsKey(bt4)) {
				return flag;
			}
			if (HP_CONNECT.size() > MAX_CONNCET_COUNT) {
				return flag;
			}
			if (!BluetoothDevicelistStr.contains(bt4)) // 检测是否有这个Bluetooth设备，如果没有直接返回false
			{
				return flag;
			}
			int index = BluetoothDevicelistStr.indexOf(bt4);
			BluetoothDevice mBluetoothDevice = BluetoothDeviceList.get(index);
			if (mBluetoothDevice != null) {
				BaseConnect connect = new BT4Connect(mBluetoothDevice);
				connect.myLog = AsynchronousMessage;
				if (connect.OpenConnect()) {
					flag = true;
					HP_CONNECT.put(bt4, connect);
				}
			}
		} catch (Exception e) {

		}
		return flag;
	}

	/**
	 * 创建485连接
	 * 
	 * @param ComPort
	 *            485地址:串口:波特率
	 * @param AsynchronousMessage
	 *            异步消息处理接口
	 * @return
	 */
	public static boolean Create485Conn(String ComPort, IAsynchronousMessage AsynchronousMessage) {
		boolean flag = false;
		try {
			if (HP_CONNECT.containsKey(ComPort)) {
				return flag;
			}
			if (HP_CONNECT.size() > MAX_CONNCET_COUNT) {
				return flag;
			}
			String[] comport = ComPort.split(":");
			// The key has three ':' fields, address, port name and integer rate, e.g.
			// "5:COM2:9600" gives address 5, port "COM2" and 9600.
			BaseConnect connect = new SerialConnect(comport[1], Integer.parseInt(comport[2]));
			connect.myLog = AsynchronousMessage;
			connect._Is485 = true;
			// Byte.parseByte accepts only -128 to 127, so an address such as "200" throws and the
			// method returns false.
			connect.__485Mac = Byte.parseByte(comport[0]);
			if (connect.OpenConnect()) {
				flag = true;
				HP_CONNECT.put(ComPort, connect);
			}
		} catch (Exception ex) {

		}
		return flag;
	}

	/**
	 * setAsynchronousMessage 更新异步回调接口实体
	 * 
	 * @param _mAsynchronousMessage
	 */
	public static boolean setAsynchronousMessage(String ConnectKey, IAsynchronousMessage _mAsynchronousMessage) {
		// Runs under the HP_CONNECT lock that CloseConn and CloseAllConnect also take, so the
		// callback is not replaced while one of them is removing entries; an unknown key returns
		// false.
		synchronized (HP_CONNECT) {
			try {
				if (!HP_CONNECT.containsKey(ConnectKey)) {
					return false;
				}
				HP_CONNECT.get(ConnectKey).myLog = _mAsynchronousMessage;
				return true;
			} catch (Exception ex) {
				MyLog.P("CloseConn() 发生异常：" + ex.getMessage());
				return false;
			}
		}
	}

	/**
	 * 关闭连接 移除长连接类组 HP_CONNECT中存储的成员
	 * 
	 * @param connkey
	 *            连接数据key
	 */
	public static void CloseConn(String connkey) {
		synchronized (HP_CONNECT) {
			try {
				// Unknown keys are ignored; if CloseConnect throws, the exception is logged and
				// the entry stays in the map.
				if (HP_CONNECT.containsKey(connkey)) {
					HP_CONNECT.get(connkey).CloseConnect();
					HP_CONNECT.remove(connkey);
				}
			} catch (Exception ex) {
				MyLog.P("CloseConn() 发生异常：" + ex.getMessage());
			}
		}
	}

	/** 关闭全部连接 */
	public static void CloseAllConnect() {
		synchronized (HP_CONNECT) {
			try {
				// If one CloseConnect throws, the loop stops there, later connections are not
				// closed and clear is skipped, so every entry stays in the map.
				for (Map.Entry<String, BaseConnect> entry : HP_CONNECT.entrySet()) {
					entry.getValue().CloseConnect();
				}
				HP_CONNECT.clear();
			} catch (Exception ex) {
				MyLog.P("CloseAllConn() 发生异常：" + ex.getMessage());
			}
		}
	}

	/** 停止当前操作 */
	public static String Stop(String ConnectKey) {
		// As in most commands below, an unknown key makes HP_CONNECT.get return null and the
		// NullPointerException reaches the caller; a missing reply gives an empty string.
		Frame_0010_FF frame = new Frame_0010_FF();
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		// WaitResponse is asked for the same frame class that was sent, which is how each command
		// is matched with its reply.
		Frame_0010_FF Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_FF.class);
		return Response != null ? Response.GetReturnData() : "";
	}



	/**
	 * 读EPC标签
	 * 
	 * @param data
	 *            读取参数
	 */
	public static String Read_EPC(String ConnectKey, String data) {
		// Tag commands such as this one report a missing reply as an empty string, while the
		// configuration commands further down use _GetError.
		Frame_0010_10 frame = new Frame_0010_10(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_10 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_10.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 写6C标签
	 * 
	 * @param data
	 *            写入参数
	 */
	public static String WriteEPC(String ConnectKey, String data) {
		Frame_0010_11 frame = new Frame_0010_11(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_11 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_11.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/** 锁EPC标签 */
	public static String LockEPC(String ConnectKey, String data) {
		Frame_0010_12 frame = new Frame_0010_12(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_12 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_12.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/** 销毁EPC标签 */
	public static String DestroyEPC(String ConnectKey, String data) {
		Frame_0010_13 frame = new Frame_0010_13(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_13 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_13.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/** 读6B标签 */
	public static String Get6B(String ConnectKey, String data) {
		Frame_0010_40 frame = new Frame_0010_40(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_40 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_40.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 写6B标签
	 * 
	 * @param data
	 *            写入参数
	 */
	public static String Write6B(String ConnectKey, String data) {
		Frame_0010_41 frame = new Frame_0010_41(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_41 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_41.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 6B标签写锁
	 * 
	 * @param data
	 *            锁参数
	 */
	public static String Lock6B(String ConnectKey, String data) {
		Frame_0010_42 frame = new Frame_0010_42(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_42 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_42.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 获取6B标签写锁
	 * 
	 * @param data
	 *            查询参数
	 */
	public static String GetLock6B(String ConnectKey, String data) {
		Frame_0010_43 frame = new Frame_0010_43(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_43 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_43.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 获取GB标签
	 * 
	 * @param data
	 *            读取参数
	 */
	public static String GetGB(String ConnectKey, String data) {
		Frame_0010_50 frame = new Frame_0010_50(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_50 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_50.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 写GB标签
	 * 
	 * @param data
	 *            写入参数
	 */
	public static String WriteGB(String ConnectKey, String data) {
		Frame_0010_51 frame = new Frame_0010_51(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_51 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_51.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 锁GB标签
	 * 
	 * @param data
	 *            锁参数
	 */
	public final String LockGB(String ConnectKey, String data) throws InterruptedException {
		// Unlike the surrounding commands this is an instance method, so it needs an RFIDReader
		// object, though it still uses the static HP_CONNECT map.
		Frame_0010_52 frame = new Frame_0010_52(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_52 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_52.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 销毁GB标签
	 * 
	 * @param data
	 *            销毁参数
	 */
	public final String DestroyGB(String ConnectKey, String data) throws InterruptedException {
		// Also an instance method that declares InterruptedException, like LockGB.
		Frame_0010_53 frame = new Frame_0010_53(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_53 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_53.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 设置读写器网络端口参数
	 * 
	 * @param data
	 *            端口参数
	 */
	public static String SetReaderNetworkPortParam(String ConnectKey, String data) {
		Frame_0001_04 frame = new Frame_0001_04(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0001_04 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0001_04.class);
		return Response != null ? Response.GetReturnData() : "";
	}

	/**
	 * 获取功率
	 * 
	 * @return
	 */
	public static String GetPower(String ConnectKey) {
		// From here on, configuration reads and writes report a missing reply as _GetError instead
		// of an empty string.
		Frame_0010_02 frame = new Frame_0010_02();
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_02 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_02.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/**
	 * 设置功率
	 * 
	 * @param data
	 *            功率参数
	 */
	public static String SetPower(String ConnectKey, String data) {
		Frame_0010_01 frame = new Frame_0010_01(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_01 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_01.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/** 获取基带参数 */
	public static String GetBaseBand(String ConnectKey) {
		Frame_0010_0C frame = new Frame_0010_0C();
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_0C Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_0C.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/**
	 * 配置基带
	 * 
	 * @param BaseBandNum
	 *            基带参数
	 */
	public static String SetBaseBand(String ConnectKey, String BaseBandNum) {
		Frame_0010_0B frame = new Frame_0010_0B(BaseBandNum);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_0B Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_0B.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/** 获取R2000基带配置 */
	public static String GetBaseBandX(String ConnectKey) {

		// The try also catches the NullPointerException of an unknown key, so this method returns
		// _GetError instead of throwing.
		try {
			Frame_0010_E1 frame = new Frame_0010_E1();
			RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
			Frame_0010_E1 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_E1.class);
			return Response != null ? Response.GetReturnData() : _GetError;
		} catch (Exception ex) {

		}
		return _GetError;
	}

	/**
	 * 设置R2000基带配置
	 * 
	 * @param BaseBandStr
	 *            基带配置
	 * @return
	 */
	public static String SetBaseBandX(String ConnectKey, String BaseBandStr) {

		// As in GetBaseBandX, any exception, including an unknown key, yields _GetError.
		try {
			Frame_0010_E0 frame = new Frame_0010_E0(BaseBandStr);
			RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
			Frame_0010_E0 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_E0.class);
			return Response != null ? Response.GetReturnData() : _GetError;
		} catch (Exception ex) {

		}
		return _GetError;
	}

	/** 获取频率信息 */
	public static String GetFrequency(String ConnectKey) {
		Frame_0010_04 frame = new Frame_0010_04();
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_04 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_04.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/**
	 * 设置频率
	 * 
	 * @param data
	 *            频率信息
	 */
	public static String SetFrequency(String ConnectKey, String data) {
		Frame_0010_03 frame = new Frame_0010_03(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_03 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_03.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/**
	 * 设置标签上报参数
	 * 
	 * @param data
	 *            上报参数
	 */
	public static String SetTagUpdateParam(String ConnectKey, String data) {
		Frame_0010_09 frame = new Frame_0010_09(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_09 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_09.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/**
	 * 设置GPO状态
	 * 
	 * @param data
	 *            GPO参数
	 */
	public static String SetReaderGPOState(String ConnectKey, String data) {
		Frame_0001_09 frame = new Frame_0001_09(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0001_09 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0001_09.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/** 获取读写器属性 */
	public static String GetReaderProperty(String ConnectKey) {
		Frame_0010_00 Frame = new Frame_0010_00();
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(Frame);
		Frame_0010_00 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_00.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/**
	 * 设置射频参数
	 * 
	 * @param data
	 *            射频参数
	 */
	public static String SetRF(String ConnectKey, String data) {
		Frame_0001_14 frame = new Frame_0001_14(data);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0001_14 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0001_14.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/** 发送0101_00命令，不等待返回 */
	public static String Set_0101_00(String ConnectKey, byte m1, byte m2) {
		Frame_0101_00 frame = new Frame_0101_00(m1, m2);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		// The result is always _GetError whether or not the send worked, so it tells the caller
		// nothing about the outcome.
		return _GetError;
	}

	/**
	 * 获取CL06ex参数
	 * 
	 * @return
	 */
	public static String Get_0101_05(String ConnectKey) {
		Frame_0101_05 frame = new Frame_0101_05();
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0101_05 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0101_05.class);
		return Response != null ? Response.GetReturnData() : _GetError;
	}

	/**
	 * 升级基带软件
	 * 
	 * @param folderName
	 *            更新固件路径，如果传空，则使用默认路劲更新：/data/app/R2000_D2_4S4B.bin
	 * @return
	 */
	public static boolean UpdateSoft(String ConnectKey, String folderName) {
		String FILE_PATH = _UpdateFilePath;
		boolean flag = false;
		try {
			// A null folderName throws here and the catch returns false; an empty one selects
			// _UpdateFilePath.
			if (folderName.equals("")) {
				FILE_PATH = _UpdateFilePath;
			} else
				FILE_PATH = folderName;
			FileInputStream fis = new FileInputStream(FILE_PATH);
			// The whole file is read into one array sized by available().
			int size = fis.available();
			byte[] soft = new byte[size];
			int len = fis.read(soft);
			fis.close();
			MyLog.P("Debug", "升级文件长度：" + len);
			// An empty or unreadable file (len 0 or -1) skips the upload and the method returns
			// false.
			if (len > 0) {
				// The limit is 100 × 1024 × 1024 = 104857600 bytes, checked after the file is
				// already in memory.
				if (size >= 100 * 1024 * 1024) // 文件大小不能超过100M
					throw new Exception("文件最大不超过100M！");
				byte[] data;
				int length = 256;
				int num;
				// num is the packet count rounded up: 1000 bytes gives 1000 / 256 = 3 remainder
				// 232, so num is 4.
				if (size % length == 0) {
					num = size / length;
				} else {
					num = size / length + 1;
				}

				String recive;
				// Packet number 0 with no data opens the transfer; any reply not ending in "0",
				// including the empty text left after three failed tries, aborts it.
				recive = UpdateBaseBand(ConnectKey, 0, new byte[0]);
				if (!recive.endsWith("0")) // 返回0才算成功
				{
					throw new Exception("升级文件超时！");
				}
				int count = 0;
				for (int i = 0; i < num; i++) {
					// In the 1000-byte example, packets 0 to 2 carry 256 bytes each and packet 3
					// carries 1000 − 768 = 232 bytes.
					if (count + length <= size) {
						data = new byte[length];
						System.arraycopy(soft, count, data, 0, length);
					} else {
						data = new byte[size - count];
						System.arraycopy(soft, count, data, 0, size - count);
					}
					// Data packets are numbered from 0, the same number the opening packet used.
					recive = UpdateBaseBand(ConnectKey, i, data);
					// An empty reply means all three tries in UpdateBaseBand got nothing; a reply
					// ending in "1" is a refusal; either one stops the upload with flag still
					// false.
					if (recive == null || recive.equals("")) {
						throw new Exception("升级文件超时！");
					} else if (recive.endsWith("1")) {
						throw new Exception("读写器返回失败！");
					}
					count += length;
				}
				// Packet number -1 with no data closes the transfer, and only a reply ending in
				// "0" sets flag to true.
				recive = UpdateBaseBand(ConnectKey, -1, new byte[0]);
				if (recive.endsWith("0"))// 返回0才算成功
				{
					MyLog.P("Debug", "升级成功！");
					flag = true;
				} else {
					MyLog.P("Debug", "校验失败！");
				}
			}
		} catch (Exception ex) {
			// Every failure, including the messages thrown above, is only logged; the caller just
			// sees false.
			MyLog.P("Debug", "升级基带软件发生异常：" + ex.getMessage());
		}
		return flag;
	}

	public static String UpdateBaseBand(String ConnectKey, int packNum, byte[] packData) {
		// The same frame object is sent again on each try.
		Frame_0100_01 frame = new Frame_0100_01(packNum, packData);
		String recive = "";
		// Makes up to 3 attempts and stops at the first non-empty reply; when all three give
		// nothing, the empty string is returned.
		for (int i = 0; i < 3; i++) {
			RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
			Frame_0100_01 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0100_01.class);
			if (Response != null)
				recive = Response.GetReturnData();
			if (!recive.equals("")) {
				break;
			}
		}
		return recive;
	}

	/**
	 * Parses the text before the first '|' as an int: "0|abc" gives 0, "12" gives 12, and null, ""
	 * or "ok|1" give -1.
	 */
	public static int GetReturnData(String ReturnData) {
		int returnint = -1;
		try {
			returnint = Integer.parseInt(ReturnData.split("\\|")[0]);
		} catch (Exception ex) {

		}
		return returnint;

	}

	/**
	 * 发送用户自定义串口命令
	 * 
	 * @param connectKey
	 *            连接key
	 * @param data
	 *            串口命令
	 */
	public static String SendCustomCommand(String connectKey, String data) {

		// Any exception, such as bad hex, an unknown key or no reply frame, leaves the result as
		// an empty string.
		String recive = "";
		try {
			ArrayList<Byte> datalist = new ArrayList<Byte>();
			// 先加入帧头
			datalist.add((byte) 0xAA);
			byte[] data_arry = Helper_String.hexStringToBytes(data);
			datalist.addAll(Helper_String.BytesToArraylist(data_arry));
			// The CRC covers only the bytes from data, not the 0xAA header, and is appended after
			// them, giving header, payload, CRC.
			byte[] crc = Helper_Protocol.CRC16_8005(data_arry, data_arry.length);
			datalist.addAll(Helper_String.BytesToArraylist(crc));
			// The finished bytes are wrapped in a plain BaseFrame, and WaitResponse is then asked
			// for the BaseFrame class.
			BaseFrame frame = new BaseFrame(Helper_String.ArraylisttoBytes(datalist));
			RFIDReader.HP_CONNECT.get(connectKey).SendSingleFrame(frame);
			BaseFrame Response = RFIDReader.HP_CONNECT.get(connectKey).WaitResponse(BaseFrame.class);
			recive = Response.GetReturnData();
		} catch (Exception ex) {

		}

		return recive;
	}

	/** 启动搜索设备任务 */
	public static Boolean StartSearchDevice(ISearchDevice devices) {
		Boolean flag = false;
		try {
			// Each call builds a new DeviceSearch and overwrites _DeviceSearch; flag becomes true
			// only if Start returns without throwing.
			_DeviceSearch = new DeviceSearch(devices);
			_DeviceSearch.Start();
			flag = true;
		} catch (Exception ex) {
			MyLog.P("Debug", "搜索设备发生异常：" + ex.getMessage());
		}
		return flag;
	}

	/** 停止搜索设备任务 */
	public static void StopSearchDevice() {
		try {
			// When no search was started the field is null, so this call throws and the catch
			// turns the method into a no-op.
			if(!_DeviceSearch.equals(null))
				_DeviceSearch.Stop();
		} catch (Exception ex) {
			
		}
	}

	/**
	 * 打开Tcp监听服务
	 * 
	 * @param IP
	 *            本机Ip 監聽
	 * @param Port
	 *            監聽端口
	 * @param myLog
	 *            异步消息处理接口
	 * @return
	 */
	public static boolean OpenTcpServer(String IP, String Port, IAsynchronousMessage myLog) {
		try {
			// Overwrites LISTENER with a new Listener; true means Start returned without throwing.
			LISTENER = new Listener(IP, Port, myLog);
			LISTENER.Start();
			return true;
		} catch (Exception ex) {
			MyLog.P("Debug", ex.getMessage());
			return false;

		}
	}

	/** 關閉開啟Tcp服務 */
	public static void CloseTcpServer() {

		if (LISTENER != null) {
			try {
				// An IOException from Close is printed, and LISTENER is still set to null
				// afterwards.
				LISTENER.Close(); // 调用关闭连接监听服务
			} catch (IOException e) {
				System.err.println("关闭监听错误：" + e.getMessage());
				e.printStackTrace();
			}
			LISTENER = null;
		}

		if (ISCLOSE_LISTENER_CHILD_CONNECT)// 如果关闭服务时，关闭已经连接的服务
		{
			// 遍历副本，CloseConn会从HP_CONNECT中移除
			for (Map.Entry<String, BaseConnect> entry : new HashMap<String, BaseConnect>(HP_CONNECT).entrySet()) {
				// Only entries whose _ConnectType is 3 are closed; other connections stay in
				// HP_CONNECT.
				if (entry.getValue()._ConnectType == 3) {
					CloseConn(entry.getKey());
				}
			}
		}

	}
	
	public static Boolean GetServerStartUp()
	{
		try
		{
			// A null LISTENER throws here and the catch returns false, so the result is false
			// whenever no server is open.
			if(LISTENER.equals(null))
				return false;
			return LISTENER.isLisStartOrStop;
		}
		catch(Exception ex)
		{
			
		}
		return false;
	}
	/* 获取序列号 */
	public static String GetSerialNum(String ConnectKey) {
		// Starts as _GetError, so a RuntimeException such as the NullPointerException of an
		// unknown key leaves that text as the result.
		String recive = _GetError;
		try
		{
			Frame_0101_33 frame = new Frame_0101_33();
			RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
			Frame_0101_33 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0101_33.class);
			recive= Response != null ? Response.GetReturnData() : _GetError;
		}
		catch (RuntimeException Run) 
		{
			
		}
		return recive;
	}
	
	/*获取蓝牙电量*/
	public static String GetBluetoothDeviceSOC(String ConnectKey) {
		// Same pattern as GetSerialNum: _GetError for no reply or for any RuntimeException.
		String recive = _GetError;
		try
		{
			Frame_0001_52 frame = new Frame_0001_52();
			RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
			Frame_0001_52 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0001_52.class);
			recive= Response != null ? Response.GetReturnData() : _GetError;
		}
		catch (RuntimeException Run) 
		{
			
		}
		return recive;
	}
	/*命令固件交互蓝牙进行扫描*/
	public static String StartBluetoothDeviceScan(String ConnectKey) {
		// Same pattern: _GetError when no reply arrives or a RuntimeException is raised.
		String recive = _GetError;
		try
		{
			Frame_0001_53 frame = new Frame_0001_53();
			RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
			Frame_0001_53 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0001_53.class);
			recive= Response != null ? Response.GetReturnData() : _GetError;
		}
		catch (RuntimeException Run) 
		{
			
		}
		return recive;
	}
	public static String SetBeep(String ConnectKey,int state)
	{
		String recive = _GetError;
		try
		{
			// state is sent as its decimal text, e.g. 1 becomes "1".
			Frame_0001_1E frame = new Frame_0001_1E(""+state);
			RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
			Frame_0001_1E Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0001_1E.class);
			recive= Response != null ? Response.GetReturnData() : _GetError;
		}
		catch (RuntimeException Run) 
		{
			
		}
		return recive;
	}
	/** 设置QT标签参数 */
	public static String QtTagOption(String ConnectKey, String SetData) throws InterruptedException {
		// Returns an empty string, not _GetError, when no reply arrives, like the tag commands
		// above.
		Frame_0010_14 frame = new Frame_0010_14(SetData);
		RFIDReader.HP_CONNECT.get(ConnectKey).SendSingleFrame(frame);
		Frame_0010_14 Response = RFIDReader.HP_CONNECT.get(ConnectKey).WaitResponse(Frame_0010_14.class);
		return Response != null ? Response.GetReturnData() : "";
	}
}
