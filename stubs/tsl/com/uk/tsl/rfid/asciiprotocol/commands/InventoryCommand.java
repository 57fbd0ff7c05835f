// Stand-in for the TSL reader SDK (not available): an inventory; the commander hands it each tag the reader sees.
package com.uk.tsl.rfid.asciiprotocol.commands;

public class InventoryCommand {

    public interface TransponderListener {
        void transponderReceived(String epc, int rssi);
    }

    private int outputPower;
    private TransponderListener transponderListener;

    public void setOutputPower(int outputPower) {
        this.outputPower = outputPower;
    }

    public int getOutputPower() {
        return outputPower;
    }

    public void setTransponderListener(TransponderListener transponderListener) {
        this.transponderListener = transponderListener;
    }

    public TransponderListener getTransponderListener() {
        return transponderListener;
    }
}
