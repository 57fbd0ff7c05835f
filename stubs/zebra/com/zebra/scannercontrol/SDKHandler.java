// Stand-in for the Zebra scanner-control SDK (not available): the scanner of the reader's sled; once a session is open it reads the barcodes placed before it (devices.PlacedTags).
package com.zebra.scannercontrol;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.List;

import devices.PlacedTags;

public class SDKHandler {
    private static final DCSScannerInfo sledScanner = new DCSScannerInfo(1, "RFD8500");

    private IDcsSdkApiDelegate delegate;
    private int events;
    private boolean detection;

    public SDKHandler(Context context) {
    }

    public void dcssdkEnableAvailableScannersDetection(boolean enable) {
        detection = enable;
    }

    public void dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE mode) {
    }

    public void dcssdkSetDelegate(IDcsSdkApiDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Lists only the fixed sled scanner, and only after detection is enabled; no search is made.
     */
    public DCSSDKDefs.DCSSDK_RESULT dcssdkGetAvailableScannersList(List<DCSScannerInfo> list) {
        list.clear();
        if (detection) list.add(sledScanner);
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    public void dcssdkSubsribeForEvents(int events) {
        this.events |= events;
    }

    public void dcssdkUnsubsribeForEvents(int events) {
        this.events &= ~events;
    }

    /**
     * Sends every placed barcode at once when the session opens, where the SDK sends one per scan.
     */
    public DCSSDKDefs.DCSSDK_RESULT dcssdkEstablishCommunicationSession(int scannerId) {
        if (scannerId != sledScanner.getScannerID()) return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SCANNER_NOT_AVAILABLE;
        if (delegate != null && (events & DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_ESTABLISHMENT.value) != 0) {
            delegate.dcssdkEventCommunicationSessionEstablished(sledScanner);
        }
        if (delegate != null && (events & DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_BARCODE.value) != 0) {
            for (String code : PlacedTags.barcodes()) {
                delegate.dcssdkEventBarcode(code.getBytes(StandardCharsets.UTF_8), 0, scannerId);
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkTerminateCommunicationSession(int scannerId) {
        if (delegate != null && (events & DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_SESSION_TERMINATION.value) != 0) {
            delegate.dcssdkEventCommunicationSessionTerminated(scannerId);
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    public void dcssdkClose() {
        delegate = null;
    }

    public String dcssdkGetVersion() {
        return "stand-in";
    }

    /** The scanners with an open session; sessions are not kept here, so none. */
    public DCSSDKDefs.DCSSDK_RESULT dcssdkGetActiveScannersList(List<DCSScannerInfo> list) {
        list.clear();
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }
}
