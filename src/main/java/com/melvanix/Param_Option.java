/*
 * Issues configuration and status commands to RFID readers and returns each reader's reply as
 * text. Every public method looks up a connection in RFIDReader.HP_CONNECT by readerKey, sends one
 * protocol frame with SendSingleFrame and, except for ReSetReader, blocks in WaitResponse for a
 * reply of the same frame class. Replies come back through GetReturnData. Two shared constants
 * mark the failure cases: a timeout when no reply arrives, and a parameters error when an
 * exception cuts the exchange short. The class keeps no state of its own, so calls are
 * independent, but the three file uploads and the WiFi connect resend their frame up to three
 * times.
 */
package com.melvanix;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.Frame_0001_00;
import com.melvanix.Protocol.Frame_0001_01;
import com.melvanix.Protocol.Frame_0001_02;
import com.melvanix.Protocol.Frame_0001_03;
import com.melvanix.Protocol.Frame_0001_04;
import com.melvanix.Protocol.Frame_0001_05;
import com.melvanix.Protocol.Frame_0001_06;
import com.melvanix.Protocol.Frame_0001_07;
import com.melvanix.Protocol.Frame_0001_08;
import com.melvanix.Protocol.Frame_0001_09;
import com.melvanix.Protocol.Frame_0001_0A;
import com.melvanix.Protocol.Frame_0001_0B;
import com.melvanix.Protocol.Frame_0001_0C;
import com.melvanix.Protocol.Frame_0001_0D;
import com.melvanix.Protocol.Frame_0001_0E;
import com.melvanix.Protocol.Frame_0001_0F;
import com.melvanix.Protocol.Frame_0001_10;
import com.melvanix.Protocol.Frame_0001_11;
import com.melvanix.Protocol.Frame_0001_13;
import com.melvanix.Protocol.Frame_0001_14;
import com.melvanix.Protocol.Frame_0001_15;
import com.melvanix.Protocol.Frame_0001_16;
import com.melvanix.Protocol.Frame_0001_17;
import com.melvanix.Protocol.Frame_0001_18;
import com.melvanix.Protocol.Frame_0001_1B;
import com.melvanix.Protocol.Frame_0001_1C;
import com.melvanix.Protocol.Frame_0001_1F;
import com.melvanix.Protocol.Frame_0001_21;
import com.melvanix.Protocol.Frame_0001_23;
import com.melvanix.Protocol.Frame_0001_24;
import com.melvanix.Protocol.Frame_0001_2D;
import com.melvanix.Protocol.Frame_0001_2E;
import com.melvanix.Protocol.Frame_0001_2F;
import com.melvanix.Protocol.Frame_0001_30;
import com.melvanix.Protocol.Frame_0001_31;
import com.melvanix.Protocol.Frame_0001_32;
import com.melvanix.Protocol.Frame_0001_33;
import com.melvanix.Protocol.Frame_0001_34;
import com.melvanix.Protocol.Frame_0001_35;
import com.melvanix.Protocol.Frame_0001_36;
import com.melvanix.Protocol.Frame_0001_37;
import com.melvanix.Protocol.Frame_0001_38;
import com.melvanix.Protocol.Frame_0001_48;
import com.melvanix.Protocol.Frame_0001_49;
import com.melvanix.Protocol.Frame_0001_56;
import com.melvanix.Protocol.Frame_0001_57;
import com.melvanix.Protocol.Frame_0001_5C;
import com.melvanix.Protocol.Frame_0001_5D;
import com.melvanix.Protocol.Frame_0001_5E;
import com.melvanix.Protocol.Frame_0001_5F;
import com.melvanix.Protocol.Frame_0001_60;
import com.melvanix.Protocol.Frame_0010_56;
import com.melvanix.Protocol.Frame_0100_00;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0101_33;

//设备参数设定和查询

public class Param_Option {    
	/**
	 * Starting value of ret in most methods; it is returned unchanged whenever building the frame,
	 * looking up the connection, sending or waiting throws an exception that the method's catch
	 * absorbs.
	 */
	private static final String S_EXCPTION = "Parameters error！";
	/**
	 * Returned when WaitResponse gives back null, which the methods treat as no reply from the
	 * reader.
	 */
	private static final String S_TIMEOUT = "Timeout！";

	/*
	 * readerKey:设备连接Key
	 * 
	 * *读设备重启
	 */
	public static void ReSetReader(String readerKey) {
		// A reply is never awaited here, so the caller gets no confirmation; any RuntimeException
		// is swallowed and the method simply returns.
		try {
			Frame_0001_0F frame = new Frame_0001_0F();
			// If the lookup yields null, this call throws NullPointerException, a
			// RuntimeException, so the catch below hides it.
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
		} catch (RuntimeException e) {
		}
	}

	/*
	 * readerKey:设备连接Key
	 * 
	 * *读设备信息
	 */
	public static String GetReaderInformation(String readerKey) {
		// The template most methods follow: ret starts as the parameters-error text and is
		// replaced only once the send and wait both finish without throwing.
		String ret = S_EXCPTION;
		try {
			Frame_0001_00 frame = new Frame_0001_00();
			// The connection is looked up again for each call, so readerKey has to resolve to the
			// same connection for both the send and the wait.
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			// WaitResponse is handed the frame class so the reply is matched to the request type.
			// A null result is the timeout case.
			Frame_0001_00 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_00.class);
			// When a reply arrives its GetReturnData text is returned as is, even if empty. When
			// no reply arrives the timeout text is returned.
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}

	/*
	 * readerKey:设备连接Key
	 * 
	 * *读基带软件版本
	 */
	public static String GetReaderBaseBandSoftVersion(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_01 frame = new Frame_0001_01();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_01 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_01.class);
			// Same as the device-information query, but for frame 0x01.
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * readerKey:设备连接Key
	 * 
	 * *读基带板编号
	 */

	public static String GetReaderBaseBandSerialNo(String readerKey) {
		// Unlike its siblings, the default here is the timeout text and the catch takes any
		// Exception, so a thrown exception also comes back as "Timeout！" rather than the
		// parameters-error text.
		String r = S_TIMEOUT;
		try {
			Frame_0101_33 _frame = new Frame_0101_33();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(_frame);
			Frame_0101_33 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0101_33.class);
			// ret keeps the timeout default unless a reply frame was received.
			if (result != null) {
				r = result.GetReturnData();
			}
		} catch (Exception ex) {

		}
		return r;
	}
	/*
	 * readerKey:设备连接Key
	 * 
	 * 设置设备串口参数
	 */
	public static String SetReaderSerialPortParam(String readerKey,String param) {
		String ret = S_EXCPTION;
		try {
			// The caller's param string goes to the Frame_0001_02 constructor unchanged; that
			// class decides its accepted format. A constructor exception leaves the
			// parameters-error text in place.
			Frame_0001_02 frame = new Frame_0001_02(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_02 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_02.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * readerKey:设备连接Key
	 * 
	 * *读设备串口参数
	 */
	public static String GetReaderSerialPortParam(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_03 frame = new Frame_0001_03();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_03 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_03.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * readerKey:设备连接Key
	 * 
	 * *param:设置网络参数
	 */
	public static String SetReaderNetworkPortParam(String readerKey,String param) {
		String ret = S_EXCPTION;
		try {
			// The network settings string is handed straight to Frame_0001_04. The read
			// counterpart, GetReaderNetworkPortParam, post-processes its reply, but this setter
			// does not.
			Frame_0001_04 frame = new Frame_0001_04(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_04 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_04.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * readerKey:设备连接Key
	 * 
	 * *读网络参数，各项以|分隔
	 * 
	 */
	public static String GetReaderNetworkPortParam(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_05 frame = new Frame_0001_05();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_05 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_05.class);
			//将返回的各段数值处理成0~255的形式
			ret = FuFuDeZheng((result != null) ? result.GetReturnData() : S_TIMEOUT);
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	private static String FuFuDeZheng(String sourceIps) {
		// The pipe is escaped because String.split takes a regular expression, where a bare "|"
		// would mean alternation.
		String ips[] =sourceIps.split("\\|");
		String bufer = "";
		for (String s : ips) {
			bufer += ZhengZhengBuDeFu(s);
			// A separator is appended after every field, including the last, so the join leaves
			// one extra '|' at the end.
			bufer += "|";
		}
		// Helper_String.trimEnd is given '|' to strip the separator that follows the last field.
		bufer = Helper_String.trimEnd(bufer, '|');
		return bufer.trim();
	}

	
	/**
	 * Turns a dotted list of signed numbers into unsigned byte values, one per segment.
	 */
	private static String ZhengZhengBuDeFu(String strIP) {
		// The dot is escaped because in a regular expression a bare "." matches any character and
		// would split on everything.
		String ips[] =strIP.split("\\.");
		String bufer = "";
		for (String s : ips) {
			// Masking keeps the low eight bits, so a byte sent as signed comes back in the range 0
			// to 255. For example, -64 & 0xFF = 192 and -1 becomes 255, while 10 stays 10. An
			// empty or non-numeric segment makes Integer.valueOf throw NumberFormatException.
			int number = Integer.valueOf(s) & 0xFF;
			bufer += number;
			bufer += ".";
		}
		// Same trailing-separator removal as in FuFuDeZheng, this time for the '.' added after the
		// last octet.
		bufer = Helper_String.trimEnd(bufer, '.');
		return bufer.trim();
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 设置MAC参数
	 */
	public static String SetReaderMacParam(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// Setting the MAC parameters uses frame 0x13, while reading them back in
			// GetReaderMacParam uses frame 0x06.
			Frame_0001_13 frame = new Frame_0001_13(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_13 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_13.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * 设备连接Key
	 * 
	 * 读MAC参数
	 */
	public static String GetReaderMacParam(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_06 frame = new Frame_0001_06();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_06 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_06.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * 设备连接Key
	 * 
	 * 设置以太网为TCP Server还是TCP Client
	 */
	public static String SetReaderServerOrClient(String readerKey,String param) {
		String ret = S_EXCPTION;
		try {
			// param picks between server and client modes. Its encoding is whatever Frame_0001_07
			// accepts.
			Frame_0001_07 frame = new Frame_0001_07(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_07 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_07.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * 设备连接Key
	 * 
	 * 读取以太网为TCP Server还是TCP Client
	 */
	public static String GetReaderServerOrClient(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_08 frame = new Frame_0001_08();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_08 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_08.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 设置GPO的状态
	 */
	public static String SetReaderGPOState(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// The GPO state string goes to the frame unchanged. The reply text reports the
			// reader's answer, not a local check of the request.
			Frame_0001_09 frame = new Frame_0001_09(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_09 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_09.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	/*
	 * 设备连接Key
	 * 
	 * 读取GPI的状态
	 */
	public static String GetReaderGPIState(String readerKey){
		String ret = S_EXCPTION;
		try {
			// Reading GPI state needs no argument, unlike GetReaderGPIParam below.
			Frame_0001_0A frame = new Frame_0001_0A();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_0A result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_0A.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 设置GPI触发参数
	 */
	public static String SetReaderGPIParam(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			Frame_0001_0B frame = new Frame_0001_0B(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_0B result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_0B.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 读取GPI触发参数
	 */
	public static String GetReaderGPIParam(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// Unlike most getters, this read takes an argument, which is passed to the
			// Frame_0001_0C constructor along with the request.
			Frame_0001_0C frame = new Frame_0001_0C(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_0C result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_0C.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 设置WG参数
	 */
	public static String SetReaderWG(String readerKey,String param) {
		String ret = S_EXCPTION;
		try {
			// WG settings are written with frame 0x0D and read back with frame 0x0E in
			// GetReaderWG.
			Frame_0001_0D frame = new Frame_0001_0D(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_0D result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_0D.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	/*
	 * 设备连接Key
	 * 
	 * 读取WG参数
	 */
	public static String GetReaderWG(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_0E frame = new Frame_0001_0E();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_0E result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_0E.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 设置设备UTC时间
	 */
	public static String SetReaderUTC(String readerKey,String param) {
		String ret = S_EXCPTION;
		try {
			// The time value arrives as a string and its format is set by Frame_0001_10. This
			// method does no parsing or validation of its own.
			Frame_0001_10 frame = new Frame_0001_10(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_10 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_10.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 读设备UTC时间
	 */
	public static String GetReaderUTC(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_11 frame = new Frame_0001_11();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_11 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_11.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 恢复出厂设置
	 */
	public static String SetReaderRestoreFactory(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// Restoring factory settings still takes a param, which is forwarded to Frame_0001_14.
			// The reply text is returned as the outcome.
			Frame_0001_14 frame = new Frame_0001_14(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_14 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_14.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 设置RS485参数
	 */
	public static String SetReader485(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// RS485 settings are written with frame 0x15 and read back with frame 0x16 in
			// GetReader485.
			Frame_0001_15 frame = new Frame_0001_15(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_15 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_15.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 读取RS485参数
	 */
	public static String GetReader485(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_16 frame = new Frame_0001_16();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_16 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_16.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 设置断点续传开关
	 */
	public static String SetBreakPointUpload(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// param switches breakpoint upload on or off. The current state is read back with
			// frame 0x18 in GetBreakPointUpload.
			Frame_0001_17 frame = new Frame_0001_17(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_17 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_17.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 读取断点续传开关状态
	 */
	public static String GetBreakPointUpload(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_18 frame = new Frame_0001_18();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_18 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_18.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 读取断点标签
	 */
	public static String GetBreakPointCacheTag(String readerKey){
		String ret = S_EXCPTION;
		try {
			// Asks the reader for its cached breakpoint tags. The whole reply comes back as one
			// string from GetReturnData.
			Frame_0001_1B frame = new Frame_0001_1B();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_1B result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_1B.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 清空设备断点标签
	 */
	public static String ClearBreakPointCache(String readerKey){
		String ret = S_EXCPTION;
		try {
			// Clearing the breakpoint cache takes no argument. The reply text tells the caller
			// whether the reader accepted it.
			Frame_0001_1C frame = new Frame_0001_1C();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_1C result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_1C.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (RuntimeException e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 更新应用程序
	 */
	public static String UpdateApplication(String readerKey,long fileLength, byte[] sourceBytes){
		// Unlike the single-shot methods, this one starts with an empty string. Both an exception
		// and three failed attempts therefore return "" rather than either error constant.
		String ret = "";
		try {
			// The frame is built once from fileLength and sourceBytes, and the same object is
			// resent on every attempt.
			Frame_0100_00 frame = new Frame_0100_00(fileLength, sourceBytes);
			int retry = 0;
			String tempRet = "";
			// At most three send-and-wait rounds. A round counts as failed when no reply arrives
			// or its data is empty.
			while (retry < 3) {
				RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
				Frame_0100_00 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0100_00.class);
				// A null result leaves tempRet unchanged from the previous round, which can only
				// be empty at this point because non-empty text returns at once.
				if (result != null) {
					tempRet = result.GetReturnData();
				}

				// The first reply with non-empty data ends the loop and is returned immediately.
				if (!Helper_String.isNullOrEmpty(tempRet)) {
					ret = tempRet;
					return ret;
				}

				retry++;
			}
			// Reached only after three failed rounds, so tempRet holds whatever empty value the
			// last reply gave, or "" if none arrived.
			ret = tempRet;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 更新基带程序
	 */
	public static String UpdateBaseBand(String readerKey,long fileLength, byte[] sourceBytes){
		String ret = "";
		try {
			// Same three-attempt upload as UpdateApplication, using frame 0x0100_01 for the
			// baseband image.
			Frame_0100_01 frame = new Frame_0100_01(fileLength, sourceBytes);
			int retry = 0;
			String tempRet = "";
			while (retry < 3) {
				RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
				Frame_0100_01 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0100_01.class);
				if (result != null) {
					tempRet = result.GetReturnData();
				}

				// Returns on the first non-empty reply. Otherwise the loop runs up to three sends
				// of the same frame.
				if (!Helper_String.isNullOrEmpty(tempRet)) {
					ret = tempRet;
					return ret;
				}

				retry++;
			}
			ret = tempRet;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 设置DHCP参数
	 */
	public static String SetDHCP(String readerKey,String param){
		// From here on the catch takes any Exception, not only RuntimeException. Either way the
		// parameters-error text is returned.
		String ret = S_EXCPTION;
		try {
			Frame_0001_2F frame = new Frame_0001_2F(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_2F result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_2F.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 读取DHCP值
	 */
	public static String GetDHCP(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_30 frame = new Frame_0001_30();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_30 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_30.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}

	/*
	 * 设备连接Key
	 * 
	 * 
	 * 设置自检
	 */
	public static String SetReaderSelfCheck(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// param is forwarded to Frame_0001_2D. The self-check result is read back with frame
			// 0x2E in GetReaderSelfCheck.
			Frame_0001_2D frame =new Frame_0001_2D(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_2D  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_2D.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 读自检值
	 */
	public static String GetReaderSelfCheck(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_2E frame =new Frame_0001_2E();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_2E  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_2E.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 搜索WIFI
	 */
	public static String SearchWIFI(String readerKey){
		String ret = S_EXCPTION;
		try {
			// Starts a WiFi scan. RequestWiFiInfo then asks for a single network by its index.
			Frame_0001_31 frame =new Frame_0001_31();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_31  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_31.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		
		return ret;	
	}
	
	
	/*
	 * readerKey:设备连接Key
	 * 
	 * index:wifi序号
	 * 
	 * 请求指定wifi信息
	 */
	public static String RequestWiFiInfo(String readerKey,int index){
		String ret = S_EXCPTION;
		try {
			// index is passed to the frame as an int. Its valid range is set by the reader's scan
			// results, not checked here.
			Frame_0001_32 frame =new Frame_0001_32(index);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_32  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_32.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	/*
	 * param:wifi连接参数
	 * 
	 * 连接WIFI，最多尝试3次
	 */
	public static String ConnectWIFI(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			Frame_0001_33 frame =new Frame_0001_33(param);
			// ret is set to the timeout text before the loop, so a null reply leaves a non-empty
			// value. The check below then returns it after the first round.
			ret = S_TIMEOUT;
			int retry = 0;
			while (retry < 3) {
				RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
				Frame_0001_33 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_33.class);

				// Only a received reply changes ret, so a retry happens only when the reader
				// answers with empty data.
				if (result != null) {
					ret = result.GetReturnData();
				}
				
				// Returns the first non-empty value, whether reply text or the preset timeout
				// text. After three empty replies the loop ends and the last empty value is
				// returned.
				if (!Helper_String.isNullOrEmpty(ret)) {
					return ret;
				}
				retry++;
			}
		} catch (Exception e) {
			// The catch resets ret explicitly, because by now it may already hold the timeout text
			// or reply data.
			ret = S_EXCPTION;
		}
		return ret;	
	}
	
	/*
	 * 读取wifi连接状态
	 */
	public static String GetWifiConnectInfo(String readerKey){
		String ret = S_EXCPTION;
		try {

			// Reads the current WiFi connection status in a single exchange, with no retry unlike
			// ConnectWIFI.
			Frame_0001_34 frame = new Frame_0001_34();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_34 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_34.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
			
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * param:使用wifi网络情况下设定wifi的ip配置参数
	 */
	public static String SetReaderWifiIP(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// The WiFi IP settings string goes to frame 0x35. It is read back with frame 0x36 in
			// GetReaderWifiIP.
			Frame_0001_35 frame =new Frame_0001_35(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_35  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_35.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 读取wifi网络连接情况下ip配置参数
	 */
	public static String GetReaderWifiIP(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_36 frame =new Frame_0001_36();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_36  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_36.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * openandClose:wifi开关值
	 * 设置wifi开关
	 */
	public static String SetWiFiSwitch(String readerKey,int openandClose){
		String ret = S_EXCPTION;
		try {
			// The switch value is an int passed straight to the frame. Its meaning is defined by
			// Frame_0001_37, and the state is read back with frame 0x38.
			Frame_0001_37 frame =new Frame_0001_37(openandClose);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_37  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_37.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
			
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 读wifi开关状态
	 */
	public static String GetWiFiSwitchState(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_38 frame =new Frame_0001_38();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_38  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_38.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * param:蜂鸣器控制参数
	 * 
	 * 设置蜂鸣器控制
	 */
	public static String SetBuzzerControl(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// The buzzer control string is forwarded unchanged. There is no matching read method
			// in this class.
			Frame_0001_1F frame =new Frame_0001_1F(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_1F  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_1F.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 加载白名单
	 */
	public static String LoadWhiteList(String readerKey,long fileLength, byte[] sourceBytes){
		String ret = "";
		try {
			// Whitelist loading uses the same three-attempt resend as the firmware updates, with
			// the same frame object each round.
			Frame_0001_21 frame = new Frame_0001_21(fileLength, sourceBytes);
			int retry = 0;
			String tempRet = "";
			// Up to three rounds. The first non-empty reply is returned, and an exception leaves
			// the empty-string default.
			while (retry < 3) {
				RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
				Frame_0001_21 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_21.class);
				if (result != null) {
					tempRet = result.GetReturnData();
				}

				if (!Helper_String.isNullOrEmpty(tempRet)) {
					ret = tempRet;
					return ret;
				}

				retry++;
			}
			// Reached only when every round gave no reply or empty data.
			ret = tempRet;
		} catch (RuntimeException e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 设置标签在白名单时是否动作
	 */
	public static String SetWhitelistLabelAction(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// Written with frame 0x23 and read back with frame 0x24 in GetWhitelistLabelAction.
			Frame_0001_23 frame =new Frame_0001_23(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_23  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_23.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 读标签在白名单是否动作
	 */
	public static String GetWhitelistLabelAction(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_24 frame =new Frame_0001_24();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_24  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_24.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 设置心跳
	 */
	public static String SetHeartbeat(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			// The heartbeat settings string goes to frame 0x48. The current value is read back
			// with frame 0x49 in GetHeartbeat.
			Frame_0001_48 frame =new Frame_0001_48(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_48  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_48.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 读取心跳
	 */
	public static String GetHeartbeat(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_49 frame =new Frame_0001_49();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_49  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_49.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	/**
	 * Sets the data output format through frame 0x56, with the usual single send and wait. The
	 * value is read back with frame 0x57.
	 */
	public static String SetDataOutputFormat(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			Frame_0001_56 frame =new Frame_0001_56(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_56  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_56.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Reads the data output format through frame 0x57. The returned strings and their defaults
	 * follow the same template as the other getters.
	 */
	public static String GetDataOutputFormat(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_57 frame =new Frame_0001_57();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_57  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_57.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Uses Frame_0010_56, whose first group differs from the 0001 frames used elsewhere. The
	 * exchange pattern is otherwise the same.
	 */
	public static String GetGBGardner(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0010_56 frame =new Frame_0010_56();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0010_56  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0010_56.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}

	/**
	 * UDP settings are read with frame 0x5D, while SetUDPParams writes them with frame 0x5C.
	 */
	public static String GetUDPParams(String readerKey){
		String ret = S_EXCPTION;
		try {
			Frame_0001_5D frame =new Frame_0001_5D();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_5D  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_5D.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Writes the UDP settings string through frame 0x5C. It gets a single attempt with the usual
	 * timeout and error texts.
	 */
	public static String SetUDPParams(String readerKey,String param){
		String ret = S_EXCPTION;
		try {
			Frame_0001_5C frame =new Frame_0001_5C(param);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_5C  result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_5C.class);
			ret = (result != null)?result.GetReturnData():S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The custom code is written with frame 0x5F and read back with frame 0x5E, the reverse of the
	 * usual odd/even pairing.
	 */
	public static String SetCustomCode(String readerKey, String stringParam) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_5F frame = new Frame_0001_5F(stringParam);
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_5F result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_5F.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Reads the custom code with frame 0x5E. A null reply gives the timeout text, and an exception
	 * gives the parameters-error text.
	 */
	public static String GetCustomCode(String readerKey) {
		String ret = S_EXCPTION;
		try {
			Frame_0001_5E frame = new Frame_0001_5E();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_5E result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_5E.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;
	}
	
	/*
	 * 设备连接Key
	 * 
	 * 
	 * 读取读写器内部温度
	 */
	public static String GetReaderTemperature(String readerKey){
		String ret = S_EXCPTION;
		try {
			// Reads the reader's internal temperature. The value comes back as the reply's text,
			// unconverted, so units and format are whatever GetReturnData yields.
			Frame_0001_60 frame = new Frame_0001_60();
			RFIDReader.HP_CONNECT.get(readerKey).SendSingleFrame(frame);
			Frame_0001_60 result = RFIDReader.HP_CONNECT.get(readerKey).WaitResponse(Frame_0001_60.class);
			ret = (result != null) ? result.GetReturnData() : S_TIMEOUT;
		} catch (Exception e) {
		}
		return ret;	
	}
}
