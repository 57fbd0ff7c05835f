// Stand-in for the UHF module SDK's callback com.daltavel.structures.OnRemoteListener.
package com.daltavel.structures;

public interface OnRemoteListener {
    void getRemoteData(int status);
}
