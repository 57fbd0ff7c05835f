// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public class InvalidUsageException extends Exception {
    public InvalidUsageException(String message) {
        super(message);
    }
}
