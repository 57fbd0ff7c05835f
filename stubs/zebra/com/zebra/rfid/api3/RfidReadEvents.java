// Stand-in for the Zebra RFID API3 SDK (not available): a read event.
package com.zebra.rfid.api3;

public class RfidReadEvents {
}
