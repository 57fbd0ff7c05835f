/*
 * Resolves a channel name to the Link that drives that channel, creating each Link on its first
 * request and caching it in a field. Later requests for the same channel return the cached
 * instance, so all callers share one Link per channel and share its open or closed state.
 */
package com.lorlanex.hardware;

import com.port.Link;
import com.ralvoro.port.link.Rs232Link;
import com.ralvoro.port.link.Rs485Link;
import com.port.LinkManager;

/**
 * 作用: 通道管理
 * 说明: LINK通道管理，继承LinkManager抽象接口
 */

public class HardwareLinkManager extends LinkManager
{
    /**
     * Each field stays null until its getter first runs, then holds the one instance for that
     * channel.
     */
    Link hfLink = null;
	Link scannerLink = null;
    Link esamLink = null;
    Link resamLink = null;
	Link psamLink = null;
	Link irdaLink = null;
    Link laserIrdaLink = null;
    Link rs232Link = null;
	Link rs485Link = null;
    Link mcuLink = null;

	/**
	 *  HF link获取
	 *  @return // link对象
	 */
    private Link getHfLink()
    {
    	if ( hfLink == null)
    	{
    		// HfLink declares no constructor, so this only builds the object; open must still be
    		// called before data moves.
    		hfLink = new HfLink();
    	}
    	return hfLink;
    }

	// 获取scanner link
	private Link getScannerLink()
    {
		if ( scannerLink == null)
		{
			scannerLink = new ScannerLink();
		}
		return scannerLink;
    }
    
    private Link getEsamLink()
    {
    	if ( esamLink == null )
		{
			esamLink = new EsamLink() ;
		}
		return esamLink;
    }

    private Link getResamLink()
    {
        if (resamLink == null)
        {
            resamLink = new ResamLink() ;
        }
        return resamLink;
    }

    private Link getPsamLink()
    {
        if (psamLink == null)
        {
            psamLink = new PsamLink() ;
        }
        return psamLink;
    }

    private Link getIrdaLink()
    {
        if (irdaLink == null)
        {
            irdaLink = new IrdaLink() ;
        }
        return irdaLink;
    }

    private Link getLaserIrdaLink()
    {
        if (laserIrdaLink == null)
        {
            laserIrdaLink = new LaserIrdaLink() ;
        }
        return laserIrdaLink;
    }

    private Link getRs232Link()
    {
        if (rs232Link == null)
        {
            // Rs232Link and Rs485Link come from the library's link package rather than this
            // package.
            rs232Link = new Rs232Link() ;
        }
        return rs232Link;
    }

    private Link getRs485Link()
    {
        if (rs485Link == null)
        {
            rs485Link = new Rs485Link() ;
        }
        return rs485Link;
    }

    private Link getMcuLink()
    {
        if (mcuLink == null)
        {
            mcuLink = new McuLink() ;
        }
        return mcuLink;
    }

    @Override
    public Link getLink(String name) {
        // Names match without regard to case; "UHF" and "HF" share one HfLink, and "SCAN" and
        // "1DSCANNER" share one ScannerLink. A null name throws NullPointerException at this call.
        if (name.equalsIgnoreCase("UHF") || name.equalsIgnoreCase("HF")) {
            return getHfLink();
        } else if (name.equalsIgnoreCase("SCAN") || name.equalsIgnoreCase("1DSCANNER")) {
            return getScannerLink();
        } else if (name.equalsIgnoreCase("ESAM")) {
            return getEsamLink();
        } else if (name.equalsIgnoreCase("RESAM")) {
            return getResamLink();
        } else if (name.equalsIgnoreCase("PSAM")) {
            return getPsamLink();
        } else if (name.equalsIgnoreCase("IRDA")) {
            return getIrdaLink();
        } else if (name.equalsIgnoreCase("LaserIRDA")) {
            return getLaserIrdaLink();
        } else if (name.equalsIgnoreCase("RS232")) {
            return getRs232Link();
        } else if (name.equalsIgnoreCase("RS485")) {
            return getRs485Link();
        } else if (name.equalsIgnoreCase("MCU")) {
            return getMcuLink();
        }
        // Any other name, such as "USB", yields null, so the result must be checked before use.
        return null;
    }

    @Override
    public void pause() {
        
    }

    @Override
    public void goon() {
        
    }


}
