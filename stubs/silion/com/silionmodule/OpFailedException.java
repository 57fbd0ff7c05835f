// Stand-in for the Silion UHF module SDK (not available): a reader operation answered with a failed status.
package com.silionmodule;

public class OpFailedException extends Exception {
    public final ReaderException.ERROR error;
    public final int status;

    public OpFailedException(ReaderException.ERROR error, int status) {
        super(error + ": status " + status);
        this.error = error;
        this.status = status;
    }
}
