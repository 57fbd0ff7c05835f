// Stand-in for the Zebra RFID API3 SDK (not available): reports a failed reader call, as an OperationFailureException when asked to throw.
package com.zebra.rfid.api3;

public class ErrorReporter {
    public static void reportError(int readerId, String api, RFIDResults result, boolean throwException) throws OperationFailureException {
        if (throwException) {
            throw new OperationFailureException(result.name(), api + ": " + result.name());
        }
    }
}
