/*
 * Holds scanner settings that the class exposes through getters only, with all values set through
 * the nested Builder. The Builder creates one instance in its constructor and writes straight into
 * that instance's private fields, and build returns that same instance. with* calls can come in
 * any order, and a repeated call overwrites the earlier value of its field.
 */
package com.rscja.deviceapi.entity;

/**
 * Fields never set through the Builder keep Java defaults: null for the String fields, false for
 * the flags and 0 for the int fields.
 */
public class ScannerParameterEntity {
    private String filterChars;
    private boolean enter;
    private boolean failureSound;
    private String suffix;
    private boolean releaseScanKeyOnStopScan;
    private int outputMode;
    private boolean successSound;
    private boolean tab;
    private boolean vibrate;
    private boolean barcodeContinuousScan;
    private String prefix;
    private String scanResultBroadcast;
    private int interceptTrimLeft;
    private int interceptTrimRight;
    private boolean scanFailureBroadcast;
    private int barcodeContinuousScanIntervalTime;
    private int barcodeContinuousScanTimeOut;
    private int barcodeFormat;
    private boolean releaseScanKeyOnStartScan;

    /**
     * Returns whatever the Builder stored, or null if withFilterChars was never called; suffix,
     * prefix and scanResultBroadcast behave the same way.
     */
    public String getFilterChars() {
        return filterChars;
    }

    public boolean isEnter() {
        return enter;
    }

    public boolean isFailureSound() {
        return failureSound;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isReleaseScanKeyOnStopScan() {
        return releaseScanKeyOnStopScan;
    }

    public int getOutputMode() {
        return outputMode;
    }

    public boolean isSuccessSound() {
        return successSound;
    }

    public boolean isTab() {
        return tab;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isBarcodeContinuousScan() {
        return barcodeContinuousScan;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getScanResultBroadcast() {
        return scanResultBroadcast;
    }

    public int getInterceptTrimLeft() {
        return interceptTrimLeft;
    }

    public int getInterceptTrimRight() {
        return interceptTrimRight;
    }

    public boolean isScanFailureBroadcast() {
        return scanFailureBroadcast;
    }

    public int getBarcodeContinuousScanIntervalTime() {
        return barcodeContinuousScanIntervalTime;
    }

    public int getBarcodeContinuousScanTimeOut() {
        return barcodeContinuousScanTimeOut;
    }

    public int getBarcodeFormat() {
        return barcodeFormat;
    }

    public boolean isReleaseScanKeyOnStartScan() {
        return releaseScanKeyOnStartScan;
    }

    /**
     * Each with* method assigns one field of the held entity and returns this, so calls chain. The
     * assignments compile because a nested class may read and write the outer class's private
     * fields.
     */
    public static class Builder {
        private ScannerParameterEntity entity;

        /**
         * Creates the single entity that every later with* call and build work on, once per
         * Builder.
         */
        public Builder() {
            entity = new ScannerParameterEntity();
        }

        /**
         * No value is checked: null strings are stored as given, and so are negative or
         * out-of-range numbers in the int setters.
         */
        public Builder withFilterChars(String filterChars) {
            entity.filterChars = filterChars;
            return this;
        }

        public Builder withEnter(boolean enter) {
            entity.enter = enter;
            return this;
        }

        public Builder withFailureSound(boolean failureSound) {
            entity.failureSound = failureSound;
            return this;
        }

        public Builder withSuffix(String suffix) {
            entity.suffix = suffix;
            return this;
        }

        public Builder withReleaseScanKeyOnStopScan(boolean releaseScanKeyOnStopScan) {
            entity.releaseScanKeyOnStopScan = releaseScanKeyOnStopScan;
            return this;
        }

        /**
         * Int settings are stored raw, with no mapping or range check, so what a number means is
         * decided by the code that reads it.
         */
        public Builder withOutputMode(int outputMode) {
            entity.outputMode = outputMode;
            return this;
        }

        public Builder withSuccessSound(boolean successSound) {
            entity.successSound = successSound;
            return this;
        }

        public Builder withTab(boolean tab) {
            entity.tab = tab;
            return this;
        }

        public Builder withVibrate(boolean vibrate) {
            entity.vibrate = vibrate;
            return this;
        }

        public Builder withBarcodeContinuousScan(boolean barcodeContinuousScan) {
            entity.barcodeContinuousScan = barcodeContinuousScan;
            return this;
        }

        public Builder withPrefix(String prefix) {
            entity.prefix = prefix;
            return this;
        }

        public Builder withScanResultBroadcast(String scanResultBroadcast) {
            entity.scanResultBroadcast = scanResultBroadcast;
            return this;
        }

        public Builder withInterceptTrimLeft(int interceptTrimLeft) {
            entity.interceptTrimLeft = interceptTrimLeft;
            return this;
        }

        public Builder withInterceptTrimRight(int interceptTrimRight) {
            entity.interceptTrimRight = interceptTrimRight;
            return this;
        }

        public Builder withScanFailureBroadcast(boolean scanFailureBroadcast) {
            entity.scanFailureBroadcast = scanFailureBroadcast;
            return this;
        }

        public Builder withBarcodeContinuousScanIntervalTime(int barcodeContinuousScanIntervalTime) {
            entity.barcodeContinuousScanIntervalTime = barcodeContinuousScanIntervalTime;
            return this;
        }

        public Builder withBarcodeContinuousScanTimeOut(int barcodeContinuousScanTimeOut) {
            entity.barcodeContinuousScanTimeOut = barcodeContinuousScanTimeOut;
            return this;
        }

        public Builder withBarcodeFormat(int barcodeFormat) {
            entity.barcodeFormat = barcodeFormat;
            return this;
        }

        public Builder withReleaseScanKeyOnStartScan(boolean releaseScanKeyOnStartScan) {
            entity.releaseScanKeyOnStartScan = releaseScanKeyOnStartScan;
            return this;
        }

        /**
         * Returns the held instance itself, not a copy. A second build call returns the same
         * object, and with* calls made after build still change an entity already handed out.
         */
        public ScannerParameterEntity build() {
            return entity;
        }
    }
}
