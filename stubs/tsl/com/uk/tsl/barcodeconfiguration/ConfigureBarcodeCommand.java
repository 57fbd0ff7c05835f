// Stand-in for the TSL reader SDK (not available): reads or writes one integer of the reader's barcode engine configuration.
package com.uk.tsl.barcodeconfiguration;

import com.uk.tsl.rfid.asciiprotocol.enumerations.TriState;

public class ConfigureBarcodeCommand {
    private int address;
    private int value;
    private TriState isWritePermanent = TriState.NOT_SPECIFIED;

    public static ConfigureBarcodeCommand synchronousCommand() {
        return new ConfigureBarcodeCommand();
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TriState getIsWritePermanent() {
        return isWritePermanent;
    }

    public void setIsWritePermanent(TriState isWritePermanent) {
        this.isWritePermanent = isWritePermanent;
    }
}
