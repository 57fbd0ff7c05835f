// Stand-in for the Silion UHF module SDK (not available): a progress event (a message or a fraction done).
package com.silionmodule;

public class DataEvent {
    public final Object data;

    public DataEvent(Object data) {
        this.data = data;
    }
}
