package com.garmetra.utility;

public class EpcConverter {

	public static final int HEX_STRING = 0;
	public static final int ASCII = 1;
	public static final int SGTIN96 = 2;
	public static final int EAN13 = 3;

	/**
	 * EAN-13 weights alternating 1 and 3 across the first 12 digits.
	 */
	private static final int[] gWeighting = { 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3 };
	/** Number of bits in the Company prefix by partition value */
	private static final int[] gCompanyPrefixBitLen = { 40, 37, 34, 30, 27, 24, 20 };
	/** Header ID for the SGTIN96 encoding scheme */
	private static final int ID_SGTIN96 = 0x30;

	public static String toTypeString(final int m_Type) {

		switch (m_Type) {
			case HEX_STRING:
				return "HEX";
			case ASCII:
				return "ASCII";
			case SGTIN96:
				return "SGTIN96";
			case EAN13:
				return "EAN13";
		}

		return null;
	}

	public static String toAscii(final int[] EPC) {
		StringBuilder result = new StringBuilder(EPC.length);

		// Convert the EPC bytes to characters; non-printable values become spaces.
		int i = getEpcStartDigit(EPC);
		for (; i < EPC.length; i++) {
			if ((EPC[i] > 0) && (EPC[i] < 127)) {
				result.append(Character.toString((char) (EPC[i] & 0xff)));
			}
			else {
				result.append(" ");
			}
		}

		return result.toString();

	}

	public static String toHexString(int[] EPC) {
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < EPC.length; i++) {
			String s = Integer.toHexString(EPC[i] & 0xFF).toUpperCase();
			if (s.length() < 2) {
				result.append('0');
			}
			result.append(s);
		}

		return result.toString();
	}

	private static String toBinString(final int[] EPC) {

		// An SGTIN-96 needs 12 EPC bytes after the start offset; anything else yields an empty
		// string, which callers read as non-SGTIN.
		if (EPC.length < 14)
			return "";

		// Check array lengths
		int i = getEpcStartDigit(EPC);
		if (EPC.length < i + 12)
			return "";

		// Verify header
		if (EPC[i] != ID_SGTIN96)
			return "";

		// Convert EPC array to string.
		StringBuffer sValue = new StringBuffer();
		// Skips the header byte, leaving 88 bits: 3 filter, 3 partition, 44 prefix plus reference,
		// 38 serial.
		i++;
		for (; i < EPC.length; i++) {
			String s = Integer.toBinaryString(EPC[i] & 0xFF);
			if (s.length() < 8) {
				// Pads each byte to 8 bits, e.g. 0x05 becomes "00000101".
				for (int j = 0; j < 8 - s.length(); j++) {
					sValue.append('0');
				}
			}
			sValue.append(s);
		}

		// Partition 7 is not defined for SGTIN-96.
		if (getPartition(sValue.toString()) > 6)
			return "";

		return sValue.toString();
	}

	private static int getPartition(final String strBinValue) {
		// Get the partition value from bit 3 - 5
		return Integer.parseInt(strBinValue.substring(3, 6), 2);
	}

	private static String getCompanyPrefix(final String strBinValue) {

		// Get the partition value from bit 3 - 5
		int iPartition = getPartition(strBinValue);

		// Get the company prefix bits from bits 6 - (40, 37, 34, 30, 27, 24, or
		// 20 bits depending on partition)
		String sValue = strBinValue.substring(6, 6 + getCompanyPrefixBitLen(iPartition));

		// Conver to Long
		String s = Long.toString(Long.parseLong(sValue, 2));

		// Pad number with 0's return the string

		return padLeft(s, 12 - iPartition, "0");
	}

	private static int getCompanyPrefixBitLen(final int iPartition) {
		int iLen = 0;
		if ((iPartition >= 0) && (iPartition <= 6)) {
			iLen = gCompanyPrefixBitLen[iPartition];
		}
		return iLen;
	}

	private static String getItemReference(final String strBinValue) {

		// Get the partition value from bit 3 - 5
		int iPartition = getPartition(strBinValue);

		// Item reference follows the company prefix
		int iCompanyPrefixLen = getCompanyPrefixBitLen(iPartition);
		int start = 6 + iCompanyPrefixLen;

		// Prefix and item reference always share 44 bits, e.g. partition 5 leaves 20 bits for the
		// reference.
		int iLen = 44 - iCompanyPrefixLen;
		String sValue = strBinValue.substring(start, start + iLen);

		// Convert to a string
		String s = Long.toString(Long.parseLong(sValue, 2));

		// Pad with 0's and return
		return padLeft(s, iPartition + 1, "0");
	}

	private static String getSerial(final String strBinValue) {
		// Get the partition value from bit 3 - 5
		int iPartition = getPartition(strBinValue);

		// Serial follows the company prefix and item reference
		int iCompanyPrefixLen = getCompanyPrefixBitLen(iPartition);

		// Serial always starts at bit 50 whatever the partition.
		int start = 6 + iCompanyPrefixLen + (44 - iCompanyPrefixLen);
		String sValue = strBinValue.substring(start, start + 38);

		// convert to long and return as a string
		return (Long.valueOf(Long.parseLong(sValue, 2))).toString();
	}

	private static String getFilter(final String strBinValue) {

		String sValue = strBinValue.substring(0, 3);

		// convert to int and return as a string
		return (Integer.toString(Integer.parseInt(sValue, 2)));

	}

	public static String toSGTIN96(final int[] EPC) {

		String strBinValue = toBinString(EPC);
		if (strBinValue.length() == 0) {
			return "NON-SGTIN96";
		}
		return getFilter(strBinValue) + "."
				+ getCompanyPrefix(strBinValue) + "."
				+ getItemReference(strBinValue) + "."
				+ getSerial(strBinValue);

	}

	public static String toEAN13(final int[] EPC) {

		String strBinValue = toBinString(EPC);
		if (strBinValue.length() == 0) {
			return "NON-SGTIN96";
		}

		// Company prefix followed by the item reference without its first digit,
		// then the check digit is appended
		String sTemp = getCompanyPrefix(strBinValue) + getItemReference(strBinValue).substring(1);

		return appendParity(sTemp);
	}

	public static String toString(int mType, final int[] mEPC) {
		if (mType == ASCII) {
			return toAscii(mEPC);
		}
		else if (mType == SGTIN96) {
			return toSGTIN96(mEPC);
		}
		else if (mType == EAN13) {
			return toEAN13(mEPC);
		}

		return toHexString(mEPC);
	}

	/**
	 * Data starts at index 2 by default; bit 0x02 of EPC[0] moves it to 4, or 6 when EPC[2] also
	 * has bit 0x08.
	 */
	private static int getEpcStartDigit(int[] EPC) {
		int iStart = 2;
		if ((EPC[0] & 0x02) == 0x02) {
			if ((EPC[2] & 0x08) == 0x08)
				iStart = 6;
			else
				iStart = 4;
		}
		return iStart;
	}

	private static String padLeft(final String value, int width, final String pad) {
		StringBuilder result = new StringBuilder();
		if (value.length() < width) {
			for (int i = 0; i < width - value.length(); i++) {
				result.append(pad);
			}
		}
		return result.append(value).toString();
	}

	private static String appendParity(String sValue) {

		// create temp variable
		int iVal = 0;

		// Multiply the first 12 digits by the weighting.
		for (int i = 0; i < 12; i++) {
			iVal += (Integer.parseInt(sValue.substring(i, i + 1)) * gWeighting[i]);
		}

		// Check digit example: weighted sum 87 gives 10-7 = 3; a sum ending in 0 gives 0.
		iVal = 10 - (iVal % 10);

		if (iVal == 10)
			iVal = 0;

		// Append the check digit.
		return sValue + Integer.toString(iVal);
	}

	/**
	 * Little-endian: b[offset] is the low byte.
	 */
	public final static int byte2ToInt(byte b[], int offset) {

		int c;

		// 상위 바이트 값
		c = (b[offset + 1] & 0xff) << 8;
		// 하위 바이트 값
		c = c | (b[offset] & 0xff);

		return c;
	}

	/**
	 * Big-endian. The 2-byte case returns a signed 16-bit value; in the 3- and 4-byte cases only
	 * the first byte carries the sign.
	 */
	public static int ToInt(byte b[], int len) {

		int c;

		if (len == 2) { // 2byte int
			c = b[0] << 8;
			c = c | (b[1] & 0xff);
			return (short) c;
		}

		if (len == 3) { // 3byte int
			c = b[0] << 16;
			c = c | ((b[1] & 0xff) << 8);
			c = c | (b[2] & 0xff);
			return c;
		}

		if (len == 4) { // 4byte int
			c = b[0] << 24;
			c = c | ((b[1] & 0xff) << 16);
			c = c | ((b[2] & 0xff) << 8);
			c = c | (b[3] & 0xff);
			return c;
		}

		return 0;
	}

}
