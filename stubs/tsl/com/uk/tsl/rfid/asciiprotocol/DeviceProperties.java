// Stand-in for the TSL reader SDK (not available): what a connected reader reported about itself.
package com.uk.tsl.rfid.asciiprotocol;

import com.uk.tsl.rfid.asciiprotocol.commands.VersionInformationCommand;

public class DeviceProperties {
    private VersionInformationCommand informationCommand;

    public VersionInformationCommand getInformationCommand() {
        return informationCommand;
    }
}
