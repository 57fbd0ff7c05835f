// Stand-in for the Silion UHF module SDK (not available): a failed read or write on the link.
package com.communication.inf;

public class CommunicationException extends Exception {
    public CommunicationException(String message) {
        super(message);
    }

    public String GetMessage() {
        return getMessage();
    }
}
