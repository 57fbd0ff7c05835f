/*
 * Wraps an exception with a boolean flag passed in as isReadError; both are fixed at construction
 * and only readable afterwards.
 */
package com.ixsaria.libs.base;

/**
 * 异常类型
 */
public class MessageError {
    private Exception e;
    public Exception getE() {
        return e;
    }

    private boolean isRead;
    public boolean isRead() {
        return isRead;
    }

    public MessageError(Exception exception, boolean isReadError) {
        e = exception;
        isRead = isReadError;
    }
}
