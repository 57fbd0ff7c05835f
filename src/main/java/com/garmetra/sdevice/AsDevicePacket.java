/*
 * Builds and checks framed device packets in one shared byte buffer: a 0xBB preamble, type and
 * code bytes, a two-byte payload length at offsets 3–4, the payload from PAYLOAD_INDEX, a 0x7E end
 * mask and a two-byte CRC. To send, a caller runs startEncodePacket, writes the payload from
 * PAYLOAD_INDEX, then runs endEncodePacket. To receive, a caller fills the buffer and sets the
 * payload length through checkPacketSize, then runs checkValidPacket and checkExpectedResponse or
 * checkExpectedNotification. All state lives in the single INSTANCE, so every caller reads and
 * writes the same packet.
 */
package com.garmetra.sdevice;

public class AsDevicePacket {

	public static final AsDevicePacket INSTANCE = new AsDevicePacket();
	
	public static final int PAYLOAD_INDEX = 5;
	
	// preamble (1) + type (1) + code (1) + payload length (2) + end mask (1) + crc16 (2)
	private static final int PACKET_LEN_EXCLUDING_PAYLOAD = 8;

	/**
	 * Grows in checkPacketSize and never shrinks; the buffer always holds this many payload bytes
	 * plus the eight frame bytes.
	 */
	private int max_payload_len = 256;
	protected int packet_len;
	/**
	 * Drives every offset after the payload: the end mask sits at payload_len + 5 and the CRC at
	 * payload_len + 6, so it must be set before any getter or check runs.
	 */
	protected int payload_len;
	
	protected byte[] packet;

	private AsDevicePacket() {
		packet = new byte[max_payload_len + PACKET_LEN_EXCLUDING_PAYLOAD];
	}

	public static AsDevicePacket getInstance() {
		return INSTANCE;
	}
	
	private byte getPreamble() {
		return packet[0];
	}
	
	private byte getType() {
		return packet[1];
	}
	
	private byte getCode() {
		return packet[2];
	}
	
	private byte getEndMask() {
		return packet[payload_len + PAYLOAD_INDEX];
	}
	
	/**
	 * Reads the two CRC bytes right after the end mask, e.g. offsets 9 and 10 for a 3-byte
	 * payload.
	 */
	private int getUCRC16() throws AsDeviceException {
		return AsDeviceLib.convertByteArrayToInt(packet, payload_len + PAYLOAD_INDEX + 1, 2);
	}
	
	/**
	 * Replaces the buffer only when length exceeds the current capacity, which drops any bytes
	 * already in it; e.g. length 300 gives a 308-byte buffer, and a later length 10 keeps it.
	 * packet_len is then 10 + 8 = 18 with needPayload, or 10 + 6 = 16 without.
	 */
	public void checkPacketSize(int length, boolean needPayload) {
		if (length > max_payload_len) {
			max_payload_len = length;
			packet = new byte[max_payload_len + PACKET_LEN_EXCLUDING_PAYLOAD];
		}
		payload_len = length;
		if (needPayload) {
			packet_len = payload_len + PACKET_LEN_EXCLUDING_PAYLOAD;
		} else {
			packet_len = payload_len + (PACKET_LEN_EXCLUDING_PAYLOAD-2);
		}
	}
	
	/**
	 * Resizes first, since a new buffer would lose header bytes written before it. The end mask
	 * goes at payload_len + 5, so for length 4 it lands at offset 9 and the payload fills offsets
	 * 5 to 8.
	 */
	public void startEncodePacket(byte type, byte code, int length, boolean needPayload) throws AsDeviceException {
		checkPacketSize(length, needPayload);
		packet[0] = (byte) 0xBB;
		packet[1] = type;
		packet[2] = code;
		AsDeviceLib.convertIntToByteArray(length, packet, 3, 2);
		packet[payload_len + PAYLOAD_INDEX] = 0x7E;
	}
	
	/**
	 * Must run after the payload is written, as the CRC is computed from this packet and stored in
	 * the two bytes after the end mask.
	 */
	public void endEncodePacket() throws AsDeviceException {
		int crc16 = AsDeviceLib.calculateCRC(this);
		AsDeviceLib.convertIntToByteArray(crc16, packet, payload_len + PAYLOAD_INDEX + 1, 2);
	}
	
	/**
	 * Accepts only a payload of exactly expectedLen bytes, whatever their values.
	 */
	private void checkValidPayloadFormat0(int expectedLen) throws AsDeviceException {
		if (payload_len == expectedLen) {
			return;
		} else {
			throw new AsDeviceException("invalid packet format", (byte) 3);
		}
	}

	/**
	 * Accepts only a single payload byte equal to zero.
	 */
	private void checkValidPayloadFormat1() throws AsDeviceException {
		if (payload_len == 1 && packet[PAYLOAD_INDEX] == 0) {
			return;
		} else {
			throw new AsDeviceException("invalid packet format", (byte) 3);
		}
	}

	private void checkValidPayloadFormat2() throws AsDeviceException {
		// Same layout as the 0x0C request: the mask length sits at payload offset 5 and the mask
		// follows the truncate byte at offset 6, so a value of 3 requires payload_len 10.
		if (AsDeviceLib.covertUShorttoInt(packet[PAYLOAD_INDEX + 5]) + 7 == payload_len) {
			if ((packet[PAYLOAD_INDEX + 6] & 0x7F) == 0) {
				return;
			} else {
				throw new AsDeviceException("invalid packet format", (byte) 3);
			}
		} else {
			throw new AsDeviceException("invalid packet format", (byte) 3);
		}
	}

	/**
	 * Needs exactly two payload bytes with the low three bits of the second one clear, e.g. 0x08
	 * passes and 0x09 fails.
	 */
	private void checkValidPayloadFormat3() throws AsDeviceException {
		if (payload_len != 2) {
			throw new AsDeviceException("invalid packet format", (byte) 3);
		}
		if((packet[PAYLOAD_INDEX + 1] & 0x7) != 0) {
			throw new AsDeviceException("invalid packet format", (byte) 3);
		}
	}
	
	/**
	 * The first payload byte counts the bytes after it: a value of 4 requires payload_len 5.
	 */
	private void checkValidPayloadFormat4() throws AsDeviceException {
		if (payload_len == AsDeviceLib.covertUbytetoInt(packet[PAYLOAD_INDEX]) + 1) {
			return;
		} else {
			throw new AsDeviceException("invalid packet format", (byte) 3);
		}
	}
	
	/**
	 * Accepts only a single payload byte equal to 0x1F.
	 */
	private void checkValidPayloadFormat5() throws AsDeviceException {
		if (payload_len == 1 && packet[PAYLOAD_INDEX] == 0x1F)
			return;
		else
			throw new AsDeviceException("invalid packet format", (byte) 3);
	}
	
	
	/**
	 * Frame checks come before the CRC, so a corrupt frame reports code 3 rather than 4. Type 0x00
	 * packets skip payload checks, and any code not listed below passes once the CRC matches.
	 */
	public void checkValidPacket() throws AsDeviceException {
		if (getPreamble() != (byte) 0xBB
				|| (getType() != 0x00 && getType() != 0x01 && getType() != 0x02)
				|| getEndMask() != 0x7E) {
			throw new AsDeviceException("invalid packet format", (byte) 3);
		}
		if (getUCRC16() != AsDeviceLib.calculateCRC(this)) {
			throw new AsDeviceException("invalid packet: CRC mismatch", (byte) 4);
		}
		if (getType() == 0x00) {
			return;
		}
		
		if (getCode() == 0x01) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x03) {
			// The Response Length is dependent on the each devices.
		} else if (getCode() == 0x06) {
			checkValidPayloadFormat0(1);
		} else if (getCode() == 0x07) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x08) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x0B) {
			checkValidPayloadFormat2();
		} else if (getCode() == 0x0C) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x0D) {
			checkValidPayloadFormat3();
		} else if (getCode() == 0x0E) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x11) {
			checkValidPayloadFormat0(2);
		} else if (getCode() == 0x12) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x13) {
			checkValidPayloadFormat0(11);
		} else if (getCode() == 0x14) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x15) {
			checkValidPayloadFormat0(2);
		} else if (getCode() == 0x16) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x17) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x22 || getCode() == 0x24) {
			// The Response Length is dependent on the each devices.
		} else if (getCode() == 0x27) {
			// Codes 0x27, 0x36 and 0x25 take format 1 for type 0x01 and format 5 for type 0x02;
			// any other type passes without a payload check.
			if (getType() == 0x01) {
				checkValidPayloadFormat1();
			} else if (getType() == 0x02) {
				checkValidPayloadFormat5();
			}
		} else if (getCode() == 0x28) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x29) {
			// The Response Length is dependent on the each devices.
		} else if (getCode() == 0x30) {
			checkValidPayloadFormat4();
		} else if (getCode() == 0x31) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x32) {
			checkValidPayloadFormat0(4);
		} else if (getCode() == 0x33) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x34) {
			checkValidPayloadFormat0(1);
		} else if (getCode() == 0x35) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x36) {
			if (getType() == 0x01) {
				checkValidPayloadFormat1();
			} else if (getType() == 0x02) {
				checkValidPayloadFormat5();
			}
		} else if (getCode() == 0x25) {
			if (getType() == 0x01) {
				checkValidPayloadFormat1();
			} else if (getType() == 0x02) {
				checkValidPayloadFormat5();
			}
		} else if (getCode() == 0x37) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x46) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x47) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x48) {
			checkValidPayloadFormat1();
		} else if (getCode() == 0x65) {
			checkValidPayloadFormat1();
		} else if (getCode() == (byte) 0x82) {
			checkValidPayloadFormat1();
		} else if (getCode() == (byte) 0xB7) {
			checkValidPayloadFormat0(1);
		} else if (getCode() == (byte) 0xC5) {
			checkValidPayloadFormat0(2);
		} else if (getCode() == (byte) 0xD2) {
			checkValidPayloadFormat1();
		} else if (getCode() == (byte) 0xD3) {
			checkValidPayloadFormat1();
		} else if (getCode() == (byte) 0xD4 || getCode() == (byte) 0xD8) {
			// The Response Length is dependent on the each devices.
		} else if (getCode() == (byte) 0xD9) {
			checkValidPayloadFormat1();
		} else if (getCode() == (byte) 0xFF) {
			checkValidPayloadFormat0(1);
		}
	}
	
	/**
	 * A failure packet carries its reason in the first payload byte, which the expectation checks
	 * below map to an exception.
	 */
	private boolean isResponseFailure() {
		return getCode() == (byte) 0xFF && getType() == 0x01;
	}
	
	private boolean isNotificationFailure() {
		return getCode() == (byte) 0xFF && getType() == 0x02;
	}
	
	/**
	 * A failure response always throws, even when the caller expects code 0xFF; otherwise the
	 * packet must be type 0x01 with the given code.
	 */
	public void checkExpectedResponse(byte code) throws AsDeviceException {
		if (isResponseFailure()) {
			switch (packet[PAYLOAD_INDEX]) {
			case (byte) 0xff: throw new AsDeviceException("CRC error", (byte) -1);
			case 0x09: throw new AsDeviceException("fail to read tag memory", (byte) 9);
			case 0x0B: throw new AsDeviceException("read type C tag ID multiple in operation", (byte) 11);
			case 0x10: throw new AsDeviceException("fail to write data", (byte) 16);
			case 0x0D: throw new AsDeviceException("not in mode - read type C tag ID multiple", (byte) 13);
			case 0x15: throw new AsDeviceException("fail to read a tag", (byte) 21);
			case 0x0E: throw new AsDeviceException("invalid command parameters", (byte) 14);
			case 0x18: throw new AsDeviceException("not supported command", (byte) 24);
			case 0x12: throw new AsDeviceException("fail to kill a tag", (byte) 18);
			case 0x13: throw new AsDeviceException("fail to lock a tag", (byte) 19);
			default: throw new AsDeviceException("unknown failure", (byte) -2);
			}
		}
		if (getType() != 0x01) {
			throw new AsDeviceException("not response", (byte) 5);
		}
		if (getCode() != code) {
			throw new AsDeviceException("unexpected response", (byte) 7);
		}
	}
	
	/**
	 * Returns normally only for a type 0x02 notification with code 0x22; if code is itself 0x22,
	 * the multiple read complete branch can never fire. The byte casts turn 240 and 241 into -16
	 * and -15.
	 */
	public void checkExpectedNotification(byte code) throws AsDeviceException {
		if (isNotificationFailure()) {
			switch (packet[PAYLOAD_INDEX]) {
			case (byte) 0xff: throw new AsDeviceException("CRC error", (byte) -1);
			case 0x09: throw new AsDeviceException("fail to read tag memory", (byte) 9);
			case 0x0B: throw new AsDeviceException("read type C tag ID multiple in operation", (byte) 11);
			case 0x10: throw new AsDeviceException("fail to write data", (byte) 16);
			case 0x0D: throw new AsDeviceException("not in mode - read type C tag ID multiple", (byte) 13);
			case 0x15: throw new AsDeviceException("fail to read a tag", (byte) 21);
			case 0x0E: throw new AsDeviceException("invalid command parameters", (byte) 14);
			case 0x18: throw new AsDeviceException("not supported command", (byte) 24);
			case 0x12: throw new AsDeviceException("fail to kill a tag", (byte) 18);
			case 0x13: throw new AsDeviceException("fail to lock a tag", (byte) 19);
			default: throw new AsDeviceException("unknown failure", (byte) -2);
			}
		}
		if (getType() != 0x02) {
			throw new AsDeviceException("not notificaiton", (byte) 6);
		}
		// only code 0x22 passes; the given code signals the end of a multiple read
		if(getCode() != (byte) 0x22){
			if (getCode() == code) {
				throw new AsDeviceException("multiple read complete", (byte) 240);
			}
			throw new AsDeviceException("unexpected notification", (byte) 241);
		}
	}
}
