// Stand-in for the older TSL ASCII-protocol library hublib carries (not available): puts the reader back to its defaults.
package logistics.hub.smartx.com.hublib.asciiprotocol.commands;

public class FactoryDefaultsCommand extends AsciiCommand {
    public static FactoryDefaultsCommand synchronousCommand() {
        return new FactoryDefaultsCommand();
    }
}
