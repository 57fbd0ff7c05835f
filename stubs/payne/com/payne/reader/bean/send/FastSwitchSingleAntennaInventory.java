// Stand-in for the payne UHF reader SDK (not available): an inventory on one antenna.
package com.payne.reader.bean.send;

public class FastSwitchSingleAntennaInventory {
    public static class Builder {
        public FastSwitchSingleAntennaInventory build() {
            return new FastSwitchSingleAntennaInventory();
        }
    }
}
