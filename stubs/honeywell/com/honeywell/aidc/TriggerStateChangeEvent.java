// Stand-in for the Honeywell barcode SDK (aidc, not available): the scan trigger went down (true) or up.
package com.honeywell.aidc;

public class TriggerStateChangeEvent {
    private final boolean state;

    public TriggerStateChangeEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}
