/*
 * Computes a 16-bit CRC over a byte array and returns it as two big-endian bytes. It works MSB
 * first with polynomial 0x8005, a zero initial value and no final XOR. A static initializer fills
 * a 256-entry lookup table once, and getCrc indexes that table for each input byte.
 */
package com.melvanix.Helper;

public class CRC16 {
	private static int gPloy = 0x8005;
	private static short[] crcTable=new short[256];
	
	static {
		computeCrcTable();
	}
	
	private static short getCrcOfByte(int data) {
        short crc = 0;
        int temp = (data << 8);
        for (int i = 7; i >= 0; i--) {
            if (((crc ^ temp) & 0x8000) != 0) {
                crc = (short)(((crc << 1) ^ gPloy));
            } else {
                crc = (short)(crc << 1);
            }
            temp = temp << 1;
        }
        return (short)(crc&0xffff);
    }
	private static void computeCrcTable() {
        for (int i = 0; i < 256; i++) {
            crcTable[i] = getCrcOfByte(i);
        }
    }
	
	public static byte[] getCrc(byte[] data) {
        int crc = 0x0000;
        for (int c : data) {
            // Only the low 16 bits of crc matter, since higher bits left by the shift are masked
            // off before returning.
            crc = (crc<<8)^ crcTable[(((crc & 0xff00)>>8) ^ (c & 0xff))&0xff];
        }
        crc=crc&0xffff;
        return Helper_Byte.short2Byte((short)crc);
    }
}
