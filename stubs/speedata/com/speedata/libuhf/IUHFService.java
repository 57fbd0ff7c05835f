// Stand-in for the Speedata UHF SDK (not available).
package com.speedata.libuhf;

import com.speedata.libuhf.interfaces.OnSpdInventoryListener;

public interface IUHFService {
    int openDev();

    void closeDev();

    void inventoryStart();

    void inventoryStop();

    void inventory_stop();

    int setAntennaPower(int power);

    void setOnInventoryListener(OnSpdInventoryListener listener);
}
