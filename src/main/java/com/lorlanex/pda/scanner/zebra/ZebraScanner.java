/*
 * Wraps a native barcode decoder that reports results through callbacks. open(Context) opens the
 * reader, registers this object for decode and error callbacks, and sets decoder parameters.
 * decode starts a decode and blocks on a shared lock until onDecodeComplete stores a result and
 * notifies, cancel notifies, or the timeout expires. The decoding flag and lastData are shared
 * between the caller thread and the callback, and both are changed only while holding that lock.
 */
package com.lorlanex.pda.scanner.zebra;

import android.content.Context;
import android.util.Log;

import com.lanletix.scanner.Scanner;
import com.util.Lock;
import com.zebra.adc.decoder.BarCodeReader;

public class ZebraScanner extends Scanner implements BarCodeReader.DecodeCallback,
		BarCodeReader.ErrorCallback {
	private BarCodeReader reader = null;
	private byte[] lastData = null;
	private boolean decoding = false;
	private Lock lock = new Lock();

	public ZebraScanner() {
		// The native libraries are loaded on construction, before any reader can be opened.
		loadLibraries();
	}

	void loadLibraries() {
		System.loadLibrary("IAL");
		System.loadLibrary("SDL");
		System.loadLibrary("barcodereader44");
	}

	@Override
	protected void finalize() {
		this.close();
	}

	@Override
	public boolean open() {
		return true;
	}

	@Override
	public boolean open(Context appContext) {
		if (appContext == null)
			return false;

		try {
			reader = BarCodeReader.open(1, appContext);
			Thread.sleep(150);
			if (reader == null)
				return false;

			reader.setDecodeCallback(this);
			reader.setErrorCallback(this);
			// decoder parameters
			reader.setParameter(765, 0);
			reader.setParameter(687, 4);
			reader.setParameter(22, 0);

			setIllumination(0xFF);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	@Override
	public void close() {
		if (reader != null) {
			reader.release();
			reader = null;
		}
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
		}
	}

	@Override
	public void setIllumination(int light) {
		try {
			// Divides the input by 24 and forces results above 10 or below 0 to 0: 255 gives 10,
			// and 264 would give 11, which becomes 0.
			int l = light / 24;
			if (l > 10)
				l = 0;
			if (l < 0)
				l = 0;
			reader.setParameter(764, l);
		} catch (Exception e) {
		}
	}

	@Override
	public byte[] decode(int timeout) {
		if (reader == null)
			return null;
		synchronized (lock) {

			if (decoding)
				return null;

			decoding = true;
			lastData = null;
			try {
				reader.startDecode();
			} catch (Exception e) {
				decoding = false;
				return null;
			}

			try {
				// wait releases the lock, so the callback or cancel can take it, set lastData and
				// wake this thread early; on timeout without a result, lastData stays null.
				lock.wait(timeout);
			} catch (InterruptedException e) {
			}
			try {
				reader.stopDecode();
			} catch (Exception e) {
			}
			decoding = false;
			return lastData;
		}
	}

	@Override
	public void cancel() {
		synchronized (lock) {
			decoding = false;
			lock.notifyAll();
		}
	}

	@Override
	public boolean support(String codeType) {
		return false;
	}

	@Override
	public boolean setSupport(String codeType, boolean en) {
		return false;
	}

	@Override
	public void onDecodeComplete(int symbology, int length, byte[] data,
			BarCodeReader reader) {
		Log.d("Scanner", "开始回调事件.");
		try {
			if (length > 0) {
				this.reader.stopDecode();
				if (symbology != 105 && symbology == 153) {
					{
						// segmented data: byte 1 holds the segment count, each
						// segment has two skipped bytes, a length byte and its data
						byte b1 = data[0];
						// For example, data {x, 2, s, s, 3, 'a', 'b', 'c', s, s, 1, 'd'} copies
						// "abc" and then "d", giving "abcd" followed by a zero byte.
						byte segmentCount = data[1];
						int iPos = 2;
						int iNewPos = 0;
						byte[] combACSII = new byte[data.length];
						for (int i = 0; i < segmentCount; i++) {
							iPos += 2; // offset
							// The length byte is read as unsigned, so segments up to 255 bytes
							// are copied.
							int btemLen = data[iPos++] & 0xFF; // segment length
							System.arraycopy(data, iPos, combACSII, iNewPos,
									btemLen);
							iPos += btemLen; // update input array position
												// offset
							iNewPos += btemLen; // update output array position
												// offset
						}
						combACSII[iNewPos] = 0; // NULL-terminated
						data = combACSII;

					}
				}

				synchronized (lock) {
					// A result that arrives after decode has timed out or been cancelled is
					// dropped.
					if (decoding) {
						int i = 0;
						// The result ends at the first zero byte, so the terminator written above
						// and anything after it are dropped; with no zero byte, the whole array is
						// kept.
						for (i = 0; i < data.length; i++) {
							if (data[i] == 0)
								break;
						}
						lastData = new byte[i];
						System.arraycopy(data, 0, lastData, 0, lastData.length);
						lock.notifyAll();
					}
				}
			} else {
				String strStatus = "unknow status！";
				switch (length) {
				case 0:
					strStatus = "DECODE_STATUS_TIMEOUT！";
					break;
				case -1:
					strStatus = "DECODE_STATUS_CANCELED！";
					break;
				case -2:
					strStatus = "DECODE_STATUS_ERROR！";
					break;
				}
				Log.e("Scanner", strStatus);
			}
		} catch (Exception ex) {
			Log.e("Scanner", "解析数据发生异常！");
		}
	}

	@Override
	public void onError(int error, BarCodeReader errorReader) {
	}

	@Override
	public void onEvent(int event, int info, byte[] eventData, BarCodeReader eventReader) {
	}

}
