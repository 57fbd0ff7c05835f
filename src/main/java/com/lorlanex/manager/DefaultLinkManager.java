/*
 * Maps case-insensitive device names to one lazily built Link per hardware channel and returns the
 * same object on each later request. getLink tests the name against a fixed list and calls the
 * matching private getter, which constructs the link the first time. UHF and HF share the HfLink,
 * and SCAN and 1DSCANNER share the ScannerLink. The RS485 name is served by PesamRs485Link, which
 * talks to the PESAM library. Names not in the list give null, and pause and goon do nothing.
 */
package com.lorlanex.manager;

import com.lorlanex.hardware.EsamLink;
import com.lorlanex.hardware.HfLink;
import com.lorlanex.hardware.IrdaLink;
import com.lorlanex.hardware.LaserIrdaLink;
import com.lorlanex.hardware.McuLink;
import com.lorlanex.hardware.PsamLink;
import com.lorlanex.hardware.ResamLink;
import com.ralvoro.port.link.Rs232Link;
import com.lorlanex.hardware.ScannerLink;
import com.port.Link;
import com.port.LinkManager;

public class DefaultLinkManager extends LinkManager {

    /**
     * Each field is null until its getter first runs; afterwards it is the only instance returned
     * for that channel.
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

    private Link getRfidLink(){
        if(rfidLink==null){
            rfidLink=new HfLink();
        }
        return rfidLink;
    }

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
            // PesamRs485Link is in this package, so it needs no import; its open expects a
            // colon-separated serial setting string.
            rs485Link=new PesamRs485Link();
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
        // A null name throws NullPointerException here, as equalsIgnoreCase is called on it.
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
        // Only the name PSAM, in any letter case, reaches the PSAM link.
        if(name.equalsIgnoreCase("PSAM")){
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
        // Unmatched names such as "NFC" return null, so callers must check the result.
        return null;
    }
    @Override
    public void goon() {

    }
    @Override
    public void pause() {

    }
}
