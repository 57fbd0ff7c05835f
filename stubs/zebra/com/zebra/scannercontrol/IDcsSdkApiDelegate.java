// Stand-in for the Zebra scanner-control SDK (not available).
package com.zebra.scannercontrol;

public interface IDcsSdkApiDelegate {
    void dcssdkEventScannerAppeared(DCSScannerInfo info);

    void dcssdkEventScannerDisappeared(int scannerId);

    void dcssdkEventCommunicationSessionEstablished(DCSScannerInfo info);

    void dcssdkEventCommunicationSessionTerminated(int scannerId);

    void dcssdkEventBarcode(byte[] barcodeData, int barcodeType, int scannerId);

    void dcssdkEventImage(byte[] imageData, int scannerId);

    void dcssdkEventVideo(byte[] videoFrame, int scannerId);

    void dcssdkEventBinaryData(byte[] binaryData, int scannerId);

    void dcssdkEventFirmwareUpdate(FirmwareUpdateEvent event);

    void dcssdkEventAuxScannerAppeared(DCSScannerInfo newTopology, DCSScannerInfo auxScanner);
}
