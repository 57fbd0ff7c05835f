/*
 * Drives a tag reader module over a Communication link by building framed binary commands, sending
 * them and checking the replies. Every command is framed by Build_ToOp_Cmds as 0xFF, a length
 * byte, an opcode, the payload and a 16-bit CRC. Most payloads are a sub-command block from
 * Build_ToSubOp_Cmds, carrying a fixed ASCII prefix, a 16-bit sub-code, data, an additive checksum
 * and 0xBB. OptoBth writes one frame, receiveMessage reads, CRC-checks and status-checks the
 * reply, and SLBDataCmdReturn splits it into status and data. Register reads and writes share the
 * ParamList field, which each ParamSet or ParamGet call clears, refills with one entry and encodes
 * into 60-byte chunks, so those calls must not overlap. Firmware loading, asynchronous inventory
 * start/stop and the nested parsers for streamed tag records and metadata flags build on the same
 * frame helpers.
 */
package com.zenmelio;

import com.communication.inf.Communication;
import com.communication.inf.CommunicationException;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.honeywell.rfidservice.utils.Log;
import com.silionmodule.DataEvent;
import com.silionmodule.EventSourceObject;
import com.silionmodule.Functional;
import com.silionmodule.HardWareDetector;
import com.silionmodule.OpFailedException;
import com.silionmodule.Reader;
import com.silionmodule.ReaderCodeException;
import com.silionmodule.ReaderCommException;
import com.silionmodule.ReaderException;
import com.silionmodule.ReaderFatalException;
import com.silionmodule.Region;
import com.silionmodule.SerialReader;
import com.silionmodule.TagProtocol;
import com.tool.log.LogD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SLBthReader {

	/**
	 * Start byte of every outgoing frame; receiveMessage and RevdQuicklyInfo both resynchronise on
	 * the same 0xFF value in the incoming stream.
	 */
	private byte HeaderCode = (byte) 0xff;
	/**
	 * Appended by Build_ToSubOp_Cmds as the last byte of each sub-command block, after the
	 * additive checksum.
	 */
	private final byte Subendcode = (byte) 0xbb;

	/**
	 * Fixed capacities of TAGINFO's embedded-data and EPC buffers; those arrays are allocated at
	 * these sizes whatever the real lengths, which are kept in EmbededDatalen and Epclen.
	 */
	private final static int MAXEMBDATALEN = 128;
	private final static int MAXEPCBYTESCNT = 62;

	/**
	 * Scratch map from register address to a string value; ParamSet, ParamGet and their *_oncemore
	 * variants clear it and insert a single entry before encoding. For writes the string is the
	 * value itself, for reads it is the number of consecutive registers to request, e.g. "50" for
	 * FREQUENCY.
	 */
	private Map<ADDRESS, String> ParamList = new HashMap<ADDRESS, String>();

	private final int maxregister = 10;

	/**
	 * Set to true only after AsyncStartReading__ has written its start frame, and cleared by
	 * AsyncStopReading__ in a finally block even when the stop frame fails; while it is true a
	 * second start is refused.
	 */
	boolean m_IsAsyncReading;
	/**
	 * Stored by SetOnceMoreInterval; ParamSet_oncemore and ParamGet_oncemore reset the pair to 64
	 * and 0 before each frame.
	 */
	int oncemore = 64;
	int interval = 220;

	/**
	 * Number of firmware bytes carried by each WRITEFLASH frame; 128 bytes become 32 four-byte
	 * words in SLBthWriteFlashSendData.
	 */
	int opbytecount = 128;

	/**
	 * Outer opcode for the Set_/Get_ configuration commands; same value as SLBCmdCodeE.SLRMO_OP,
	 * so receiveMessage expects 0xAA back in byte 2 of the reply.
	 */
	private final byte Cmd_A = (byte) 0xAA;

	/**
	 * Sub-code shared by the antenna, region, frequency, reader-config, protocol and reset
	 * commands; for these the actual SubCmdCodeE code travels as the first payload byte, and
	 * GetValue reads it back from data[12].
	 */
	private final short Cmd_B = (short) 0xAA40;

	/**
	 * Match the get (0) and set (1) flag byte that the Set_/Get_ methods write as a literal right
	 * after the SubCmdCodeE code.
	 */
	private final byte Subcmd_get = (byte) 0x00;
	private final byte Subcmd_set = (byte) 0x01;

	/**
	 * Same word that Set_AutoApp writes to enable auto-start and that GetValue's RUNTOAPP case
	 * compares against.
	 */
	private final int defval = 0xA5A55A5A;

	/**
	 * Transport used for every write and read; the no-argument constructor leaves it null, so it
	 * must be assigned before any method that sends.
	 */
	public Communication comm;

	public SLBthReader() {

	}

	public SLBthReader(Communication pcomm)
	{
		comm = pcomm;
	}

	/**
	 * Sums the bytes as signed values and keeps the low 8 bits, which equals the unsigned sum
	 * modulo 256. Example: sub-code bytes 0xAA, 0x02 give -86 + 2 = -84, and -84 & 0xFF = 0xAC.
	 * Every element is unboxed, so a null entry throws NullPointerException.
	 */
	private Byte GetSubcrc(Byte[] bytes) {
		int tmp = 0;
		for (int i = 0; i < bytes.length; i++) {
			tmp += bytes[i];
		}
		return (byte) (tmp & 0xFF);
	}

	/**
	 * Computes the CRC of an outgoing frame that already has its two trailing CRC slots: it feeds
	 * the length byte and the opcode, then, when the length byte is nonzero, the payload bytes
	 * from index 3, skipping the leading 0xFF. The 16-bit register starts at 0xFFFF and is
	 * returned high byte first, ready to be stored in the last two positions.
	 */
	private byte[] calcCRC(byte[] buf) {
		short tmp = (short) 0xFFFF;
		tmp = calcCRC8(tmp, buf[1]);
		tmp = calcCRC8(tmp, buf[2]);
		byte[] res = new byte[2];

		/* if command without parameters */
		if (buf[1] != 0) {
			// buf.length - 5 removes the header, length, opcode and the two CRC slots, so for a
			// frame from Build_ToOp_Cmds it equals the payload length.
			int index = buf.length - 5;
			for (int i = 0; i < index; i++) {
				tmp = calcCRC8(tmp, buf[i + 3]);
			}
		}

		res[0] = (byte) ((tmp & 0xFF00) >> 8);
		res[1] = (byte) (tmp & 0x00FF);
		return res;
	}

	/**
	 * Same register update as calcCRC, but for a buffer without CRC slots: every byte from index 3
	 * to the end is fed after the length byte and opcode.
	 */
	private byte[] calcReturnCRC(byte[] buf) {
		short tmp = (short) 0xFFFF;
		tmp = calcCRC8(tmp, buf[1]);
		tmp = calcCRC8(tmp, buf[2]);
		byte[] res = new byte[2];
		int index = buf.length - 3;

		for (int i = 0; i < index; i++) {
			tmp = calcCRC8(tmp, buf[i + 3]);
		}

		res[0] = (byte) ((tmp & 0xFF00) >> 8);
		res[1] = (byte) (tmp & 0x00FF);
		return res;
	}

	/**
	 * Shifts one data byte into the 16-bit CRC register, most significant bit first, with
	 * polynomial 0x1021. For each bit it takes the register's bit 15, shifts the register left,
	 * brings the data bit in as bit 0, and XORs 0x1021 when the old bit 15 was 1. Bits above 16
	 * left by the shift are masked on the next pass and dropped by the final short cast.
	 */
	private short calcCRC8(short crc_in, byte din) {
		int crc = crc_in;
		int time;
		byte[] date = new byte[16];
		boolean[] crc_bit = new boolean[16];
		byte mask;
		// mask walks 0x80, 0x40, ... 0x01; the & 0x7F stops sign extension of the byte shift from
		// refilling the top bit.
		for (mask = (byte) 0x80, time = 0; time < 8; time++, mask = (byte) ((mask >> 1) & 0x7F)) {
			boolean Do_invert = false;
			byte Do_invert16;

			// align byte with lsb of short
			date[0] = (byte) ((crc & 0xFF00) >> 8);
			date[1] = (byte) (crc & 0x00FF);

			// get bit array of crc_in and crc_out
			for (int i = 0; i < 8; i++) {
				if ((((date[0] >> i)) & 0x1) == 1) {
					crc_bit[i] = true;
				} else {
					crc_bit[i] = false;
				}
			}
			for (int i = 8; i < 16; i++) {
				if ((((date[1] >> (i - 8))) & 0x1) == 1) {
					crc_bit[i] = true;
				} else {
					crc_bit[i] = false;
				}
			}

			// swap all bytes and bits
			for (int i = 0; i < 4; i++) {
				boolean tmp = crc_bit[i];
				crc_bit[i] = crc_bit[7 - i];
				crc_bit[7 - i] = tmp;
			}
			for (int i = 8; i < 12; i++) {
				boolean tmp = crc_bit[i];
				crc_bit[i] = crc_bit[8 + 7 - (i - 8)];
				crc_bit[8 + 7 - (i - 8)] = tmp;
			}

			// After the two in-byte reversals crc_bit[0] holds bit 7 of the high byte, i.e. bit 15
			// of the register, which decides whether the polynomial is applied.
			Do_invert16 = (byte) (crc_bit[0] ? 0x1 : 0x0);
			Do_invert = Do_invert16 == 1;

			crc <<= 1;

			// The data bit enters as the new bit 0; masking with 0xFFFF keeps the register at 16
			// bits after the add.
			if ((byte) (din & mask) != 0) {
				crc = 0xFFFF & (crc + 1);
			}

			if (Do_invert) {
				crc = crc ^ 0x1021;
			}
		}
		return (short) crc;
	}

	/**
	 * Builds the fixed ten-character ASCII prefix that Build_ToSubOp_Cmds puts in front of every
	 * sub-command block; RevdQuicklyInfo recognises sub-command replies by the first four
	 * characters of this same prefix.
	 */
	private Byte[] getMTbytes() {
		Byte[] mtbytes = new Byte[10];
		mtbytes[0] = 'M';
		mtbytes[1] = 'o';
		mtbytes[2] = 'd';
		mtbytes[3] = 'u';
		mtbytes[4] = 'l';
		mtbytes[5] = 'e';
		mtbytes[6] = 't';
		mtbytes[7] = 'e';
		mtbytes[8] = 'c';
		mtbytes[9] = 'h';
		return mtbytes;

	}

	/**
	 * Sixteen entries indexed by the register's top nibble in calcCrc.
	 */
	private static int crcTable[] = { 0x0000, 0x1021, 0x2042, 0x3063, 0x4084, 0x50a5,
			0x60c6, 0x70e7, 0x8108, 0x9129, 0xa14a, 0xb16b, 0xc18c, 0xd1ad,
			0xe1ce, 0xf1ef };

	/**
	 * Checks incoming frames nibble by nibble: the register starts at 0xFFFF and, for the high and
	 * then the low nibble of each byte, is shifted left by four with the nibble brought in at the
	 * bottom and XORed with the table entry chosen by the top nibble before the shift.
	 * receiveMessage passes off 1 and len datalen + 4, covering the length byte, opcode, both
	 * status bytes and the data, i.e. everything between the 0xFF and the CRC.
	 */
	private static short calcCrc(byte[] datas, int off, int len) {
		int cs_crc = 0xFFFF;

		int index;

		for (index = off; index < off + len; index++) {
			cs_crc = (crcTable[cs_crc >> 12] ^ ((cs_crc << 4)
					| ((datas[index] >> 4) & 0x0F)))
					& 0xFFFF;
			cs_crc = (crcTable[cs_crc >> 12] ^ ((cs_crc << 4)
					| (datas[index] & 0x0F)))
					& 0xFFFF;
		}

		return (short) cs_crc;

	}

	/**
	 * Joins exactly two bytes big-endian into a signed short, e.g. {0x01, 0x40} gives 320 and
	 * {0x80, 0x00} gives -32768; any other array length throws. Metadata flags and EMD bit lengths
	 * are read through it.
	 */
	private short ReverseToShort(byte[] buf) throws Exception {
		if (buf.length != 2)
			throw new Exception("ReverseToShort");

		return ((short) ((((int) buf[0] & 0x000000FF) << 8) | ((int) buf[1] & 0x000000FF)));
	}

	/**
	 * Joins one to four bytes big-endian, so it also serves the three-byte frequency field: {0x0D,
	 * 0xF7, 0x32} gives 0x0DF732 = 915250. Zero or more than four bytes throws.
	 */
	private int ReverseToInt(byte[] buf) throws Exception {
		if (buf.length> 4|| buf.length< 1)
			throw new Exception("ReverseToInt");
		int tmp = 0;
		for (int i = 0; i < buf.length; i++) {
			tmp |= ((buf[i] & 0x000000FF)) << ((buf.length - 1 - i) * 8);
		}
		return tmp;
	}

	/**
	 * Strict four-byte big-endian decode; the inverse of IntToByteArray.
	 */
	private int BytesToInt(byte[] buf) throws Exception {
		if (buf.length != 4)
			throw new Exception("BytesToInt");

		return (((((buf[0] & 0x000000FF)) << 24)
				| (((buf[1] & 0x000000FF)) << 16)
				| (((buf[2] & 0x000000FF)) << 8) | ((0x000000FF & buf[3]))));

	}

	/**
	 * Decodes four big-endian bytes starting at off; throws unless off + 4 fits in the array.
	 * SLBTagsInvenInfo uses it for the read address at offset 3.
	 */
	private int BytesToInt(byte[] buf, int off) throws Exception {
		if (buf.length < off + 4)
			throw new Exception("BytesToInt");
		return (((((buf[0 + off] & 0x000000FF)) << 24)
				| (((buf[1 + off] & 0x000000FF)) << 16)
				| (((buf[2 + off] & 0x000000FF)) << 8) | ((0x000000FF & buf[3 + off]))));

	}

	/**
	 * Unboxes each element as a Byte in iteration order; a null element or a non-Byte element
	 * makes the cast or unboxing throw.
	 */
	public static byte[] CollectionTobyteArray(List c) {
		byte[] ret = new byte[c.size()];
		Iterator iter = c.iterator();
		int index = 0;
		while (iter.hasNext()) {
			ret[index++] = (Byte) iter.next();
		}
		return ret;
	}

	/**
	 * Parses two hex digits per byte; an odd final character is ignored because the length is
	 * halved with integer division, e.g. "0A1" gives {0x0A}. Any pair that is not hex raises "Data
	 * Format error". Values above 0x7F wrap to negative bytes, e.g. "FF" gives -1.
	 */
	public final byte[] hexstr_Bytes(String hexString) throws Exception {
		byte[] bytes = new byte[hexString.length() / 2];
		int subStrLen = 2;
		for (int i = 0; i < bytes.length; i++) {

			try {
				String subStr = hexString.substring(i * subStrLen, i
						* subStrLen + subStrLen);
				bytes[i] = (byte) Integer.parseInt(subStr, 16);
			} catch (Exception nfe) {
				throw new Exception("Data Format error");

			}
		}
		return bytes;
	}

	/**
	 * Emits two uppercase hex digits per byte with no separator, padding single digits with a
	 * leading 0, e.g. {0x0A, (byte) 0xFF} gives "0AFF".
	 */
	public final String bytes_Hexstr(byte[] bytes) {
		StringBuffer sb = new StringBuffer(bytes.length);
		String sTemp;
		for (int i = 0; i < bytes.length; i++) {
			sTemp = Integer.toHexString(0xFF & bytes[i]);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * Same format over bytes[off, off + size). Only size is compared with the array length, so
	 * callers must keep off + size inside the array themselves; the log calls in RevdQuicklyInfo
	 * pass ranges derived from readIndex and writeIndex.
	 */
	public final String bytes_Hexstr(byte[] bytes, int off, int size) {

		if (size > bytes.length)
			return "";

		StringBuffer sb = new StringBuffer(size);
		String sTemp;
		for (int i = off; i < off + size; i++) {
			sTemp = Integer.toHexString(0xFF & bytes[i]);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * Splits an int into four big-endian bytes, e.g. 0x00010001 becomes 00 01 00 01; used for
	 * register values, flash addresses and word counts.
	 */
	private byte[] IntToByteArray(int i) {
		byte[] bytes = new byte[4];
		bytes[0] = (byte) ((i >> 24) & 0xFF);
		bytes[1] = (byte) ((i >> 16) & 0xFF);
		bytes[2] = (byte) ((i >> 8) & 0xFF);
		bytes[3] = (byte) (i & 0xFF);
		return bytes;
	}

	/**
	 * Encodes ParamList as register write records, each two address bytes followed by four value
	 * bytes, both big-endian; parameters spread over several registers add further records at
	 * following addresses. The flat list is then cut into chunks of at most 60 bytes, and since
	 * every record is 6 bytes a chunk holds up to ten whole records, each chunk going out as one
	 * OEM_WRITE from ParamSet. An empty ParamList yields an empty list.
	 */
	private List<Byte[]>  GetParamlistWriteBytes() throws Exception {
		List<Byte[]> splitBytes=new ArrayList<Byte[]>();
		List<Byte> d = new ArrayList<Byte>();
		if (this.ParamList.size() > 0) {
			String value = "";
			for (Map.Entry<ADDRESS, String> entry : this.ParamList.entrySet()) {
				ADDRESS add = entry.getKey();

				value = this.ParamList.get(add);

				// Every parameter starts with its own address; the branches below append only the
				// value bytes for this first record and any further records.
				d.add((byte) ((add.value() & 0xff00) >> 8));
				d.add((byte) (add.value() & 0x00ff));
				// Single-register parameters: the string is parsed as a decimal int and written as
				// one 4-byte value; a non-numeric string throws NumberFormatException out of
				// ParamSet.
				if (add == ADDRESS.APP_SIGN || add == ADDRESS.WORK_MODE
						|| add == ADDRESS.TIMEOUT
						|| add == ADDRESS.SELECT_OPTION
						|| add == ADDRESS.SELECT_ADDRESS
						|| add == ADDRESS.SELECT_LENGTH|| add == ADDRESS.POWER
						|| add == ADDRESS.REGION
						|| add == ADDRESS.HIGH_RSSI
						|| add == ADDRESS.SESSION
						|| add == ADDRESS.SENDTIME
						|| add == ADDRESS.READ_BANK
						|| add == ADDRESS.READ_ADDRESS
						|| add == ADDRESS.READ_LENGTH
						|| add == ADDRESS.READ_PASSWORD
						|| add == ADDRESS.READ_MODE
						|| add == ADDRESS.XBUPDA || add == ADDRESS.RFU){
					byte[] valueBytes = null;
					int t = Integer.parseInt(value);
					valueBytes = IntToByteArray(t);
					// add bytes
					for (int k = 0; k < valueBytes.length; k++) {
						d.add(valueBytes[k]);
					}
				}
				// Maps the target codes 0 to 3 onto a word where bit 16 and bit 0 carry the two
				// settings, e.g. 1 becomes 0x00010001 and 2 becomes 0; SLBDataCmdReturn.GetValue
				// reverses this mapping. Any other value is written unchanged.
				if (add == ADDRESS.TARGET) {
					int t = Integer.parseInt(value);
					int targetpowerint=0x00010000;
					switch(t)
					{
						case 0:
							targetpowerint = 0x00010000;
							break;
						case 1:
							targetpowerint = 0x00010001;
							break;
						case 2:
							targetpowerint = 0x00000000;
							break;
						case 3:
							targetpowerint = 0x00000001;
							break;
						default:
							targetpowerint=t;
							break;
					}

					byte[] valueBytes = IntToByteArray(targetpowerint);
					// add bytes
					for (int k = 0; k < valueBytes.length; k++) {
						d.add(valueBytes[k]);
					}
				}
				// -1 is written as 0; any other Q is written with bit 16 set, e.g. 4 becomes
				// 0x00010004. SLBDataCmdReturn.GetValue turns 0 back into -1 and otherwise keeps
				// the low byte.
				if (add == ADDRESS.Q_VALUE) {
					int t = Integer.parseInt(value);
					int qvalueint=t;
					if(t==-1)
						qvalueint = 0x00000000;
					else
						qvalueint = (0x00010000 | t);
					byte[] valueBytes = IntToByteArray(qvalueint);
					// add bytes
					for (int k = 0; k < valueBytes.length; k++) {
						d.add(valueBytes[k]);
					}
				}
				// The first record holds 0xA5A5 in the high half and the name length, before
				// truncation, in the low half; the characters follow four per record at BLUE_NAME
				// + 1, + 2 and so on. Example: "Reader1" (7 characters) gives header 0xA5A50007,
				// then one character of padding makes "Reader1R", written as "Read" at 0x0501 and
				// "er1R" at 0x0502.
				if (add == ADDRESS.BLUE_NAME) {
					int t = 0xA5A50000 | value.length();
					byte[] valueBytes = null;
					valueBytes = IntToByteArray(t);
					// add bytes
					for (int k = 0; k < valueBytes.length; k++) {
						d.add(valueBytes[k]);
					}
					// At most 16 characters are kept, which fills the four character registers
					// that ParamGet reads back with a count of 5.
					if (value.length() > 16) {
						value = value.substring(0, 16);
					}
					// Pads to a multiple of four by repeating the string's own leading characters;
					// an empty name needs no padding and produces only the header record.
					if (value.length()% 4 != 0) {
						value = value+ value.substring(0,4 - value.length() % 4);
					}

					int len = value.length() / 4;
					for (int i = 0; i < len; i++) {
						d.add((byte) ((((ADDRESS.BLUE_NAME.value()+1+i) & 0xff00) >> 8)));
						d.add((byte) (((ADDRESS.BLUE_NAME.value()+1+i) & 0x00ff)));

						for (int j = 0; j < 4; j++) {

							// Each character contributes only its low 8 bits; the hex round trip
							// here amounts to char & 0xFF.
							String b = Integer.toHexString(value
									.charAt(i * 4 + j) & 0xff);
							d.add((byte) Integer.parseInt(b, 16));

						}
					}

				}
				// The value is a hex string, right-padded with '0' to a multiple of 8 digits so
				// every group is 4 bytes. The first group follows the 0x0406 address already
				// written; each later group gets the single address 0x0407 in front, not an
				// incrementing one. Example: "0102030405" becomes "0102030405000000", encoded as
				// 04 06 01 02 03 04 then 04 07 05 00 00 00.
				if (add == ADDRESS.SELECT_FILTER_DATA) {
					if (value.length()% 8 != 0) {
						int blen = 8 - value.length() % 8;
						for (int i = 0; i < blen; i++) {
							value+="0";
						}
					}

					byte[] valueBytes = null;

					valueBytes = hexstr_Bytes(value);
					int len = valueBytes.length / 4;
					for (int i = 0; i < len; i++) {
						if(i!=0)
						{
							d.add((byte) ((((ADDRESS.SELECT_FILTER_DATA.value()+1) & 0xff00) >> 8)));
							d.add((byte) (((ADDRESS.SELECT_FILTER_DATA.value()+1) & 0x00ff)));
						}
						d.add((valueBytes[i * 4]));
						d.add((valueBytes[i * 4 + 1]));
						d.add((valueBytes[i * 4 + 2]));
						d.add((valueBytes[i * 4 + 3]));
					}
				}

				// The value is a list of decimal frequencies separated by commas, or by spaces
				// when no comma is present. Exactly 50 records are always written, at 0x0413
				// through 0x0444, so the result is 300 bytes and five write chunks; missing
				// entries are written as 0.
				if (add == ADDRESS.FREQUENCY) {

					String separator=",";
					String[] list;
					if(!value.contains(separator))
					{
						separator=" ";
					}
					list = value.split(separator);
					byte[] valueBytes = null;
					int t = Integer.parseInt(list[0]);
					valueBytes = IntToByteArray(t);
					// The top byte is overwritten with 0xA5, which SLBDataCmdReturn.GetValue uses
					// to tell a used slot from an empty one, so only the low 24 bits of each
					// frequency survive. Example: 915250 = 0x000DF732 is sent as A5 0D F7 32.
					valueBytes[0]=(byte)0xA5;
					// add bytes
					for (int j = 0; j < valueBytes.length; j++) {
						d.add((valueBytes[j]));
					}
					for (int i = 1; i < 50; i++) {
						d.add((byte) ((((ADDRESS.FREQUENCY.value()+i) & 0xff00) >> 8)));
						d.add((byte) (((ADDRESS.FREQUENCY.value()+i) & 0x00ff)));

						t=0;
						if(i<list.length)
							t = Integer.parseInt(list[i]);
						valueBytes = IntToByteArray(t);
						// A zero slot keeps a zero top byte, so reads skip it; the first slot is
						// always marked, even when its value is 0.
						if (t != 0)
						   valueBytes[0]=(byte)0xA5;
						// add bytes
						for (int j = 0; j < valueBytes.length; j++) {
							d.add((valueBytes[j]));
						}
					}
				}
			}


		}
		// Splits into 60-byte chunks plus one shorter remainder, e.g. 300 bytes give five full
		// chunks and 66 bytes give chunks of 60 and 6.
		int nTotal=d.size();
		Byte[] bytearray=new Byte[nTotal];
		d.toArray(bytearray);
		int i=0;
		while(nTotal/60>0)
		{
			Byte[] chunk=new Byte[60];
			System.arraycopy(bytearray, i*60, chunk, 0, 60);
			splitBytes.add(chunk);
			i++;
			nTotal=nTotal-60;
		}
		if(nTotal!=0)
		{
			Byte[] chunk=new Byte[nTotal];
			System.arraycopy(bytearray, i*60, chunk, 0, nTotal);
			splitBytes.add(chunk);
		}
		return splitBytes;
	}

	/**
	 * Reads one reply frame into msg.data and validates it, throwing instead of returning on any
	 * failure. The frame is 0xFF, length n, opcode, two status bytes, n data bytes and two CRC
	 * bytes, n + 7 in all. Synchronized so concurrent callers on the same reader cannot interleave
	 * their reads on the shared link.
	 */
	private synchronized void receiveMessage(int totalTimeout, Message_bt msg,
			int cmd) throws ReaderException {

		// The totalTimeout deadline applies only to the search for the 0xFF start byte; the later
		// reads of the body rely on the transport's own read behaviour.
		long start = System.currentTimeMillis();
		boolean foundFF = false;

		/* Read preamble */
		do {

			// Each search attempt waits 20 ms and then reads seven bytes, the smallest complete
			// frame.
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			try {
				comm.Comm_Read(msg.data, 0, 7);
			} catch (CommunicationException ce) {
				throw new ReaderCommException(ce.GetMessage());

			}

			Log.d("honRfid",
					"FirmwareLoad_5300 bytes_Hexstr dataA:"+String.format("%02x",(byte) ((0x000000FF) & msg.data[0]))
							);
			// The common case: the 0xFF is at index 0 and the seven bytes already hold the whole
			// header.
			if ((byte) ((0x000000FF) & msg.data[0]) == (byte) 0xff) {
				foundFF = true;
				break;
			}
			{
				// Otherwise looks for 0xFF at indices 1 to 5; on a hit the bytes from there are
				// moved to the front and the j bytes still missing are read after them, so
				// data[0..6] again starts at the 0xFF. Example: 0xFF at j = 2 moves five bytes to
				// indices 0 to 4 and reads two more into 5 and 6. A 0xFF at index 6 is not taken
				// and the next attempt reads seven fresh bytes.
				for (int j = 1; j < 6; j++) {
					Log.e("honRfid",
							"FirmwareLoad_5300 bytes_Hexstr data:"+String.format("%02x",msg.data[j]));
					if (msg.data[j] == (byte) 0xff) {
						foundFF = true;
						System.arraycopy(msg.data, j,
								msg.data, 0, 7 - j);
						try {
							comm.Comm_Read(msg.data, 7
									- j, j);

						} catch (CommunicationException ce) {
							throw new ReaderCommException(ce.GetMessage());

						}
						break;
					}

				}
			}
		} while (!foundFF && System.currentTimeMillis() - start < totalTimeout);

		if (!foundFF) {

			// Drops whatever is pending on the link before reporting the failure, so the next
			// command starts from an empty stream.
			comm.Comm_Clear();

			throw new ReaderCommException(String.format("No FF Found"));

		}
		// The first seven bytes cover the header and two more, so reading n bytes at offset 7
		// completes the n + 7 frame; with n = 0 those two extra bytes are already the CRC.
		int datalen = 0x000000FF & msg.data[1];
		if (datalen != 0) {
			try {
				comm.Comm_Read(msg.data, 7, datalen);
			} catch (CommunicationException ce) {
				throw new ReaderCommException(ce.GetMessage());

			}
		}

		// The CRC covers bytes 1 through n + 4; for n = 2 that is indices 1 to 6, compared with
		// the CRC at indices 7 and 8.
		short calctagcrc = calcCrc(msg.data, 1, datalen + 4);

		if ((msg.data[datalen + 5] & (byte) 0xff) != (byte) ((calctagcrc >> 8) & 0xFF)
				|| (msg.data[datalen + 6] & (byte) 0xff) != (byte) (calctagcrc & 0xFF)) {

			throw new ReaderCommException(String.format(
					"Reader failed crc check.  Message crc %x %x data crc %x %x",
					msg.data[datalen + 5], msg.data[datalen + 6],
					(((int) calctagcrc >> 8) & 0xFF),
					(calctagcrc & 0xFF)));
		}

		// The reply opcode must match the request's opcode, except that 0x2F is also accepted.
		if ((msg.data[2] != (byte) cmd)
				&& (msg.data[2] != 0x2F)) {

			throw new ReaderCommException(
					String.format(
							"Device was reset externally.  Response opcode (%02x) did not match command (%02x)",
							cmd, msg.data[2]));
		}
		// Status word at indices 3 and 4: any 0x7Fxx value is a reader assertion and throws
		// ReaderFatalException, any other nonzero value throws ReaderCodeException. Replies that
		// reach OptoBth therefore always carry status 0.
		int errorcode = msg.getu16at(3);
		if ((errorcode & 0x7F00) == 0x7F00) {
			int pos = msg.getu32at(5);

			throw new ReaderFatalException(String.format(
					"Reader assert 0x%x at %s:%d", errorcode, new String(
							msg.data, 9, msg.writeIndex - 9), pos));
		} else if (errorcode != 0) {
			throw new ReaderCodeException(errorcode);
		}

		// On success readIndex points at the first data byte and writeIndex just past the last
		// one, e.g. n = 4 gives readIndex 5 and writeIndex 9.
		msg.writeIndex = (0x000000FF & msg.data[1]) + 5;
		msg.readIndex = 5;

	}

	/**
	 * Fills ParamList with a read request for nineteen registers: a count of 1 for single
	 * registers, 50 for FREQUENCY and 8 for SELECT_FILTER_DATA, which GetParamlistReadBytes
	 * expands into that many consecutive addresses. BLUE_NAME, RFU, RFU2, XBUPDA and READ_MODE are
	 * not included.
	 */
	private void AddAllADDRESS() {
		ParamList.clear();
		ParamList.put(ADDRESS.APP_SIGN, "1");

		ParamList.put(ADDRESS.WORK_MODE, "1");
		ParamList.put(ADDRESS.TIMEOUT, "1");
		ParamList.put(ADDRESS.SELECT_OPTION, "1");
		ParamList.put(ADDRESS.SELECT_ADDRESS, "1");
		ParamList.put(ADDRESS.SELECT_LENGTH, "1");
		ParamList.put(ADDRESS.SELECT_FILTER_DATA, "8");

		ParamList.put(ADDRESS.POWER, "1");
		ParamList.put(ADDRESS.REGION, "1");
		ParamList.put(ADDRESS.FREQUENCY, "50");
		ParamList.put(ADDRESS.HIGH_RSSI, "1");
		ParamList.put(ADDRESS.SESSION, "1");
		ParamList.put(ADDRESS.TARGET, "1");
		ParamList.put(ADDRESS.SENDTIME,"1");
		ParamList.put(ADDRESS.Q_VALUE, "1");
		ParamList.put(ADDRESS.READ_BANK, "1");
		ParamList.put(ADDRESS.READ_ADDRESS, "1");

		ParamList.put(ADDRESS.READ_LENGTH, "1");
		ParamList.put(ADDRESS.READ_PASSWORD, "1");
	}

	/**
	 * Encodes ParamList as a list of 2-byte big-endian register addresses to read. The string
	 * value is parsed as a count: BLUE_NAME, FREQUENCY and SELECT_FILTER_DATA request that many
	 * consecutive addresses from their base, the others exactly one. The list is cut into 60-byte
	 * chunks of 30 addresses, one OEM_READ each; e.g. FREQUENCY with 50 gives 100 bytes, split
	 * into chunks of 60 and 40. RFU2 is not in the switch, so it adds no address.
	 */
	private List<Byte[]>  GetParamlistReadBytes() throws Exception {
		List<Byte[]> splitBytes=new ArrayList<Byte[]>();
		List<Byte> d = new ArrayList<Byte>();
		if (this.ParamList.size() > 0) {
			int pvalue = 0;
			for (Map.Entry<ADDRESS, String> entry : this.ParamList.entrySet()) {
				ADDRESS add = entry.getKey();
				pvalue = Integer.parseInt(this.ParamList.get(add));
				switch (add) {
				case BLUE_NAME:
				case FREQUENCY:
				case SELECT_FILTER_DATA: {
					for (int i = 0; i < pvalue; i++) {
						d.add((byte) ((((add.value()+i) & 0xff00) >> 8)));
						d.add((byte) (((add.value()+i) & 0x00ff)));
					}
					break;
				}
				case APP_SIGN:
				case WORK_MODE:
				case TIMEOUT:
				case SELECT_OPTION:
				case SELECT_ADDRESS:
				case SELECT_LENGTH: 
				case POWER:
				case REGION:
				case HIGH_RSSI:
				case SESSION:
				case SENDTIME:
				case Q_VALUE:
				case READ_BANK:
				case READ_ADDRESS:
				case READ_LENGTH:
				case READ_PASSWORD:
				case READ_MODE:
				case XBUPDA:
				case RFU:
				case TARGET: {
					d.add((byte) ((((add.value()) & 0xff00) >> 8)));
					d.add((byte) (((add.value()) & 0x00ff)));
					break;
				}
				}
			}

		}
		int nTotal=d.size();
		int i=0;
		Byte[] bytearray=new Byte[nTotal];
		d.toArray(bytearray);
		while(nTotal/60>0)
		{
			Byte[] chunk=new Byte[60];
			System.arraycopy(bytearray, i*60, chunk, 0, 60);
			splitBytes.add(chunk);
			i++;
			nTotal=nTotal-60;
		}
		if(nTotal!=0)
		{
			Byte[] chunk=new Byte[nTotal];
			System.arraycopy(bytearray, i*60, chunk, 0, nTotal);
			splitBytes.add(chunk);
		}
		return splitBytes;

	}

	/**
	 * Builds a sub-command block: the ten-byte prefix, the sub-code high byte first, the data,
	 * then the checksum and 0xBB. The checksum covers the sub-code and data but not the prefix,
	 * because it is computed before the prefix is prepended. Example: a 60-byte write chunk gives
	 * 10 + 2 + 60 + 2 = 74 bytes. Only the low 16 bits of subcmd are used.
	 */
	private Byte[] Build_ToSubOp_Cmds(int subcmd, Byte[] data) {


		List<Byte> d = new ArrayList<Byte>();
		List<Byte> bytearray=new ArrayList<Byte>();
		d.add((byte) (((subcmd & 0xff00) >> 8)));
		d.add((byte) ((subcmd & 0x00ff)));
		d.addAll(Arrays.asList(data));
		Byte[] alldata=new Byte[d.size()];
		d.toArray(alldata);
		d.add(GetSubcrc(alldata));
		d.add(Subendcode);
		bytearray.addAll(Arrays.asList(getMTbytes()));
		bytearray.addAll(d);
		// alldata is reused here for the final array; its earlier contents only fed the checksum.
		bytearray.toArray(alldata=new Byte[bytearray.size()]);
		return alldata;
	}

	/**
	 * Frames a payload: 0xFF, the payload length in one byte, the opcode, the payload, then the
	 * CRC from calcCRC. Example: the 74-byte block above becomes a 79-byte frame with length byte
	 * 74. The length byte keeps only the low 8 bits, so payloads longer than 255 bytes do not fit
	 * this format, and every Byte is unboxed, so none may be null.
	 */
	private byte[] Build_ToOp_Cmds(int cmd, Byte[] data) {


		byte[] bytearray = new byte[3 + 2 + data.length];
		bytearray[0] = HeaderCode;
		bytearray[1] = (byte) data.length;
		bytearray[2] = (byte) cmd;
		for (int i = 0; i < data.length; i++) {
			bytearray[3 + i] = data[i];
		}
		byte[] crc = calcCRC(bytearray);
		bytearray[3 + data.length] = crc[0];
		bytearray[3 + data.length + 1] = crc[1];
		return bytearray;

	}

	/**
	 * Public entry for sending a custom opcode with a payload; the result is a complete frame
	 * ready for the transport.
	 */
	public byte[] Build_CustomCmds(int cmd, Byte[] data) {


		return Build_ToOp_Cmds(cmd, data);

	}

	public Byte[] Build_CustomSubCmds(int subcmd, Byte[] data) {


		return Build_ToSubOp_Cmds(subcmd, data);

	}

	/**
	 * Frame with no payload, always 5 bytes; because the length byte is 0, calcCRC covers only the
	 * length byte and the opcode.
	 */
	private byte[] Build_ToOp_Cmds(int cmd) {

		byte[] bytearray = new byte[5];
		bytearray[0] = HeaderCode;
		bytearray[1] = 0;
		bytearray[2] = (byte) cmd;
		byte[] crc = calcCRC(bytearray);
		bytearray[3] = crc[0];
		bytearray[4] = crc[1];
		return bytearray;

	}

	/**
	 * With reset true, writes 0 to APP_SIGN. With reset false, reads APP_SIGN and writes back only
	 * the low 16 bits of the value it got (data bytes 16 and 17, zero-extended), which clears the
	 * upper half. Any exception, including a failed read, is turned into false.
	 */
	public boolean ResetSettings(boolean reset)
	{
		if(reset)
		{
			boolean rt=false;
			try {
				rt= ParamSet(ADDRESS.APP_SIGN, "0");
			} catch (Exception e) {

				rt=false;
			}
			return rt;
		}
		else
		{
			boolean rt=false;
			try{
				SLBDataCmdReturn deci= ParamGet(ADDRESS.APP_SIGN);
				if(deci.Status()==0)
				{
					byte[] tmp=deci.Data();
					// In the read reply the register value occupies data[14..17], so bytes 16 and
					// 17 are its low half.
					byte[] bs={0x00,0x00,tmp[16],tmp[17]};
					int sign= BytesToInt(bs);
					rt=ParamSet(ADDRESS.APP_SIGN, String.format("%d",sign));
				}
			}catch (Exception e) {

				rt=false;
			}

		return rt;

		}

	}

	/**
	 * Writes one register parameter: ParamList is cleared and refilled with this entry, encoded
	 * into chunks, and each chunk is sent as OEM_WRITE inside an SLRMO_OP frame. A failure in a
	 * later chunk surfaces as an exception from receiveMessage after earlier chunks were already
	 * sent, so a FREQUENCY write can stop partway through its five frames.
	 */
	public boolean ParamSet(ADDRESS add, String Value) throws Exception {
		ParamList.clear();
		ParamList.put(add, Value);
		List<Byte[]>  encoded=new ArrayList<Byte[]>();
		encoded = GetParamlistWriteBytes();
		for(int i=0;i<encoded.size();i++)
		{
			Byte[] enc= encoded.get(i);
			Byte[] sub=Build_ToSubOp_Cmds(SLBSUBCmdCodeE.OEM_WRITE.value(),enc);
			byte[] dad=Build_ToOp_Cmds(SLBCmdCodeE.SLRMO_OP.value(), sub);
			SLBDataCmdReturn rdcr=null;
			if((rdcr=OptoBth(dad)).Status()!=0)
			{
				return false;
			}
		}
		return true;

	}

	/**
	 * One request/response exchange: writes the frame, then waits up to 3000 ms for a reply whose
	 * opcode equals byte 2 of the request, so every frame passed here must carry its opcode at
	 * that index.
	 */
	private SLBDataCmdReturn OptoBth(byte[] command) throws CommunicationException, ReaderException
	{
		SLBDataCmdReturn dataCmdReturn = new SLBDataCmdReturn();
		comm.Comm_Write(command, 0, command.length);
		Message_bt msg=new Message_bt();
		receiveMessage(3000,msg,command[2] & 0xff);
		dataCmdReturn.GetData(msg.data);
		return dataCmdReturn;
	}

	/**
	 * Same exchange as OptoBth, but the caller supplies the object that parses the reply, so other
	 * reply layouts can plug in through DataCmdReturn_inf.
	 */
	protected DataCmdReturn_inf OptoBth_Comm(DataCmdReturn_inf dataCmdReturn, byte[] command) throws CommunicationException, ReaderException
	{
		comm.Comm_Write(command, 0, command.length);
		Message_bt msg=new Message_bt();
		receiveMessage(3000,msg,command[2] & 0xff);
		dataCmdReturn.GetData(msg.data);
		return dataCmdReturn;
	}

	/**
	 * Reads one register parameter. The count put into ParamList decides how many consecutive
	 * addresses are requested: 50 for FREQUENCY, 8 for SELECT_FILTER_DATA, 5 for BLUE_NAME (header
	 * plus four character registers) and 1 otherwise. The reply to the first chunk becomes the
	 * result, and the data of each later reply is appended to it with AddData, that reply's prefix
	 * bytes included.
	 */
	public SLBDataCmdReturn ParamGet(ADDRESS add) throws Exception {

		SLBDataCmdReturn sd=new SLBDataCmdReturn();
		ParamList.clear();
		if(add==ADDRESS.FREQUENCY)
			ParamList.put(add, "50");
		else if(add==ADDRESS.SELECT_FILTER_DATA)
			ParamList.put(add, "8");
        else if(add==ADDRESS.BLUE_NAME)
            ParamList.put(add, "5");
		else 
			ParamList.put(add, "1");
		sd=new SLBDataCmdReturn();

		SLBDataCmdReturn sd2=new SLBDataCmdReturn();
		List<Byte[]>  encoded=new ArrayList<Byte[]>();
		encoded = GetParamlistReadBytes();
		for(int i=0;i<encoded.size();i++)
		{
			Byte[] enc= encoded.get(i);
			Byte[] sub=Build_ToSubOp_Cmds(SLBSUBCmdCodeE.OEM_READ.value(),enc);
			byte[] dad=Build_ToOp_Cmds(SLBCmdCodeE.SLRMO_OP.value(), sub);
			if(i == 0)
			{
				if((sd2=OptoBth(dad)).Status()!=0)
					return sd2;
				sd=sd2;
			}
			else{
				if((sd2=OptoBth(dad)).Status()!=0) {
					return sd2;
				}
				sd.AddData(sd2.Data());
			}
		}
        return sd;
	}

	/**
	 * Sends only the first chunk of the encoding, which is all of it for single-register
	 * parameters, and reports whether its status was 0. When ParamList encodes to nothing it
	 * returns true without sending.
	 */
	public boolean ParamSet_oncemore(ADDRESS add, String Value) throws Exception {
		ParamList.clear();
		ParamList.put(add, Value);
		List<Byte[]>  encoded=new ArrayList<Byte[]>();
		encoded = GetParamlistWriteBytes();
		if(encoded.size()>0)
		{
			Byte[] enc= encoded.get(0);
			Byte[] sub=Build_ToSubOp_Cmds(SLBSUBCmdCodeE.OEM_WRITE.value(),enc);
			byte[] dad=Build_ToOp_Cmds(SLBCmdCodeE.SLRMO_OP.value(), sub);
			SetOnceMoreInterval(64, 0);
			return OptoBth(dad).Status() == 0;
		}
		return true;
	}



	public SLBDataCmdReturn ParamGet_oncemore(ADDRESS add) throws Exception {
		ParamList.clear();
		if(add==ADDRESS.FREQUENCY)
			ParamList.put(add, "50");
		else if(add==ADDRESS.SELECT_FILTER_DATA)
			ParamList.put(add, "8");
        else if(add==ADDRESS.BLUE_NAME)
            ParamList.put(add, "5");
		else 
			ParamList.put(add, "1");
		SLBDataCmdReturn sd=new SLBDataCmdReturn();

		SLBDataCmdReturn sd2=new SLBDataCmdReturn();
		List<Byte[]>  encoded=new ArrayList<Byte[]>();
		encoded = GetParamlistReadBytes();
		for(int i=0;i<encoded.size();i++)
		{
			Byte[] enc= encoded.get(i);
			Byte[] sub=Build_ToSubOp_Cmds(SLBSUBCmdCodeE.OEM_READ.value(),enc);
			byte[] dad=Build_ToOp_Cmds(SLBCmdCodeE.SLRMO_OP.value(), sub);
			SetOnceMoreInterval(64, 0);
			if(i == 0){
				sd=sd2;
			}else {
				sd.AddData(sd2.Data());
			}
			if(sd2.Status()!=0)
				return sd2;
		}
		if(encoded.size()> 1) return sd;
		else return sd2;
	}

	public void SetOnceMoreInterval(int oncemore, int interval)
	{
		this.oncemore=oncemore;
		this.interval=interval;
	}

	/**
	 * Writes a firmware file in four steps: switch to the bootloader, stream the file in 128-byte
	 * WRITEFLASH frames from a base address chosen by module type, send CHECKFIRMWARE with a
	 * checksum of the whole file, then after 5 seconds send CarrytoProgram. A failure to enter the
	 * bootloader is thrown; failures while streaming or checking go to listener.onUpdateFailed and
	 * the method returns normally. Progress goes to eips as a fraction and to listener as a whole
	 * percentage only when it changes.
	 */
	public void FirmwareLoad_slrmodule(String filefullpath, EventSourceObject eips, HardWareDetector.Module_Type type, RfidFirmwareUpdateListener listener)
			throws Exception {
		File file = new File(filefullpath);
		InputStream fis = new FileInputStream(file);

		{
			SLBDataCmdReturn dr=new SLBDataCmdReturn();

			try
			{
				dr=this.OptoBth(this.Build_ToOp_Cmds(SLBCmdCodeE.BOOTLOADER.value()));
				if(dr.Status()!=0)
				{
					fis.close();
					throw new Exception("无法执行到bootloader");
				}

			}
			catch (Exception ex)
			{
				fis.close();
				throw ex;
			}

		}

		SLBthWriteFlashSendData wfd;

		// available() is taken as the file size; it sizes buff, which is filled only later for the
		// checksum but serves as the progress denominator right away.
		int availablelen = fis.available();
		byte[] buff = new byte[availablelen];
		int iread = 0;
		int oldAddr = 0;
		byte[] got;
		int currentAddr = 0;
		// The base flash address depends on the module type; oldAddr keeps it for progress and for
		// CHECKFIRMWARE.
		if (type == HardWareDetector.Module_Type.MODOULE_SLR5300) {
			currentAddr = 0x08003000;
		} else {
			currentAddr = 0x00104000;
		}
		oldAddr = currentAddr;
		int nLastPros = 0;
		try {

			while (availablelen > 0) {
				// Full chunks carry flag 0x00 except one that ends exactly at the end of the file,
				// which carries 0xFF; a shorter final chunk also carries 0xFF and must be a
				// multiple of 4 bytes, since the frame counts 4-byte words. Example: a 1000-byte
				// file goes out as seven 128-byte chunks flagged 0x00 and a final 104-byte chunk
				// flagged 0xFF.
				if (availablelen >= opbytecount) {
					got = new byte[opbytecount];
					fis.read(got, 0, opbytecount);
					if (availablelen == opbytecount)
						wfd = new SLBthWriteFlashSendData((byte) 0xff,
								currentAddr, got);
					else
						wfd = new SLBthWriteFlashSendData((byte) 0x0,
								currentAddr, got);
					iread = opbytecount;
				} else {
					got = new byte[availablelen];
					fis.read(got, 0, availablelen);
					iread = availablelen;
					if (availablelen % 4 != 0) {

						Log.e("honRfid","!!!!!!!! Firmware file length exception");
						throw new Exception("File length exception!");
					} else
						wfd = new SLBthWriteFlashSendData((byte) 0xff,
								currentAddr, got);
				}

				byte[] sendarray = Build_ToOp_Cmds(SLBCmdCodeE.WRITEFLASH.value(),
						wfd.To_CmdData());
				Log.d("honRfid","FirmwareLoad_5300 bytes_Hexstr: " + bytes_Hexstr(sendarray));
				SLBDataCmdReturn dr = this.OptoBth(sendarray);
				if (dr.Status() != 0) {

					Log.e("honRfid","!!!!!!!! Failed to read firmware file.");
					throw new Exception("Failed to update firmware: "
							+ dr.Status());
				}
				availablelen -= iread;
				// The flash address advances by the bytes just sent, so each frame targets the
				// next free address.
				currentAddr += iread;
				eips.notifies(new DataEvent(
						(float) ((currentAddr - oldAddr) * 1.0 / buff.length)));

				if (listener != null) {
					// Example: after 384 of 1000 bytes the percentage is 38; the listener is
					// called only when it differs from the last value sent.
					int progress = (int) (((currentAddr - oldAddr) * 100f) / buff.length);
					if (progress != nLastPros) {
						listener.onProgressChanged(progress);
						nLastPros = progress;
					}
				}
			}
		} catch (Exception ex) {
			Log.e("honRfid","!!!!!!!! Firmware update failed!");
			ex.printStackTrace();
			if (listener != null) {
				listener.onUpdateFailed();
			}
			return ;
		}
		fis.close();
		// The stream was consumed by the chunk loop, so the file is reopened to load all of it
		// into buff for the checksum.
		fis = new FileInputStream(file);
		try {
			fis.read(buff, 0, buff.length);
			// The checksum covers the whole file from the same base address used for the first
			// write.
			SLBCheckFlashSendData sc = new SLBCheckFlashSendData(oldAddr, buff);

			SLBDataCmdReturn dr = this.OptoBth(this.Build_ToOp_Cmds(
					SLBCmdCodeE.CHECKFIRMWARE.value(), sc.To_CmdData()));
			if (dr.Status() != 0) {
				Log.e("honRfid","!!!!!!!! Firmware update checksum failed!");
				if (listener != null) {
					listener.onUpdateFailed();
				}
				return;
			}

			// Waits 5 s after a successful check, then sends CarrytoProgram and reports success to
			// eips and the listener.
			Thread.sleep(5000);
			dr = this.OptoBth(this.Build_ToOp_Cmds(SLBCmdCodeE.CarrytoProgram
					.value()));
			Log.e("honRfid","\n======== Update finish successful ========\n");
			eips.notifies(new DataEvent("Update finish:successful"));
			if (listener != null) {
				listener.onUpdateFinished();
			}
		} finally {
			fis.close();
		}

	}

	/**
	 * Same bootloader, write and verify sequence as FirmwareLoad_slrmodule, with these
	 * differences: APP_SIGN is first set to 0, the base address is always 0x08003000, there is a
	 * 500 ms pause after entering the bootloader, every failure is thrown rather than reported,
	 * progress goes only to eips, and the last step sends BOOLOADORAPP.
	 */
	public void FirmwareLoad_5104(String filefullpath, EventSourceObject eips)
			throws Exception {
		File file = new File(filefullpath);
		InputStream fis = new FileInputStream(file);
		int availablelen = 0;
		try {
			availablelen = fis.available();
		} catch (IOException e) {
			fis.close();
			throw e;
		}

		SLBthWriteFlashSendData wfd;
		byte[] buff = new byte[availablelen];

		int iread = 0;

		byte[] got;
		int currentAddr = 0x08003000;
		{
			SLBDataCmdReturn dr=new SLBDataCmdReturn();
			// Clears APP_SIGN before entering the bootloader; an exception from this write stops
			// the update before any flash command is sent.
			this.ParamSet(ADDRESS.APP_SIGN, "0");
			try
			{
				dr=this.OptoBth(this.Build_ToOp_Cmds(SLBCmdCodeE.BOOTLOADER.value()));
				if(dr.Status()!=0)
				{
					fis.close();
					throw new Exception("无法执行到bootloader");
				}

			}
			catch (Exception ex)
			{
				fis.close();
				throw ex;
			}

		}
		// Short pause after switching to the bootloader, before the first WRITEFLASH frame.
		Thread.sleep(500);
		int oldAddr = currentAddr;
		try {

			while (availablelen > 0) {

				if (availablelen >= opbytecount) {
					got = new byte[opbytecount];
					fis.read(got, 0, opbytecount);
					if (availablelen == opbytecount)
						wfd = new SLBthWriteFlashSendData((byte) 0xff,
								currentAddr, got);
					else
						wfd = new SLBthWriteFlashSendData((byte) 0x0,
								currentAddr, got);
					iread = opbytecount;
				} else {
					got = new byte[availablelen];
					fis.read(got, 0, availablelen);
					iread = availablelen;

					if (availablelen % 4 != 0) {
						throw new Exception("升级文件长度错误");

					} else
						wfd = new SLBthWriteFlashSendData((byte) 0xff,
								currentAddr, got);
				}

				byte[] sendarray = Build_ToOp_Cmds(SLBCmdCodeE.WRITEFLASH.value(),
						wfd.To_CmdData());
				SLBDataCmdReturn dr = this.OptoBth(sendarray);
				if (dr.Status() != 0) {
					throw new Exception("写升级文件失败 error:" + dr.Status());

				}

				availablelen -= iread;
				currentAddr += iread;

				// Fraction of the file written so far, e.g. 256 of 1024 bytes gives 0.25.
				float dd = (float) ((currentAddr - oldAddr) * 1.0 / buff.length);
				eips.notifies(new DataEvent(dd));

			}
		} catch (Exception ex) {

			fis.close();
			throw ex;

		}
		fis.close();

		fis = new FileInputStream(file);
		try {
			fis.read(buff, 0, buff.length);
			SLBCheckFlashSendData sc = new SLBCheckFlashSendData(0x08003000,
					buff);
			SLBDataCmdReturn dr = this.OptoBth(this.Build_ToOp_Cmds(
					SLBCmdCodeE.CHECKFIRMWARE.value(), sc.To_CmdData()));
			if (dr.Status() != 0) {
				fis.close();
				throw new Exception("校验升级文件失败");

			}
		} finally {
			fis.close();
		}

		Thread.sleep(5000);
		this.OptoBth(this.Build_ToOp_Cmds(SLBCmdCodeE.BOOLOADORAPP.value()));
		eips.notifies(new DataEvent("Update finish:successful"));

	}

	/**
	 * Sends QuicklyStop with an empty payload. In continuous mode the frame is only written and no
	 * reply is awaited here; RevdQuicklyInfo sets isstopped when the stop reply shows up in the
	 * tag stream. Otherwise OptoBth waits for and checks the reply. m_IsAsyncReading is cleared in
	 * every case; only CommunicationException is wrapped, while a ReaderException from the reply
	 * passes through unchanged.
	 */
	public void AsyncStopReading__(boolean anycontinousmode) throws ReaderException {

		SLBDataCmdReturn dr=null;
		Byte[] subcmds = this.Build_ToSubOp_Cmds(SLBSUBCmdCodeE.QuicklyStop.value(),
				new Byte[] {});
		byte[] cmds = this.Build_ToOp_Cmds(SLBCmdCodeE.SLRMO_OP.value(), subcmds);
		try {
			if (anycontinousmode)
				comm.Comm_Write(cmds, 0, cmds.length);
			if (!anycontinousmode) {
				dr = new SLBDataCmdReturn();
				dr = this.OptoBth(cmds);
			}
		} catch (CommunicationException ce) {
            throw new ReaderException(ce.GetMessage());
		} finally {
			m_IsAsyncReading = false;
		}

		if (!anycontinousmode) {

			if ((dr != null) && (dr.Status() != 0)) {

                throw new ReaderException(String.format(
						"ErrorCode:%x(16) %d(10)", dr.status, dr.status));
			}
		}

	}

	/**
	 * Starts asynchronous inventory with a QuicklyRead sub-command whose payload is start address
	 * (2 bytes, big-endian), count (1 byte), metadata flag (2 bytes, big-endian), then the select
	 * mask, select address and access password bytes exactly as given. The frame is only written;
	 * replies and tag records arrive later and are parsed by RevdQuicklyInfo. A call while reading
	 * is already active throws "MT_OP_EXECING".
	 */
	public void AsyncStartReading__(short startaddress, byte count,
									short matedataflag, List<Byte> selectmask, List<Byte> selectaddr,
									List<Byte> accesspwd) throws ReaderException {
		if (m_IsAsyncReading)
			throw new ReaderException("MT_OP_EXECING");
		List<Byte> data = new ArrayList<Byte>();
		data.add((byte) ((startaddress & 0xff00) >> 8));
		data.add((byte) (startaddress & 0x00ff));
		data.add(count);
		data.add((byte) ((matedataflag & 0xff00) >> 8));
		data.add((byte) (matedataflag & 0x00ff));
		data.addAll(selectmask);
		data.addAll(selectaddr);
		data.addAll(accesspwd);
		Byte[] alldate = new Byte[data.size()];
		data.toArray(alldate);
		Byte[] cmds = this.Build_ToSubOp_Cmds(SLBSUBCmdCodeE.QuicklyRead.value(),
				alldate);
		byte[] cmdlst = this.Build_ToOp_Cmds(SLBCmdCodeE.SLRMO_OP.value(), cmds);
		try {
			this.comm.Comm_Write(cmdlst, 0, cmdlst.length);
		} catch (CommunicationException ce) {
            throw new ReaderException(ce.GetMessage());
		}
		// Set only after a successful write, so a failed start can be retried.
		m_IsAsyncReading=true;

	}

	/**
	 * Decodes the reply data of a Cmd_B, RUNTOAPP or BAUDRATE request. data[12] selects the
	 * SubCmdCodeE case and data[14] is a flag byte where 90 is the same marker the setters send
	 * when useDefault is true. Unhandled cases return null; a code unknown to SubCmdCodeE makes
	 * valueOf return null, and switching on it throws NullPointerException.
	 */
	protected Object GetValue(byte[] data) {
		SubCmdCodeE subcmd = SubCmdCodeE.valueOf(data[12] & 0xff);
		switch (subcmd) {
			case ANTNPOWER: {
				byte flag = data[14];
				short[] values;
				if (flag == 90) {
					values = new short[] { 90, 0, 0, 0 };
				} else if (data.length - 14 >= 24 && data.length - 14 < 60) {
					// Payload of 24 to 59 bytes after index 14: the flag, then up to four 7-byte
					// antenna entries (antenna, read power, write power, dwell time), giving 1 + 4
					// × 4 = 17 shorts. Example: data.length 43 reads entries at 15, 22, 29 and 36.
					values = new short[17];
					values[0] = flag;
					int k = 1;
					int pos = 15;
					do {
						values[k] = data[pos];
						values[k + 1] = (short) ((data[pos + 1] << 8) | data[pos + 2]);
						values[k + 2] = (short) ((data[pos + 3] << 8) | data[pos + 4]);
						values[k + 3] = (short) ((data[pos + 5] << 8) | data[pos + 6]);
						k += 4;
						pos += 7;
						// swap the values of the second and third antenna entries
						if (k == 13) {
							// k reaches 13 once three entries are stored; the exchange mirrors the
							// one Set_Ant_Power_Time makes between ports 2 and 3 when four
							// antennas are set.
							short tmp = values[6];
							values[6] = values[10];
							values[10] = tmp;
							tmp = values[7];
							values[7] = values[11];
							values[11] = tmp;
							tmp = values[8];
							values[8] = values[12];
							values[12] = tmp;
						}
					} while (pos < data.length);
				} else if (data.length - 14 >= 60 && data.length - 14 < 100) {
					// Payloads of 60 to 99 bytes start with three header bytes after the flag and
					// hold up to eight entries; 116 bytes and more use the same layout with room
					// for sixteen.
					values = new short[36];
					values[0] = flag;
					values[1] = data[15];
					values[2] = data[16];
					values[3] = data[17];
					int k = 4;
					int pos = 18;
					do {
						values[k] = data[pos];
						values[k + 1] = (short) ((data[pos + 1] << 8) | data[pos + 2]);
						values[k + 2] = (short) ((data[pos + 3] << 8) | data[pos + 4]);
						values[k + 3] = (short) ((data[pos + 5] << 8) | data[pos + 6]);
						k += 4;
						pos += 7;
					} while (pos < data.length);
				} else if (data.length - 14 >= 116) {
					values = new short[68];
					values[0] = flag;
					values[1] = data[15];
					values[2] = data[16];
					values[3] = data[17];
					int k = 4;
					int pos = 18;
					do {
						values[k] = data[pos];
						values[k + 1] = (short) ((data[pos + 1] << 8) | data[pos + 2]);
						values[k + 2] = (short) ((data[pos + 3] << 8) | data[pos + 4]);
						values[k + 3] = (short) ((data[pos + 5] << 8) | data[pos + 6]);
						k += 4;
						pos += 7;
					} while (pos < data.length);
				} else {
					// Remaining lengths, below 24 or from 100 to 115, are read as a single entry
					// at fixed indices 17 to 23.
					short ant = data[17];
					short v1 = (short) (((data[18] & 0xff) << 8) | (data[19] & 0xff));
					short v2 = (short) (((data[20] & 0xff) << 8) | (data[21] & 0xff));
					short v3 = (short) (((data[22] & 0xff) << 8) | (data[23] & 0xff));
					values = new short[] { ant, v1, v2, v3 };
				}
				return values;
			}
			// Flag 90 returns 90 and flag 1 returns the single int in data[15..18], the time
			// written by Set_Frenqency_time; otherwise every four bytes from index 14 to the end
			// are read as one big-endian frequency. Get_Frenqency turns an Integer result into an
			// empty array.
			case FRENQENCY: {
				byte flag = data[14];
				if (flag == 90)
					return 90;
				if (flag == 1)
					return ((data[15] & 0xff) << 24) | ((data[16] & 0xff) << 16)
							| ((data[17] & 0xff) << 8) | (data[18] & 0xff);
				List<Integer> frequencies = new ArrayList<Integer>();
				for (int i = 14; i < data.length; i += 4) {
					frequencies.add(((data[i] & 0xff) << 24) | ((data[i + 1] & 0xff) << 16)
							| ((data[i + 2] & 0xff) << 8) | (data[i + 3] & 0xff));
				}
				int[] result = new int[frequencies.size()];
				for (int i = 0; i < frequencies.size(); i++) {
					result[i] = frequencies.get(i);
				}
				return result;
			}
			case BAUDRATE: {
				return ((data[14] & 0xff) << 24) | ((data[15] & 0xff) << 16)
						| ((data[16] & 0xff) << 8) | (data[17] & 0xff);
			}
			// With flag 5, data[15] names the Gen2 parameter and data[16..17] hold its encoding,
			// decoded as the inverse of Set_ProtocolConfig: for Target (1,0) gives 0, (1,1) gives
			// 1, (0,0) gives 2 and (0,1) gives 3; for Q a 0 in data[16] gives -1. Any other flag
			// returns null.
			case PROTOCOL: {
				byte flag = data[14];
				if (flag == 90)
					return 90;
				if (flag == 5) {
					switch (Param_Protocol.valueOf(data[15])) {
						case Gen2_Session:
							return (int) data[16];
						case Gen2_Target:
							if (data[16] == 0) {
								if (data[17] == 0)
									return 2;
								return 3;
							}
							if (data[17] == 0)
								return 0;
							return 1;
						case Gen2_M:
							return data[16] & 0xff;
						case Gen2_Q:
							if (data[16] == 0)
								return -1;
							return data[17] & 0xff;
						default:
							break;
					}
				}
				break;
			}
			// Flag 1 returns data[16], the value byte that follows the parameter code in
			// Set_ReaderConfig's layout.
			case READERCONFIG: {
				byte flag = data[14];
				if ((flag & 0xff) == 90)
					return 90;
				if (flag == 1)
					return (int) data[16];
				break;
			}
			// Maps the reader's region code to Region.RegionE; 90 reads as NA and any code not
			// listed reads as OPEN.
			case REGION: {
				Region.RegionE region = Region.RegionE.OPEN;
				byte code = data[14];
				if (code == 1)
					region = Region.RegionE.NA;
				else if (code == 6)
					region = Region.RegionE.China;
				else if (code == 8)
					region = Region.RegionE.Europe3;
				else if (code == 10)
					region = Region.RegionE.China2;
				else if (code == 90)
					region = Region.RegionE.NA;
				else if (code == 3)
					region = Region.RegionE.Korea;
				else if (code == 5)
					region = Region.RegionE.Unknown;
				else if (code == 4)
					region = Region.RegionE.IN;
				return region;
			}
			// True only when the four bytes equal the word Set_AutoApp writes to enable it.
			case RUNTOAPP: {
				int value = ((data[14] & 0xff) << 24) | ((data[15] & 0xff) << 16)
						| ((data[16] & 0xff) << 8) | (data[17] & 0xff);
				return value == 0xA5A55A5A;
			}
			default:
				break;
		}
		return null;
	}

	/**
	 * Sends RUNTOAPP directly as the sub-code with payload 1 (set) followed by the bytes of either
	 * the enable word or 0; returns whether the reply status was 0.
	 */
	public boolean Set_AutoApp(boolean enable) throws CommunicationException, ReaderException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) 1);
		byte[] val = Functional.Int_To_bytes(enable ? 0xA5A55A5A : 0);
		for (int i = 0; i < val.length; i++) {
			d.add(val[i]);
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(SubCmdCodeE.RUNTOAPP.value(), d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 11");
		return rdcr.Status() == 0;
	}

	/**
	 * Sends RUNTOAPP with get flag 0 and returns GetValue's Boolean from the RUNTOAPP case.
	 */
	public boolean Get_AutoApp() throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) 0);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(SubCmdCodeE.RUNTOAPP.value(), d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 12");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		return (Boolean) GetValue(rdcr.Data());
	}

	/**
	 * Same set layout as Set_AutoApp, carrying the baud rate from Functional.Int_To_bytes.
	 */
	public boolean Set_Baudrate(int baudrate) throws CommunicationException, ReaderException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) 1);
		byte[] val = Functional.Int_To_bytes(baudrate);
		for (int i = 0; i < val.length; i++) {
			d.add(val[i]);
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(SubCmdCodeE.BAUDRATE.value(), d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 3");
		return rdcr.Status() == 0;
	}

	/**
	 * Reads the baud rate; GetValue's BAUDRATE case returns data[14..17] as an int.
	 */
	public int Get_Baudrate() throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) 0);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(SubCmdCodeE.BAUDRATE.value(), d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 14");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		return (Integer) GetValue(rdcr.Data());
	}

	/**
	 * Payload: ANTNPOWER code, set flag 1, then either 90 for defaults or a length byte, 0x91, 4,
	 * and per antenna its port number followed by read power, write power and dwell time from
	 * Functional.short_To_bytes. writePowers and dwellTimes must be at least as long as
	 * readPowers.
	 */
	public void Set_Ant_Power_Time(short[] readPowers, short[] writePowers, short[] dwellTimes, boolean useDefault)
			throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.ANTNPOWER.value());
		d.add((byte) 1);
		if (useDefault) {
			d.add((byte) 90);
		} else {
			d.add((byte) 0);
			d.add((byte) 0x91);
			d.add((byte) 4);
			for (int i = 0; i < readPowers.length; i++) {
				// With exactly four antennas the port numbers go out as 1, 3, 2, 4; otherwise
				// index i is sent as port i + 1.
				if (i == 1 && readPowers.length == 4)
					d.add((byte) (i + 2));
				else if (i == 2 && readPowers.length == 4)
					d.add((byte) i);
				else
					d.add((byte) (i + 1));
				byte[] val = Functional.short_To_bytes(readPowers[i]);
				for (int j = 0; j < val.length; j++) {
					d.add(val[j]);
				}
				val = Functional.short_To_bytes(writePowers[i]);
				for (int j = 0; j < val.length; j++) {
					d.add(val[j]);
				}
				val = Functional.short_To_bytes(dwellTimes[i]);
				for (int j = 0; j < val.length; j++) {
					d.add(val[j]);
				}
			}
			// Replaces the placeholder at index 2 with the number of bytes after the first four.
			// Example: four antennas with two-byte values give 1 + 4 × 7 = 29.
			d.set(2, (byte) (d.size() - 4));
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 5");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	public short[] Get_Ant_Power_Time() throws OpFailedException, CommunicationException, ReaderException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.ANTNPOWER.value());
		d.add((byte) 0);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 16");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		return (short[]) GetValue(rdcr.Data());
	}

	/**
	 * Sends one of six complete prebuilt frames chosen by profile, without Build_ToOp_Cmds; values
	 * 6 and above send nothing, and a negative value throws ArrayIndexOutOfBoundsException.
	 */
	public void setWorkProfile(int profile) throws CommunicationException, ReaderException, OpFailedException {
		byte[][] profiles = { { -1, 3, -101, 5, 2, 16, -34, -8 }, { -1, 3, -101, 5, 2, 17, -34, -7 },
				{ -1, 3, -101, 5, 2, 18, -34, -6 }, { -1, 3, -101, 5, 2, 19, -34, -5 },
				{ -1, 3, -101, 5, 2, 20, -34, -4 }, { -1, 3, -101, 5, 2, 21, -34, -3 } };
		if (profile < 6) {
			SLBDataCmdReturn rdcr = OptoBth(profiles[profile]);
			if (rdcr.Status() != 0)
				throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		}
	}

	/**
	 * Sends a fixed prebuilt frame and reads the profile id from data[2] of the reply: 2 gives -1,
	 * ids 16 to 21 give their low nibble, e.g. 18 gives 2, and anything else is logged and gives
	 * -1.
	 */
	public int getWorkProfile() throws OpFailedException, CommunicationException, ReaderException {
		SLBDataCmdReturn rdcr = OptoBth(new byte[] { -1, 2, 107, 5, 2, 58, 109 });
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		byte id = rdcr.Data()[2];
		if (id == 2)
			return -1;
		if (id >= 16 && id <= 21)
			return id & 0xf;
		Log.e("honRfid", "Invalid profile id.");
		return -1;
	}

	/**
	 * Same layout as Set_Ant_Power_Time but with two bytes per port, the port number twice, and 2
	 * in place of 4. For MODOULE_SLR1100 ports 2 and 3 are exchanged, e.g. {1, 2} is sent as 01 01
	 * 03 03 with length byte 5.
	 */
	public void Set_Ant_Port(int[] ports, boolean useDefault, HardWareDetector.Module_Type type)
			throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.ANTNPOWER.value());
		d.add((byte) 1);
		if (useDefault) {
			d.add((byte) 90);
		} else {
			d.add((byte) 0);
			d.add((byte) 0x91);
			d.add((byte) 2);
			for (int i = 0; i < ports.length; i++) {
				if (ports[i] == 2 && type == HardWareDetector.Module_Type.MODOULE_SLR1100) {
					d.add((byte) 3);
					d.add((byte) 3);
				} else if (ports[i] == 3 && type == HardWareDetector.Module_Type.MODOULE_SLR1100) {
					d.add((byte) 2);
					d.add((byte) 2);
				} else {
					d.add((byte) ports[i]);
					d.add((byte) ports[i]);
				}
			}
			d.set(2, (byte) (d.size() - 4));
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 17");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	public Object Get_Region() throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.REGION.value());
		d.add((byte) 0);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1k");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		return GetValue(rdcr.Data());
	}

	/**
	 * Translates the enum into the reader's code through SerialReader.regionToCodeMap; OPEN,
	 * Unknown and any other value not listed fall back to the NA code.
	 */
	public void Set_Region(Region.RegionE region, boolean useDefault) throws CommunicationException, ReaderException,
			OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.REGION.value());
		d.add((byte) 1);
		if (useDefault) {
			d.add((byte) 90);
		} else if (region == Region.RegionE.NA) {
			d.add((byte) SerialReader.regionToCodeMap.get(Reader.Region.NA).intValue());
		} else if (region == Region.RegionE.China) {
			d.add((byte) SerialReader.regionToCodeMap.get(Reader.Region.PRC).intValue());
		} else if (region == Region.RegionE.Europe3) {
			d.add((byte) SerialReader.regionToCodeMap.get(Reader.Region.EU3).intValue());
		} else if (region == Region.RegionE.China2) {
			d.add((byte) SerialReader.regionToCodeMap.get(Reader.Region.PRC2).intValue());
		} else if (region == Region.RegionE.Korea) {
			d.add((byte) SerialReader.regionToCodeMap.get(Reader.Region.KR).intValue());
		} else if (region == Region.RegionE.IN) {
			d.add((byte) SerialReader.regionToCodeMap.get(Reader.Region.IN).intValue());
		} else {
			d.add((byte) SerialReader.regionToCodeMap.get(Reader.Region.NA).intValue());
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1j");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	/**
	 * Payload: FRENQENCY code, set flag 1, then 90 for defaults or a length byte of four per
	 * frequency, 0x95 and each frequency's bytes. The length byte wraps once more than 63
	 * frequencies are given.
	 */
	public void Set_Frenqency(int[] frequencies, boolean useDefault) throws CommunicationException, ReaderException,
			OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.FRENQENCY.value());
		d.add((byte) 1);
		if (useDefault) {
			d.add((byte) 90);
		} else {
			d.add((byte) (frequencies.length * 4));
			d.add((byte) 0x95);
			for (int i = 0; i < frequencies.length; i++) {
				byte[] val = Functional.Int_To_bytes(frequencies[i]);
				for (int j = 0; j < val.length; j++) {
					d.add(val[j]);
				}
			}
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1i");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	/**
	 * An Integer from GetValue, the default marker 90 or a flag-1 reply, becomes an empty array,
	 * so callers always get int[].
	 */
	public int[] Get_Frenqency() throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.FRENQENCY.value());
		d.add((byte) 0);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1h");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		Object value = GetValue(rdcr.Data());
		if (value instanceof Integer)
			return new int[0];
		return (int[]) value;
	}

	/**
	 * Length byte 5 covers the sub-flag 1 and the four bytes of time; GetValue returns that time
	 * for a flag-1 reply.
	 */
	public void Set_Frenqency_time(int time, boolean useDefault) throws CommunicationException, ReaderException,
			OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.FRENQENCY.value());
		d.add((byte) 1);
		if (useDefault) {
			d.add((byte) 90);
		} else {
			d.add((byte) 5);
			d.add((byte) 0x95);
			d.add((byte) 1);
			byte[] val = Functional.Int_To_bytes(time);
			for (int i = 0; i < val.length; i++) {
				d.add(val[i]);
			}
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1g");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	/**
	 * The extra byte 1 asks for the time value rather than the frequency list; the default marker
	 * 90 is returned as -1.
	 */
	public int Get_Frenqency_time() throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.FRENQENCY.value());
		d.add((byte) 0);
		d.add((byte) 1);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1f");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		int value = (Integer) GetValue(rdcr.Data());
		return value == 90 ? -1 : value;
	}

	/**
	 * Non-default layout: 1, the Param_ReaderConf code, then the value in one byte, so values
	 * above 255 lose their high bits.
	 */
	public void Set_ReaderConfig(Param_ReaderConf conf, int value, boolean useDefault)
			throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.READERCONFIG.value());
		d.add((byte) 1);
		if (useDefault) {
			d.add((byte) 90);
		} else {
			d.add((byte) 1);
			d.add((byte) conf.value());
			d.add((byte) value);
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1e");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	/**
	 * Sends get flag 0, then 1 and the parameter code; GetValue returns data[16] or 90.
	 */
	public int Get_ReaderConfig(Param_ReaderConf conf) throws CommunicationException, ReaderException,
			OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.READERCONFIG.value());
		d.add((byte) 0);
		d.add((byte) 1);
		d.add((byte) conf.value());
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1d");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		int value = (Integer) GetValue(rdcr.Data());
		if (value == 90)
			return 90;
		return value;
	}

	/**
	 * Non-default layout: 5, the parameter code, then its encoding. Session and M send one value
	 * byte; Target sends (1, value) for 0 and 1, (0, 0) for 2 and (0, 1) for anything else; Q
	 * sends 0 alone for -1 and (1, value) otherwise. GetValue's PROTOCOL case decodes the same
	 * table.
	 */
	public void Set_ProtocolConfig(Param_Protocol protocol, int value, boolean useDefault)
			throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.PROTOCOL.value());
		d.add((byte) 1);
		if (useDefault) {
			d.add((byte) 90);
		} else {
			d.add((byte) 5);
			d.add((byte) protocol.value());
			switch (protocol) {
				case Gen2_Session:
				case Gen2_M:
					d.add((byte) value);
					break;
				case Gen2_Target:
					if (value != 0 && value != 1) {
						d.add((byte) 0);
						if (value == 2)
							d.add((byte) 0);
						else
							d.add((byte) 1);
						break;
					}
					d.add((byte) 1);
					d.add((byte) value);
					break;
				case Gen2_Q:
					if (value == -1) {
						d.add((byte) 0);
						break;
					}
					d.add((byte) 1);
					d.add((byte) value);
					break;
				default:
					break;
			}
		}
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1c");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	public Object Get_ProtocolConfig(Param_Protocol protocol) throws CommunicationException, ReaderException,
			OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.PROTOCOL.value());
		d.add((byte) 0);
		d.add((byte) 5);
		d.add((byte) protocol.value());
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1b");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
		Integer value = (Integer) GetValue(rdcr.Data());
		return value.intValue() == 90 ? Integer.valueOf(90) : value;
	}

	/**
	 * Sends the RESET code with set flag 1 through Cmd_B.
	 */
	public void Set_default() throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.RESET.value());
		d.add((byte) 1);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		Log.e("honRfid", "receiveMessage rdcr=OptoBth(dad) 1a");
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	/**
	 * Sends the same frame as Set_default, without the log line.
	 */
	public void ReadyToUpdate() throws CommunicationException, ReaderException, OpFailedException {
		List<Byte> d = new ArrayList<Byte>();
		d.add((byte) SubCmdCodeE.RESET.value());
		d.add((byte) 1);
		SLBDataCmdReturn rdcr = OptoBth(Build_ToOp_Cmds(Cmd_A,
				Build_ToSubOp_Cmds(Cmd_B, d.toArray(new Byte[d.size()]))));
		if (rdcr.Status() != 0)
			throw new OpFailedException(com.silionmodule.ReaderException.ERROR.OPFAILED_EORROR, rdcr.status);
	}

	/**
	 * Status words a reply can carry; getEnumItem fills its lookup map on first use and returns
	 * null for codes not listed.
	 */
	public enum StatusE {
		OK(0),

		LEN_ERR(0x100),
		INVAILDCMD(0x101),

		INVAILDPAM(0x105),
		INVAILDBAUD(0x10A),
		INVAILDREGION(0x10B),

		CRC_ERR(0x200),
		FLASH_ERR(0x302), //写入flash失败

		NOFOUND(0x400),

		PRO_ERR(0x402),
		USUALLY_ERR(0x40A),
		LENGTH_ERR(0x40B),
		INVAILDKILLPWD(0x40C), //Kill password 为0
		GEN2OTHER_ERR(0x420),
		MEMORY_OVERRUN_BAD_PC(0x423),
		MEM_LOCKED(0x424),
		INSUFFICIENT_POWER(0x42B),
		NON_SPECIFIC_ERR(0x42F),

		UNKNOWN_ERR(0x430),

		INVALIED_FREQUENCY(0x500),
		TIMP_ERR(0x504),
		HIGH_RETURN_LOSS(0x505),

		UNKNOW_ERR(0x7F00),

		//以下都是错误的分布
		//5300 cmd error
		OEM_FORMAT_FAILED(0xAA2A), 	//清除mac
		OEM_WRITE_FAILED(0xAA02),	//mac写
		OEM_READ_FAILED(0xAA03),	//mac读
		TEST_FAILED(0xAA04),		//mac test
		GROSS_GAIN_FAILED(0xAA1B),	//粗增益设置
		CMD_AA24_FAILED(0xAA24),
		CMD_AA27_FAILED(0xAA27),
		CMD_AA2C_FAILED(0xAA2C),
		MAC_WRITE_FAILED(0xAA2E),	//mac写
		MAC_READ_FAILED(0xAA2F),	//mac读

		//工具错误
		MAC_TIMER_FAILED(0xFF01),	//mac timer错误
		MAC_OEM_INIT_FAILED(0xFF02),//mac oem初始化错误
		CMD_FF03_FAILED(0xFF03),	//设置TX Gain失败
		CMD_FF04_FAILED(0xFF04),	//设置RX Gain失败
		CMD_FF05_FAILED(0xFF05),	//射频初始化失败
		CMD_FF06_FAILED(0xFF06),	//TARGET_A_B失败
		CMD_FF07_FAILED(0xFF07),	//Quasar RF Set

		CMD_FF08_FAILED(0xFF08),	//启动连续载波失败

		GPIO_SET_ERR(0xFF09),		//设置IO引脚错误
		//泰格微错误
		QM100_INIT_FAILED(0xFF0A),	//泰格微初始化失败
		CMD_FF0B_FAILED(0xFF0B),	//泰格微设置TX Gain失败
		CMD_FF0C_FAILED(0xFF0C),	//泰格微设置CW Power失败
		CMD_FF0D_FAILED(0xFF0D),	//泰格微设置Frequency Channel失败
		CMD_FF0E_FAILED(0xFF0E);	//泰格微启动连续载波失败

		int value;

		private StatusE(int value) {
			this.value = value;
		}

		public int value() {
			return this.value;
		}

		static Map<Integer, StatusE> hash = new HashMap<Integer, StatusE>();

		private static void initEnumHash() {
			for (StatusE cmd : StatusE.values())
				hash.put(cmd.value(), cmd);
		}

		public static StatusE getEnumItem(int val) {
			if (hash.size() == 0)
				initEnumHash();

			return hash.get(val);
		}

	}

	/**
	 * Sub-codes placed in the sub-command block by Build_ToSubOp_Cmds; valueOf maps only the three
	 * OEM codes and returns null for the rest.
	 */
	public enum SLBSUBCmdCodeE {
		OEM_FORMAT(0xAA2A),
		OEM_WRITE(0xAA02),
		OEM_READ(0xAA03),

		QuicklyRead(0xAA48),
		QuicklyStop(0xAA49),

		KUNRUI_ChangeAreaPwd(0xAAE8),
		KUNRUI_ChangeAreaLock(0xAAE9),
		KUNRUI_ChangeAreaLockwithoutPwd(0xAAEA);

		int p_v;

		SLBSUBCmdCodeE(int val) {
			this.p_v = val;
		}

		public int value() {
			return this.p_v;
		}

		public static SLBSUBCmdCodeE valueOf(int val) {
			switch (val) {
				case 0xAA2A: { //清除mac
					return OEM_FORMAT;
				}
				case 0xAA02: { //mac写
					return OEM_WRITE;
				}
				case 0xAA03: { //mac读
					return OEM_READ;
				}
				default: {
					return null;
				}
			}
		}
	}


	/**
	 * Opcodes for byte 2 of the outer frame; valueOf recognises only 0xAA.
	 */
	public enum SLBCmdCodeE {
		SLRMO_OP(0xAA),
		BOOTLOADER(0x09),
		WRITEFLASH(0x01),

		READFLASH(0x02),

		CarrytoProgram(0x04),

		CHECKFIRMWARE(0x08),

		BOOLOADORAPP(0x0C),

		;

		int p_v;

		SLBCmdCodeE(int val) {
			this.p_v = val;
		}

		public int value() {
			return this.p_v;
		}

		public static SLBCmdCodeE valueOf(int val) {  //强转为枚举
			switch (val) {
				case 0xAA: {  //5300发来AA开头的数据
					return SLRMO_OP;
				}
			}

			return null;
		}

	}

	/**
	 * Gen2 parameter codes sent by Set_ProtocolConfig and decoded from data[15] by GetValue.
	 */
	public enum Param_Protocol
	{
		Gen2_Session(0),
		Gen2_Target(1),
		Gen2_M(2),
		Gen2_Q(0x12),
		;

		int p_v;

		private Param_Protocol(int val) {
			this.p_v = val;
		}

		public int value() {
			return this.p_v;
		}

		public static Param_Protocol valueOf(int val) {
			switch (val) {
				case 0: {
					return Gen2_Session;
				}
				case 1: {
					return Gen2_Target;
				}
				case 2: {
					return Gen2_M;
				}
				case 0x12: {
					return Gen2_Q;
				}
				default:
					return null;
			}
		}
	}

	/**
	 * Codes sent as the first payload byte of Cmd_B requests, or as the sub-code itself for
	 * RUNTOAPP and BAUDRATE; GetValue reads them back from data[12].
	 */
	public enum SubCmdCodeE {

		RUNTOAPP(0x04),
		BAUDRATE(0x06),
		ANTNPOWER(0x91),
		FRENQENCY(0x95),
		REGION(0x97),
		READERCONFIG(0x9A),
		PROTOCOL(0x9B),
		RESET(0xAA),
		READYUPDATE(0xAB),

		;

		int p_v;

		private SubCmdCodeE(int val) {
			this.p_v = val;
		}

		public int value() {
			return this.p_v;
		}

		public static SubCmdCodeE valueOf(int val) {
			switch (val) {
				case 0x04: {
					return RUNTOAPP;
				}
				case 0x06: {
					return BAUDRATE;
				}
				case 0x91: {
					return ANTNPOWER;
				}
				case 0x95: {
					return FRENQENCY;
				}
				case 0x97: {
					return REGION;
				}
				case 0x9A: {
					return READERCONFIG;
				}
				case 0x9B: {
					return PROTOCOL;
				}
				case 0xAA: {
					return RESET;
				}
				case 0xAB: {
					return READYUPDATE;
				}
				default:
					return null;
			}
		}
	}

	/**
	 * Parameter codes sent after the flag by Set_ReaderConfig and Get_ReaderConfig.
	 */
	public enum Param_ReaderConf
	{
		Antenna_Identifier(0),
		Transmit_Mode(0x01),
		Maximum_EPC_Length(0x02),
		GPIO_Antenna_Switch(0x03),
		Check_Antenna_Connection(0x04),
		Record_highest_RSSI(0x06),
		TagData_Identifier(0x08),

		;

		int p_v;

		private Param_ReaderConf(int val) {
			this.p_v = val;
		}

		public int value() {
			return this.p_v;
		}

	}


	/**
	 * Register addresses used by ParamSet and ParamGet, sent as two big-endian bytes. FREQUENCY
	 * spans 50 registers, 0x0413 to 0x0444, just below HIGH_RSSI, and BLUE_NAME is followed by its
	 * character registers from 0x0501.
	 */
	public enum ADDRESS {

		APP_SIGN(0x0400),
		WORK_MODE(0x0401), // Inventory,Access...
		TIMEOUT(0x0402),

		SELECT_OPTION(0x0403),
		SELECT_ADDRESS(0x0404),
		SELECT_LENGTH(0x0405),
		SELECT_FILTER_DATA(0x0406),

		RFU(0x040E), // RFU
		XBUPDA(0x040F), // 串口波特率

		POWER(0x0410), // Power
		REGION(0x0411), // Region
		RFU2(0x0412), // RFU
		FREQUENCY(0x0413), // Frequency

		HIGH_RSSI(0x0445),
		SESSION(0x0446),

		TARGET(0x0447),
		SENDTIME(0x0448),

		Q_VALUE(0x0449),

		READ_BANK(0x044A),

		READ_ADDRESS(0x044B),
		READ_LENGTH(0x044C),
		READ_PASSWORD(0x044D),

		READ_MODE(0x0450), // 0 is notread&report;1 is read start
		BLUE_NAME(0x0500),
		;

		int p_v;

		private ADDRESS(int val) {
			this.p_v = val;
		}

		public int value() {
			return this.p_v;
		}

		public static ADDRESS valueOf(int val) {
			switch (val) {
				case 0x0400: {
					return APP_SIGN;
				}
				case 0x0401: {
					return WORK_MODE;
				}
				case 0x0402: {
					return TIMEOUT;
				}
				case 0x0403: {
					return SELECT_OPTION;
				}
				case 0x0404: {
					return SELECT_ADDRESS;
				}
				case 0x0405: {
					return SELECT_LENGTH;
				}
				case 0x0406: {
					return SELECT_FILTER_DATA;
				}
				case 0x040E: {
					return RFU;
				}
				case 0x040F: {
					return XBUPDA;
				}
				case 0x0410: {
					return POWER;
				}
				case 0x0411: {
					return REGION;
				}
				case 0x0412: {
					return RFU2;
				}
				case 0x0413: {
					return FREQUENCY;
				}
				case 0x0445: {
					return HIGH_RSSI;
				}
				case 0x0446: {
					return SESSION;
				}
				case 0x0447: {
					return TARGET;
				}
				case 0x0448: {
					return SENDTIME;
				}
				case 0x0449: {
					return Q_VALUE;
				}
				case 0x044A: {
					return READ_BANK;
				}
				case 0x044B: {
					return READ_ADDRESS;
				}
				case 0x044C: {
					return READ_LENGTH;
				}
				case 0x044D: {
					return READ_PASSWORD;
				}
				case 0x0450:{
					return READ_MODE;
				}
				case 0x0500: {
					return BLUE_NAME;
				}

				default:
					return null;
			}
		}

	}

	/**
	 * Payload of one WRITEFLASH frame: a flag byte (0xFF on the last chunk), the 4-byte big-endian
	 * flash address, the length in 4-byte words as one byte, then the data. A 128-byte chunk gives
	 * word count 32 and a 134-byte payload.
	 */
	private class SLBthWriteFlashSendData {
		byte writeflag;
		int writeaddress;
		int writelength;
		byte[] data;

		public SLBthWriteFlashSendData(int flag, int baseaddr, byte[] newdata) {
			writeaddress = baseaddr;
			writeflag = (byte) flag;
			writelength = newdata.length / 4;
			data = newdata;

		}

		public Byte[] To_CmdData() {
			List<Byte> bl=new ArrayList<Byte>();
			bl.add(writeflag);
			byte[] addresbt=IntToByteArray(writeaddress);
			for(int i=0;i<4;i++)
			{
				bl.add(addresbt[i]);
			}
			bl.add((byte)writelength);
			for(int i=0;i<data.length;i++)
			{
				bl.add(data[i]);
			}
			Byte[] alldata=new Byte[bl.size()];
			bl.toArray(alldata);
			return alldata;
		}
	}

	/**
	 * Payload of CHECKFIRMWARE: start address (4 bytes), length in words (4 bytes) and four lane
	 * sums. Byte i of the file is added into lane i % 4 and each lane keeps its low 8 bits; signed
	 * addition leaves the same low byte as unsigned. Example: bytes 1 to 8 give lanes 6, 8, 10 and
	 * 12.
	 */
	private class SLBCheckFlashSendData {
		byte[] crc;
		private int plength;
		int paddress;
		int data1;
		int data2;
		int data3;
		int data4;

		public SLBCheckFlashSendData(int address, byte[] newdata)
				throws Exception {
			if (newdata.length / 4 < 0 && newdata.length / 4 > 32)
				throw new Exception("长度不对");

			plength = newdata.length / 4;
			paddress = address;

			for (int i = 0; i < newdata.length; i++) {
				if ((i % 4) == 0) {
					data1 += newdata[i];
				} else if ((i % 4) == 1) {
					data2 += newdata[i];
				} else if ((i % 4) == 2) {
					data3 += newdata[i];
				} else if ((i % 4) == 3) {
					data4 += newdata[i];
				}
			}

			crc = new byte[4];
			crc[0] = (byte) (data1 & 0xff);
			crc[1] = (byte) (data2 & 0xff);
			crc[2] = (byte) (data3 & 0xff);
			crc[3] = (byte) (data4 & 0xff);
		}

		public Byte[] To_CmdData() {
			List<Byte> bl=new ArrayList<Byte>();
			byte[] addresbt=IntToByteArray(paddress);
			for(int i=0;i<4;i++)
			{
				bl.add(addresbt[i]);
			}
			addresbt=IntToByteArray(plength);

			for(int i=0;i<4;i++)
			{
				bl.add(addresbt[i]);
			}
			for(int i=0;i<4;i++)
			{
				bl.add(crc[i]);
			}
			Byte[] alldata=new Byte[bl.size()];
			bl.toArray(alldata);
			return alldata;
		}
	}


	/**
	 * Parses what arrives from the reader during asynchronous reading: sub-command replies set
	 * isstarted or isstopped, heartbeat frames set heartbeat, and tag records fill stag. Both
	 * constructors catch their own errors and record them in isex and rex instead of throwing.
	 */
	public class RevdQuicklyInfo {
		boolean isstopped;
		boolean isstarted;
		Exception rex;
		boolean isex;
		boolean heartbeat;
		short subcmd;

		boolean istaginfo;
		SLBMetadataFlag slbmf;
		SLBTaginfo[] stag;

		public int Count()
		{
			if(stag==null||stag.length==0) return 0;
			return  stag.length;
		}
		/**
		 * Returns null when no tags were parsed; otherwise pos must be below Count() to return a
		 * tag.
		 */
		public SLBTaginfo getTag(int pos)
		{
			if(stag==null) return null;
			if(pos>stag.length) return null;
			return  stag[pos];
		}

		/**
		 * Parses one already extracted payload: the ten-byte prefix marks a sub-command reply,
		 * whose sub-code is read from bytes 10 and 11; "XTSJ" marks a heartbeat; anything else is
		 * one tag record of 2 flag bytes, the metadata, one EPC length byte and the EPC bytes.
		 */
		public RevdQuicklyInfo(byte[] revddata) throws Exception
		{
			try {
				isex=false;
				heartbeat=false;
				istaginfo=false;
				if(revddata[0]=='M'&&revddata[1]=='o'&&revddata[2]=='d'&&revddata[3]=='u')
				{
					subcmd=(short)(((revddata[10] & 0x000000FF) << 8) |((int)revddata[11]));
				}
				else if(revddata[0]=='X'&&revddata[1]=='T'&&revddata[2]=='S'&&revddata[3]=='J') //XTSJ tag flash ,heart beat data
				{
					heartbeat=true;
				}
				else
				{
					istaginfo=true;
					//tag info
					byte[] metabt=new byte[2];
					System.arraycopy(revddata, 0, metabt, 0, 2);//metaflag
					slbmf=new SLBMetadataFlag(metabt);
					int emdlen=0;
					int cptgcount=0;
					cptgcount=1;
					stag=new SLBTaginfo[cptgcount];

					if(stag.length>0)
					{
						byte[] tagbt;
						int dd=2;
						for(int i=0;i<stag.length;i++)
						{
							if(slbmf.emd)
							{
								byte[] emdbytelen=new byte[2];
								// With the EMD flag set, the embedded-data length in bits sits in
								// the last two bytes of the metadata block and is divided by 8 to
								// get extra bytes. Example: flags 0x0082 give 3 metadata bytes,
								// the length is read from offsets 3 and 4, and a value of 0x0040
								// adds 8 bytes.
								System.arraycopy(revddata, slbmf.metadatalength+dd-2, emdbytelen, 0, 2);
                                emdlen=ReverseToShort(emdbytelen);
							}
							tagbt=new byte[slbmf.MetaDataLenth()+emdlen/8];
							System.arraycopy(revddata, dd, tagbt, 0, slbmf.MetaDataLenth()+emdlen/8);
							dd+=slbmf.MetaDataLenth()+emdlen/8;
							int len=revddata[dd];
							byte[] tagdata=new byte[len];
							System.arraycopy(revddata, dd+1, tagdata, 0, len);
							dd+=tagdata.length+1;
							SLBTaginfo tagt=new SLBTaginfo(tagdata,len,tagbt,slbmf);
							stag[i]=tagt;
						}
					}
				}
		} catch (Exception ex) {
			isex=true;
			rex=ex;
		}
	}

		/**
		 * CRC check for a frame inside a stream buffer, where argt is the index of the length byte
		 * and protcal the data length; it covers protcal + 4 bytes from the length byte and
		 * compares them with the two bytes that follow, the same span receiveMessage checks.
		 */
		private void CrcCheck(SerialReader.Message msg,int argt,int protcal) throws Exception {
			short calctagcrc = calcCrc( msg.data, argt, protcal + 4);
			if ((msg.data[argt+protcal + 4] & (byte) 0xff) != (byte) ((calctagcrc >> 8) & 0xFF)
					|| (msg.data[argt+protcal + 5] & (byte) 0xff) != (byte) (calctagcrc & 0xFF)) {
				LogD.LOGD("crc failed pos :" + argt+" len:"+(protcal+7)+ " check data:"+bytes_Hexstr(msg.data,argt - 1, protcal+7));
		        throw new ReaderCommException(
		                String.format(
		                        "failed crc check.  Message crc 0x%X%X data crc 0x%X%X",
		                        msg.data[argt+protcal + 4], msg.data[argt+protcal + 5],
		                        (((int) calctagcrc >> 8) & 0xFF),
		                        (calctagcrc & 0xFF)));
			}
		}

		/**
		 * Scans msg.data from readIndex to writeIndex frame by frame, collecting tag records and
		 * reply markers. A frame cut off at the end of the buffer is moved to the start so the
		 * next read can complete it. When ErrisAllowdata_v is set, damaged frames are skipped
		 * until ErrisOverAllow reports too many; otherwise every frame must pass CrcCheck. Errors
		 * end the scan and are stored in rex, with the tags found so far kept.
		 */
		public RevdQuicklyInfo(SerialReader.Message msg) throws ReaderException {
			List<SLBTaginfo> tag=new ArrayList<SLBTaginfo>();
			int st=msg.readIndex;
			LogD.LOGD("readindex:" +msg.readIndex+"  writeIndex:" + msg.writeIndex);
			isex=false;
			heartbeat=false;
			istaginfo=false;
			try {
				scan:
				while( st< msg.writeIndex) {
						String fullinfo = "st pos:" + st;
						// Resynchronises on the next 0xFF. If none is left, a tolerant message
						// still under its error allowance is simply discarded; otherwise an
						// all-zero buffer gets its own error text and anything else "No FF Found".
						if ((byte) (msg.data[st] & 0xff) != (byte) 0xff) {
							boolean sofFound = false;
							for (int i = st + 1; i < msg.writeIndex; i++) {
								if (msg.data[i] == (byte) 0xff) {
									sofFound = true;
									msg.readIndex = i;
									st = i;
									LogD.LOGD("FF is not first,pos is " + st + " but at:" + i);
									break;
								}
							}
							if (!sofFound) {
								if (msg.ErrisAllowdata_v) {
									if (!msg.ErrisOverAllow()) {
										msg.writeIndex = 0;
										msg.readIndex = 0;
										LogD.LOGD("errdata pass no sof found");
										return;
									}
									LogD.LOGD("errdata too many 1++++++++++++");
								}
								int sum = 0;
								for (int i = 0; i < msg.writeIndex; i++) {
									sum += msg.data[i] & 0xff;
								}
								LogD.LOGD(fullinfo + "=" + Functional.byte_HexString(msg.data[st]) + " sofFound not");
								if (sum == 0) {
									throw new ReaderCommException(String.format("blue set happend error\uff0creboot"));
								}
								throw new ReaderCommException(String.format("No FF Found"));
							}
						}

						// st points at the 0xFF start of a frame
						boolean lenshort = false;
						// After these steps st is two past the 0xFF and lenpos is the length
						// byte's index; lenshort marks a buffer that ends before the length byte.
						if (st < msg.writeIndex) {
							st++;
						} else {
							lenshort = true;
						}
						int errlen = 0;
						int lenpos = 0;
						if (st < msg.writeIndex) {
							lenpos = st;
							errlen = msg.data[st++] & 0xff;
						} else {
							lenshort = true;
						}

						// The frame needs errlen + 7 bytes from the 0xFF, and writeIndex - st + 2
						// bytes are available from it. If that is too few, the partial frame is
						// kept unless msg.timeout has passed since msg.start.
						if (errlen + 7 > msg.writeIndex - st + 2 || lenshort) {
							if ((System.currentTimeMillis() - msg.start > msg.timeout)) {
								LogD.LOGD("length not enough and time out");
								throw new ReaderException("length not enough and time out");
							}
							if (istaginfo) {
								stag = new SLBTaginfo[tag.size()];
								tag.toArray(stag);
								LogD.LOGD("get tag:" + stag.length);
							}
							// keep the incomplete frame at the start of the buffer
							if (st > 2) {
								// Moves the partial frame, from its 0xFF, to index 0 and sets
								// writeIndex to its size. Example: writeIndex 10 and 0xFF at 4
								// with length 20 move bytes 4 to 9 down to 0 to 5 and leave
								// writeIndex 6.
								System.arraycopy(msg.data, st - 2, msg.data, 0, msg.writeIndex - st + 2);
								msg.readIndex = 0;
								msg.writeIndex = msg.writeIndex - st + 2;
								LogD.LOGD("move rest bytes first rdx:" + msg.readIndex + "  wdx:" + msg.writeIndex + " " + bytes_Hexstr(msg.data, 0, msg.writeIndex));
							}
							return;
						}

						int cmd = msg.data[st++] & 0xff;
						// Tolerant mode walks the frame looking for a 0xFF with 0xAA two bytes
						// later, where a new SLRMO_OP frame would start. At such a point, or at
						// the frame end, the CRC is tried; a pass breaks out and the frame is
						// parsed. On failure the scan restarts at the suspected new frame, or
						// skips past the damaged one when none was found, until ErrisOverAllow
						// makes the error rethrown.
						if (msg.ErrisAllowdata_v) {
							int frameend = errlen + 7 + lenpos;
							for (int i = lenpos + 1; ; i++) {
								boolean nextframe = false;
								if (i < frameend) {
									if ((msg.data[i] & 0xff) != 0xff)
										continue;
									if (i + 2 >= frameend || (msg.data[i + 2] & 0xff) != 0xaa)
										continue;
									nextframe = true;
								}
								try {
									CrcCheck( msg, lenpos, errlen);
									break;
								} catch (Exception ex) {
									if (msg.ErrisOverAllow()) {
										LogD.LOGD("errdata too many 2++++++++++++++");
										throw ex;
									}
								}
								if (nextframe) {
									LogD.LOGD("pass the errdata1:" +bytes_Hexstr(msg.data, lenpos-1, i-lenpos+1)+ " and go on");
									st = i;
									continue scan;
								}
								errlen += 5;
								LogD.LOGD("pass the errdata2:" +bytes_Hexstr(msg.data, lenpos-1, st+errlen-lenpos+1)+ " and go on");
								st = st + errlen;
								continue scan;
							}
						}

						// Status word just after the opcode; pos is where the data starts.
						int errorcode = msg.getu16at(st);
						int pos = st + 2;

						// Nonzero status on a frame with another opcode is rejected at once,
						// before the 0x7Fxx test that applies to SLRMO_OP frames.
						if (cmd != SLBCmdCodeE.SLRMO_OP.value() && errorcode != 0) {
							throw new ReaderCodeException(errorcode);
						}
						if ((errorcode & 0x7F00) == 0x7F00) {
							LogD.LOGD("7FXX 7FXX pos:" + st + "=" + String.format("%x", errorcode));
							throw new ReaderFatalException(String.format(
									"Reader assert 0x%x", errorcode));
						}  else if (errorcode != 0) {
							LogD.LOGD("!TM_SUCCESS pos:" + st + "=" + String.format("%x", errorcode));
							throw new ReaderCodeException(errorcode);
						}

						// Sub-command reply: its sub-code, read from the prefix block, records
						// whether the start or stop of quick reading was acknowledged.
						if (msg.data[pos] == 'M' && msg.data[pos + 1] == 'o' && msg.data[pos + 2] == 'd' && msg.data[pos + 3] == 'u') {
							subcmd = (short) (((msg.data[pos + 10] & 0x000000FF) << 8) | msg.data[pos + 11]);
							st = pos + 14;
							if (!msg.ErrisAllowdata_v) {
								CrcCheck( msg, lenpos, errlen);
							}
							if ((subcmd&0xffff) == SLBSUBCmdCodeE.QuicklyRead.value()) {
								isstarted = true;
							} else if ((subcmd&0xffff) == SLBSUBCmdCodeE.QuicklyStop.value()) {
								isstopped = true;
							}
						}
						else if (msg.data[pos] == 'X' && msg.data[pos + 1] == 'T' && msg.data[pos + 2] == 'S' && msg.data[pos + 3] == 'J') //XTSJ tag flash ,heart beat data
						{
							heartbeat = true;
							byte tail = msg.data[pos + 4];
							st = pos + 8;
							if (!msg.ErrisAllowdata_v) {
								CrcCheck( msg, lenpos, errlen);
							}
						}
						else {
							//tag info
							byte[] metabt = new byte[2];
							// Tag record: the same metadata, EPC length and EPC layout as the
							// byte-array constructor, followed by the frame's two CRC bytes.
							System.arraycopy(msg.data, pos, metabt, 0, 2);//metaflag
							st = pos + 2;
							slbmf = new SLBMetadataFlag(metabt);
							int emdlen = 0;
							if (slbmf.emd) {
								byte[] emdbytelen = new byte[2];
								System.arraycopy(msg.data, st + slbmf.metadatalength - 2, emdbytelen, 0, 2);
								emdlen = ReverseToShort(emdbytelen);
							}
							int tmplen = slbmf.MetaDataLenth() + emdlen / 8;
							byte[] tagbt = new byte[tmplen];
							System.arraycopy(msg.data, st, tagbt, 0, tmplen);
							st += tmplen;
							// A record that runs past writeIndex ends the scan; st is then at or
							// past the end, so the buffer is reset below.
							if (st >= msg.writeIndex)
								break scan;
							int len = msg.data[st];
							byte[] tagdata = new byte[len];
							System.arraycopy(msg.data, st+1, tagdata, 0, len);
							SLBTaginfo tagt = new SLBTaginfo(tagdata, len, tagbt, slbmf);
							st += 1 + len;
							if (st >= msg.writeIndex)
								break scan;
							// Skips the frame's two CRC bytes so st lands on the next frame.
							st += 2;
							if (!msg.ErrisAllowdata_v) {
								CrcCheck( msg, lenpos, errlen);
							}
							tag.add(tagt);
							istaginfo = true;
						}
				}

				// When every byte was consumed the buffer is emptied; otherwise readIndex marks
				// where unparsed data resumes.
				if (st >= msg.writeIndex) {
					msg.writeIndex = 0;
					msg.readIndex = 0;
				} else {
					msg.readIndex = st;
					msg.writeIndex -= msg.readIndex;
				}
				stag = new SLBTaginfo[tag.size()];
				tag.toArray(stag);
				LogD.LOGD("ok tag:" + stag.length);
			}
				catch (ReaderException re) {
					LogD.LOGD("A1-- "+re.getMessage());
					// After a CRC failure the next parse resumes at st; after a length timeout the
					// buffer is dropped. Tags already found are still published in stag.
					if (re.getMessage().contains("failed crc check")) msg.readIndex = st;
					if (re.getMessage().contains("length not enough")) {
						msg.writeIndex = 0;
						msg.readIndex = 0;
					}
					if (istaginfo){
							stag = new SLBTaginfo[tag.size()];
							tag.toArray(stag);
							}
					LogD.LOGD_long("revd data:" + bytes_Hexstr(msg.data, 0, msg.writeIndex));
					isex = true;
					rex = re;
				}
				catch (Exception e)  {
					StackTraceElement[] stack = e.getStackTrace();
					String s = " ";
					for (int i = 0; i < stack.length; i++) {
						s += stack[i].toString() + "\r\n";
					}
					LogD.LOGD("A2-- " + e.getMessage()+s);
					LogD.LOGD_long("revd data:" + bytes_Hexstr(msg.data, 0, msg.writeIndex));
					isex = true;
					rex = e;
				}
		}

		private Exception ReaderException(String s) {
			return null;
		}

	}

	/**
	 * Contract for reply objects passed to OptoBth_Comm: GetData fills the object from the raw
	 * receive buffer and GetValue interprets it.
	 */
	public interface DataCmdReturn_inf
	{
		public Object GetValue();
		public void GetData(byte [] recbyte);
	}


	/**
	 * Splits a reply buffer: index 0 header, 1 data length, 2 opcode, 3 and 4 status, then the
	 * data. Example: FF 02 AA 00 00 12 34 gives status 0 and data {0x12, 0x34}.
	 */
	public class DataCmdReturn {
		private int headercode;
		private int command;
		private int datalength;
		private int status;
		private byte[] data;
		private byte[] cmdcrc;

		public int HeaderCode() {
			return this.headercode;
		}

		public int Status() {
			return this.status;

		}

		public int DataLength() {
			return this.datalength;
		}

		public byte[] Data() {
			return this.data;
		}


		public void GetData(byte[] recvbytes) {

			cmdcrc = new byte[2];
			this.headercode = recvbytes[0];
			this.datalength =(0x000000FF) & recvbytes[1];
			this.command = recvbytes[2];
			status= (((recvbytes[3]<<8) | (int)(recvbytes[4])));
			data = new byte[datalength ];
			System.arraycopy(recvbytes,5,data,0, data.length);
			cmdcrc[0] = recvbytes[recvbytes.length - 2];
			cmdcrc[1] = recvbytes[recvbytes.length - 1];

		}

	}


	/**
	 * Parsed reply returned by OptoBth; status stays -1 until GetData runs, so an object that was
	 * never filled reads as failed.
	 */
	public class SLBDataCmdReturn {

		private int headercode;
		private int command;
		private int datalength;
		private int status=-1;
		private byte[] data;
		private byte[] cmdcrc;

		public int HeaderCode() {
			return this.headercode;
		}

		public int Status() {
			return this.status;

		}

		public int Command() {
			return command;
		}

		public int DataLength() {
			return this.datalength;
		}

		public byte[] Data() {
			return this.data;
		}

		/**
		 * Interprets the reply to a single-parameter OEM_READ: the register address comes from
		 * data[12..13] and the first value from data[14..17], with each further register following
		 * as a 6-byte address-and-value record. Returns null when status is nonzero.
		 */
		public Object GetValue() throws Exception {
			if (status != 0)
				return null;
			ADDRESS address=ADDRESS.valueOf(((this.data[12] << 8) | this.data[13]));
			switch (address) {
				case FREQUENCY: {
					List<Integer> frequecys = new ArrayList<Integer>();
					// Reads 50 records and keeps only those whose value starts with the 0xA5
					// marker, as the low 24 bits. Example: A5 0D F7 32 gives 915250.
					for (int i = 1; i <= 50; i++) {
						byte typebt = data[(i - 1) * 6 + 14];
						if ((typebt & 0xFF) == 0xA5) {
							frequecys.add(((this.data[(i - 1) * 6 + 15] & 0xFF) << 16)
									| ((this.data[(i - 1) * 6 + 16]& 0xFF)<< 8)
									| (this.data[(i - 1) * 6 + 17]& 0xFF));
						}
					}

					Integer[] fres = new Integer[frequecys.size()];
					frequecys.toArray(fres);

					return fres;
				}
				// Reverses the write mapping: bit 16 set gives 0 or 1 from bit 0, bit 16 clear
				// gives 2 or 3.
				case TARGET: {
					int address1 = (((this.data[14] & 0xFF) << 24)
							| ((this.data[15] & 0xFF) << 16) | ((this.data[16] & 0xFF) << 8) | (this.data[17] & 0xFF));
					if((address1&0x00010000)!=0)
					{
						if((address1&1)!=0)
							return 1;
						else
							return 0;
					}
					else
					{
						if((address1&1)!=0)
							return 3;
						else
							return 2;
					}
				}

				case BLUE_NAME:
				{
					// The length comes from the low half of the header register; the characters
					// come four per record from indices 20, 26, 32 and 38, each step skipping the
					// next record's two address bytes. At most 16 characters are returned.
					int len = (((this.data[16] & 0xFF) << 8) | (this.data[17] & 0xFF));
					List<Byte> mac = new ArrayList<Byte>();
					for (int i = 0; i < len; i++) {

						if( 0<=i && i<4)
							mac.add(data[i+20]);
						else if(4<=i && i<8)
							mac.add(data[i+22]);
						else if(8<=i && i<12)
							mac.add(data[i+24]);
						else if(12<=i && i<16)
							mac.add(data[i+26]);

					}
					Byte[] bs = new Byte[mac.size()];
					mac.toArray(bs);
					byte[] rbs=new byte[mac.size()];

					for (int i = 0; i < rbs.length; i++) {
						rbs[i] = bs[i];
					}
					return rbs;
				}
				// A value of 0 means -1; otherwise the low byte is Q.
				case Q_VALUE: {

					int address1 = ((this.data[14] << 24)
							| (this.data[15] << 16) | (this.data[16] << 8) | this.data[17]);
					int qvalueint=0;
					if(address1==0)
						qvalueint = -1;
					else
						qvalueint = (0x000000FF&address1);
					return  qvalueint;
				}

				case SELECT_FILTER_DATA: {
					// Takes the 4 value bytes from each 6-byte record and returns them as a hex
					// string, e.g. data of 60 bytes gives 8 records, 32 bytes and 64 hex digits.
					int count = (this.data.length - 12) / 6;
					List<Byte> mac = new ArrayList<Byte>();
					for (int i = 1; i <= count; i++) {
						mac.add(data[(i - 1) * 6 + 14]);
						mac.add(data[(i - 1) * 6 + 15]);
						mac.add(data[(i - 1) * 6 + 16]);
						mac.add(data[(i - 1) * 6 + 17]);
					}
					Byte[] bs = new Byte[mac.size()];
					mac.toArray(bs);
					byte[] rbs=new byte[mac.size()];

					for (int i = 0; i < rbs.length; i++) {
						rbs[i] = bs[i];
					}
					return bytes_Hexstr(rbs);

				}

				// Any other register is returned as one big-endian int from data[14..17].
				default: {
					return (((this.data[14] & 0xFF) << 24)
							| ((this.data[15] & 0xFF) << 16) | ((this.data[16] & 0xFF) << 8) | (this.data[17] & 0xFF));
				}


			}
		}

		/**
		 * Appends bytes to data, treating a null on either side as empty; ParamGet uses it to join
		 * the replies to several read chunks.
		 */
		void AddData(byte[] appended) {

			List<Byte> bd = new ArrayList<Byte>();
			if (this.data != null)
				for (int i = 0; i < this.data.length; i++)
                    bd.add(data[i]);
			if (appended != null) {
				for (int i = 0; i < appended.length; i++)
					bd.add(appended[i]);
			}
			this.data = new byte[bd.size()];
			for (int i = 0; i < this.data.length; i++)
				this.data[i] = bd.get(i);
		}

		/**
		 * Same layout as DataCmdReturn.GetData: datalength bytes are copied from index 5. The cast
		 * of index 4 sign-extends it, so status is 0 only when both status bytes are 0.
		 */
		public void GetData(byte[] recvbytes) {

			cmdcrc = new byte[2];
			this.headercode = recvbytes[0];
			this.datalength =(0x000000FF) & recvbytes[1];
			this.command = recvbytes[2];
			status= (((recvbytes[3]<<8) | (int)(recvbytes[4])));
			data = new byte[datalength ];
			System.arraycopy(recvbytes,5,data,0, data.length);
			cmdcrc[0] = recvbytes[recvbytes.length - 2];
			cmdcrc[1] = recvbytes[recvbytes.length - 1];
		}
		/**
		 * Variant for replies with a single status byte at index 3, so the data starts at index 4.
		 */
		public void GetData_mt100(byte[] recvbytes) {

			cmdcrc = new byte[2];
			this.headercode = recvbytes[0];
			this.datalength =(0x000000FF) & recvbytes[1];
			this.command = recvbytes[2];
			status= recvbytes[3];
			data = new byte[datalength ];
			System.arraycopy(recvbytes,4,data,0, data.length);
			cmdcrc[0] = recvbytes[recvbytes.length - 2];
			cmdcrc[1] = recvbytes[recvbytes.length - 1];
		}
	}


	/**
	 * Receive buffer for receiveMessage, 256 bytes by default. The set and get helpers write and
	 * read big-endian values and advance writeIndex or readIndex; the *at forms read at a fixed
	 * index without moving.
	 */
	static class Message_bt {
		int readIndex;
		int writeIndex;
		byte[] data;

		Message_bt() {
			this(256);
		}

		Message_bt(int len) {
			data = new byte[len];
			// Writing starts at index 2, leaving the first two bytes free.
			writeIndex = 2;
		}

		void setu8(int value) {
			data[writeIndex++] = (byte) (0xff & value);
		}

		void setu16(int value) {
			data[writeIndex++] = (byte) (0xff & (value >> 8));
			data[writeIndex++] = (byte) (0xff & value);
		}

		void setu32(int value) {
			data[writeIndex++] = (byte) (0xff & (value >> 24));
			data[writeIndex++] = (byte) (0xff & (value >> 16));
			data[writeIndex++] = (byte) (0xff & (value >> 8));
			data[writeIndex++] = (byte) (0xff & value);
		}

		void setbytes(byte[] value) {
			if (value != null)
				setbytes(value, 0, value.length);
		}

		void setbytes(byte[] value, int offset, int len) {
			System.arraycopy(value, offset, data, writeIndex, len);
			writeIndex += len;
		}

		int getu8() {
			return getu8at(readIndex++);

		}

		int getu16() {
			int v16 = getu16at(readIndex);
			readIndex += 2;
			return v16;
		}

		int getu24() {
			int v24 = getu24at(readIndex);
			readIndex += 3;
			return v24;

		}

		int getu32() {
			int v32 = getu32at(readIndex);

			readIndex += 4;

			return v32;

		}

		void getbytes(byte[] newdata, int length) {
			System.arraycopy(data, readIndex, newdata, 0, length);
			readIndex += length;
		}

		int getu8at(int i) {
			return 0xff & data[i];
		}

		int getu16at(int i) {
			return ((0xff & data[i]) << 8) | (0xff & data[i + 1]);
		}

		int getu24at(int i) {
			return ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8)
					| (data[i + 2] & 0xff);
		}

		int getu32at(int i) {
			return ((data[i] & 0xff) << 24) | ((data[i + 1] & 0xff) << 16)
					| ((data[i + 2] & 0xff) << 8) | (data[i + 3] & 0xff);
		}

	}


	/**
	 * Decodes the 16-bit metadata flag of a tag record. Bits 0 to 7 select read count (1 byte),
	 * RSSI (1), antenna (1), frequency (3), time (4), RFU (2), protocol (1) and EMD length (2), in
	 * that byte order, and metadatalength is their sum. Example: 0x0006 selects RSSI and antenna
	 * for 2 bytes. Bits above 7 are ignored.
	 */
	private class SLBMetadataFlag

	{

        public int MetaDataLenth() {
			return metadatalength;
		}

        public boolean TagReadDataCount() {
			return tagreadcount;
		}

        public boolean Rssi() {
			return rssi;
		}

        public boolean AntennaID() {
			return antenaid;
		}
        public boolean Frequency() {
			return frequency;
		}

        public boolean Time() {
			return time;
		}

        public boolean RFU() {
			return rfu;
		}
        public boolean PRO()   {
			return pro;
		}
        public boolean EMD() {
			return emd;
		}

		private int metadataflag;
		int metadatalength;
		private boolean tagreadcount;
		private boolean rssi;
		private boolean antenaid;
		private boolean frequency;
		private boolean time;
		private boolean rfu;
		private boolean pro;
		private boolean emd;

		private void Sign_MetaH()

		{
			metadatalength = 0;
			int tmp = 0;
			for (int i = 0; i < 8; i++) {

				tmp = ((1 << i) & this.metadataflag);
				switch (i) {
				case 0: {
					if (tmp > 0) {
						this.tagreadcount = true;
						metadatalength++;
					} else {
						this.tagreadcount = false;
					}
					break;
				}
				case 1: {
					if (tmp > 0) {
						this.rssi = true;
						metadatalength++;
					} else {
						this.rssi = false;
					}
					break;

				}
				case 2: {
					if (tmp > 0) {
						this.antenaid = true;
						metadatalength++;
					} else {
						this.antenaid = false;
					}
					break;
				}
				case 3: {
					if (tmp > 0) {
						this.frequency = true;
						metadatalength += 3;
					} else {
						this.frequency = false;
					}
					break;
				}
				case 4: {
					if (tmp > 0) {
						this.time = true;
						metadatalength += 4;
					} else {
						this.time = false;
					}
					break;

				}
				case 5: {
					if (tmp > 0) {
						this.rfu = true;
						metadatalength += 2;
					} else {
						this.rfu = false;
					}
					break;

				}
				case 6: {
					if (tmp > 0) {
						this.pro = true;
						metadatalength += 1;
					} else {
						this.pro = false;
					}
					break;
				}
				case 7: {
					if (tmp > 0) {
						this.emd = true;
						metadatalength += 2;
					} else {
						this.emd = false;
					}
					break;
				}
				}
			}
		}

		public SLBMetadataFlag(int meta)

		{
			this.metadataflag = meta;
			Sign_MetaH();

		}

		public SLBMetadataFlag(byte[] meta) throws Exception

		{
			this.metadataflag = ReverseToShort(meta);
			Sign_MetaH();
		}

		public byte[] To_CmdData() {

			byte[] byr = new byte[2];
			byr[0] = (byte) ((this.metadataflag & 0x0000FF00) >> 8);
			byr[1] = (byte) (this.metadataflag & 0x000000FF);
			return byr;

		}

		public Byte[] To_CmdData_Byte() {

            byte[] byr = To_CmdData();
            Byte[] bys = new Byte[byr.length];
            for (int i = 0; i < byr.length; i++)
                bys[i] = byr[i];
            return bys;

        }

	}

	/**
	 * Metadata flag that uses only bits 0 to 3: read count (2 bytes), RSSI (1), antenna (1) and
	 * frequency (4). Example: 0x000F gives 8 bytes. The loop tests the bits from 3 down to 0,
	 * which only changes the order of the sums.
	 */
	public class R902MetadataFlag
	{

		public int MetaDataLenth() {
			return metadatalength;
		}

		public boolean TagReadDataCount() {
			return tagreadcount;
		}

		public boolean Rssi() {
			return rssi;
		}

		public boolean AntennaID() {
			return antenaid;
		}

		public boolean Frequency() {
			return frequency;
		}

		int metadataflag;
		int metadatalength;
		boolean tagreadcount;
		boolean rssi;
		boolean antenaid;
		boolean frequency;

		private void Sign_MetaH()
		{
			metadatalength = 0;
			int tmp = 0;
			for (int i = 0; i < 4; i++) {

				tmp = ((8 >> i) & this.metadataflag);
				switch (i) {
				case 0: {
					if (tmp > 0) {
						this.frequency = true;
						metadatalength += 4;
					} else {
						this.frequency = false;
					}
					break;
				}
				case 1: {
					if (tmp > 0) {
						this.antenaid = true;
						metadatalength++;
					} else {
						this.antenaid = false;
					}
					break;
				}
				case 2: {
					if (tmp > 0) {
						this.rssi = true;
						metadatalength++;
					} else {
						this.rssi = false;
					}
					break;
				}
				case 3: {
					if (tmp > 0) {
						this.tagreadcount = true;
						metadatalength += 2;
					} else {
						this.tagreadcount = false;
					}
					break;
				}
				}
			}
		}

		public R902MetadataFlag(int meta)
		{
			this.metadataflag = meta;
			Sign_MetaH();
		}

		public R902MetadataFlag(byte[] meta) throws Exception
		{
			this.metadataflag = ReverseToShort(meta);
			Sign_MetaH();
		}

		public byte[] To_CmdData() {

			byte[] byr = new byte[2];
			byr[0] = (byte) ((this.metadataflag & 0x0000FF00) >> 8);
			byr[1] = (byte) (this.metadataflag & 0x000000FF);
			return byr;

		}

		public Byte[] To_CmdData_Byte() {

			byte[] byr = To_CmdData();
			Byte[] bys = new Byte[byr.length];
			for (int i = 0; i < byr.length; i++)
				bys[i] = byr[i];
			return bys;

		}

	}

	/**
	 * Tag record with fixed-size buffers; clone relies on Object.clone, so the clone shares its
	 * array fields with the original.
	 */
	public class TAGINFO implements java.lang.Cloneable {

		public byte[] EmbededData=new byte[MAXEMBDATALEN];
		public short EmbededDatalen;
		public byte[] EpcId= new byte[MAXEPCBYTESCNT];
		public short Epclen;
		public byte[] Res=new byte[2];
		public byte[] PC=new byte[2];
		public byte[] CRC=new byte[2];
		public int TimeStamp;
		public int Frequency;
		public byte AntennaID;
		public int ReadCnt;
		public int RSSI;
		public int Phase;
		public TagProtocol protocol;

		@Override
		public Object clone() {
			try {
				TAGINFO o=(TAGINFO)super.clone();
				return o;
				} catch (CloneNotSupportedException e) {
					return null;
				}
		}
	}

	/**
	 * One parsed tag record. tagidbt holds PC (2 bytes), EPC and CRC (2 bytes), and tagidlen
	 * counts all three, so the EPC is tagidlen - 4 bytes, e.g. 16 gives a 12-byte EPC. Metadata
	 * fields absent from the flag stay null and their accessors return 0 or an empty array.
	 */
	public class SLBTaginfo {
		SLBTagMeta slbtm;
		byte[] pcbyte;
		byte[] tagidbyte;

		byte[] tagcrcbyte;

		int tagidlength;
		public byte[] EMD()
		{
			if(slbtm.emdbyte!=null)
				return slbtm.emdbyte;
			else
				return new byte[0];
		}

		public short CRC()
		{
			if(this.tagcrcbyte!=null)
				return (short)((((0xff&this.tagcrcbyte[0])<<8)|((0xff&this.tagcrcbyte[1]))));
			else
				return 0;
		}
		public short PC()
		{
			if(this.pcbyte!=null)
				return (short)((((0xff&this.pcbyte[0])<<8)|((0xff&this.pcbyte[1]))));
			else

				return 0;
		}

		public byte[] PCb()
		{
			return this.pcbyte;
		}
		public byte[] CRCb()
		{
			return this.tagcrcbyte;
		}
		/**
		 * The frequency field is 3 bytes, joined big-endian.
		 */
		public int Frequency() throws Exception {
			if(this.slbtm.frequencybyte!=null)
				return ReverseToInt(slbtm.frequencybyte);
			else
				return 0;
		}
		public int AntennaId() {
			return slbtm.antennaid;
		}
		public int Rssi() {
			return slbtm.rssi;
		}

		public int EPCLength() {
			return tagidlength;
		}
		public byte[] EPC() {
			return tagidbyte;
		}
		/**
		 * The read count is one signed byte, so counts above 127 come back negative.
		 */
		public int TagReadCount() {
			if(slbtm.tagreadcountbyte!=null)
				return  slbtm.tagreadcountbyte[0];
			else
				return 0;
		}
		public int Timestamp() throws Exception {
			if(slbtm.timebyte!=null)
				return ReverseToInt(slbtm.timebyte);
			else
				return 0;
		}
		public SLBTaginfo(byte[] tagidbt, int tagidlen) {
			slbtm = new SLBTagMeta();
			tagidlength = tagidlen - 4;
			pcbyte = new byte[2];
			System.arraycopy(tagidbt, 0, pcbyte, 0, 2);
			tagidbyte = new byte[tagidlength];
			System.arraycopy(tagidbt, 2, tagidbyte, 0, tagidlength);
			tagcrcbyte = new byte[2];
			System.arraycopy(tagidbt, tagidlength + 2, tagcrcbyte, 0, 2);
		}
		/**
		 * Reads the metadata fields in the flag's bit order, advancing readcount by each field's
		 * size; only the low 4 bits of the antenna byte are kept, and the EMD length is in bits,
		 * so it is divided by 8.
		 */
		public SLBTaginfo(byte[] tagidbt, int tagidlen, byte[] metabt,
                          SLBMetadataFlag scanbyte) throws Exception {

            slbtm = new SLBTagMeta();
            tagidlength = tagidlen - 4;
            pcbyte = new byte[2];
            System.arraycopy(tagidbt, 0, pcbyte, 0, 2);
            tagidbyte = new byte[tagidlength];
            System.arraycopy(tagidbt, 2, tagidbyte, 0, tagidlength);
            tagcrcbyte = new byte[2];
            System.arraycopy(tagidbt, tagidlength + 2, tagcrcbyte, 0, 2);

            int readcount = 0;
            if (scanbyte.TagReadDataCount()) {
                slbtm.tagreadcountbyte = new byte[1];
                System.arraycopy(metabt, 0, slbtm.tagreadcountbyte, 0, 1);

                readcount += 1;
            }
            if (scanbyte.Rssi()) {
                slbtm.rssi = metabt[readcount];
                readcount += 1;
            }
            if (scanbyte.AntennaID()) {
                slbtm.antennaid = (byte) (metabt[readcount]&0x0F);
                readcount += 1;
            }
            if (scanbyte.Frequency()) {
                slbtm.frequencybyte = new byte[3];
                System.arraycopy(metabt, readcount, slbtm.frequencybyte, 0, 3);
                readcount += 3;
            }
            if (scanbyte.Time()) {
                slbtm.timebyte = new byte[4];
                System.arraycopy(metabt, readcount, slbtm.timebyte, 0, 4);
                readcount += 4;

            }
            if (scanbyte.RFU()) {
				slbtm.rfubyte = new byte[2];
				System.arraycopy(metabt, readcount, slbtm.rfubyte, 0, 2);
				readcount += 2;

			}
            if (scanbyte.PRO()) {
				slbtm.probyte = new byte[1];
				slbtm.probyte[0] = metabt[readcount];
				readcount += 1;

			}
			if(scanbyte.EMD())
			{
				byte[] bd=new byte[2];
				System.arraycopy(metabt, readcount, bd, 0, 2);
				int len=ReverseToShort(bd)/8;
				readcount+=2;
				if(len>0 )
				{
					slbtm.emdbyte=new byte[len];
					System.arraycopy(metabt, readcount, slbtm.emdbyte, 0, len);
				}
			}
		}

	}

	/**
	 * Tag record for R902MetadataFlag: read count (2 bytes), RSSI, antenna and a 4-byte frequency,
	 * in that order, with the same PC, EPC and CRC split as SLBTaginfo.
	 */
	public class R902Taginfo {
		R902TagMeta r902tm;
		int tagidlength;
		byte[] pcbyte;
		byte[] tagidbyte;

		byte[] tagcrcbyte;
		int tagreadcount;
		int frequcency;
		public short CRC()
		{
			return (short)((((0xff&this.tagcrcbyte[0])<<8)|((0xff&this.tagcrcbyte[1]))));
		}
		public short PC()
		{
			return (short)((((0xff&this.pcbyte[0])<<8)|((0xff&this.pcbyte[1]))));
		}
		public int Frequency()
		{
			return frequcency;
		}
		public int AntennaId()
		{
			return r902tm.antennaid;
		}
		public int Rssi()
		{
			return r902tm.rssi;
		}

		public int EPCLength() {
			return tagidlength;
		}
		public byte[] EPC()
		{
			return tagidbyte;
		}
		public int TagReadCount()
		{
			return  tagreadcount;
		}
		public R902Taginfo(byte[] tagidbt,int tagidlen) {
			r902tm = new R902TagMeta();
			tagidlength = tagidlen - 4;
			pcbyte = new byte[2];
			System.arraycopy(tagidbt, 0, pcbyte, 0, 2);
			tagidbyte = new byte[tagidlength];
			System.arraycopy(tagidbt, 2, tagidbyte, 0, tagidlength);
			tagcrcbyte = new byte[2];
			System.arraycopy(tagidbt, tagidlength + 2, tagcrcbyte, 0, 2);

		}
		public R902Taginfo(byte[] tagidbt, int tagidlen, byte[] metabt,
						   R902MetadataFlag scanbyte) throws Exception {

			r902tm = new R902TagMeta();
			tagidlength = tagidlen - 4;
			pcbyte = new byte[2];
			System.arraycopy(tagidbt, 0, pcbyte, 0, 2);
			tagidbyte = new byte[tagidlength];
			System.arraycopy(tagidbt, 2, tagidbyte, 0, tagidlength);
			tagcrcbyte = new byte[2];
			System.arraycopy(tagidbt, tagidlength + 2, tagcrcbyte, 0, 2);

			int readcount = 0;
			if (scanbyte.TagReadDataCount()) {
				r902tm.tagreadcountbyte = new byte[2];
				System.arraycopy(metabt, 0, r902tm.tagreadcountbyte, 0, 2);
				readcount += 2;
				tagreadcount=ReverseToShort(r902tm.tagreadcountbyte);

			}
			if (scanbyte.Rssi()) {
				r902tm.rssi = metabt[readcount];
				readcount += 1;
			}
			if (scanbyte.AntennaID()) {
				r902tm.antennaid = metabt[readcount];
				readcount += 1;
			}
			if (scanbyte.Frequency()) {
				r902tm.frequencybyte = new byte[4];
				System.arraycopy(metabt, readcount, r902tm.frequencybyte, 0, 4);
				readcount += 4;
				frequcency=ReverseToInt(r902tm.frequencybyte);

			}

		}

	}

	/**
	 * Raw metadata of one SLBTaginfo; array fields stay null when their flag bit is clear.
	 */
	private class SLBTagMeta {
		public byte[] frequencybyte;
		public byte rssi;
		public byte[] tagreadcountbyte;
		public byte antennaid;
		public byte[] timebyte;
		public byte[] rfubyte;
		public byte[] probyte;
		public byte[] emdbyte;

		public SLBTagMeta() {

		}

		public SLBTagMeta(byte[] frequencybyte, byte[] tagreadcountbyte,
						  byte rssi, byte antennaid) {
			this.frequencybyte = frequencybyte;
			this.tagreadcountbyte = tagreadcountbyte;
			this.rssi = rssi;
			this.antennaid = antennaid;
		}


	}




	public class R902TagMeta {
		public byte[] frequencybyte;
		public byte rssi;
		public byte[] tagreadcountbyte;
		public byte antennaid;

		public R902TagMeta() {

		}

		public R902TagMeta(byte[] frequencybyte, byte[] tagreadcountbyte,
						   byte rssi, byte antennaid) {
			this.frequencybyte = frequencybyte;
			this.tagreadcountbyte = tagreadcountbyte;
			this.rssi = rssi;
			this.antennaid = antennaid;
		}


	}

	/**
	 * Parses an inventory block: 2 flag bytes, a last-packet byte, a tag count byte, then per tag
	 * its metadata, a 2-byte tag size and that many PC, EPC and CRC bytes.
	 */
	public class R902TagsInvenInfo {

		boolean sendlast;

		R902Taginfo[] stag;

		public R902Taginfo getTag(int pos)
		{
			if(pos>stag.length) return null;

			return  stag[pos];
		}
		public int Count()
		{
			return  stag.length;
		}
		public boolean SendLast()
		{
			return  sendlast;
		}

		R902MetadataFlag r902mf;
		public R902TagsInvenInfo(byte[] bytearray) throws Exception {
			int datashift = 0;
			byte[] metabt = new byte[2];
			System.arraycopy(bytearray, 0, metabt, 0, 2);

			r902mf = new R902MetadataFlag(metabt);
			if (bytearray[2] == 0)
				sendlast = false;
			else
				sendlast = true;
			stag = new R902Taginfo[(int) bytearray[3]];
			datashift = 4;
			if (stag.length > 0) {
				byte[] tagbt;
				for (int i = 0; i < stag.length; i++) {

					tagbt = new byte[r902mf.MetaDataLenth()];
					System.arraycopy(bytearray, datashift, tagbt, 0,
                            r902mf.MetaDataLenth());
                    datashift += r902mf.MetaDataLenth();
					byte[] len = new byte[2];
					System.arraycopy(bytearray, datashift, len, 0, 2);
					datashift += 2;
					// Here the tag size is already in bytes, unlike the bit count SLBTagsInvenInfo
					// receives.
					short tagsize = ReverseToShort(len);
					byte[] tagid = new byte[tagsize];
					System.arraycopy(bytearray, datashift, tagid, 0, tagsize);
					R902Taginfo tagt = new R902Taginfo(tagid, tagsize, tagbt,
                            r902mf);
                    datashift += tagid.length;
					stag[i] = tagt;
				}
			}

		}
	}

	/**
	 * Parses an inventory block. Byte 2 is the read option: 0 means a list of tags with the count
	 * at byte 3; any other value means a read result with a 4-byte address at 3, a word count at
	 * 7, a tag count at 8, and a single tag's metadata, PC, EPC and 2 × count data bytes.
	 */
	public class SLBTagsInvenInfo {

		boolean sendlast;

		SLBTaginfo[] stag;
		public byte[] ReadPc()
		{
			return this.readpc;
		}

		public byte[] ReadEpc()
		{
			return this.readepc;
		}

		public byte[] ReadData()
		{
			return this.readdata;
		}
		public int Count() {
			return   stag.length;
		}

		public int ReadOption() {
			return readoption;
		}
		public SLBTaginfo getTag(int pos)
		{
			if(pos>stag.length) return null;

			return  stag[pos];
		}
		SLBMetadataFlag slbmf;
		int readoption;
		int readlen;
		int readaddress;
		byte[] readpc;
		byte[] readepc;
		byte[] readdata;

		public SLBTagsInvenInfo(byte[] bytearray) throws Exception {
			int datashift = 0;

			byte[] metabt = new byte[2];
			int emdlen = 0;
			int c;

			System.arraycopy(bytearray, 0, metabt, 0, 2);
			slbmf = new SLBMetadataFlag(metabt);
			readoption=bytearray[2];
			if(readoption==0)
			{
				c=bytearray[3];
				stag = new SLBTaginfo[c];
				datashift = 4;
				if (stag.length > 0) {
					byte[] tagbt;
					for (int i = 0; i < stag.length; i++) {
						if (slbmf.emd) {
							byte[] emdbytelen = new byte[2];
							System.arraycopy(bytearray, datashift +
                                            slbmf.metadatalength - 2, emdbytelen, 0,
                                    2);
							emdlen = ReverseToShort(emdbytelen);
						}
						tagbt = new byte[slbmf.MetaDataLenth() + emdlen / 8];
						System.arraycopy(bytearray, datashift, tagbt, 0,
                                slbmf.MetaDataLenth() + emdlen / 8);
                        datashift += slbmf.MetaDataLenth() + emdlen / 8;
						byte[] len = new byte[2];
						System.arraycopy(bytearray, datashift, len, 0, 2);
						datashift += 2;
						// The tag length arrives in bits; (taglen - 32) / 8 + 4 equals taglen / 8
						// for whole bytes, e.g. 128 bits give 16 bytes of PC, EPC and CRC.
						int taglen = (int) ReverseToShort(len);
						taglen = (taglen - 32) / 8 + 4;
						byte[] tagid = new byte[taglen];
						System.arraycopy(bytearray, datashift, tagid, 0,
                                tagid.length);
                        datashift += tagid.length;
						SLBTaginfo tagt = new SLBTaginfo(tagid, taglen, tagbt,
                                slbmf);

						stag[i] = tagt;
					}
				}
			}
			else
			{
				readaddress=BytesToInt(bytearray,3);
				readlen=bytearray[3+4];
				c=bytearray[3+4+1];
				stag = new SLBTaginfo[c];
				if (stag.length > 0) {
					byte[] tagbt = new byte[slbmf.MetaDataLenth() ];
					datashift = 3+4+1+1;
					System.arraycopy(bytearray,datashift,tagbt,0,tagbt.length);
					datashift += tagbt.length;


					byte[] epcdata_len =new byte[1];
					System.arraycopy(bytearray,datashift,epcdata_len,0,1);
					datashift += 1;

					readpc=new byte[2];
					// This length byte counts PC plus EPC, so the EPC is two bytes shorter.
					readepc=new byte[epcdata_len[0]-2];
					System.arraycopy(bytearray,datashift,readpc,0,2);
					datashift += 2;
					System.arraycopy(bytearray,datashift,readepc,0,readepc.length);
					datashift += readepc.length;

					// readlen is in 16-bit words, hence two bytes each.
					readdata=new byte[2*readlen];
					System.arraycopy(bytearray,datashift,readdata,0,readdata.length);
				}
			}

		}
	}


}
