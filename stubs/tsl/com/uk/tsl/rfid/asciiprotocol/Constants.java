// Stand-in for the TSL reader SDK (not available).
package com.uk.tsl.rfid.asciiprotocol;

import java.util.Locale;

public class Constants {
    public static final Locale COMMAND_LOCALE = Locale.US;
}
