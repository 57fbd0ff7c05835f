// Stand-in for the Chainway (rscja) device SDK (not available): the UHF functions of a BLE reader.
package com.rscja.deviceapi.interfaces;

import android.content.Context;

import com.rscja.deviceapi.entity.UHFTAGInfo;

import java.util.List;

public interface IUhfBle {
    boolean isInventorying();

    UHFTAGInfo readTagFromBuffer();

    List<UHFTAGInfo> readTagFromBufferList();

    List<UHFTAGInfo> readTagFromBufferList_EpcTidUser();

    void setInventoryCallback(IUHFInventoryCallback callback);

    void setSupportRssi(boolean isSupport);

    boolean startInventoryTag();

    boolean stopInventory();

    boolean startLocation(Context context, String strEPC, int threshold, int thresholdType, IUHFLocationCallback callback);

    boolean startRadarLocation(Context context, String strEPC, int threshold, int thresholdType, IUHFRadarLocationCallback callback);
}
