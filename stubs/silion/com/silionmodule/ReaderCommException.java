// Stand-in for the Silion UHF module SDK (not available): a failed exchange with the reader.
package com.silionmodule;

public class ReaderCommException extends ReaderException {
    public ReaderCommException(String message) {
        super(message);
    }
}
