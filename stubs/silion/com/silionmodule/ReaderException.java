// Stand-in for the Silion UHF module SDK (not available): a failed reader operation.
package com.silionmodule;

public class ReaderException extends Exception {
    public enum ERROR {
        OPFAILED_EORROR
    }

    public ReaderException(String message) {
        super(message);
    }
}
