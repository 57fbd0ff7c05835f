// Stand-in for the missing parts of the ixsaria module library (AT50, not available): the command encoder of the UHF module, not rebuilt; commands go nowhere.
package com.ixsaria.libs.uhf.impl;

import com.ixsaria.libs.base.abstrat.Dispatcher;
import com.ixsaria.libs.base.abstrat.Express;

import java.io.FileDescriptor;

public class UHFExpress extends Express {
    public UHFExpress(FileDescriptor fileDescriptor, Dispatcher dispatcher) {
        super(fileDescriptor, dispatcher);
    }

    public void getFirmwareVersion() {
    }

    public void inventory(byte repeat) {
    }

    public void realTimeInventory(byte repeat) {
    }

    public void readTag(String epc, byte area, byte epcLength, String accessPwd) {
    }

    public void writeTag(String epc, String accessPwd, byte area, byte[] data) {
    }

    public void setAccessEpcMatch(byte length, String epc) {
    }

    public void readTid(String accessPwd, byte area, byte epcLength, byte tidLength) {
    }

    public void setTemporaryOutputPower(int power) {
    }

    public void setOutputPower(int power) {
    }

    public void getOutputPower() {
    }

    public void setBeeperMode(String mode) {
    }
}
