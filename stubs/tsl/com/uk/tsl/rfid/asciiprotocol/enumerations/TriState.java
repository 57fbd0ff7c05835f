// Stand-in for the TSL reader SDK (not available): a yes / no / not given command parameter.
package com.uk.tsl.rfid.asciiprotocol.enumerations;

public enum TriState {
    YES, NO, NOT_SPECIFIED
}
