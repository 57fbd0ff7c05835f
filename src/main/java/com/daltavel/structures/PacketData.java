/*
 * Pairs a byte array with a separate len field; setValue stores len as given rather than deriving
 * it from Data.length.
 */
package com.daltavel.structures;

import java.util.Arrays;

public class PacketData {
	public int len;
	public byte[] Data;

 	public void setValue(int len ,byte[] data)
	 {
		 this.len = len;
		 this.Data = data;
	 }
	

	public String toString() {
		return "PacketData{" +
				"Data=" + Arrays.toString(Data) +
				", len=" + len +
				'}';
	}
}
