/*
 * Forwards each call to the inherited mExpress, cast to UHFExpress, passing the arguments through,
 * in some methods reordered or fixed. No method returns a result.
 */
package com.ixsaria.libs.uhf.impl;

import com.ixsaria.libs.base.abstrat.Model;

public class UHF extends Model {
    /**
     * Throws ClassCastException on every call if mExpress holds another type.
     */
    private UHFExpress getExpress() {
        return (UHFExpress) mExpress;
    }

    public final void getFirmwareVersion(){
        getExpress().getFirmwareVersion();
    }

    /**
     * Both inventory methods pass a fixed byte 1.
     */
    public void inventory(){
        getExpress().inventory((byte) 1);
    }

    public void realTimeInventory(){
        getExpress().realTimeInventory((byte) 1);
    }

    public void read(String accessPwd, String epc, byte area, byte epcLength){
        getExpress().readTag(epc, area, epcLength, accessPwd);
    }

    public void write(String epc, String accessPwd, byte area, byte[] data){
        getExpress().writeTag(epc, accessPwd, area, data);
    }

    /**
     * Passes the password length doubled as a byte, so "12345678" gives 16. A null password throws
     * NullPointerException, and lengths above 63 wrap when cast.
     */
    public void setAccess(String accessPwd){
        getExpress().setAccessEpcMatch((byte) (accessPwd.length() * 2), accessPwd);
    }

    public void readTid(String accessPwd, byte area, byte epcLength, byte tidLenth){
        getExpress().readTid(accessPwd, area, epcLength, tidLenth);
    }

    public void setTemporaryOutputPower(int outputPower){
        getExpress().setTemporaryOutputPower(outputPower);
    }

    public void setOutputPower(int outputPower){
        getExpress().setOutputPower(outputPower);
    }

    public void getOutputPower() {
        getExpress().getOutputPower();
    }

    public void setBeeperMode(String beeperMode) {
        getExpress().setBeeperMode(beeperMode);
    }
}
