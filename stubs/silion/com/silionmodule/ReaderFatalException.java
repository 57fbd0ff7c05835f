// Stand-in for the Silion UHF module SDK (not available): a reply the reader could not have sent.
package com.silionmodule;

public class ReaderFatalException extends ReaderException {
    public ReaderFatalException(String message) {
        super(message);
    }
}
