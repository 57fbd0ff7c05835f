/*
 * A callback pair that receives raw byte arrays; both methods share one signature, so the
 * signature does not say which one to call.
 */
package com.garmetra.common;

public interface OnBytesAvailableListener {
	public void onBytesAvailable(byte[] data);
	public void onBytesAvailable2(byte[] data);
}
