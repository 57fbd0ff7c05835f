package logistics.hub.smartx.com.hublib.helper;

import com.payne.reader.bean.config.AntennaCount;
import com.payne.reader.bean.send.FastSwitchSingleAntennaInventory;

/**
 * How the Bluetooth reader runs its inventory: the antennas it has, whether it switches them itself, and the antenna
 * to read next when it does not.
 */
public class InventoryParam {

    private final AntennaCount antennaCount = AntennaCount.SINGLE_CHANNEL;
    private final FastSwitchSingleAntennaInventory inventory = new FastSwitchSingleAntennaInventory.Builder().build();
    private final boolean fastSwitch = true;
    private int antennaId = -1;

    /** The antenna to read; with next, the one after the last, going round the antennas. */
    public int getAntennaId(boolean next) {
        if (next || antennaId < 0) {
            antennaId = (antennaId + 1) % antennaCount.getCount();
        }
        return antennaId;
    }

    public AntennaCount getAntennaCount() {
        return antennaCount;
    }

    public FastSwitchSingleAntennaInventory getInventory() {
        return inventory;
    }

    public boolean isFastSwitch() {
        return fastSwitch;
    }
}
