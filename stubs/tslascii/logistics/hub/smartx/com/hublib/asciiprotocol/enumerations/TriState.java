// Stand-in for the older TSL ASCII-protocol library hublib carries (not available).
package logistics.hub.smartx.com.hublib.asciiprotocol.enumerations;

public enum TriState {
    YES, NO, NOT_SPECIFIED
}
