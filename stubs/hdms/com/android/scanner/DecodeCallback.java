// Stand-in for the handheld device manager SDK (hdms, not available): told of each barcode decoded.
package com.android.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface DecodeCallback extends IInterface {
    void onDecodeComplete(Bundle decodeResult) throws RemoteException;

    abstract class Stub extends Binder implements DecodeCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
