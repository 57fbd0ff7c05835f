// Stand-in for the UHF module SDK's callback com.daltavel.structures.OnInventoryListener.
package com.daltavel.structures;

public interface OnInventoryListener {
    void getInventoryData(InventoryData info);
}
