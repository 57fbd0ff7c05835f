/*
 * Collects the byte and int codes of a reader command protocol: status codes, frame markers,
 * command identifiers, message types, error codes, tag states and parameter values for regions,
 * memory banks, sessions and selection. The class has no behaviour; callers build or parse packets
 * by comparing against these fields. The byte fields hold signed values, so 0xBB is stored as -69.
 * Some int fields are written as (byte) casts and others as plain hex, and the two styles only
 * agree for values below 0x80, which matters when comparing against raw received bytes.
 */
package com.garmetra.common;

public class AsDeviceConst {
	/**
	 * COMMAND_FAIL and CRC_ERROR share 0xFF, so a returned 0xFF cannot tell them apart, and a
	 * switch over bytes cannot list both as case labels without a duplicate-label compile error.
	 */
	public static final byte COMMAND_FAIL		= (byte)0xFF;
	public static final byte CRC_ERROR		= (byte)0xFF;
	/**
	 * The status codes in this group lie between 0xF0 and 0xFF, above every error code declared
	 * further down, so the two families never share a value.
	 */
	public static final byte AUTOREAD_COMPLETE	= (byte)0xF0;
	public static final byte UNKNOWN_FAILURE	= (byte)0xFE;
	public static final byte NATIVE_NOT_SUPPORT	= (byte)0xF5;
	public static final byte UNEXPECTED_NOTIFICATION	= (byte)0xF1;

	public static final String strLibVersion = "1.0.6.8";

	public static final int REGISTRY_VERSION = 0;

	public static final byte ENDMARK = 0x7E;

	public static final byte HEADER_CMD = (byte) 0x00;
	/**
	 * The slot bounds are plain ints; nothing in this class checks a slot against them.
	 */
	public static final int MIN_SLOT = 0;
	public static final int MAX_SLOT = 15;
	/**
	 * As a Java byte this is -69. Comparing it with a byte from a buffer works with ==, but an int
	 * from InputStream.read(), which is 0 to 255, needs a (byte) cast on the int or & 0xFF on the
	 * constant.
	 */
	public static final byte PREAMBLE = (byte) 0xBB;
	/**
	 * Command identifiers are neither in numeric order nor contiguous, so find a code by its value
	 * rather than assuming it follows its neighbour.
	 */
	public static final byte RCP_CMD_INVALID = (byte)0x00;
	public static final byte RCP_CMD_CTL_RD_PWR = (byte)0x01;
	public static final byte RCP_CMD_CTL_RD_CON = (byte)0x02;
	public static final byte RCP_CMD_GET_RD_INFO = (byte)0x03;
	public static final byte RCP_CMD_GET_REGION = (byte)0x06;
	public static final byte RCP_CMD_SET_REGION = (byte)0x07;
	public static final byte RCP_CMD_CTL_RESET = (byte)0x08;
	public static final byte RCP_CMD_GET_C_SEL_PARAM = (byte)0x0B;
	public static final byte RCP_CMD_SET_C_SEL_PARAM = (byte)0x0C;
	public static final byte RCP_CMD_GET_C_QRY_PARAM = (byte)0x0D;
	public static final byte RCP_CMD_SET_C_QRY_PARAM = (byte)0x0E;
	public static final byte RCP_CMD_SET_TRIGGER_STOPCONDITION = (byte)0x10;
	public static final byte RCP_CMD_GET_CH = (byte)0x11;
	public static final byte RCP_CMD_SET_CH = (byte)0x12;
	public static final byte RCP_CMD_GET_FH_LBT = (byte)0x13;
	public static final byte RCP_CMD_SET_FH_LBT = (byte)0x14;
	public static final byte RCP_CMD_GET_TX_PWR = (byte)0x15;
	public static final byte RCP_CMD_SET_TX_PWR = (byte) 0x16;

	public static final byte RCP_CMD_CTL_CW = (byte)0x17;
	/**
	 * 0xB0 is also the value of PDR_STATUS below, so code dispatching on a received command byte
	 * sees the same number for both.
	 */
	public static final byte RCP_CMD_CTL_CW_OBSOLETE = (byte)0xB0;

	public static final byte RCP_CMD_SCAN_RSSI = (byte)0xC6;
	public static final byte RCP_CMD_GET_RSSI = (byte)0xC5;
	public static final byte RCP_CMD_STOP_AUTO_READ = (byte)0x28;
	public static final byte RCP_CMD_READ_C_DT = (byte)0x29;
	public static final byte RCP_CMD_READ_C_DT_EX = (byte)0x2A;
	public static final byte RCP_CMD_READ_C_DT_PARM = (byte)0x2B;
	public static final byte RCP_CMD_GET_SESSION = (byte)0x2E;
	public static final byte RCP_CMD_SET_SESSION = (byte)0x2F;
	public static final byte RCP_CMD_GET_HOPPING_TBL = (byte)0x30;
	public static final byte RCP_CMD_SET_HOPPING_TBL = (byte)0x31;
	public static final byte RCP_CMD_GET_MODULATION = (byte)0x32;
	public static final byte RCP_CMD_SET_MODULATION = (byte)0x33;
	public static final byte RCP_CMD_READ_C_UII = (byte)0x22;
	public static final byte RCP_CMD_READ_C_UII_RSSI = (byte)0x23;
	public static final byte RCP_CMD_READ_C_USER_DT = (byte)0x24;
	public static final byte RCP_CMD_READ_C_UII_TID = (byte)0x25;
	public static final byte RCP_CMD_READ_C_EX2 = (byte)0x26;
	public static final byte RCP_CMD_STRT_AUTO_READ = (byte)0x27;
	public static final byte RCP_CMD_STRT_AUTO_READ_EX = (byte) 0x36;
	public static final byte RCP_CMD_STRT_AUTO_READ_EX2 = (byte)0x3A;
	public static final byte RCP_CMD_STOP_AUTO_READ_EX = (byte) 0x37;
	public static final byte RCP_CMD_GET_ANTICOL_MODE = (byte)0x34;
	public static final byte RCP_CMD_SET_ANTICOL_MODE = (byte)0x35;
	public static final byte RCP_CMD_START_AUTO_READ_RSSI = (byte)0x38;
	public static final byte RCP_CMD_STOP_AUTO_READ_RSSI = (byte)0x39;

	public static final byte RCP_CMD_WRITE_C_DT = (byte)0x46;
	public static final byte RCP_CMD_BLOCKWRITE_C_DT = (byte)0x47;
	public static final byte RCP_CMD_BLOCKERASE_C_DT = (byte)0x48;
	public static final byte RCP_CMD_LOCK_C = (byte) 0x82;
	public static final byte RCP_CMD_WRITE_C_DT_PARM = (byte)0x49;
	public static final byte RCP_CMD_LOCK_C_PARM = (byte) 0x88;
	public static final byte RCP_CMD_KILL_RECOM_C = (byte)0x65;
	public static final byte RCP_CMD_TRANSPORT = (byte)0x4D;

	public static final byte RCP_CMD_UNTRACEABLE = (byte) 0x85;
	public static final byte RCP_CMD_AUTHENTICATE = (byte) 0x84;
	public static final byte RCP_CMD_UNTRACEABLE_EX = (byte) 0x87;
	public static final byte RCP_CMD_AUTHENTICATE_EX = (byte) 0x86;

	public static final byte RCP_CMD_PACKET_TEST = (byte) 0xAC;
	/**
	 * 0xAB and 0xAA come back later as RCP_CMD_SET_CH_OBSOLETE, RCP_CMD_SET_BEEPVIBILLUM and
	 * RCP_CMD_GET_CH_OBSOLETE, so a byte with one of these values does not by itself say which
	 * command it means.
	 */
	public static final byte RCP_CMD_SET_BEEP = (byte) 0xAB;
	public static final byte RCP_CMD_GET_BEEP = (byte) 0xAA;
	public static final byte RCP_CMD_GET_TEMPERATURE = (byte) 0xB7;
	public static final byte RCP_CMD_GET_LEAKAGE_CAL = (byte) 0xB5;
	public static final byte RCP_CMD_SET_OPTI_FREQ_HPTABLE = (byte) 0xE4;
	public static final byte RCP_CMD_GET_LEAKAGE_RSSI = (byte) 0xCE;
	public static final byte RCP_CMD_SET_FREQ_SMARTHOPPING = (byte) 0xE6;
	public static final byte RCP_CMD_GET_FREQ_SMARTHOPPING = (byte) 0xE5;
	public static final byte RCP_CMD_LEAK_CAL_DATA = (byte) 0xCA;
	public static final byte RCP_CMD_FER_TEST = (byte) 0xAD;
	public static final byte RCP_CMD_CAL_GPADC = (byte) 0xAF;
	public static final byte RCP_CMD_RESPONSE_IMPINJ = (byte)0x3D;

	/**
	 * Message types run from 0 to 4; RCP_MSG_CMD shares 0x00 with HEADER_CMD and RCP_CMD_INVALID.
	 */
	public static final byte RCP_MSG_CMD = (byte)0x00;
	public static final byte RCP_MSG_RSP = (byte)0x01;
	public static final byte RCP_MSG_NOTI = (byte)0x02;
	public static final byte RCP_MSG_TEST = (byte)0x03;
	public static final byte RCP_MSG_CAP = (byte)0x04;

	/**
	 * Error codes are written in hex and have gaps, so WRITE_DATA_FAILURE 0x10 is 16 and
	 * READ_TAG_FAILURE 0x15 is 21; NOT_SUPPORTED_COMMAND at 0x18, at the end of the class, falls
	 * in the same range.
	 */
	public static final byte NO_ERROR = (byte) 0x00;
	public static final byte READER_NOT_READY = 0x01;
	public static final byte INVALID_ARGUMENT = 0x02;
	public static final byte INVALID_PACKET = 0x03;
	public static final byte INVALID_PACKET_CRC = 0x04;
	public static final byte NOT_RESPONSE = 0x05;
	public static final byte NOT_NOTIFICATION = 0x06;
	public static final byte UNEXPECTED_RESPONSE = 0x07;
	public static final byte INVALID_RESPONSE_ARGUMENT = (byte) 0x08;
	public static final byte READ_MEM_FAILURE = 0x09;
	public static final byte WRITE_DATA_FAILURE = 0x10;
	public static final byte READ_TAG_FAILURE = 0x15;
	public static final byte KILL_TAG_FAILURE = 0x12;
	public static final byte LOCK_TAG_FAILURE = 0x13;
	public static final byte INVALID_COMMAND_PARAM = 0x0E;
	public static final byte BUSY_READ_MULTIPLE = (byte) 0x0B;
	public static final byte NOT_IN_READ_MULTIPLE = (byte) 0x0D;

	public static final byte GYRO_SENSOR = (byte) 0xED;
	public static final byte PDR_INFO_SET = (byte) 0xB1;
	public static final byte PDR_STATUS = (byte) 0xB0;

	/**
	 * Tag states are sequential ints from 0 to 6 in declaration order, so a check such as state >=
	 * OPEN_STATE matches only OPEN_STATE and SECURED_STATE.
	 */
	public static final int NO_ACTION_STATE = 0;
	public static final int SELECT_STATE = 1;
	public static final int QUERY_STATE = 2;
	public static final int REPLY_STATE = 3;
	public static final int ACKNOWLEDGED_STATE = 4;
	public static final int OPEN_STATE = 5;
	public static final int SECURED_STATE = 6;

	public static final byte GET_POWER_TABLE = (byte) 0xD8;
	public static final byte SET_POWER_TABLE = (byte) 0xD9;
	public static final byte GET_GPIO = (byte) 0xD6;
	public static final byte SET_GPIO = (byte) 0xD7;
	public static final byte RCP_GET_REGISTRY_ITEM = (byte) 0xD4;
	public static final byte RCP_ERASE_REGISTRY = (byte) 0xD3;
	public static final byte RCP_UPDATE_REGISTRY = (byte) 0xD2;

	public static final byte RCP_BATTERY_RES = (byte) 0xDD;
	public static final byte RCP_CMD_READSIGNATURE = 0x58;

	public static final byte RCP_CMD_READER_PRG_MODE = (byte)0x6C;

	/**
	 * These int fields are written as (byte) casts; every value is 0 or 1, so the cast changes
	 * nothing.
	 */
	public static final int CW_ENABLE = (byte) 0x01;
	public static final int CW_DISABLE = (byte) 0x00;
	public static final int FH_ENABLE = (byte) 0x01;
	public static final int FH_DISABLE = (byte) 0x00;
	public static final int LBT_ENABLE = (byte) 0x01;
	public static final int LBT_DISABLE = (byte) 0x00;
	public static final int TRUC_ENABLE = (byte) 0x01;
	public static final int TRUC_DISABLE = (byte) 0x00;

	/**
	 * CW_SIG_ON is int 255, not (byte)0xFF. A received 0xFF byte widens to -1 and will not equal
	 * it unless masked with & 0xFF first, and ERASE and MANUAL below behave the same way.
	 */
	public static final int CW_SIG_ON = 0xFF;
	public static final int CW_SIG_OFF = (byte) 0x00;

	public static final int MODEL = (byte) 0;
	public static final int SERIAL_NUM = (byte) 1;
	public static final int MANUFACTURER = (byte) 2;
	public static final int FREQUENCY = (byte) 3;
	public static final int TAG_TYPE = (byte) 4;
	public static final int TX_POWER_TABLE = (byte) 9;

	/**
	 * Region codes are all below 0x80, so the (byte) casts keep them positive; for example,
	 * REGION_CHINA2 is 0x52, which is 82.
	 */
	public static final int REGION_KOREA = (byte) 0x11;
	public static final int REGION_JAPAN = (byte) 0x41;
	public static final int REGION_CHINA1 = (byte) 0x51;
	public static final int REGION_CHINA2 = (byte) 0x52;
	public static final int REGION_US = (byte) 0x21;
	public static final int REGION_EU = (byte) 0x31;

	public static final int NO_PILOT = (byte) 0x00;
	public static final int PILOT = (byte) 0x01;
	public static final int NO_RN16_HANDLE = (byte) 0x00;
	public static final int APPEND_RN16_HANDLE = (byte) 0x01;
	public static final int NO_CRC = (byte) 0x00;
	public static final int APPEND_CRC = (byte) 0x01;

	/**
	 * ERASE is int 255 while STORE is 1; casting ERASE back to byte yields -1.
	 */
	public static final int ERASE = 0xFF;
	public static final int STORE = (byte) 0x01;

	/**
	 * These three names cover only two values, so a switch on a byte can list 0xAA and 0xAB just
	 * once each.
	 */
	public static final byte RCP_CMD_GET_CH_OBSOLETE = (byte) 0xAA;
	public static final byte RCP_CMD_SET_CH_OBSOLETE = (byte) 0xAB;
	public static final byte RCP_CMD_SET_BEEPVIBILLUM = (byte) 0xAB;


	/**
	 * Memory bank, target, session and inventory codes each start at 0 and count up; INVENTORY_SL
	 * at 4 is the one value beyond the S0 to S3 range.
	 */
	public static final int MB_RFU = (byte) 0x00;
	public static final int MB_EPC = (byte) 0x01;
	public static final int MB_TID = (byte) 0x02;
	public static final int MB_USER = (byte) 0x03;

	public static final int TARGET_A = (byte) 0x00;
	public static final int TARGET_B = (byte) 0x01;

	public static final int SESSION_S0 = (byte) 0x00;
	public static final int SESSION_S1 = (byte) 0x01;
	public static final int SESSION_S2 = (byte) 0x02;
	public static final int SESSION_S3 = (byte) 0x03;

	public static final int INVENTORY_S0 = (byte) 0x00;
	public static final int INVENTORY_S1 = (byte) 0x01;
	public static final int INVENTORY_S2 = (byte) 0x02;
	public static final int INVENTORY_S3 = (byte) 0x03;
	public static final int INVENTORY_SL = (byte) 0x04;

	public static final int SEL_ALL1 = (byte) 0x00;
	public static final int SEL_ALL2 = (byte) 0x01;
	public static final int SEL_NOT_SL = (byte) 0x02;
	public static final int SEL_SL = (byte) 0x03;

	public static final int RESERVE_B = (byte) 0x01;
	public static final int RESERVE_C = (byte) 0x02;

	public static final int HIGH_SPEED = 0x01;
	public static final int HIGH_SENSITIVE = 0x00;

	public static final int DR81 = 0x00;
	public static final int DR643 = 0x01;

	public static final int MANUAL = 0xFF;
	public static final int SLEEP = 0x00;
	public static final int DEEPSLEEP = 0x01;

	/**
	 * This shares 0x01 with RCP_CMD_CTL_RD_PWR and READER_NOT_READY, so it cannot be told apart
	 * from them by value.
	 */
	public static final byte RCP_CMD_CTL_RESET_OBSOLETE = (byte) 0x01;

	/**
	 * By value this belongs with the error codes, and 0x18 equals none of them.
	 */
	public static final byte NOT_SUPPORTED_COMMAND = (byte) 0x18;

}
