// Stand-in for the Zebra RFID API3 SDK (not available): the antenna settings of the reader.
package com.zebra.rfid.api3;

import java.util.HashMap;
import java.util.Map;

public class Antennas {
    private final Map<Integer, AntennaRfConfig> rfConfigs = new HashMap<>();
    private final Map<Integer, SingulationControl> singulationControls = new HashMap<>();

    public Antennas() {
    }

    /**
     * The reader id and antenna count are ignored.
     */
    public Antennas(int readerId, int antennaCount) {
    }

    /**
     * An antenna that was never set gives a fresh default config here; the SDK reads the config
     * from the reader.
     */
    public AntennaRfConfig getAntennaRfConfig(int antenna) throws InvalidUsageException, OperationFailureException {
        AntennaRfConfig config = rfConfigs.get(antenna);
        return config != null ? config : new AntennaRfConfig();
    }

    public void setAntennaRfConfig(int antenna, AntennaRfConfig config) throws InvalidUsageException, OperationFailureException {
        rfConfigs.put(antenna, config);
    }

    public SingulationControl getSingulationControl(int antenna) throws InvalidUsageException, OperationFailureException {
        SingulationControl control = singulationControls.get(antenna);
        return control != null ? control : new SingulationControl();
    }

    public void setSingulationControl(int antenna, SingulationControl control) throws InvalidUsageException, OperationFailureException {
        singulationControls.put(antenna, control);
    }

    public static class AntennaRfConfig {
        private int transmitPowerIndex;
        private int transmitFrequencyIndex;
        private long tari;
        private long rfModeTableIndex;

        public void setTransmitPowerIndex(int index) {
            transmitPowerIndex = index;
        }

        public void setTransmitFrequencyIndex(int index) {
            transmitFrequencyIndex = index;
        }

        public void setTari(long tari) {
            this.tari = tari;
        }

        public void setrfModeTableIndex(long index) {
            rfModeTableIndex = index;
        }

        public int getTransmitPowerIndex() {
            return transmitPowerIndex;
        }
    }

    public static class SingulationControl {
        private SESSION session = SESSION.SESSION_S0;
        public final Action Action = new Action();

        public void setSession(SESSION session) {
            this.session = session;
        }

        public SESSION getSession() {
            return session;
        }

        public static class Action {
            private INVENTORY_STATE inventoryState;
            private SL_FLAG slFlag;
            private boolean stateAware;

            public void setInventoryState(INVENTORY_STATE inventoryState) {
                this.inventoryState = inventoryState;
            }

            public void setSLFlag(SL_FLAG slFlag) {
                this.slFlag = slFlag;
            }

            public void setPerformStateAwareSingulationAction(boolean stateAware) {
                this.stateAware = stateAware;
            }
        }
    }
}
