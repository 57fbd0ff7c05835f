// Stand-in for the payne UHF reader SDK (not available).
package com.payne.reader.bean.config;

public enum Beeper {
    QUIET, ONCE_END_BEEP, PER_TAG_BEEP
}
