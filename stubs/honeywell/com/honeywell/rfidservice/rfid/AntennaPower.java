// Stand-in for the Honeywell RFID service SDK (not available).
package com.honeywell.rfidservice.rfid;

public class AntennaPower {
    private int readPower;
    private int writePower;

    public void setReadPower(int readPower) {
        this.readPower = readPower;
    }

    public void setWritePower(int writePower) {
        this.writePower = writePower;
    }
}
