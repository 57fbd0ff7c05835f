// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public interface RfidEventsListener {
    void eventReadNotify(MelvaNixEvents events);

    void eventStatusNotify(RfidStatusEvents events);
}
