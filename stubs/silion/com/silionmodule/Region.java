// Stand-in for the Silion UHF module SDK (not available): the radio regions.
package com.silionmodule;

public class Region {
    public enum RegionE {
        Unknown, NA, China, Europe3, China2, Korea, IN, OPEN
    }
}
