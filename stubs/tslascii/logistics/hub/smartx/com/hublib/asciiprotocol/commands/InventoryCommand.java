// Stand-in for the older TSL ASCII-protocol library hublib carries (not available): an inventory at an output power.
package logistics.hub.smartx.com.hublib.asciiprotocol.commands;

public class InventoryCommand extends AsciiCommand {
    private int outputPower;

    public int getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(int outputPower) {
        this.outputPower = outputPower;
    }
}
