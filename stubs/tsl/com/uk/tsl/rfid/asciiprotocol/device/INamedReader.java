// Stand-in for the TSL reader SDK (not available).
package com.uk.tsl.rfid.asciiprotocol.device;

public interface INamedReader {
    String getDisplayName();

    String getDisplayInfoLine();
}
