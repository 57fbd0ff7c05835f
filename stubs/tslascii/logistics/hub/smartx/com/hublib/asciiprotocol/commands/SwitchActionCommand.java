// Stand-in for the older TSL ASCII-protocol library hublib carries (not available): what the reader's trigger does.
package logistics.hub.smartx.com.hublib.asciiprotocol.commands;

import logistics.hub.smartx.com.hublib.asciiprotocol.enumerations.TriState;

public class SwitchActionCommand extends AsciiCommand {
    private TriState readParameters = TriState.NOT_SPECIFIED;

    public static SwitchActionCommand synchronousCommand() {
        return new SwitchActionCommand();
    }

    public void setReadParameters(TriState readParameters) {
        this.readParameters = readParameters;
    }
}
