/*
 * Hands out one cached Link object per hardware channel, chosen by a case-insensitive device name.
 * getLink checks the name against a fixed alias list and calls a private getter. That getter
 * builds the link on the first request and returns the same instance on every later one. Some
 * aliases share a channel: UHF and HF both reach the HfLink, SCAN and 1DSCANNER the ScannerLink,
 * and PSAM and PSAM2 the PsamLink. Names outside the list give null, and pause and goon do
 * nothing.
 */
package com.lorlanex.device;

import com.lorlanex.hardware.EsamLink;
import com.lorlanex.hardware.HfLink;
import com.lorlanex.hardware.IrdaLink;
import com.lorlanex.hardware.LaserIrdaLink;
import com.lorlanex.hardware.McuLink;
import com.lorlanex.hardware.PsamLink;
import com.lorlanex.hardware.ResamLink;
import com.ralvoro.port.link.Rs232Link;
import com.ralvoro.port.link.Rs485Link;
import com.lorlanex.hardware.ScannerLink;
import com.port.Link;
import com.port.LinkManager;

public class DeviceLinkManager extends LinkManager {

    /**
     * Each field stays null until its getter first runs, and from then on holds the one instance
     * returned for that channel.
     */
    Link rfidLink=null;
    Link scannerLink=null;
    Link esamLink=null;
    Link resamLink=null;
    Link psamLink=null;
    Link irdaLink=null;
    Link laserIrdaLink=null;
    Link rs232Link=null;
    Link rs485Link=null;
    Link mcuLink=null;

    /**
     * Because the HfLink is created only on first request, a channel that is never asked for is
     * never constructed.
     */
    private Link getRfidLink(){
        if(rfidLink==null){
            rfidLink=new HfLink();
        }
        return rfidLink;
    }

    /**
     * Caching matters here because each ScannerLink starts its own reader thread in its
     * constructor, so reuse keeps it to one thread.
     */
    private Link getScannerLink(){
        if(scannerLink==null){
            scannerLink=new ScannerLink();
        }
        return scannerLink;
    }

    private Link getEsamLink(){
        if(esamLink==null){
            esamLink=new EsamLink();
        }
        return esamLink;
    }

    private Link getResamLink(){
        if(resamLink==null){
            resamLink=new ResamLink();
        }
        return resamLink;
    }

    private Link getPsamLink(){
        if(psamLink==null){
            psamLink=new PsamLink();
        }
        return psamLink;
    }

    private Link getIrdaLink(){
        if(irdaLink==null){
            irdaLink=new IrdaLink();
        }
        return irdaLink;
    }
    private Link getLaserIrdaLink(){
        if(laserIrdaLink==null){
            laserIrdaLink=new LaserIrdaLink();
        }
        return laserIrdaLink;
    }

    private Link getRs232Link(){
        if(rs232Link==null){
            rs232Link=new Rs232Link();
        }
        return rs232Link;
    }

    private Link getRs485Link(){
        if(rs485Link==null){
            rs485Link=new Rs485Link();
        }
        return rs485Link;
    }

    private Link getMcuLink(){
        if(mcuLink==null){
            mcuLink=new McuLink();
        }
        return mcuLink;
    }


    @Override
    public Link getLink(String name) {
        // The name must not be null, since equalsIgnoreCase is called on it; matching ignores
        // case, so "hf" and "Hf" also reach the RFID link.
        if(name.equalsIgnoreCase("UHF")||name.equalsIgnoreCase("HF")){
            return getRfidLink();
        }
        if(name.equalsIgnoreCase("SCAN")||name.equalsIgnoreCase("1DSCANNER")){
            return getScannerLink();
        }
        if(name.equalsIgnoreCase("ESAM")){
            return getEsamLink();
        }
        if(name.equalsIgnoreCase("RESAM")){
            return getResamLink();
        }
        if(name.equalsIgnoreCase("PSAM")||name.equalsIgnoreCase("PSAM2")){
            return getPsamLink();
        }
        if(name.equalsIgnoreCase("IRDA")){
            return getIrdaLink();
        }
        if(name.equalsIgnoreCase("LaserIRDA")){
            return getLaserIrdaLink();
        }
        if(name.equalsIgnoreCase("RS232")){
            return getRs232Link();
        }
        if(name.equalsIgnoreCase("RS485")){
            return getRs485Link();
        }
        if(name.equalsIgnoreCase("MCU")){
            return getMcuLink();
        }
        // Any other name, for example "NFC", gets null, so callers must check the result before
        // use.
        return null;
    }
    @Override
    public void goon() {

    }
    @Override
    public void pause() {

    }
}
