// Stand-in for the Honeywell RFID service SDK (not available): a failed reader call.
package com.honeywell.rfidservice.rfid;

public class RfidReaderException extends Exception {
    public RfidReaderException(String message) {
        super(message);
    }
}
