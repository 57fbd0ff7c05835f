// Stand-in for the Zebra scanner-control SDK (not available).
package com.zebra.scannercontrol;

public class FirmwareUpdateEvent {
}
