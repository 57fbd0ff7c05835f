/*
 * Talks to a high-frequency RFID reader module over a Cl06xLink opened by OpenConnect. Each card
 * command builds a request frame, sends it, waits for a reply frame of the same class and returns
 * that reply's data string, or an empty string when nothing comes back. OpenConnect powers the
 * module and connects the link with the caller's message callback, and CloseConnect disconnects it
 * and powers it down, so commands must run between those two calls. UpdateSoft streams a firmware
 * file to the reader as 256-byte packets between a start handshake and an end handshake.
 */
package com.lorlanex.pda.rfid.hf;

import android.util.Log;

import com.lorlanex.pda.rfid.cl06x.link.Cl06xLink;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0001_00;
import com.melvanix.Protocol.Frame_0001_02;
import com.melvanix.Protocol.Frame_0010_80;
import com.melvanix.Protocol.Frame_0010_81;
import com.melvanix.Protocol.Frame_0010_82;
import com.melvanix.Protocol.Frame_0010_83;
import com.melvanix.Protocol.Frame_0010_84;
import com.melvanix.Protocol.Frame_0010_85;
import com.melvanix.Protocol.Frame_0010_86;
import com.melvanix.Protocol.Frame_0010_A0;
import com.melvanix.Protocol.Frame_0010_A1;
import com.melvanix.Protocol.Frame_0010_A2;
import com.melvanix.Protocol.Frame_0010_A3;
import com.melvanix.Protocol.Frame_0010_A4;
import com.melvanix.Protocol.Frame_0010_90;
import com.melvanix.Protocol.Frame_0010_91;
import com.melvanix.Protocol.Frame_0010_92;
import com.lanletix.rfid.IAsynchronousMessage;
import com.lanletix.rfid.hf.HF;
import com.port.Adapt;

import java.io.FileInputStream;

public class HfReader
		extends HF {
	/**
	 * Set only by OpenConnect and cleared by CloseConnect; every command method and sendFrame use
	 * it directly.
	 */
	private Cl06xLink link = null;

	@Override
	public String GetReaderInformation() {
		// Every command below follows this send-then-receive pattern, and a null reply from
		// receive becomes an empty string rather than null.
		Frame_0001_00 frameOut = new Frame_0001_00();
		link.send(frameOut);
		Frame_0001_00 frameIn = link.receive(Frame_0001_00.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String SetReaderSerialPortParam(String BLowHigh) {
		Frame_0001_02 frameOut = new Frame_0001_02(BLowHigh);
		link.send(frameOut);
		Frame_0001_02 frameIn = link.receive(Frame_0001_02.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String GetISO14443ASN(String bMode, String Reserved) {
		Frame_0010_80 frameOut = new Frame_0010_80(bMode, Reserved);
		link.send(frameOut);
		Frame_0010_80 frameIn = link.receive(Frame_0010_80.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String HaltISO14443A() {
		Frame_0010_81 frameOut = new Frame_0010_81();
		link.send(frameOut);
		Frame_0010_81 frameIn = link.receive(Frame_0010_81.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String ResetISO14443A(String bTime) {
		Frame_0010_82 frameOut = new Frame_0010_82(bTime);
		link.send(frameOut);
		Frame_0010_82 frameIn = link.receive(Frame_0010_82.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String RATSiso14443a(String rats) {
		Frame_0010_83 frameOut = new Frame_0010_83(rats);
		link.send(frameOut);
		Frame_0010_83 frameIn = link.receive(Frame_0010_83.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String PPSiso14443a(String bNAD, String bPCD) {
		Frame_0010_84 frameOut = new Frame_0010_84(bNAD, bPCD);
		link.send(frameOut);
		Frame_0010_84 frameIn = link.receive(Frame_0010_84.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String APDUiso14443a(String strAPDU) {
		Frame_0010_85 frameOut = new Frame_0010_85(strAPDU);
		link.send(frameOut);
		Frame_0010_85 frameIn = link.receive(Frame_0010_85.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String DeselctISO14443A() {
		Frame_0010_86 frameOut = new Frame_0010_86();
		link.send(frameOut);
		Frame_0010_86 frameIn = link.receive(Frame_0010_86.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String GetISO15693SN(String bMode, String bAFI) {
		Frame_0010_A0 frameOut = new Frame_0010_A0(bMode, bAFI);
		link.send(frameOut);
		Frame_0010_A0 frameIn = link.receive(Frame_0010_A0.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String ReadISO15693(String bMode, String strUID, String strData) {
		Frame_0010_A1 frameOut = new Frame_0010_A1(bMode, strUID, strData);
		link.send(frameOut);
		Frame_0010_A1 frameIn = link.receive(Frame_0010_A1.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String WriteISO15693(String bMode, String strUID, String strNumofBlock, String strData) {
		Frame_0010_A2 frameOut = new Frame_0010_A2(bMode, strUID, strNumofBlock, strData);
		link.send(frameOut);
		Frame_0010_A2 frameIn = link.receive(Frame_0010_A2.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String LockISO15693(String bMode, String strUID) {
		Frame_0010_A3 frameOut = new Frame_0010_A3(bMode, strUID);
		link.send(frameOut);
		Frame_0010_A3 frameIn = link.receive(Frame_0010_A3.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String GetStateISO15693(String strUID) {
		Frame_0010_A4 frameOut = new Frame_0010_A4(strUID);
		link.send(frameOut);
		Frame_0010_A4 frameIn = link.receive(Frame_0010_A4.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String ReadMifare(String bMode, String strKey, String bnumofBlock, String bSerialnumofBlock,
			String bNum, String Reserved) {
		Frame_0010_90 frameOut = new Frame_0010_90(bMode, strKey, bnumofBlock, bSerialnumofBlock, bNum, Reserved);
		link.send(frameOut);
		Frame_0010_90 frameIn = link.receive(Frame_0010_90.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String WriteMifare(String bMode, String strDATA, String strKey, String bnumofBlock,
			String bSerialnumofBlock, String bNum) {
		Frame_0010_91 frameOut = new Frame_0010_91(bMode, strDATA, strKey, bnumofBlock, bSerialnumofBlock, bNum);
		link.send(frameOut);
		Frame_0010_91 frameIn = link.receive(Frame_0010_91.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public String BlockCommandMifare(String bMode, String strKey, String bcommand, String bnumofBlock,
			String bSerialnumofBlock, String bNum, String strValue) {
		Frame_0010_92 frameOut = new Frame_0010_92(bMode, strKey, bcommand, bnumofBlock, bSerialnumofBlock, bNum, strValue);
		link.send(frameOut);
		Frame_0010_92 frameIn = link.receive(Frame_0010_92.class);

		return frameIn != null ? frameIn.GetReturnData() : "";
	}

	@Override
	public boolean OpenConnect(IAsynchronousMessage msg) {
		try {
			// Returns false without creating a link if the power manager refuses to enable the HF
			// module.
			if (!Adapt.getPowermanagerInstance().enable("HF"))
				return false;
			Thread.sleep(200);
			link = new Cl06xLink("HF");
			link.messageCallback = msg;
			link.connect();
			Thread.sleep(100);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public void CloseConnect() {
		try {
			if (link != null) {
				link.disconnect();
				link = null;
			}
			// Power is turned off even when no link was open; the trailing 50 ms pause sits inside
			// the try, and any exception is swallowed.
			Adapt.getPowermanagerInstance().disable("HF");
			Thread.sleep(50);
		} catch (Exception e) {
		}

	}

	// sends an upgrade packet, retrying up to three times until a reply arrives
	private String sendFrame(int nPackNumber, byte[] cPciBuffer) {
		String strData = "";
		Frame_0100_01 frameOut = new Frame_0100_01(nPackNumber, cPciBuffer);
		// A null reply leaves strData as it was, so after three empty attempts the method returns
		// an empty string, which UpdateSoft treats as a timeout.
		for (int i = 0; i < 3; i++) {
			link.send(frameOut);
			Frame_0100_01 frameIn = link.receive(Frame_0100_01.class);
			if (frameIn != null)
				strData = frameIn.GetReturnData();
			if (!strData.equals(""))
				break;
		}
		return strData;
	}

	/**
	 * Payload size of each upgrade packet in bytes; it is also used to count how many packets the
	 * file needs.
	 */
	private static int FIXED_CURR_DATA_LEN = 256;

	@Override
	public boolean UpdateSoft(String strUpgradeFileFullPath) {
		boolean nRet = false;// exec status.
		int nTotalFileLen = 0;
		int nPackSum = 0;
		String strData = "";
		FileInputStream is = null;
		try {

			is = new FileInputStream(strUpgradeFileFullPath);
			// The file length is taken from available(), and the whole file is read into memory
			// with a single read call.
			nTotalFileLen = is.available();
			// read file to buffer.
			byte[] data = new byte[nTotalFileLen];
			int nRead = is.read(data);
			is.close();
			Log.d("Debug", "Upgrade file length:" + nRead);
			if (nRead > 0) {
				// Files of 100 MiB (104,857,600 bytes) or more are rejected before any packet is
				// sent.
				if (nTotalFileLen >= 100 * 1024 * 1024) {
					throw new Exception("File Max not more than 100M!");
				}

				byte[] cPDU = new byte[FIXED_CURR_DATA_LEN];
				// Ceiling division: a 600-byte file gives 600 / 256 = 2 full packets plus a
				// remainder of 88, so nPackSum becomes 3.
				nPackSum = nTotalFileLen
						/ FIXED_CURR_DATA_LEN;
				if (nTotalFileLen
						% FIXED_CURR_DATA_LEN != 0) {
					nPackSum++;
				}

				// Start handshake is packet number 0 with no payload; the reply must end in "0" or
				// the upgrade aborts.
				strData = sendFrame(0, new byte[0]);
				if (!strData.endsWith("0")) {
					throw new Exception("Upgrade file timeout!");
				}

				int nCirCnt = 0;
				int index = 0;
				while (nCirCnt < nPackSum) {
					int len = index + FIXED_CURR_DATA_LEN;
					if (len <= nTotalFileLen) {
						System.arraycopy(data, index, cPDU, 0,
								FIXED_CURR_DATA_LEN);
					} else {
						// Only the last, partial packet gets a shorter buffer so that it carries
						// just the remaining bytes; in the 600-byte case index is 512 here and the
						// new buffer holds 88 bytes.
						cPDU = new byte[nTotalFileLen - index];
						System.arraycopy(data, index, cPDU, 0, cPDU.length);
					}
					index = len;
					// Data packets are numbered from 0. An empty reply after three tries aborts as
					// a timeout, and a reply ending in "1" aborts as a reader-side failure.
					strData = sendFrame(nCirCnt, cPDU);
					if (strData == null || strData.equals(""))
						throw new Exception("Upgrade file timeout!");
					else if (strData.endsWith("1")) {
						throw new Exception("Failed to return to reader!");
					}

					nCirCnt++;
				}

				// End handshake uses packet number -1, and only a reply ending in "0" counts as
				// success. Every exception thrown above lands in the catch and makes the method
				// return false.
				strData = sendFrame(-1, new byte[0]);
				if (strData.endsWith("0")) {
					nRet = true;
					Log.d("Debug", "Upgrade success!");
				} else {
					nRet = false;
					Log.d("Debug", "Check failed!");
				}
			}
		} catch (Exception e) {
			nRet = false;
			Log.d("Debug", "Upgrade Exception:" + e.getMessage());
		}
		return nRet;
	}

}
