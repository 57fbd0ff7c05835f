// Stand-in for the missing parts of the NordaLio reader library (not available): the audio-jack reader; an inventory reports the tags placed before it (devices.PlacedTags).
package com.nordalio.api;

import android.app.Activity;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import devices.PlacedTags;

public class Ugi {

    public enum ConnectionStates {
        NOT_CONNECTED, CONNECTING, CONNECTED, INCOMPATIBLE_READER
    }

    public enum AudioJackLocation {
        Default, Top, Bottom;

        public static AudioJackLocation fromInt(int value) {
            return values()[value];
        }

        public int getInt() {
            return ordinal();
        }
    }

    public enum AudioConfigurationSource {
        AutoConfig, Local, Server;

        public static AudioConfigurationSource fromInt(int value) {
            return values()[value];
        }

        public int getInt() {
            return ordinal();
        }
    }

    public enum OngoingOperations {
        INACTIVE, INVENTORY, FIRMWARE_UPDATE, OTHER
    }

    public enum CompatibilityValues {
        INVALID, COMPATIBLE, INCOMPATIBLE;

        public static final CompatibilityValues[] TABLE = values();
    }

    public enum TestConnectionResults {
        OK, FAILED;

        public static final TestConnectionResults[] TABLE = values();
    }

    public enum FirmwareUpdateReturnValues {
        OK, ERROR;

        public static FirmwareUpdateReturnValues fromInt(int value) {
            return value == 0 ? OK : ERROR;
        }
    }

    public interface ConnectionStateListener {
        void connectionStateChanged(ConnectionStates state);
    }

    public interface LoggingDestination {
        void logString(String message);
    }

    public interface ReportConnectionStateAndBatteryInfoPeriodicallyCallback {
        void exec(ConnectionStates state, OngoingOperations ongoingOperation, boolean batteryInfoValid, boolean externalPowerPresent,
                  boolean isCharging, boolean canScan, int batteryPercentage, String errorMessage);
    }

    public interface TuneAntennaOneFrequencyTunedCompletion {
        boolean exec(int frequency, int reflectedPower, int numTuned, int numTotal);
    }

    public interface TuneAntennaCompletion {
        void exec(boolean success);
    }

    public interface SetRegionCompletion {
        void exec(boolean success);
    }

    public interface TestConnectionProgressCompletion {
        void exec(int state, int numErrors, int numRetries);
    }

    public interface TestConnectionCompletion {
        void exec(TestConnectionResults result, int numErrors, int numRetries);
    }

    public interface FirmwareUpdateDelegate {
        boolean firmwareUpdateProgress(int amountDone, int amountTotal, boolean isLoaderPhaseDone);

        void firmwareUpdateCompleted(FirmwareUpdateReturnValues result, int totalSeconds);
    }

    public static class SpeakerTone {
        private final int frequency;
        private final int durationMsec;

        public SpeakerTone(int frequency, int durationMsec) {
            this.frequency = frequency;
            this.durationMsec = durationMsec;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getDurationMsec() {
            return durationMsec;
        }
    }

    public static class GeigerCounterSound {
        public int frequency;
        public int durationMsec;
        public double clickRate;
        public int maxClicksPerSecond;
        public int historyDepthMsec;
    }

    public static class RegionEntry {
        public String name;
        public int region;
        public int revisionNumber;
        public int frequencyBand;
        public int maxTimePerFrequency;
        public int minMsPerInventoryRound;
        public boolean listenBeforeTalkDefault;
        public boolean listenBeforeTalkAllowOverride;
        public int listenBeforeTalkMS;
        public int listenBeforeTalkThreshhold;
        public int maxPower;
        public int[] frequencies = new int[0];
    }

    public static class DiagnosticData {
        public double byteProtocolSkewFactor;
        public int byteProtocolBytesSent, byteProtocolBytesReceived, byteProtocolSubsequentReadTimeouts;
        public int packetProtocolPacketsSent, packetProtocolPacketsReceived, packetProtocolSendFailures, packetProtocolSendRetries;
        public int packetProtocolSendTimeouts, packetProtocolInvalidPackets, packetProtocolInternalCrcMismatches, packetProtocolCrcMismatches;
        public int rawInventoryRounds, rawTagFinds, inventoryUnique, inventoryForgotten, inventoryForgottenNotAcknowledged, inventoryForgottenNotSent;
    }

    public static class BatteryInfo {
        public boolean canScan, externalPowerIsConnected, isCharging;
        public int minutesRemaining, percentRemaining;
        public double voltage;
    }

    /** Which events the library logs (bit flags); none here. */
    static int loggingStatus;
    /** The firmware version the app asks the reader for, or null for any. */
    String requiredFirmwareVersion;

    static Ugi singleton;

    private final List<ConnectionStateListener> connectionStateListeners = new ArrayList<>();
    private ConnectionStates connectionState = ConnectionStates.NOT_CONNECTED;
    private AudioJackLocation audioJackLocation = AudioJackLocation.Top;
    private UgiInventory activeInventory;
    private Activity currentActivity;
    private final List<Runnable> inventoryStateListeners = new ArrayList<>();
    private final List<ReportConnectionStateAndBatteryInfoPeriodicallyCallback> batteryReports = new ArrayList<>();
    private UgiConfigurationDelegate configurationDelegate;

    public static synchronized Ugi getSingleton() {
        if (singleton == null) singleton = new Ugi();
        return singleton;
    }

    public void activityOnCreate(Activity activity, boolean handleRotation, boolean showPermissionDialog) {
        currentActivity = activity;
    }

    public void activityOnResume(Activity activity) {
        currentActivity = activity;
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    Context getContext() {
        return currentActivity == null ? null : currentActivity.getApplicationContext();
    }

    void waitForFirstActivity(Runnable completion) {
        completion.run();
    }

    public UgiConfigurationDelegate getConfigurationDelegate() {
        return configurationDelegate;
    }

    public static boolean isTablet() {
        return false;
    }

    public int getLoggingStatus() {
        return loggingStatus;
    }

    public boolean getUserMustSetRegion() {
        return false;
    }

    public AudioConfigurationSource getAudioConfigurationSource() {
        return AudioConfigurationSource.AutoConfig;
    }

    // No reader answers here, so it reports no version, model or serial number.
    public int getSdkVersionMajor() {
        return 0;
    }

    public int getSdkVersionMinor() {
        return 0;
    }

    public int getSdkVersionBuild() {
        return 0;
    }

    public Date getSdkVersionDateTime() {
        return new Date(0);
    }

    public int getSupportedProtocolVersion() {
        return 0;
    }

    public int getFirmwareVersionMajor() {
        return 0;
    }

    public int getFirmwareVersionMinor() {
        return 0;
    }

    public int getFirmwareVersionBuild() {
        return 0;
    }

    public int getReaderProtocolVersion() {
        return 0;
    }

    public String getReaderHardwareModel() {
        return null;
    }

    public int getReaderHardwareRevision() {
        return 0;
    }

    public int getReaderSerialNumber() {
        return 0;
    }

    void tuneAntenna(TuneAntennaOneFrequencyTunedCompletion oneFrequencyTuned, TuneAntennaCompletion completion) {
        completion.exec(isConnected());
    }

    void jniConnectionStateChanged(ConnectionStates state) {
        setConnectionState(state);
    }

    public Object addInventoryStateListener(Runnable listener) {
        inventoryStateListeners.add(listener);
        return listener;
    }

    public void removeInventoryStateListener(Object token) {
        inventoryStateListeners.remove(token);
    }

    void sendInventoryStateChanged() {
        for (Runnable listener : new ArrayList<>(inventoryStateListeners)) listener.run();
    }

    void clearActiveInventory() {
        activeInventory = null;
    }

    public Object reportConnectionStateAndBatteryInfoPeriodically(ReportConnectionStateAndBatteryInfoPeriodicallyCallback callback) {
        batteryReports.add(callback);
        callback.exec(connectionState, activeInventory == null ? OngoingOperations.INACTIVE : OngoingOperations.INVENTORY,
                false, false, false, isConnected(), 0, null);
        return callback;
    }

    public void endReportConnectionStateAndBatteryInfoPeriodically(Object token) {
        batteryReports.remove(token);
    }

    public void openConnection() {
        setConnectionState(ConnectionStates.CONNECTING);
        setConnectionState(ConnectionStates.CONNECTED);
    }

    public void closeConnection() {
        if (activeInventory != null) activeInventory = null;
        setConnectionState(ConnectionStates.NOT_CONNECTED);
    }

    public boolean isConnected() {
        return connectionState == ConnectionStates.CONNECTED;
    }

    public ConnectionStates getConnectionState() {
        return connectionState;
    }

    public void addConnectionStateListener(ConnectionStateListener listener) {
        if (!connectionStateListeners.contains(listener)) connectionStateListeners.add(listener);
    }

    public void removeConnectionStateListener(ConnectionStateListener listener) {
        connectionStateListeners.remove(listener);
    }

    public void invokeAudioJackLocation() {
    }

    public void forceAudioReconfiguration() {
    }

    public void setAudioJackLocation(AudioJackLocation location) {
        audioJackLocation = location;
    }

    public AudioJackLocation getAudioJackLocationPreference() {
        return audioJackLocation;
    }

    public UgiInventory getActiveInventory() {
        return activeInventory;
    }

    /** Starts an inventory and reports each tag in range to the delegate as first found. */
    public UgiInventory startInventory(UgiInventoryDelegate delegate, UgiRfidConfiguration configuration) {
        if (!isConnected()) return null;
        activeInventory = new UgiInventory(this, configuration, delegate);
        long now = System.currentTimeMillis();
        for (PlacedTags.Tag tag : PlacedTags.tags()) {
            activeInventory.inventoryTagChangedCallback(true, true, 1, hex(tag.epc), null, null, null, now, 0, 0,
                    tag.rssi, 0, false, null, null);
        }
        return activeInventory;
    }

    private void setConnectionState(ConnectionStates state) {
        connectionState = state;
        for (ConnectionStateListener listener : new ArrayList<>(connectionStateListeners)) listener.connectionStateChanged(state);
    }

    private static byte[] hex(String epc) {
        if (epc.length() % 2 != 0 || !epc.matches("[0-9A-Fa-f]*")) return epc.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[epc.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(epc.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
