// Stand-in for the UHF module SDK's callback com.daltavel.structures.OnReadWriteListener.
package com.daltavel.structures;

public interface OnReadWriteListener {
    void getReadWriteData(RW_Params params);
}
