// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public interface RfidEventsListener {
    void eventReadNotify(RfidReadEvents events);

    void eventStatusNotify(RfidStatusEvents events);
}
