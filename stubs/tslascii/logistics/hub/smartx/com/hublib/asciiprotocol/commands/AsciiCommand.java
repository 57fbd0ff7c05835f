// Stand-in for the older TSL ASCII-protocol library hublib carries (not available): a command and whether the reader accepted it.
package logistics.hub.smartx.com.hublib.asciiprotocol.commands;

public abstract class AsciiCommand {
    private boolean successful;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
