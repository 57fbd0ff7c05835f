// Stand-in for the TSL reader SDK (not available): what executes a barcode configuration command on the reader.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.barcodeconfiguration.ConfigureBarcodeCommand;

public interface IAsciiCommandExecuting {
    void executeCommand(ConfigureBarcodeCommand command);
}
