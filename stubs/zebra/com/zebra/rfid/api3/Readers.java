// Stand-in for the Zebra RFID API3 SDK (not available): finds the one reader the stand-in device has.
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

public class Readers {
    public interface RFIDReaderEventHandler {
        void RFIDReaderAppeared(ReaderDevice device);

        void RFIDReaderDisappeared(ReaderDevice device);
    }

    private static final ReaderDevice device = new ReaderDevice("RFID Reader");
    private static RFIDReaderEventHandler eventHandler;
    private boolean disposed;

    public Readers() {
    }

    public Readers(Context context, ENUM_TRANSPORT transport) {
    }

    public static void attach(RFIDReaderEventHandler handler) {
        eventHandler = handler;
    }

    /**
     * Always lists the one fixed device, instead of searching the transport as the SDK does.
     */
    public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() throws InvalidUsageException {
        if (disposed) throw new InvalidUsageException("Readers disposed");
        ArrayList<ReaderDevice> list = new ArrayList<>();
        list.add(device);
        return list;
    }

    public void Dispose() {
        disposed = true;
    }
}
