/*
 * Manages one process-wide scanner SDK handler: init creates it once and turns on
 * available-scanner detection, and every other method uses that shared static handler. The listing
 * methods set the handler's operational mode for the wanted transport, gather the active and
 * available scanner lists, and copy each entry's serial number, name and id into a
 * transport-specific BarcodeScannerInfo. connect and disconnect open and close a session by
 * scanner id, and getScannerId maps a hardware serial back to that id. init must run before the
 * instance methods, and SDK result codes pass through one switch that turns error results into
 * BarcodeScannerSdkException.
 */
package com.zebra.barcode.sdk;

import android.content.Context;

import com.zebra.scannercontrol.DCSSDKDefs;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.SDKHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * All instances share the one static handler, so a proxy created before or after init works with
 * the same SDK.
 */
final class LegacySdkProxy {

    /**
     * reference to SDK handler
     */
    private static SDKHandler sdkHandler;
    private Context context;

    /**
     * @param context
     */
    LegacySdkProxy(Context context) {
        this.context = context;
    }

    /**
     * Always use this method to get the SDK handler
     */
    public static SDKHandler getSdk() {
        // Unlike the instance methods, which throw NullPointerException, this reports a missing
        // init as an AssertionError.
        if(sdkHandler == null) {
            throw new AssertionError("You have to initialize SDK first");
        }
        return sdkHandler;
    }

    /**
     * Always use this method to init SDK
     * subsequent calls after first initialization will be ignored
     * @param context context for the SDK
     */
    public synchronized static SDKHandler init(Context context) {
        // Synchronized on the class, so concurrent first calls create only one handler; once it is
        // set, the context of later calls is ignored and the existing handler is returned.
        if (sdkHandler == null) {
            sdkHandler = new SDKHandler(context);
            // Detection is enabled once, right after creation, and not again on later init calls.
            sdkHandler.dcssdkEnableAvailableScannersDetection(true);
        }
        return sdkHandler;
    }

    /**
     * get SDK's version
     * @return string for SDK version
     */
    String getSdkVersion() {
        if(sdkHandler == null) {
            throw new NullPointerException("You have to initialize SDK first");
        }
        return sdkHandler.dcssdkGetVersion();
    }


    ArrayList<BarcodeScannerInfo> getBluetoothScanners() throws BarcodeScannerSdkException {
        if(sdkHandler == null) {
            throw new NullPointerException("You have to initialize SDK first");
        }
        // Setting disabled first and then Bluetooth normal gives the same sequence of mode calls
        // no matter which listing ran before.
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
        final ArrayList<BarcodeScannerInfo> retVal = new ArrayList<>();
        List<DCSScannerInfo> zebraInfoList = getActiveAvailableScanners();
        for (DCSScannerInfo zebraInfo : zebraInfoList) {
            // Each SDK entry becomes a BluetoothScannerInfo; the result keeps the order from
            // getActiveAvailableScanners, active scanners first.
            BluetoothScannerInfo info = new BluetoothScannerInfo();
            info.setHardwareId(zebraInfo.getScannerHWSerialNumber());
            info.setName(zebraInfo.getScannerName());
            info.setId(zebraInfo.getScannerID());
            info.setBarcodeScannerType(BarcodeScannerType.BLUETOOTH);
            retVal.add(info);
        }
        return retVal;
    }

    ArrayList<BarcodeScannerInfo> getBluetoothLeScanners() throws BarcodeScannerSdkException {
        if(sdkHandler == null) {
            throw new NullPointerException("You have to initialize SDK first");
        }
        // Same mode sequence and copying as getBluetoothScanners; only the wrapper class and the
        // BLUETOOTH_LE type differ.
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
        final ArrayList<BarcodeScannerInfo> retVal = new ArrayList<>();
        List<DCSScannerInfo> zebraInfoList = getActiveAvailableScanners();
        for (DCSScannerInfo zebraInfo : zebraInfoList) {
            BluetoothLeScannerInfo info = new BluetoothLeScannerInfo();
            info.setHardwareId(zebraInfo.getScannerHWSerialNumber());
            info.setName(zebraInfo.getScannerName());
            info.setId(zebraInfo.getScannerID());
            info.setBarcodeScannerType(BarcodeScannerType.BLUETOOTH_LE);
            retVal.add(info);
        }
        return retVal;
    }

    ArrayList<BarcodeScannerInfo> getUsbScanners() throws BarcodeScannerSdkException {
        if(sdkHandler == null) {
            throw new NullPointerException("You have to initialize SDK first");
        }
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
        // After disabling, SNAPI and then USB CDC are set in turn; this is the only listing that
        // sets two modes.
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI);
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_USB_CDC);
        final ArrayList<BarcodeScannerInfo> retVal = new ArrayList<>();
        List<DCSScannerInfo> zebraInfoList = getActiveAvailableScanners();
        for (DCSScannerInfo zebraInfo : zebraInfoList) {
            UsbScannerInfo info = new UsbScannerInfo();
            info.setHardwareId(zebraInfo.getScannerHWSerialNumber());
            info.setName(zebraInfo.getScannerName());
            info.setId(zebraInfo.getScannerID());
            info.setBarcodeScannerType(BarcodeScannerType.USB);
            retVal.add(info);
        }
        return retVal;
    }

    private List<DCSScannerInfo> getActiveAvailableScanners() throws BarcodeScannerSdkException {
        List<DCSScannerInfo> activeScannersList = new ArrayList<>();
        // The SDK fills the list passed in; a failing result throws here, before the available
        // list is queried.
        DCSSDKDefs.DCSSDK_RESULT result = sdkHandler.dcssdkGetActiveScannersList(activeScannersList);
        throwExceptionsForStatusCodes(result);

        ArrayList<DCSScannerInfo> availableScannersList = new ArrayList<>();
        DCSSDKDefs.DCSSDK_RESULT resultAvailableScanners = sdkHandler.dcssdkGetAvailableScannersList(availableScannersList);
        throwExceptionsForStatusCodes(resultAvailableScanners);

        // Active entries come first, then available ones; the lists are appended, not merged, so a
        // scanner reported in both appears twice.
        activeScannersList.addAll(availableScannersList);
        return activeScannersList;
    }

    /**
     * Unlike the listing methods, this does not change the operational mode before searching.
     */
    int getScannerId(String hardwareSerialNumber) throws BarcodeScannerSdkException {
        ArrayList<DCSScannerInfo> zebraScanners = new ArrayList<>();
        for (DCSScannerInfo zebraInfo : getActiveAvailableScanners()) {
            String serialNumber = zebraInfo.getScannerHWSerialNumber();
            // Null-safe match: a null serial matches only an entry whose serial is also null, and
            // the first match wins, e.g. two entries with serial X return the id of the first.
            if(hardwareSerialNumber == null ? serialNumber == null : hardwareSerialNumber.equals(serialNumber)) {
                return zebraInfo.getScannerID();
            }
        }
        // Signals no match with -1 instead of an exception.
        return -1;
    }

    void connect(int scannerId) throws BarcodeScannerSdkException {
        if(sdkHandler == null) {
            throw new NullPointerException("You have to initialize SDK first");
        }
        DCSSDKDefs.DCSSDK_RESULT result = sdkHandler.dcssdkEstablishCommunicationSession(scannerId);
        // A failed session open surfaces as BarcodeScannerSdkException with the mapped message.
        throwExceptionsForStatusCodes(result);
    }

    void disconnect(int scannerId) throws BarcodeScannerSdkException {
        if(sdkHandler == null) {
            throw new NullPointerException("You have to initialize SDK first");
        }
        DCSSDKDefs.DCSSDK_RESULT result = sdkHandler.dcssdkTerminateCommunicationSession(scannerId);
        throwExceptionsForStatusCodes(result);
    }

    private void throwExceptionsForStatusCodes(DCSSDKDefs.DCSSDK_RESULT result) throws BarcodeScannerSdkException {
        // Results not listed, such as success, fall out of the switch and return normally; each
        // listed error throws with a readable message, e.g. DCSSDK_RESULT_RESPONSE_TIMEOUT gives
        // Response Timeout.
        switch(result) {
            case DCSSDK_RESULT_FAILURE:
                throw new BarcodeScannerSdkException("Failure");
            case DCSSDK_RESULT_SCANNER_NOT_AVAILABLE:
                throw new BarcodeScannerSdkException("Scanner Not Available");
            case DCSSDK_RESULT_SCANNER_NOT_ACTIVE:
                throw new BarcodeScannerSdkException("Scanner Not Active");
            case DCSSDK_RESULT_INVALID_PARAMS:
                throw new BarcodeScannerSdkException("Invalid Params");
            case DCSSDK_RESULT_RESPONSE_TIMEOUT:
                throw new BarcodeScannerSdkException("Response Timeout");
            case DCSSDK_RESULT_OPCODE_NOT_SUPPORTED:
                throw new BarcodeScannerSdkException("Opcode Not Supported");
            case DCSSDK_RESULT_SCANNER_ALREADY_ACTIVE:
                throw new BarcodeScannerSdkException("Scanner Already Active");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_IN_PROGRESS:
                throw new BarcodeScannerSdkException("Firmware Update In Progress");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_ABORTED:
                throw new BarcodeScannerSdkException("Firmware Update Aborted");
            case DCSSDK_RESULT_SCALE_NOT_PRESENT:
                throw new BarcodeScannerSdkException("Scale Not Present");
        }
    }
}
