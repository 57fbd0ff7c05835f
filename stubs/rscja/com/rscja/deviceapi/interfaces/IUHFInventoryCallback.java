// Stand-in for the Chainway (rscja) device SDK (not available): told of each tag an inventory reads.
package com.rscja.deviceapi.interfaces;

import com.rscja.deviceapi.entity.UHFTAGInfo;

public interface IUHFInventoryCallback {
    void callback(UHFTAGInfo info);
}
