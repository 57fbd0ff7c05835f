/*
 * Holds one inventory result: antenna port, RSSI, EPC bytes and a second data buffer, each with a
 * length. setValue replaces the EPC array reference and leaves antennaPortNum, data and dataLength
 * unchanged.
 */
package com.daltavel.structures;

import java.util.Arrays;

/*
 * 盘点返回数据
 * */
public class InventoryData {
	public int antennaPortNum;
	public int RSSI;
	public byte[] EPC_Data = new byte[66];
	public byte[] data = new byte[66];
	public int epcLength;
	public int dataLength;

	public void setValue(int iRSSI, int epclen, byte[] dataEPC) {
		this.RSSI = iRSSI;
		this.EPC_Data = dataEPC;
		this.epcLength = epclen;
	};

	public String toString() {

		return "InventoryData{" +
				"antennaPortNum=" + antennaPortNum +
				", RSSI=" + RSSI +
				", EPC_Data=" + Arrays.toString(EPC_Data) +
				", TID_Data=" + Arrays.toString(data) +
				", epcLength=" + epcLength +
				", tidLength=" + dataLength +
				'}';
	}
};
