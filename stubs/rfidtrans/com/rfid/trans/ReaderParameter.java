// Stand-in for the Vanch UHF reader SDK (rfid.trans, not available): the inventory parameters.
package com.rfid.trans;

public class ReaderParameter {
    public int Session;
}
