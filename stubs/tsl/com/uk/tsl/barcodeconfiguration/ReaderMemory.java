// Stand-in for the TSL reader SDK (not available): where a reader setting is written.
package com.uk.tsl.barcodeconfiguration;

public enum ReaderMemory {
    Transient, Permanent
}
