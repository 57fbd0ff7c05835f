// Stand-in for the Zebra RFID API3 SDK (not available).
package com.zebra.rfid.api3;

public class TriggerInfo {
    public final StartTrigger StartTrigger = new StartTrigger();
    public final StopTrigger StopTrigger = new StopTrigger();

    public static class StartTrigger {
        private START_TRIGGER_TYPE type;

        public void setTriggerType(START_TRIGGER_TYPE type) {
            this.type = type;
        }
    }

    public static class StopTrigger {
        private STOP_TRIGGER_TYPE type;

        public void setTriggerType(STOP_TRIGGER_TYPE type) {
            this.type = type;
        }
    }
}
