// Stand-in for the Zebra RFID API3 SDK (not available): the reader; an inventory reads the tags placed before it (devices.PlacedTags) and tells the read listeners.
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.List;

import devices.PlacedTags;

public class RFIDReader {
    /** The reader's transmit power steps, in tenths of dBm. */
    private static final int POWER_LEVELS = 271;

    private final String hostName;
    private boolean connected;
    private final List<TagData> readTags = new ArrayList<>();
    private final List<RfidEventsListener> listeners = new ArrayList<>();
    private boolean tagReadEvent;

    public final ReaderCapabilities ReaderCapabilities = new ReaderCapabilities();
    public final Config Config = new Config();
    public final Events Events = new Events();
    public final Actions Actions = new Actions();

    RFIDReader(String hostName) {
        this.hostName = hostName;
    }

    /**
     * Only sets a flag, where the SDK opens a link to the reader; no device is reached.
     */
    public void connect() throws InvalidUsageException, OperationFailureException {
        connected = true;
    }

    public void disconnect() throws InvalidUsageException, OperationFailureException {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getHostName() {
        return hostName;
    }

    public class ReaderCapabilities {
        /**
         * Gives 271 fixed steps from 0 to 2700, not values reported by a connected reader.
         */
        public int[] getTransmitPowerLevelValues() {
            int[] levels = new int[POWER_LEVELS];
            for (int i = 0; i < levels.length; i++) levels[i] = i * 10;
            return levels;
        }
    }

    /**
     * Setters here other than tag storage do nothing, where the SDK sends them to the reader.
     */
    public class Config {
        public final Antennas Antennas = new Antennas();
        private TagStorageSettings tagStorageSettings = new TagStorageSettings();

        public void setBeeperVolume(BEEPER_VOLUME volume) throws InvalidUsageException, OperationFailureException {
        }

        public TagStorageSettings getTagStorageSettings() throws InvalidUsageException, OperationFailureException {
            return tagStorageSettings;
        }

        public void setTagStorageSettings(TagStorageSettings settings) throws InvalidUsageException, OperationFailureException {
            tagStorageSettings = settings;
        }

        public void setLedBlinkEnable(boolean enable) throws InvalidUsageException, OperationFailureException {
        }

        public void saveConfig() throws InvalidUsageException, OperationFailureException {
        }

        public void setTriggerMode(ENUM_TRIGGER_MODE mode, boolean save) throws InvalidUsageException, OperationFailureException {
        }

        public void setStartTrigger(TriggerInfo.StartTrigger trigger) throws InvalidUsageException, OperationFailureException {
        }

        public void setStopTrigger(TriggerInfo.StopTrigger trigger) throws InvalidUsageException, OperationFailureException {
        }
    }

    public class Events {
        public void addEventsListener(RfidEventsListener listener) throws InvalidUsageException, OperationFailureException {
            if (!listeners.contains(listener)) listeners.add(listener);
        }

        public void removeEventsListener(RfidEventsListener listener) throws InvalidUsageException, OperationFailureException {
            listeners.remove(listener);
        }

        public void setTagReadEvent(boolean enable) {
            tagReadEvent = enable;
        }

        public void setInventoryStartEvent(boolean enable) {
        }

        public void setInventoryStopEvent(boolean enable) {
        }

        public void setReaderDisconnectEvent(boolean enable) {
        }

        public void setHandheldEvent(boolean enable) {
        }

        public void setAttachTagDataWithReadEvent(boolean enable) {
        }
    }

    public class Actions {
        public final Inventory Inventory = new Inventory();
        public final PreFilters PreFilters = new PreFilters();

        /** The tags read and not fetched yet, at most max of them. */
        public TagData[] getReadTags(int max) {
            synchronized (readTags) {
                int n = Math.min(max, readTags.size());
                TagData[] tags = new TagData[n];
                for (int i = 0; i < n; i++) tags[i] = readTags.remove(0);
                return tags;
            }
        }

        public class Inventory {
            /**
             * Adds every placed tag at once and returns, instead of reading until stop as in the
             * SDK; stop does nothing.
             */
            public void perform() throws InvalidUsageException, OperationFailureException {
                if (!connected) throw new OperationFailureException("RFID_READER_NOT_CONNECTED", "Reader not connected");
                synchronized (readTags) {
                    for (PlacedTags.Tag tag : PlacedTags.tags()) readTags.add(new TagData(tag.epc, (short) tag.rssi));
                }
                if (tagReadEvent) {
                    for (RfidEventsListener listener : new ArrayList<>(listeners)) listener.eventReadNotify(new RfidReadEvents());
                }
            }

            public void stop() throws InvalidUsageException, OperationFailureException {
            }
        }

        public class PreFilters {
            public void deleteAll() throws InvalidUsageException, OperationFailureException {
            }
        }
    }
}
