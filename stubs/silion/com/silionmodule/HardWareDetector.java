// Stand-in for the Silion UHF module SDK (not available): the module types.
package com.silionmodule;

public class HardWareDetector {
    public enum Module_Type {
        MODOULE_SLR1100, MODOULE_SLR5300
    }
}
