// Stand-in for the Honeywell RFID service SDK (not available): the connector of the sled.
package com.honeywell.rfidservice;

public class Connector {
}
