package com.garmetra.rfid;

public class AsDeviceRfidTypeCSelect {
    public int target;      /* select target */
    public int action;      /* select action */
    public int memoryBank;  /* memory bank */
    public int truncate;    /* truncate */
    public long pointer;    /* bit address */
    public int length;        /* len (bits) */
    public byte[] mask;        /* data */

    public AsDeviceRfidTypeCSelect(int len) {
        length = len;
        // Rounds the bit length up to whole bytes: 12 bits gives (12 + 7) >> 3 = 2.
        mask = new byte[(length + 7) >> 3];
    }
}
