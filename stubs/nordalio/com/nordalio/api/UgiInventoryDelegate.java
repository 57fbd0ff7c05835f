// Stand-in for the missing parts of the NordaLio reader library (not available): the listeners an inventory can tell.
package com.nordalio.api;

public interface UgiInventoryDelegate {

    interface InventoryDidStartListener {
        void inventoryDidStart();
    }

    interface InventoryDidStopListener {
        void inventoryDidStop(int result);
    }

    interface InventoryFilterListener {
        boolean inventoryFilter(UgiEpc epc);
    }

    interface InventoryFilterLowLevelListener {
        boolean inventoryFilterLowLevel(byte[] data);
    }

    interface InventoryTagChangedListener {
        void inventoryTagChanged(UgiTag tag, boolean firstFind);
    }

    interface InventoryHistoryIntervalListener {
        void inventoryHistoryInterval();
    }

    interface InventoryTagFoundListener {
        void inventoryTagFound(UgiTag tag, UgiInventory.DetailedPerReadData[] detailedPerReadData);
    }

    interface InventoryTagSubsequentFindsListener {
        void inventoryTagSubsequentFinds(UgiTag tag, int count, UgiInventory.DetailedPerReadData[] detailedPerReadData);
    }
}
