/*
 * Turns each reply payload from a UHF reader into a MessageResult. parser reads the command byte
 * of a MessageTran and hands the message to one handler for that command, and each handler decodes
 * the payload according to its length into an Android Bundle. Every handler follows the same
 * steps: it puts "cmd", chooses an error value, puts "error", and returns cmd, error and bundle
 * through assemblyResult. A one-byte payload is usually the reader's own status code, a longer
 * payload that decodes sets the error value to 16, and a length that fits no case leaves it at 0.
 * Some handlers also write settings back into the Reader given to the constructor, and tag records
 * are bounds-checked by isTagFrame or isReadTagFrame before any offset is read.
 */
package com.ixsaria.libs.uhf;

import android.os.Bundle;

import com.ixsaria.libs.base.MessageResult;
import com.ixsaria.libs.uhf.base.MessageTran;
import com.ixsaria.libs.uhf.base.Profile;
import com.ixsaria.libs.uhf.base.Reader;
import com.ixsaria.libs.uhf.base.Region;
import com.ixsaria.libs.uhf.base.Rssi;
import com.ixsaria.libs.uhf.base.StringTool;
import com.ixsaria.libs.utils.LogUtils;
import com.ixsaria.libs.utils.StringUtils;

/**
 * 处理读写器返回的指令请求结果
 */
public class UHFMessageResultParser {
	/**
	 * Reader state shared by all handlers: the set handlers rewrite a stored short after a
	 * status-16 reply, and the get handlers copy values reported by the device into it. It is
	 * never null-checked, so those handlers throw NullPointerException if the parser was built
	 * with null.
	 */
	private Reader mReader;

	public UHFMessageResultParser(Reader reader) {
		// Kept by reference, so changes made by the handlers are seen by every other holder of the
		// same Reader object.
		this.mReader = reader;
	}
	
	/**
	 * Dispatches on the signed command byte; the negative cases are command bytes of 0x80 and
	 * above read as Java signed bytes, e.g. -128 is 0x80 and -80 is 0xB0. Any command byte not
	 * listed falls through the switch and null is returned, so callers must check for null. Some
	 * commands share one decoder through the thin delegating handlers further down.
	 */
	public MessageResult parser(MessageTran messageTran) {
		MessageResult messageResult = null;
		switch (messageTran.getCmd()) {
		case -128:
			messageResult = processInventory(messageTran);
			break;
		case -127:
			messageResult = processReadTag(messageTran);
			break;
		case -126:
			messageResult = processWriteTag(messageTran);
			break;
		case -125:
			messageResult = processLockTag(messageTran);
			break;
		case -124:
			messageResult = processKillTag(messageTran);
			break;
		case -123:
			messageResult = processSetAccessEpcMatch(messageTran);
			break;
		case -122:
			messageResult = processGetAccessEpcMatch(messageTran);
			break;
		case -119:
			messageResult = processRealTimeInventory(messageTran);
			break;
		case -118:
			messageResult = processFastSwitchInventory(messageTran);
			break;
		case -117:
			messageResult = processCustomizedSessionTargetInventory(messageTran);
			break;
		case -114:
			messageResult = processGetImpinjFastTid(messageTran);
			break;
		case -115:
			messageResult = processSetAndSaveImpinjFastTid(messageTran);
			break;
		case -116:
			messageResult = processSetImpinjFastTid(messageTran);
			break;
		case -112:
			messageResult = processGetInventoryBuffer(messageTran);
			break;
		case -111:
			messageResult = processGetAndResetInventoryBuffer(messageTran);
			break;
		case -110:
			messageResult = processGetInventoryBufferTagCount(messageTran);
			break;
		case -109:
			messageResult = processResetInventoryBuffer(messageTran);
			break;

		case -80:
			messageResult = processISO180006BInventory(messageTran);
			break;
		case -79:
			messageResult = processISO180006BReadTag(messageTran);
			break;
		case -78:
			messageResult = processISO180006BWriteTag(messageTran);
			break;
		case -77:
			messageResult = processISO180006BLockTag(messageTran);
			break;
		case -76:
			messageResult = processISO180006BQueryLockTag(messageTran);
			break;
		case 96:
			messageResult = processReadGpioValue(messageTran);
			break;
		case 97:
			messageResult = processWriteGpioValue(messageTran);
			break;
		case 98:
			messageResult = processSetAntConnectionDetector(messageTran);
			break;
		case 99:
			messageResult = processGetAntConnectionDetector(messageTran);
			break;
		case 102:
			messageResult = processSetTemporaryOutputPower(messageTran);
			break;
		case 103:
			messageResult = processSetReaderIdentifier(messageTran);
			break;
		case 104:
			messageResult = processGetReaderIdentifier(messageTran);
			break;
		case 105:
			messageResult = processSetRfLinkProfile(messageTran);
			break;
		case 106:
			messageResult = processGetRfLinkProfile(messageTran);
			break;
		case 126:
			messageResult = processGetRfPortReturnLoss(messageTran);
			break;
		case 112:
			messageResult = processReset(messageTran);
			break;
		case 113:
			messageResult = processSetUartBaudrate(messageTran);
			break;
		case 114:
			messageResult = processGetFirmwareVersion(messageTran);
			break;
		case 115:
			messageResult = processSetReaderAddress(messageTran);
			break;
		case 118:
			messageResult = processSetOutputPower(messageTran);
			break;
		case 119:
			messageResult = processGetOutputPower(messageTran);
			break;
		case 120:
			messageResult = processSetFrequencyRegion(messageTran);
			break;
		case 121:
			messageResult = processGetFrequencyRegion(messageTran);
			break;
		case 122:
			messageResult = processSetBeeperMode(messageTran);
			break;
		case 123:
			messageResult = processGetReaderTemperature(messageTran);
			break;
		}
		return messageResult;
	}

	/**
	 * Expects only a one-byte status; a payload of any other length yields error 0 and no extra
	 * fields.
	 */
	private MessageResult processReset(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetUartBaudrate(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
			// On status 16 the stored baud-rate short is shifted right by 8 bits, keeping only its
			// high byte; e.g. a stored 0x1A05 becomes 0x001A. The value kept afterwards is
			// therefore whatever sat in the high byte before this reply arrived.
			if (error == 16) {
				short reponseBaudrate = mReader.getBaudrateCommand();
				mReader.setBaudrateCommand((short) (reponseBaudrate >> 8));
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetFirmwareVersion(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Two bytes are the major and minor version, read as signed values and marking success;
		// one byte is the error status.
		if (aryData.length == 2) {
			int major = aryData[0];
			int minor = aryData[1];
			error = 16;
			bundle.putInt("major", major);
			bundle.putInt("minor", minor);
		} else if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetReaderAddress(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
			// Same high-byte shift as the baud-rate reply: on status 16 the stored address keeps
			// only bits 8 to 15.
			if (error == 16) {
				short readerAddress = mReader.getAddress();
				mReader.setAddress((short) (readerAddress >> 8));
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetOutputPower(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
			// On status 16 the stored output power keeps only its high byte, as in the other set
			// replies.
			if (error == 16) {
				short outputPower = mReader.getOutputPower();
				mReader.setOutputPower((short) (outputPower >> 8));
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetOutputPower(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Here the single byte is the power value itself, not a status, so any one-byte reply
		// counts as success 16. Reader is written only when the signed byte differs from the
		// stored short.
		if (aryData.length == 1) {
			error = 16;
			int outputPower = aryData[0];
			bundle.putInt("outputPower", outputPower);
			if (aryData[0] != mReader.getOutputPower()) {
				mReader.setOutputPower((short) aryData[0]);
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetFrequencyRegion(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
			// All three stored shorts are shifted right by 8 together on status 16, so region,
			// start and end frequency are replaced from their high bytes in one step.
			if (error == 16) {
				short regionRf = mReader.getRegion();
				short startFreq = mReader.getStartFreq();
				short endFreq = mReader.getEndFreq();

				mReader.setRegion((short) (regionRf >> 8));
				mReader.setStartFreq((short) (startFreq >> 8));
				mReader.setEndFreq((short) (endFreq >> 8));
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetFrequencyRegion(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Three-byte reply: region plus start and end frequency indices, turned into numbers by
		// Region.getFreqDesc and mirrored into Reader field by field when they differ.
		// "start_freq" is put as a double here but as an int in the six-byte branch, so bundle
		// readers must use the getter that matches the reply length.
		if (aryData.length == 3) {
			int region = aryData[0];
			byte startFre = aryData[1];
			byte endFre = aryData[2];
			bundle.putInt("region", region);
			bundle.putDouble("start_freq", Region.getFreqDesc(startFre));
			bundle.putDouble("end_freq", Region.getFreqDesc(endFre));
			if (aryData[0] != mReader.getRegion()) {
				mReader.setRegion((short) aryData[0]);
			}
			if (aryData[1] != mReader.getStartFreq()) {
				mReader.setStartFreq((short) aryData[1]);
			}
			if (aryData[2] != mReader.getEndFreq()) {
				mReader.setEndFreq((short) aryData[2]);
			}
			error = 16;
		} else if (aryData.length == 6) {
			int freqRegion = aryData[0];
			int spacing = aryData[1];
			int quantity = aryData[2];
			// 24-bit big-endian value; e.g. bytes 0x0D, 0xBB, 0xA0 give 13*65536 + 187*256 + 160 =
			// 900000. The & 0xff masks stop bytes above 0x7F from turning the sum negative.
			int startFreq = (aryData[3] & 0xff) * 65536
					+ (aryData[4] & 0xff) * 256 + (aryData[5] & 0xff);
			bundle.putInt("region", freqRegion);
			bundle.putInt("freq_space", spacing);
			bundle.putInt("freq_quantity", quantity);
			bundle.putInt("start_freq", startFreq);
			error = 16;
		} else if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processResetInventoryBuffer(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Only a one-byte status is decoded; other lengths report error 0.
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetInventoryBufferTagCount(
			MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 2) {
			error = 16;
			// Tag count is little-endian here, low byte first: bytes 0x2C, 0x01 give 44 + 256 =
			// 300.
			int tagCount = (aryData[0] & 0xff) + (aryData[1] & 0xff) * 256;
			bundle.putInt("tag_count", tagCount);
		} else if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetAndResetInventoryBuffer(
			MessageTran messageTran) {
		// Shares the buffer decoder, so both commands produce identical bundle keys for identical
		// payloads.
		return processGetInventoryBuffer(messageTran);
	}

	/**
	 * Decodes either a one-byte status or one buffered tag record; any other payload that fails
	 * isTagFrame yields error 0 with no tag fields.
	 */
	private MessageResult processGetInventoryBuffer(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (isTagFrame(aryData)) {
			int aryDataLen = aryData.length;
			int dataLen = aryData[2] & 0xff;
			byte ant = 0;
			int readCount = 0;
			int tagCount = 0;
			int invCount = 0;
			String readData = "";
			String epc = "";
			String crc = "";

			// Little-endian, as in the tag-count reply: byte 0 is the low byte.
			tagCount = (aryData[0] & 0xff) + (aryData[1] & 0xff) * 256;
			readData = StringTool.byteArrayToString(aryData, 3, 2);
			epc = StringTool.byteArrayToString(aryData, 5, dataLen - 4);
			crc = StringTool.byteArrayToString(aryData, dataLen + 1, 2);
			readCount = Rssi.getDesc(aryData[aryDataLen - 3]);
			// The byte before last packs two fields: the upper six bits are the frequency index
			// passed to Region.getFreqDesc, and the low two bits plus one give antenna 1 to 4.
			// E.g. 0x2D gives index 11 and antenna 2. ant is reused, so the frequency must be
			// computed before it is overwritten.
			ant = (byte) ((aryData[aryDataLen - 2] & 0xFF) >> 2);
			double freq = Region.getFreqDesc(ant);
			ant = (byte) ((aryData[aryDataLen - 2] & 0x03) + 1);
			// Read unsigned, so the count ranges 0 to 255.
			invCount = aryData[aryDataLen - 1] & 0xff;
			bundle.putString("EPC", epc);
			bundle.putString("PC", readData);
			bundle.putInt("RSSI", readCount);
			bundle.putString("CRC", crc);
			bundle.putInt("ant_id", ant);
			bundle.putInt("data_len", dataLen);
			bundle.putDouble("frequency", freq);
			bundle.putInt("tag_count", tagCount);
			bundle.putInt("inv_count", invCount);
			error = 16;
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processISO180006BQueryLockTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Two-byte reply: byte 0 is the zero-based antenna, byte 1 a status where 0 maps to
		// "success lock", -2 (0xFE) to "locked" and any other value to "unknown".
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length == 2) {
			error = 16;
			int ant = (aryData[0] & 0xff) + 1;
			String byteStatus = "unknown";
			int status = aryData[1];
			if (status == 0x00) {
				byteStatus = "success lock";
			} else if (status == -2) {
				byteStatus = "locked";
			}
			bundle.putInt("ant_id", ant);
			bundle.putString("byte_status", byteStatus);
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processISO180006BLockTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length == 2) {
			error = 16;
			int ant = (aryData[0] & 0xff) + 1;
			String byteStatus = null;
			int status = aryData[1];
			if (status == 0x00) {
				byteStatus = "unlocked";
			} else if (status == -18) {
				byteStatus = "locked";
			} else if (status == -1) {
				byteStatus = "Unable to lock";
			}
			bundle.putInt("ant_id", ant);
			bundle.putString("byte_status", byteStatus);
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processISO180006BWriteTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length == 2) {
			error = 16;
			int ant = (aryData[0] & 0xff) + 1;
			// The written count is read signed, so a byte above 0x7F is stored as a negative
			// number.
			int writtenCount = aryData[1];
			bundle.putInt("ant_id", ant);
			bundle.putInt("written_count", writtenCount);
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processISO180006BReadTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length > 1) {
			int ant = (aryData[0] & 0xff) + 1;
			String data = StringTool.byteArrayToString(aryData, 1,
					aryData.length - 1);
			error = 16;
			bundle.putInt("ant_id", ant);
			bundle.putString("Data", data);
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processISO180006BInventory(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Three shapes: a one-byte status, two bytes giving antenna and the number of tags found,
		// or nine bytes giving antenna and an eight-byte UID; other lengths report error 0.
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length == 2) {
			error = 16;
			int ant = (aryData[0] & 0xff) + 1;
			int found = aryData[1];
			bundle.putInt("ant_id", ant);
			bundle.putInt("tag_found", found);
		} else if (aryData.length == 9) {
			error = 16;
			int ant = (aryData[0] & 0xff) + 1;
			String uid = StringTool.byteArrayToString(aryData, 1, 8);
			bundle.putInt("ant_id", ant);
			bundle.putString("uid", uid);
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetImpinjFastTid(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// The single byte encodes the state rather than a status: unsigned 141 (signed -115, hence
		// the mask) is "open" and 0 is "close", both marking success 16. Any other byte is passed
		// on unchanged as the error, with no fast_tid_state key.
		if (aryData.length == 1) {
			error = aryData[0];
			String fastTidState = null;
			if ((error & 0xff) == 141) {
				fastTidState = "open";
			}
			if (error == 0) {
				fastTidState = "close";
			}
			if (fastTidState != null) {
				bundle.putString("fast_tid_state", fastTidState);
				error = 16;
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetAndSaveImpinjFastTid(MessageTran messageTran) {
		// Shares the plain set decoder, so only a one-byte status is read.
		return processSetImpinjFastTid(messageTran);
	}

	private MessageResult processSetImpinjFastTid(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processCustomizedSessionTargetInventory(
			MessageTran messageTran) {
		// Shares the real-time inventory decoder, so the reply shapes and bundle keys are
		// identical.
		return processRealTimeInventory(messageTran);
	}

	/**
	 * Payload shapes are tested in order: one-byte status, two bytes of antenna plus a status
	 * taken from byte 1, exactly seven bytes as a summary, and any other length of 4 or more as a
	 * tag record. Because seven is tested first, a seven-byte payload is always read as the
	 * summary and never as a tag record.
	 */
	private MessageResult processFastSwitchInventory(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length == 2) {
			error = aryData[1];
			int ant = (aryData[0] & 0xff) + 1;
			bundle.putInt("ant_id", ant);
		} else if (aryData.length == 7) {
			error = 16;
			// Summary: a 24-bit count from bytes 0-2 and a 32-bit value from bytes 3-6, both
			// big-endian, stored under "total_read" and "command_duration" respectively. When byte
			// 3 is 128 or more the 32-bit sum overflows int and comes out negative.
			int readCount = (aryData[0] & 0xff) * 65536 + (aryData[1] & 0xff)
					* 256 + (aryData[2] & 0xff);
			int totalRead = (aryData[3] & 0xff) * 16777216
					+ (aryData[4] & 0xff) * 65536 + (aryData[5] & 0xff) * 256
					+ (aryData[6] & 0xff);
			bundle.putInt("total_read", readCount);
			bundle.putInt("command_duration", totalRead);
		} else if (aryData.length >= 4) {
			int aryDataLen = aryData.length;
			byte ant = 0;
			String readData = "";
			String epc = "";
			int readCount = 0;

			// Tag record: byte 0 is the packed frequency/antenna byte, bytes 1-2 the PC, and the
			// EPC runs from byte 3 up to the byte before last, length - 4 bytes. E.g. a 16-byte
			// record gives a 12-byte EPC at 3..14.
			epc = StringTool.byteArrayToString(aryData, 3, aryDataLen - 4);
			readData = StringTool.byteArrayToString(aryData, 1, 2);
			// In this command the RSSI is the last byte, as in real-time inventory.
			readCount = Rssi.getDesc(aryData[aryDataLen - 1]);
			// Same packing as the buffer record: upper six bits give the frequency index, low two
			// bits plus one the antenna.
			ant = (byte) ((aryData[0] & 0xFF) >> 2);
			double freq = Region.getFreqDesc(ant);
			ant = (byte) ((aryData[0] & 0x03) + 1);
			bundle.putString("EPC", epc);
			bundle.putString("PC", readData);
			bundle.putInt("RSSI", readCount);
			bundle.putInt("ant_id", ant);
			bundle.putDouble("frequency", freq);
			error = 16;
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	/**
	 * Same shapes as the fast-switch reply but without a two-byte case, so a two- or three-byte
	 * payload yields error 0.
	 */
	private MessageResult processRealTimeInventory(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length == 7) {
			error = 16;
			// byte 0 plus one without masking, so a byte above 0x7F gives a negative antenna id.
			// The read rate is 16-bit and the total 32-bit, both big-endian, and the total
			// overflows to negative when byte 3 is 128 or more.
			byte ant = (byte) (aryData[0] + 1);
			int readRate = (aryData[1] & 0xff) * 256 + (aryData[2] & 0xff);
			int totalRead = (aryData[3] & 0xff) * 16777216
					+ (aryData[4] & 0xff) * 65536 + (aryData[5] & 0xff) * 256
					+ (aryData[6] & 0xff);
			bundle.putInt("ant_id", ant);
			bundle.putInt("read_rate", readRate);
			bundle.putInt("total_read", totalRead);
		} else if (aryData.length >= 4) {
			int aryDataLen = aryData.length;
			byte ant = 0;
			String readData = "";
			String epc = "";
			int readCount = 0;

			// The EPC fills everything between the PC and the last byte; e.g. a 20-byte record
			// yields a 16-byte EPC at 3..18.
			epc = StringTool.byteArrayToString(aryData, 3, aryDataLen - 4);
			readData = StringTool.byteArrayToString(aryData, 1, 2);
			readCount = Rssi.getDesc(aryData[aryDataLen - 1]);
			ant = (byte) ((aryData[0] & 0xFF) >> 2);
			double freq = Region.getFreqDesc(ant);
			ant = (byte) ((aryData[0] & 0x03) + 1);
			bundle.putInt("ant_id", ant);
			bundle.putDouble("frequency", freq);
			bundle.putString("EPC", epc);
			bundle.putString("PC", readData);
			bundle.putInt("RSSI", readCount);
			error = 16;
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetAccessEpcMatch(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// A one-byte reply of 1 means no match is set: status "No Match" is stored and the error
		// becomes 17; any other byte is passed on as the error.
		if (aryData.length == 1) {
			error = aryData[0];
			if (error == 1) {
				bundle.putString("status", "No Match");
				error = 17;
			}
		} else if (aryData.length >= 2 && aryData[0] == 0
				&& (aryData[1] & 0xff) <= aryData.length - 2) {
			int len = aryData[1] & 0xff;
			String epc = StringTool.byteArrayToString(aryData, 2, len);
			bundle.putInt("epc_len", len);
			bundle.putString("EPC", epc);
			error = 16;
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetAccessEpcMatch(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processKillTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Either a one-byte status or a tag record whose third-from-last byte is the status.
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length >= 3) {
			int aryDataLen = aryData.length;
			// Tag fields are added only when that status is 16 and the record passes isTagFrame;
			// otherwise just the status is reported.
			if (aryData[aryDataLen - 3] == 16 && isTagFrame(aryData)) {
				// Big-endian here, byte 0 high, unlike the little-endian count in the buffer
				// reply.
				int tagCount = (aryData[0] & 0xff) * 256 + (aryData[1] & 0xff);
				int dataLen = aryData[2] & 0xff;
				String epc = "";
				String readData = "";
				String crc = "";

				readData = StringTool.byteArrayToString(aryData, 3, 2);
				epc = StringTool.byteArrayToString(aryData, 5, dataLen - 4);
				crc = StringTool.byteArrayToString(aryData, dataLen + 1, 2);
				byte ant = (byte) ((aryData[aryDataLen - 2] & 0xFF) >> 2);
				double freq = Region.getFreqDesc(ant);
				ant = (byte) ((aryData[aryDataLen - 2] & 0x03) + 1);
				bundle.putInt("tag_count", tagCount);
				bundle.putInt("data_len", aryData[2] & 0xff);
				bundle.putString("PC", readData);
				bundle.putString("EPC", epc);
				bundle.putString("CRC", crc);
				bundle.putDouble("frequency", freq);
				bundle.putInt("ant_id", ant);
				// The last byte is the kill count, read unsigned.
				int killCount = aryData[aryDataLen - 1] & 0xff;
				bundle.putInt("kill_count", killCount);
			}
			// Taken after the optional parse, so any failing status byte still reaches the caller;
			// on a parsed record it equals 16, the same success value used elsewhere.
			error = aryData[aryDataLen - 3];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processLockTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Same record layout and status rule as the kill reply; only the name of the trailing
		// count differs.
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length >= 3) {
			int aryDataLen = aryData.length;
			if (aryData[aryDataLen - 3] == 16 && isTagFrame(aryData)) {
				int tagCount = (aryData[0] & 0xff) * 256 + (aryData[1] & 0xff);
				int dataLen = aryData[2] & 0xff;
				String epc = "";
				String readData = "";
				String crc = "";

				readData = StringTool.byteArrayToString(aryData, 3, 2);
				epc = StringTool.byteArrayToString(aryData, 5, dataLen - 4);
				crc = StringTool.byteArrayToString(aryData, dataLen + 1, 2);
				byte ant = (byte) ((aryData[aryDataLen - 2] & 0xFF) >> 2);
				double freq = Region.getFreqDesc(ant);
				ant = (byte) ((aryData[aryDataLen - 2] & 0x03) + 1);
				bundle.putInt("tag_count", tagCount);
				bundle.putInt("data_len", aryData[2] & 0xff);
				bundle.putString("PC", readData);
				bundle.putString("EPC", epc);
				bundle.putString("CRC", crc);
				bundle.putDouble("frequency", freq);
				bundle.putInt("ant_id", ant);
				// The last byte is the lock count, read unsigned.
				int lockCount = aryData[aryDataLen - 1] & 0xff;
				bundle.putInt("lock_count", lockCount);
			}
			error = aryData[aryDataLen - 3];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processWriteTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Same record layout and status rule as the kill and lock replies.
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (aryData.length >= 3) {
			int aryDataLen = aryData.length;
			if (aryData[aryDataLen - 3] == 16 && isTagFrame(aryData)) {
				int tagCount = (aryData[0] & 0xff) * 256 + (aryData[1] & 0xff);
				int dataLen = aryData[2] & 0xff;
				String epc = "";
				String readData = "";
				String crc = "";

				readData = StringTool.byteArrayToString(aryData, 3, 2);
				epc = StringTool.byteArrayToString(aryData, 5, dataLen - 4);
				crc = StringTool.byteArrayToString(aryData, dataLen + 1, 2);
				byte ant = (byte) ((aryData[aryDataLen - 2] & 0xFF) >> 2);
				double freq = Region.getFreqDesc(ant);
				ant = (byte) ((aryData[aryDataLen - 2] & 0x03) + 1);
				bundle.putInt("tag_count", tagCount);
				bundle.putInt("data_len", aryData[2] & 0xff);
				bundle.putString("PC", readData);
				bundle.putString("EPC", epc);
				bundle.putString("CRC", crc);
				bundle.putDouble("frequency", freq);
				bundle.putInt("ant_id", ant);
				// The last byte is the write count, read unsigned.
				int writeCount = aryData[aryDataLen - 1] & 0xff;
				bundle.putInt("write_count", writeCount);
			}
			error = aryData[aryDataLen - 3];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processReadTag(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		// Logs every payload as uppercase hex under the tag "tagdebug" before anything is decoded.
		LogUtils.d("tagdebug","processReadTag:"+ StringUtils.toHexString(aryData).toUpperCase());
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		} else if (isReadTagFrame(aryData)) {
			int tagCount = (aryData[0] & 0xff) * 256 + (aryData[1] & 0xff);
			int dataLen = 0;
			String epc = "";
			String readData = "";
			String crc = "";

			int aryDataLen = aryData.length;
			dataLen = aryData[aryDataLen - 3] & 0xff;
			int len = aryData[2] & 0xff;
			// The PC+EPC+CRC part is L - D bytes. E.g. L 24 and D 8 give 16: PC at 3..4, EPC
			// 5..16, CRC 17..18, read data 19..26, then D, the packed byte and the read count at
			// 27..29 in a 30-byte record.
			int lenEPC = len - dataLen;
			readData = StringTool.byteArrayToString(aryData, 3, 2);
			epc = StringTool.byteArrayToString(aryData, 5, lenEPC - 4);
			crc = StringTool.byteArrayToString(aryData, lenEPC + 1, 2);
			byte ant = (byte) ((aryData[aryDataLen - 2] & 0xFF) >> 2);
			double freq = Region.getFreqDesc(ant);
			// Kept zero-based here and incremented only when put into the bundle, so ant_id still
			// comes out as 1 to 4.
			ant = (byte) (aryData[aryDataLen - 2] & 0x03);
			byte[] data = new byte[dataLen];
			// Copied into a new array, so the Data entry does not share storage with aryData.
			// isReadTagFrame has already checked that lenEPC + 3 + D fits.
			System.arraycopy(aryData, lenEPC + 3, data, 0, dataLen);
			bundle.putInt("tag_count", tagCount);
			bundle.putInt("data_len", aryData[2] & 0xff);
			bundle.putString("PC", readData);
			bundle.putString("EPC", epc);
			bundle.putString("CRC", crc);
			bundle.putByteArray("Data", data);
			bundle.putInt("read_len", dataLen);
			bundle.putDouble("frequency", freq);
			bundle.putInt("ant_id", ant + 1);
			int readCount = aryData[aryDataLen - 1] & 0xff;
			bundle.putInt("read_count", readCount);
			error = 16;
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processInventory(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Nine-byte summary: byte 0 antenna (unmasked, plus one), a 16-bit tag count, a 16-bit
		// read rate and a 32-bit total read, all big-endian; one byte is the status, and other
		// lengths give error 0.
		if (aryData.length == 9) {
			error = 16;
			int antId = aryData[0] + 1;
			int tagCount = (aryData[1] & 0xff) * 256 + (aryData[2] & 0xff);
			int readRate = (aryData[3] & 0xff) * 256 + (aryData[4] & 0xff);
			int totalRead = (aryData[5] & 0xff) * 16777216
					+ (aryData[6] & 0xff) * 65536 + (aryData[7] & 0xff) * 256
					+ (aryData[8] & 0xff);
			bundle.putInt("ant_id", antId);
			bundle.putInt("tag_count", tagCount);
			bundle.putInt("read_rate", readRate);
			bundle.putInt("total_read", totalRead);
		} else if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetRfPortReturnLoss(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// The single byte is either a status or the measured loss: negative values are stored as
		// return_loss and mark success 0x10 (16), while zero and positive values are passed on as
		// the error.
		if (aryData.length == 1) {
			error = aryData[0];
			if (error < 0) {
				bundle.putInt("return_loss", error);
				error = (byte) 0x10;
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetRfLinkProfile(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
			// Only the four bytes -48 to -45 are profile ids, described through Profile.getDesc
			// with success 16; any other byte stays as the error.
			switch (error) {
			case -48:
			case -47:
			case -46:
			case -45:
				bundle.putString("profile_id", Profile.getDesc((byte) error));
				error = 16;
				break;
			}
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetRfLinkProfile(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetReaderIdentifier(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// A twelve-byte reply is the identifier, put into the bundle as the payload array itself
		// with no copy made here.
		if (aryData.length == 12) {
			bundle.putByteArray("identifier", aryData);
			error = 16;
		} else if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetReaderIdentifier(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetTemporaryOutputPower(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Only a one-byte status is decoded; other lengths report error 0.
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetAntConnectionDetector(
			MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Any one-byte reply is success: 0 is stored as the string "close" and other values as an
		// int under the same key, so readers of detector_sensitivity must check which type is
		// present. Other lengths give error 0.
		if (aryData.length == 1) {
			int sensitivity = aryData[0];
			if (sensitivity == 0) {
				bundle.putString("detector_sensitivity", "close");
			} else {
				bundle.putInt("detector_sensitivity", sensitivity);
			}
			error = 16;
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetAntConnectionDetector(
			MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processWriteGpioValue(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processReadGpioValue(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		// Each byte maps 0 to "low" and 1 to "height"; other values add no key for that pin.
		if (aryData.length == 2) {
			error = 16;
			int gpio1 = aryData[0];
			if (gpio1 == 0) {
				bundle.putString("gpio1", "low");
			} else if (gpio1 == 1) {
				bundle.putString("gpio1", "height");
			}

			int gpio2 = aryData[1];
			if (gpio2 == 0) {
				bundle.putString("gpio2", "low");
			} else if (gpio2 == 1) {
				bundle.putString("gpio2", "height");
			}
			// The raw bytes are written to Reader whatever their value, even when no bundle key
			// was added.
			mReader.setGpio1(aryData[0]);
			mReader.setGpio2(aryData[1]);
		} else if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processGetReaderTemperature(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 2) {
			error = 16;
			// Byte 0 is the sign, 0 for "-" and 1 for "+", anything else "unknown"; byte 1 is the
			// magnitude, read as a signed byte.
			int plusMinus = aryData[0];
			if (plusMinus == 0) {
				bundle.putString("plus_minus", "-");
			} else if (plusMinus == 1) {
				bundle.putString("plus_minus", "+");
			} else {
				bundle.putString("plus_minus", "unknown");
			}
			bundle.putInt("temp", aryData[1]);
		} else if (aryData.length == 1) {
			error = aryData[0];
		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	private MessageResult processSetBeeperMode(MessageTran messageTran) {
		byte[] aryData = messageTran.getAryData();
		byte cmd = messageTran.getCmd();
		int error = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("cmd", cmd);
		if (aryData.length == 1) {
			error = aryData[0];
			// Same high-byte shift as the other set replies: on status 16 the stored beeper short
			// keeps only bits 8 to 15.
			if (error == 16) {
				short beeper = mReader.getBeeper();
				mReader.setBeeper((short) (beeper >> 8));
			}

		}
		bundle.putInt("error", error);
		return assemblyResult(cmd, (byte) error, bundle);
	}

	/**
	 * Checks that a record has the length byte at index 2 and that this length N is at least 4 and
	 * N + 3 fits the array. This keeps the EPC length N - 4 from going negative and the CRC at
	 * N+1..N+2 inside the array. E.g. a 22-byte array with N 16 passes, while N 3 or N 20 fails.
	 */
	private static boolean isTagFrame(byte[] aryData) {
		int aryDataLen = aryData.length;
		if (aryDataLen < 3) {
			return false;
		}
		int dataLen = aryData[2] & 0xff;
		return dataLen >= 4 && dataLen + 3 <= aryDataLen;
	}

	/**
	 * Derives the EPC part as byte 2 minus the third-from-last byte D and accepts only when that
	 * part is at least 4 bytes and the read data ending at lenEPC + 3 + D lies inside the array.
	 * When D exceeds byte 2 the EPC part goes negative and the record is rejected.
	 */
	private static boolean isReadTagFrame(byte[] aryData) {
		int aryDataLen = aryData.length;
		if (aryDataLen < 3) {
			return false;
		}
		int dataLen = aryData[aryDataLen - 3] & 0xff;
		int lenEPC = (aryData[2] & 0xff) - dataLen;
		return lenEPC >= 4 && lenEPC + 3 + dataLen <= aryDataLen;
	}

	/**
	 * Builds a UHFResult from the command byte, the error value and the bundle; every handler
	 * returns through this one place.
	 */
	private MessageResult assemblyResult(byte messageTranCmd, byte messageTranError,
			Bundle bundle) {
		return new UHFResult(messageTranCmd,messageTranError,bundle);
	}
}
