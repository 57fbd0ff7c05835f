/*
 * Maps a type string to a newly built SerialPortService, configured with the Config entry stored
 * under that same string. Each call creates a new instance, and nothing is cached or shared
 * between calls.
 */
package com.ixsaria.libs.base;

import com.ixsaria.libs.barcode.impl.BarcodeService;
import com.ixsaria.libs.base.abstrat.SerialPortService;
import com.ixsaria.libs.base.config.Config;
import com.ixsaria.libs.beidou_1.impl.Beidou1Service;
import com.ixsaria.libs.custom.impl.CustomService;
import com.ixsaria.libs.lf.impl.LFService;
import com.ixsaria.libs.rtk.impl.RtkService;
import com.ixsaria.libs.uhf.impl.UHFService;
import com.ixsaria.libs.zigbee.impl.ZigbeeService;

/**
 * 通信服务工厂
 */
public class ServiceFactory {

    /**
     * UHF
     */
    public static final String UHF = "uhf";
    /**
     * HF
     */
    public static final String HF = "hf";
    /**
     * LF
     */
    public static final String LF = "lf";
    /**
     * beidou_1
     */
    public static final String BEIDOU_1 = "beidou_1";
    /**
     * RTK
     */
    public static final String RTK = "rtk";
    /**
     * CUSTOM
     */
    public static final String CUSTOM = "custom";
    /**
     * ZIGBEE
     */
    public static final String ZIGBEE = "zigbee";
    /**
     * BARCODE
     */
    public static final String BARCODE = "barcode";

    /**
     * Each branch calls equals on the constant, so a null type matches nothing and returns null
     * rather than throwing. The "hf" key and any unknown string also give null.
     */
    public static SerialPortService getService(String type) {
        SerialPortService service = null;

        // Matching is exact and case-sensitive, so "UHF" reaches no branch.
        if (UHF.equals(type))
            service = new UHFService(Config.getConfig(UHF));

        else if (HF.equals(type))
            service = null;

        else if (LF.equals(type))
            service = new LFService(Config.getConfig(LF));

        else if (BEIDOU_1.equals(type))
            service = new Beidou1Service(Config.getConfig(BEIDOU_1));

        else if (RTK.equals(type))
            service = new RtkService(Config.getConfig(RTK));

        else if (CUSTOM.equals(type))
            service = new CustomService(Config.getConfig(CUSTOM));
        else if (BARCODE.equals(type))
            service = new BarcodeService(Config.getConfig(BARCODE));

        else if (ZIGBEE.equals(type))
            service = new ZigbeeService(Config.getConfig(ZIGBEE));

        // Callers must be ready for a null result.
        return service;
    }

}
