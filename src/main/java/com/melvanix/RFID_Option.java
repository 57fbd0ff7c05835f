/*
 * Sends commands to RFID readers, looked up by name in RFIDReader.HP_CONNECT, and returns each
 * result as text. Most commands build one protocol frame and send it with SendSingleFrame. They
 * then block in WaitResponse for a frame of the same class and return that frame's GetReturnData
 * text. A null from WaitResponse yields the timeout text, and an exception that ends the try block
 * leaves the parameters-error text. GetEPC_Command and Get6B_Command only encode a frame into a
 * string and never send it. Get6C_6B and STOP_6C_6B start and stop a background loop per reader
 * that alternates GetEPC and Get6B, and LOOP_THREADS records the latest loop for each reader name.
 */
package com.melvanix;

import com.melvanix.Connect.BaseConnect;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_05;
import com.melvanix.Protocol.Frame_0010_06;
import com.melvanix.Protocol.Frame_0010_07;
import com.melvanix.Protocol.Frame_0010_08;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0A;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_0D;
import com.melvanix.Protocol.Frame_0010_0E;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.melvanix.Protocol.Frame_0010_20;
import com.melvanix.Protocol.Frame_0010_30;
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
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_01;
import com.melvanix.Protocol.Frame_0101_02;
import com.melvanix.Protocol.Frame_0101_03;
import com.melvanix.Protocol.Frame_0101_04;
import com.melvanix.Protocol.Frame_0101_05;
import com.melvanix.Protocol.Frame_0101_06;
import com.melvanix.Protocol.Frame_0101_07;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能实现
 */
public class RFID_Option {

	/**
	 * Starting result of the send-and-wait commands. It is what callers get when an exception ends
	 * the try block before a reply is read, such as a null reader lookup, unparsable Property text
	 * or a frame constructor that throws.
	 */
	private final static String S_EXCPTION = "Parameters error！";
	/**
	 * Returned when WaitResponse yields null instead of a reply frame. STOP_6C_6B also returns it
	 * after it clears the loop flag.
	 */
	private final static String S_TIMEOUT = "Timeout！";
	/**
	 * Maps a reader name to the most recently started 6C/6B loop thread. A loop keeps cycling only
	 * while it is the value stored here, so putting a new thread under the same name retires the
	 * old one. The concurrent map lets loop threads read it without the class lock that
	 * StartRead6B_6C holds.
	 */
	private final static Map<String, Thread> LOOP_THREADS = new ConcurrentHashMap<String, Thread>();

	/**
	 * Sends an argument-free frame and returns the reply text. If HP_CONNECT.get yields null, the
	 * call on it throws NullPointerException, the catch swallows it and S_EXCPTION is returned.
	 */
	public static String GetReaderProperty(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_00 tagSend = new Frame_0010_00();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			// The class passed to WaitResponse is the class that was sent, so the typed result can
			// be read directly. A null result is treated as a timeout.
			Frame_0010_00 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_00.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Sends the stop frame and reports the reply. It does not touch Is6B_6C_Start, so a loop
	 * started by Get6C_6B keeps issuing GetEPC and Get6B until STOP_6C_6B clears that flag.
	 */
	public static String StopReader(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_FF tagSend = new Frame_0010_FF();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_FF tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_FF.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Property is handed unparsed to the frame constructor. If that constructor throws a
	 * RuntimeException, nothing is sent and S_EXCPTION is returned.
	 */
	public static String SetReaderPower(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_01 tagSend = new Frame_0010_01(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_01 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_01.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Query counterpart of SetReaderPower. It sends an argument-free frame and returns whatever
	 * text the reply frame produces.
	 */
	public static String GetReaderPower(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_02 tagSend = new Frame_0010_02();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_02 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_02.class);
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Same send-and-wait pattern as the other setters. Only the frame class differs, and the
	 * result is the reply's text or S_TIMEOUT.
	 */
	public static String SetReaderRF(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_03 tagSend = new Frame_0010_03(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_03 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_03.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String GetReaderRF(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_04 tagSend = new Frame_0010_04();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_04 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_04.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Property goes straight into the frame constructor. Parsing and range rules for it live in
	 * that class, not here.
	 */
	public static String SetEPCBaseBandParam(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_0B tagSend = new Frame_0010_0B(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_0B tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_0B.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String GetEPCBaseBandParam(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_0C tagSend = new Frame_0010_0C();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_0C tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_0C.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Builds the same frame type as SetReaderPower, so for the same Property both methods send
	 * identical requests and wait for the same reply class.
	 */
	public static String SetANTPowerParam(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_01 tagSend = new Frame_0010_01(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_01 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_01.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}	

	/**
	 * Sends the same frame type as GetReaderPower and returns the same kind of reply text.
	 */
	public static String GetANTPowerParam(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_02 tagSend = new Frame_0010_02();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_02 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_02.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Setter for one reader setting. A RuntimeException from the constructor or the send leaves
	 * S_EXCPTION, and a null reply gives S_TIMEOUT.
	 */
	public static String SetReaderWorkFrequency(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_05 tagSend = new Frame_0010_05(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_05 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_05.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String GetReaderWorkFrequency(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_06 tagSend = new Frame_0010_06();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_06 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_06.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Property is passed through unchanged. The result string comes from the reply frame's
	 * GetReturnData.
	 */
	public static String SetReaderANT(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_07 tagSend = new Frame_0010_07(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_07 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_07.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String GetReaderANT(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_08 tagSend = new Frame_0010_08();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_08 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_08.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Setter paired with GetTagUpdateParam below. The two use different frame classes, each
	 * waiting for its own reply class.
	 */
	public static String SetTagUpdateParam(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_09 tagSend = new Frame_0010_09(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_09 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_09.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String GetTagUpdateParam(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_0A tagSend = new Frame_0010_0A();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_0A tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_0A.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Setter paired with GetReaderAutoSleepParam. The send-and-wait handling and result mapping
	 * are the same as in the other setters.
	 */
	public static String SetReaderAutoSleepParam(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_0D tagSend = new Frame_0010_0D(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_0D tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_0D.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String GetReaderAutoSleepParam(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_0E tagSend = new Frame_0010_0E();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_0E tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_0E.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Single 6C inventory command. The background loop in StartRead6B_6C also calls it once per
	 * cycle with Property6C, on the loop thread, and discards its result there.
	 */
	public static String GetEPC(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_10 tagSend = new Frame_0010_10(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_10 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_10.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	// 标签指令
	public static String Get6C_6B(String readerName, String Property6C, String Property6B) {
		// Sets the reader's flag before starting the loop, because the new loop thread tests
		// Is6B_6C_Start on entry and exits at once if it is false. A null lookup throws here, so
		// no loop is started and S_EXCPTION is returned.
		String data = S_EXCPTION;
		try {
			BaseConnect reader = RFIDReader.HP_CONNECT.get(readerName);			
			reader.Is6B_6C_Start=true;

			// Any loop already running under this name is replaced rather than duplicated, as
			// described at StartRead6B_6C.
			StartRead6B_6C(readerName, Property6C, Property6B);

			// The OK text only means a loop thread was started. No tag data is gathered or
			// returned by this method.
			data = "0|OK！";
		} catch (RuntimeException ex) {
		} catch (Exception e) {
			e.printStackTrace();
			data = S_TIMEOUT;
		}
		return data;
	}

	// 停止 标签指令
	public static String STOP_6C_6B(String readerName) {
		// Returns S_TIMEOUT once the flag is cleared. S_EXCPTION comes back only when the lookup
		// or the assignment throws, for example on a null connection.
		String data = S_EXCPTION;
		try {
			BaseConnect reader = RFIDReader.HP_CONNECT.get(readerName);
			
			// Clearing this reader's flag lets its running loop finish its current cycle and then
			// exit; the loops of other readers go on. This method does not wait for that to happen.
			reader.Is6B_6C_Start=false;
			// 返回指定类型
			data = S_TIMEOUT;
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Builds the same frame GetEPC sends but never sends it. The frame is encoded with
	 * GetFreamData(false), the bytes are turned into a string with Helper_String.ByteToString, and
	 * two characters are cut from the front and four from the end; a 12-character string keeps its
	 * characters 2 to 7. readerName is not used.
	 */
	public static String GetEPC_Command(String readerName, String Property) {
		String data = "";
		try {
			Frame_0010_10 tagSend = new Frame_0010_10(Property);
			data = Helper_String.ByteToString(tagSend.GetFreamData(false));
			// Strings of three characters or fewer are returned untrimmed. For length 4 or 5 the
			// end index falls below 2, so substring throws and the catch returns the empty string.
			if (data.length() > 3) {
				data = data.substring(2, data.length() - 4);
			}
		} catch (RuntimeException ex) {
			// Any RuntimeException, including one from the frame constructor for bad Property
			// text, yields an empty string rather than S_EXCPTION.
			data = "";
		}
		return data;
	}

	/**
	 * Writes through the reader with a single frame. The reply text, not a boolean, reports the
	 * outcome.
	 */
	public static String WriteEPC(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_11 tagSend = new Frame_0010_11(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_11 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_11.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Same send-and-wait pattern as WriteEPC, with its own frame class. A missing reply gives
	 * S_TIMEOUT.
	 */
	public static String LockEPC(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_12 tagSend = new Frame_0010_12(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_12 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_12.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}


	/**
	 * Single 6B inventory command. The background loop calls it with Property6B after each GetEPC
	 * and its pause.
	 */
	public static String Get6B(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_40 tagSend = new Frame_0010_40(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_40 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_40.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Same encoding and 2/4-character trimming as GetEPC_Command, applied to the frame Get6B would
	 * send. It likewise returns the empty string on any RuntimeException.
	 */
	public static String Get6B_Command(String readerName, String Property) {
		String data = "";
		
		try {
			Frame_0010_40 tagSend = new Frame_0010_40(Property);			
			data = Helper_String.ByteToString(tagSend.GetFreamData(false));
			if (data.length() > 3) {
				data = data.substring(2, data.length() - 4);
			}
		} catch (RuntimeException ex) {
			data = "";
		}
		return data;
	}

	public static String Write6B(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_41 tagSend = new Frame_0010_41(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_41 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_41.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String Lock6B(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_42 tagSend = new Frame_0010_42(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_42 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_42.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String GetLock6B(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_43 tagSend = new Frame_0010_43(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_43 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_43.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}



	/**
	 * Sends its frame once and waits for the matching reply. There is no retry, so a missed reply
	 * is reported as S_TIMEOUT.
	 */
	public static String DestroyEPC(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_13 tagSend = new Frame_0010_13(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_13 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_13.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * GB-family read, the same pattern as GetEPC with a different frame class. Property is passed
	 * through unparsed.
	 */
	public static String GetGB(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_50 tagSend = new Frame_0010_50(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_50 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_50.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String WriteGB(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_51 tagSend = new Frame_0010_51(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_51 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_51.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String LockGB(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_52 tagSend = new Frame_0010_52(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_52 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_52.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Like DestroyEPC, a single send with no retry. The result is the reply text, S_TIMEOUT or
	 * S_EXCPTION.
	 */
	public static String DestroyGB(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_53 tagSend = new Frame_0010_53(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_53 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_53.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Uses a frame from the 0101 group. The send-and-wait handling is the same as for the 0010
	 * frames above.
	 */
	public static String SendCarrier(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0101_00 tagSend = new Frame_0101_00(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_00 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_00.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Property must hold two pipe-separated byte values. The regex class [|] matches a literal
	 * pipe, and limit -1 keeps trailing empty fields.
	 */
	public static String Set_0101_01(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			String[] str = Property.split("[|]", -1);
			// Byte.parseByte accepts only -128 to 127, so "5|200" throws NumberFormatException.
			// "5|" yields an empty second field and fails the same way, and "5" has no second
			// element, so indexing it throws. Each of these returns S_EXCPTION before anything is
			// sent.
			Frame_0101_01 tagSend = new Frame_0101_01(Byte.parseByte(str[0]), Byte.parseByte(str[1]));
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_01 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_01.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String Get_0101_02(String readerName) {
		String data = S_EXCPTION;
		try {
			Frame_0101_02 tagSend = new Frame_0101_02();
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_02 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_02.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Takes four pipe-separated integers and turns each into a byte. Unlike Set_0101_01, this
	 * method accepts 0 to 255 directly.
	 */
	public static String Set_0101_03(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			String[] str = Property.split("[|]", -1);
			// Values of 128 and above are shifted down by 256 so they fit a signed byte. 200
			// becomes -56, the byte with the same bit pattern as unsigned 200, and 255 becomes -1.
			// The (byte) cast below then keeps only the low eight bits of whatever is left.
			int s1 = Integer.valueOf(str[0]);
			if (s1 >= 128) {
				s1 = s1 - 256;
			}
			int s2 = Integer.valueOf(str[1]);
			if (s2 >= 128) {
				s2 = s2 - 256;
			}
			int s3 = Integer.valueOf(str[2]);
			if (s3 >= 128) {
				s3 = s3 - 256;
			}
			int s4 = Integer.valueOf(str[3]);
			if (s4 >= 128) {
				s4 = s4 - 256;
			}
			Frame_0101_03 tagSend = new Frame_0101_03((byte) s1, (byte) s2, (byte) s3, (byte) s4);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_03 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_03.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Parses two pipe-separated signed bytes exactly as Set_0101_01 does, then sends them in a
	 * query frame.
	 */
	public static String Get_0101_04(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			String[] str = Property.split("[|]", -1);
			Frame_0101_04 tagSend = new Frame_0101_04(Byte.parseByte(str[0]), Byte.parseByte(str[1]));
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_04 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_04.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String Get_0101_05(String readerName) {
		String data = S_EXCPTION;
		try {
			Frame_0101_05 tagSend = new Frame_0101_05();
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_05 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_05.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Same two-field parsing as Set_0101_01. Values above 127 or missing fields end in S_EXCPTION.
	 */
	public static String Set_0101_06(String readerName, String Property) {
		String data = S_EXCPTION;
		try {
			String[] str = Property.split("[|]", -1);
			Frame_0101_06 tagSend = new Frame_0101_06(Byte.parseByte(str[0]), Byte.parseByte(str[1]));
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_06 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_06.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	public static String Get_0101_07(String readerName) {
		String data = S_EXCPTION;
		try {
			Frame_0101_07 tagSend = new Frame_0101_07();
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0101_07 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0101_07.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {}
		return data;
	}

	/**
	 * Unlike the rest of the class this method is not static, so it must be called on an instance.
	 * It also catches every Exception, checked ones included, which likewise leaves S_EXCPTION.
	 */
	public String G2V2UntraceableOption(String readerName, String Property) {
		String data = S_EXCPTION;

		try {
			Frame_0010_20 tagSend = new Frame_0010_20(Property);
			// 发送标签
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			// 等待标签
			Frame_0010_20 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_20.class);

			// 返回指定类型
			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (Exception ex) {

		}
		return data;
	}

	/**
	 * Argument-free query that returns the reply text as given by the frame. Any unit or format
	 * conversion happens in the frame class.
	 */
	public static String GetRFIDTemperature(String readerName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_30 tagSend = new Frame_0010_30();
			RFIDReader.HP_CONNECT.get(readerName).SendSingleFrame(tagSend);
			Frame_0010_30 tag = RFIDReader.HP_CONNECT.get(readerName).WaitResponse(Frame_0010_30.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {

		}
		return data;
	}


	/**
	 * Setter for the frames in the E0/E1 pair. It is otherwise identical to SetEPCBaseBandParam.
	 */
	public static String SetEPCBaseExpandBandParam(String ReaderName, String Property) {
		String data = S_EXCPTION;
		try {
			Frame_0010_E0 tagSend = new Frame_0010_E0(Property);
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_E0 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_E0.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {

		}
		return data;
	}

	public static String GetEPCBaseExpandBandParam(String ReaderName) {
		String data = S_EXCPTION;
		try {
			Frame_0010_E1 tagSend = new Frame_0010_E1();
			RFIDReader.HP_CONNECT.get(ReaderName).SendSingleFrame(tagSend);
			Frame_0010_E1 tag = RFIDReader.HP_CONNECT.get(ReaderName).WaitResponse(Frame_0010_E1.class);

			if (tag != null) {
				data = tag.GetReturnData();
			} else {
				data = S_TIMEOUT;
			}
		} catch (RuntimeException ex) {

		}
		return data;
	}

	// Alternates 6C and 6B inventory on a daemon thread until the reader's Is6B_6C_Start is cleared or a newer loop replaces it
	private static synchronized void StartRead6B_6C(final String readerName, final String Property6C, final String Property6B) {
		
		// Runs under the class lock, so concurrent starts for any reader are serialized and each
		// one sees the thread registered by the one before it.
		final Thread previous = LOOP_THREADS.get(readerName);
		// The new thread first retires the previous loop. Interrupting it breaks it out of
		// Lock.wait, and because LOOP_THREADS already holds the new thread by then, the old loop's
		// while test fails and it ends. join waits for that before the new loop sends anything.
		Thread thread=new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				if (previous != null) {
					previous.interrupt();
					try {
						previous.join();
					} catch (InterruptedException e) {
						// If the new thread is itself interrupted while joining, for example by a
						// yet newer start for the same name, it returns without ever entering the
						// loop.
						return;
					}
				}
				// The connection and its lock object are looked up once on the loop thread. A null
				// here throws an uncaught NullPointerException that ends the thread.
				BaseConnect reader=RFIDReader.HP_CONNECT.get(readerName);
				Object Lock=reader._6B_6CLock;
				// Both conditions are tested only between cycles. After STOP_6C_6B or a
				// replacement, the current cycle still runs on, up to two commands and two pauses,
				// unless an interrupt cuts it short.
				while(reader.Is6B_6C_Start && LOOP_THREADS.get(readerName) == Thread.currentThread())
				{
					// Holding _6B_6CLock is required for Lock.wait. wait releases the lock during
					// each pause, and a notify on the same object ends a pause early.
					synchronized(Lock)
					{
						try
						{
							GetEPC(readerName, Property6C);
							// Pauses up to 10*1000 ms, that is ten seconds, so an undisturbed
							// cycle takes about twenty seconds plus the time of both commands.
							Lock.wait(10*1000);

							Get6B(readerName, Property6B);
							Lock.wait(10*1000);
						}
						catch (InterruptedException e)
						{
							// An interrupt skips the rest of the cycle and is only printed. The
							// while test then decides whether to continue, which is how a replaced
							// loop notices it has lost its place in LOOP_THREADS.
							e.printStackTrace();
						}

					}
				}

			}			
		});
		// Marked as a daemon so a running loop does not keep the JVM alive at exit.
		thread.setDaemon(true);
		// Registered before start, so both the new thread and the previous loop already see the
		// new thread as the current entry when they test LOOP_THREADS.
		LOOP_THREADS.put(readerName, thread);
		thread.start();
	}

}
