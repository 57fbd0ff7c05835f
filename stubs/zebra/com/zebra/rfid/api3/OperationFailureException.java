// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public class OperationFailureException extends Exception {
    private final String results;

    public OperationFailureException(String results, String vendorMessage) {
        super(vendorMessage);
        this.results = results;
    }

    public String getVendorMessage() {
        return getMessage();
    }

    public String getResults() {
        return results;
    }
}
