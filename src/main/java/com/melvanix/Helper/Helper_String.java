/*
 * Offers stateless helpers for hex text, byte order, padding and trimming. Hex encoders turn each
 * byte into two digits, uppercase except byteArr2HexStr and the single-byte PrintHexString, and
 * decoders parse digit pairs back into bytes. GetU16ByBytes, GetU32ByBytes, GetS32ByBytes and
 * ReverseBytesToU16 copy bytes from an offset and rebuild a number big-endian, or little-endian
 * after ArrayReverse, rethrowing any failure as RuntimeException. The GetReverse writers build a
 * two-byte array low byte first, then reverse it to high byte first.
 */
package com.melvanix.Helper;

import java.util.ArrayList;

public class Helper_String {

	/**
	 * 数组转成String字符串
	 */
	public static String PrintHexString(byte[] bArray) {
		// A null array gives null, while an empty one gives an empty string.
		if (bArray == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < bArray.length; i++) {
			String sTemp = Integer.toHexString(0xFF & bArray[i]);
			if (sTemp.length() == 1)
				sTemp = '0' + sTemp;
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * 单个字节转成String字符串
	 */
	public static String PrintHexString(byte Message) {
		String strTmp = "";
		try {
			// Unlike the array overload this keeps lowercase, so (byte) 0xAB gives "ab".
			strTmp = Integer.toHexString(0xFF & Message);
			if (strTmp.length() == 1)
				strTmp = '0' + strTmp;
		} catch (Exception ex) {
		}
		return strTmp;
	}

	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		// Uppercasing lets lowercase digits match charToByte's table, and an odd trailing
		// character is ignored because length rounds down, so "0a1B" gives {0x0A, 0x1B} and "ABC"
		// gives {0xAB}.
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	/**
	 * 在string字符串左侧补齐字符至指定长度
	 * 
	 * @param byteStringLength
	 *            字节串长度
	 * @param paddingChar
	 *            补齐时的在前面添加的字符
	 */
	public static String PadLeft(String tagNumber, int byteStringLength, char paddingChar) {
		// Prepends one character per missing position, so PadLeft("7F", 4, '0') gives "007F";
		// strings already at or past the length come back unchanged, not cut.
		if (tagNumber.length() < byteStringLength) {
			int clen = byteStringLength - tagNumber.length();
			for (int i = 0; i < clen; ++i) {
				tagNumber = paddingChar + tagNumber;
			}
		}
		return tagNumber;
	}

	/**
	 * 在string字符串右侧补齐字符至指定长度
	 * 
	 * @param byteStringLength
	 *            字节串长度
	 * @param paddingChar
	 *            补齐时的在后面添加的字符
	 */
	public static String PadRight(String tagNumber, int byteStringLength, char paddingChar) {
		if (tagNumber.length() < byteStringLength) {
			int clen = byteStringLength - tagNumber.length();
			for (int i = 0; i < clen; ++i) {
				tagNumber = tagNumber + paddingChar;
			}
		}
		return tagNumber;
	}

	private static byte charToByte(char c) {
		// indexOf returns -1 for anything outside 0-9 and A-F, so bad input becomes -1 rather than
		// an exception.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	/**
	 * 将short转成两个字节的数组,高位在前
	 */
	public static byte[] GetReverseU16(short val) {
		// IntToBytesRight puts the low byte first and the reversal swaps it, so 0x1234 gives
		// {0x12, 0x34}.
		return ArrayReverse(IntToBytesRight(val));
	}

	/**
	 * 将int的低两个字节转成字节数组,低位在前
	 */
	public static byte[] IntToBytes(int res) {
		byte[] targets = new byte[2];
		targets[0] = (byte) (res & 0xff);// 最低位
		targets[1] = (byte) ((res & 0xff00) >> 8);// 次低位
		return targets;
	}

	/**
	 * 将int的低两个字节转成字节数组,低位在前
	 */
	public static byte[] IntToBytesRight(int res) {
		byte[] targets = new byte[2];
		targets[0] = (byte) (res & 0xff);
		// Same output as IntToBytes; bits above 16 are discarded, so 0x12345678 gives {0x78,
		// 0x56}.
		targets[1] = (byte) (res >> 8 & 0xff);
		return targets;
	}

	/**
	 * 字节数组反转
	 */
	public static byte[] ArrayReverse(byte[] source) {
		byte[] toSet = new byte[source.length];
		for (int i = 0; i < source.length; ++i) {
			toSet[i] = source[source.length - i - 1];
		}
		return toSet;
	}

	/**
	 * 字节数组转在List<Byte>
	 */
	public static ArrayList<Byte> BytesToArraylist(byte[] bs) {
		ArrayList<Byte> result = new ArrayList<Byte>();
		for (int i = 0; i < bs.length; i++) {
			result.add(bs[i]);
		}
		return result;
	}

	/**
	 * List<Byte>转在字节数组
	 */
	public static byte[] ArraylisttoBytes(ArrayList<Byte> bytelist) {
		byte[] bs = new byte[bytelist.size()];
		for (int i = 0; i < bs.length; i++) {
			bs[i] = bytelist.get(i);
		}
		return bs;
	}

	/**
	 * 在字节数组源中获取两个字节出来转成U16,高位在前
	 * 
	 * @param source
	 *            源数组
	 * @param startIndex
	 *            起始Index
	 */

	public static short GetU16ByBytes(byte[] source, int startIndex) {
		try {
			byte[] target = new byte[2];
			// Any failure, such as a null source or fewer than two bytes from startIndex, is
			// rethrown below as RuntimeException.
			System.arraycopy(source, startIndex, target, 0, 2);
			// The cast keeps 16 bits, so {0xFF, 0xFF} gives -1; Helper_Byte.UnsignedValue widens
			// it to 65535.
			return (short) ByteArrayToInt1(target);
		} catch (Exception er) {
			throw new RuntimeException("\u7f51\u7edc\u5b57\u8282\u5e8f\u8f6c\u6362\u6210U16\u5f02\u5e38\uff01");
		}
	}

	public static int ByteArrayToInt1(byte[] res) {
		// Big-endian from the first two elements only: {0x12, 0x34} gives 0x1234, and the masks
		// stop negative bytes from sign-extending.
		int targets = (res[1] & 0xff) | ((res[0] & 0xff) << 8);
		return targets;
	}

	public static int ByteArrayToInt(byte[] b) {
		// Each shifted byte is masked because a negative byte sign-extends to an int; {0x12, 0x34,
		// 0x56, 0x78} gives 0x12345678.
		return (0xff & b[3]) | (0xff00 & (b[2] << 8)) | (0xff0000 & (b[1] << 16)) | (0xff000000 & (b[0] << 24));
	}

	/**
	 * 将字符串表示的short转成两个字节的数组,高位在前
	 */
	public static byte[] GetReverseU16(String val) {
		// Short.parseShort takes decimal -32768..32767 only, so "40000" throws
		// NumberFormatException.
		return GetReverseU16(Short.parseShort(val));
	}

	/**
	 * 判断String是空或为null
	 */
	public static boolean isNullOrEmpty(String str) {
		if (str == null || str.equals(""))
			return true;
		return false;
	}

	/**
	 * 在字节数组源中获取四个字节出来转成U32,高位在前
	 * 
	 * @param source
	 *            源数组
	 * @param startIndex
	 *            起始Index
	 */
	public static int GetU32ByBytes(byte[] source, int startIndex) {
		try {
			byte[] target = new byte[4];
			System.arraycopy(source, startIndex, target, 0, 4);
			return ByteArrayToInt(target);
		} catch (Exception er) {
			throw new RuntimeException("\u7f51\u7edc\u5b57\u8282\u5e8f\u8f6c\u6362\u6210U32\u5f02\u5e38\uff01");
		}
	}

	public static String trimEnd(String value, Character... keys) {
		if (value != null && keys != null) {
			int endIndex = value.length();
			// Scans from the end and stops at the first character not trimmed; with no keys,
			// whitespace is trimmed, so trimEnd("ab;; ", ';', ' ') gives "ab".
			for (int i = value.length() - 1; i >= 0; i--) {
				boolean flag = false;
				if (keys.length == 0) {
					flag = Character.isWhitespace(value.charAt(i));
				} else {
					for (int j = 0; j < keys.length; j++) {
						flag = value.charAt(i) == keys[j];
						if (flag) {
							break;
						}
					}
				}

				if (flag) {
					endIndex = i;
				} else {
					break;
				}
			}
			value = value.substring(0, endIndex);
		}
		return value;

	}

	public static String trimStart(String value, Character... keys) {
		if (value != null && keys != null) {
			int index = 0;
			// Mirror of trimEnd from the front: trimStart("00012", '0') gives "12", and a string
			// made only of keys becomes empty.
			for (int i = 0; i < value.length(); i++) {
				boolean flag = false;
				if (keys.length == 0) {
					flag = Character.isWhitespace(value.charAt(i));
				} else {
					for (int j = 0; j < keys.length; j++) {
						flag = value.charAt(i) == keys[j];
						if (flag) {
							break;
						}
					}
				}

				if (flag) {
					index++;
				} else {
					break;
				}
			}
			value = value.substring(index);
		}
		return value;
	}

	/**
	 * 字节转字符串
	 */
	public static String ByteToString(byte bt) {
		// %02X formats a Byte as unsigned, so (byte) -1 gives "FF".
		return "" + String.format("%02X", bt);
	}

	public static String ByteToString(byte[] bt) {
		String result = "";
		for (int i = 0; i < bt.length; i++) {
			result += String.format("%02X", bt[i]);
		}
		return result;
	}

	/**
	 * 将int的低两个字节转成byte[],高位在前
	 */
	public static byte[] GetReverseS32(int val) {
		// IntToBytes keeps only the low 16 bits, so the result is two bytes: 0x12345678 gives
		// {0x56, 0x78}.
		byte[] toset = IntToBytes(val);
		return ArrayReverse(toset);
	}

	/**
	 * 在字节数组源中获Int32
	 * 
	 * @param source
	 *            源数组
	 * @param startIndex
	 *            起始Index
	 */
	public static int GetS32ByBytes(byte[] source, int startIndex) {
		try {
			byte[] target = new byte[4];
			System.arraycopy(source, startIndex, target, 0, 4);
			// Reversing turns little-endian input into ByteArrayToInt's big-endian order: {0x78,
			// 0x56, 0x34, 0x12} gives 0x12345678.
			target = ArrayReverse(target);
			return ByteArrayToInt(target);
		} catch (Exception er) {
			throw new RuntimeException("\u7f51\u7edc\u5b57\u8282\u5e8f\u8f6c\u6362\u6210Int32\u5f02\u5e38\uff01");
		}
	}

	/**
	 * 将int的低两个字节转成byte[],高位在前
	 */
	public static byte[] GetReverseU32(int val) {
		return ArrayReverse(IntToBytes(val));
	}

	/**
	 * 在字节数组源中获取两个字节出来转成U16,反转
	 * 
	 * @param source
	 *            源数组
	 * @param startIndex
	 *            起始Index
	 */
	public static short ReverseBytesToU16(byte[] source, int startIndex) {
		try {
			byte[] target = new byte[2];
			System.arraycopy(source, startIndex, target, 0, 2);
			// Reads little-endian: {0x34, 0x12} gives 0x1234.
			return (short) ByteArrayToInt1(ArrayReverse(target));
		} catch (Exception er) {
			throw new RuntimeException("\u7f51\u7edc\u5b57\u8282\u5e8f\u8f6c\u6362\u6210U16\u5f02\u5e38\uff01");
		}
	}

	public static short bytesToShort(byte[] b, int startIndex) {
		// Same big-endian read as GetU16ByBytes, but an out-of-range index throws
		// ArrayIndexOutOfBoundsException directly instead of being wrapped.
		return (short) ((b[startIndex] & 0xff) << 8 | (b[startIndex + 1] & 0xff));
	}

	/**
	 * 将字节数组转换为十六进制字符串
	 * 
	 * @param ba
	 *            字节数组
	 */
	public static String byteArr2HexStr(byte[] ba) throws Exception {
		int l = ba.length;
		int i;
		StringBuffer sb = new StringBuffer(l * 2);
		for (i = 0; i < l; i++) {
			int j = ba[i];
			// Adding 256 maps a negative byte to 0..255, so -1 becomes 255 and prints "ff"; output
			// stays lowercase.
			while (j < 0)
				j = j + 256;
			if (j < 16)
				sb.append("0");
			sb.append(Integer.toString(j, 16));
		}
		return sb.toString();

	}

	/**
	 * 将十六进制字符串转换为字节数组
	 * 
	 * @param hexStr
	 *            十六进制字符串
	 */
	public static byte[] hexStr2ByteArr(String hexStr) throws Exception {
		// Uses the platform default charset; parseInt with base 16 accepts either case, and an odd
		// length throws when the last pair runs past the end.
		byte[] bs = hexStr.getBytes();
		int bsLength = bs.length;
		byte[] hex_buf = new byte[bsLength / 2];
		for (int i = 0; i < bsLength; i += 2) {
			String item = new String(bs, i, 2);
			hex_buf[i / 2] = (byte) Integer.parseInt(item, 16);
		}
		return hex_buf;
	}

	/**
	 * 将字符串转换成十六进制
	 */
	public static String stringToHexString(String str) {
		String result = "";
		for (int i = 0; i < str.length(); i++) {
			// Each char is written without padding, so "A1" gives "4131", but a char below 0x10
			// gives one digit and a non-ASCII char up to four.
			result += Integer.toHexString(str.charAt(i));
		}
		return result;
	}

	/**
	 * 将十六进制转换字符串
	 */
	public static String hexStringToString(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		// Spaces are removed first so "41 42" decodes like "4142"; a pair that fails to parse is
		// logged and left as 0.
		hexString = hexString.replace(" ", "");
		int len = hexString.length() / 2;
		byte[] bytes = new byte[len];
		for (int i = 0; i < len; i++) {
			try {
				bytes[i] = (byte) (0xff & Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// Bytes are decoded as GBK; if that fails, the space-stripped hex string itself is
			// returned.
			hexString = new String(bytes, "gbk");
			new String();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return hexString;
	}

	public static String Bytes2String(byte[] b, int offset, int len, String blank) {
		if (b == null) {
			return (null);
		}
		// A non-positive length returns null, so an empty array also gives null rather than "".
		if (offset < 0 || len <= 0 || offset + len > b.length) {
			return (null);
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			int bb = 0xff & b[offset + i];
			String sTemp = Integer.toHexString(bb);
			if (sTemp.length() == 1) {
				sTemp = "0" + sTemp;
			}
			sb.append(new StringBuilder().append(sTemp.toUpperCase()).toString());
			if (blank != null) {
				// The separator follows every byte including the last, so {0x0A, 0xFF} with " "
				// gives "0A FF ".
				sb.append(blank);
			}
		}
		return (sb.toString());
	}

	public static String Bytes2String(byte[] b, String blank) {
		if (b == null) {
			return (null);
		}
		return (Bytes2String(b, 0, b.length, blank));
	}

	public static String Bytes2String(byte[] b, int offset, int len) {
		return (Bytes2String(b, offset, len, ""));
	}

	public static String Bytes2String(byte[] b) {
		return (Bytes2String(b, ""));
	}
}
