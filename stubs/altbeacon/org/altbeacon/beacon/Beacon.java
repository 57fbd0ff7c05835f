// Stand-in for the AltBeacon library (not served): a beacon heard.
package org.altbeacon.beacon;

public class Beacon {
    private final String bluetoothAddress;
    private final String bluetoothName;
    private final int rssi;

    public Beacon(String bluetoothAddress, String bluetoothName, int rssi) {
        this.bluetoothAddress = bluetoothAddress;
        this.bluetoothName = bluetoothName;
        this.rssi = rssi;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    /**
     * Null here, unlike AltBeacon, which parses identifiers from the advertisement; tx power is
     * likewise 0.
     */
    public Identifier getId1() {
        return null;
    }

    public Identifier getId2() {
        return null;
    }

    public Identifier getId3() {
        return null;
    }

    public int getTxPower() {
        return 0;
    }

    public int getRssi() {
        return rssi;
    }

    /** Unknown without the beacon's calibrated power. */
    public double getDistance() {
        return -1;
    }
}
