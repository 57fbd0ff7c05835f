// Stand-in for the Vanch UHF reader SDK (rfid.trans, not available).
package com.rfid.trans;

public interface TagCallback {
    void tagCallback(ReadTag tag);

    void StopReadCallBack();
}
