// Stand-in for the Speedata UHF SDK (not available): the tablet's UHF module; an inventory reports the tags placed before it (devices.PlacedTags).
package com.speedata.libuhf;

import android.content.Context;

import com.speedata.libuhf.bean.SpdInventoryData;
import com.speedata.libuhf.interfaces.OnSpdInventoryListener;

import devices.PlacedTags;

public class UHFManager {
    private static int stipulationLevel;

    public static void setStipulationLevel(int level) {
        stipulationLevel = level;
    }

    public static IUHFService getUHFService(Context context) {
        return new IUHFService() {
            private boolean open;
            private int power;
            private OnSpdInventoryListener listener;

            @Override
            public int openDev() {
                open = true;
                return 0;
            }

            @Override
            public void closeDev() {
                open = false;
            }

            // All placed tags are reported once, on the calling thread, before the method returns;
            // a real module keeps reporting reads until it is stopped.
            @Override
            public void inventoryStart() {
                if (!open || listener == null) return;
                for (PlacedTags.Tag tag : PlacedTags.tags()) {
                    listener.getInventoryData(new SpdInventoryData(tag.epc, String.valueOf(tag.rssi)));
                }
            }

            @Override
            public void inventoryStop() {
            }

            @Override
            public void inventory_stop() {
            }

            // The power is only stored, and 0 is always returned.
            @Override
            public int setAntennaPower(int power) {
                this.power = power;
                return 0;
            }

            @Override
            public void setOnInventoryListener(OnSpdInventoryListener listener) {
                this.listener = listener;
            }
        };
    }
}
