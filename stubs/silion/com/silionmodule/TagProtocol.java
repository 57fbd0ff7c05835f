// Stand-in for the Silion UHF module SDK (not available): the air protocols of a tag.
package com.silionmodule;

public enum TagProtocol {
    GEN2
}
