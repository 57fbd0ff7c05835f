/*
 * Public-field holder for one tag's values; the constructor sizes the epc and data buffers, and
 * callers fill every other field.
 */
package com.garmetra.rfid;

public class AsDeviceRfidTypeCTag {
    public int epc_length;
    public byte[] epc;
    public int recom;
    public byte ts;
    public int data_length;
    public byte[] data;

    public int memory_bank;
    public int start_address;
    public long password;
    public byte rm;

    public int lock_mask;

    public AsDeviceRfidTypeCTag(int epc_length, int data_length)
    {
        this.epc_length = epc_length;
        this.data_length = data_length;
        this.epc = new byte[epc_length];
        // data holds four bytes per data_length unit, so data_length 2 gives an 8-byte buffer.
        this.data = new byte[data_length*4];
    }
}
