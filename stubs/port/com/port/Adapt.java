// Stand-in for the vendor port library's com.port.Adapt: the handheld's managers; here its UHF module and trigger scanner are stand-ins, power and switches those of a device without that hardware.
package com.port;

import com.lorlanex.stub.StubPowerManager;
import com.lorlanex.stub.StubSwitchManager;

public class Adapt {
    private static LinkManager linkManager;
    private static PowerManager powerManager;
    private static SwitchManager switchManager;

    /** The handheld's model number; 0: not one of the vendor's handhelds. */
    public static int getDeviceType() {
        return 0;
    }

    public static synchronized LinkManager getLinkmanagerInstance() {
        if (linkManager == null) {
            linkManager = new LinkManager() {
                private final Link uhf = new Cl06xModuleLink();
                private final Link scanner = new TriggerScannerLink();

                @Override
                public Link getLink(String name) {
                    return "UHF".equalsIgnoreCase(name) ? uhf : "1DSCANNER".equalsIgnoreCase(name) ? scanner : null;
                }

                @Override
                public void pause() {
                }

                @Override
                public void goon() {
                }
            };
        }
        return linkManager;
    }

    public static synchronized PowerManager getPowermanagerInstance() {
        if (powerManager == null) {
            powerManager = new StubPowerManager();
        }
        return powerManager;
    }

    public static synchronized SwitchManager getSwitchmanagerInstance() {
        if (switchManager == null) {
            switchManager = new StubSwitchManager();
        }
        return switchManager;
    }
}
