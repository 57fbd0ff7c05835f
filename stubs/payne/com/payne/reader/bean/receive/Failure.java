// Stand-in for the payne UHF reader SDK (not available).
package com.payne.reader.bean.receive;

public class Failure {
    private final String message;

    public Failure(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
