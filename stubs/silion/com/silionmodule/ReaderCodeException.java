// Stand-in for the Silion UHF module SDK (not available): an error code the reader answered.
package com.silionmodule;

public class ReaderCodeException extends ReaderException {
    public final int code;

    public ReaderCodeException(int code) {
        super(String.format("reader error code 0x%04X", code));
        this.code = code;
    }
}
