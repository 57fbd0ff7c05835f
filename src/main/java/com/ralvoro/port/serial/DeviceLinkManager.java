/*
 * Hands out links by device name, compared case-insensitively: UHF, HF, SCAN, 1DSCANNER and IRDA
 * all receive the same lazily created SerialLink, while RS232, RS485 and any other name get null.
 */
package com.ralvoro.port.serial;

import com.port.Link;
import com.port.LinkManager;

public class DeviceLinkManager extends LinkManager {
    Link link = null;

    @Override
    public Link getLink(String dev) {
        if (dev.equalsIgnoreCase("UHF") || dev.equalsIgnoreCase("HF")) {
            return getOrCreateLink();
        } else if (dev.equalsIgnoreCase("SCAN") || dev.equalsIgnoreCase("1DSCANNER")) {
            return getOrCreateLink();
        } else if (dev.equalsIgnoreCase("IRDA")) {
            return getOrCreateLink();
        } else if (dev.equalsIgnoreCase("RS232")) {
            return null;
        } else if (dev.equalsIgnoreCase("RS485")) {
            return null;
        }

        return null;
    }

    // all supported devices share one serial link
    private Link getOrCreateLink() {
        // Created on the first request and reused afterwards, so closing it for one device name
        // closes it for every other.
        if (link == null) {
            link = new SerialLink();
        }

        return link;
    }

    @Override
    public void pause() {
    }

    @Override
    public void goon() {
    }
}
