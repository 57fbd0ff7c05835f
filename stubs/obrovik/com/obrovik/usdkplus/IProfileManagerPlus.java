// Stand-in for the device platform service interface com.obrovik.usdkplus.IProfileManagerPlus (AIDL): asInterface gives the in-process service only; this machine has none.
package com.obrovik.usdkplus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IProfileManagerPlus extends IInterface {
    IBinder getDeviceManagerExIBinder() throws RemoteException;

    IBinder getApplicationManagerIBinder() throws RemoteException;

    abstract class Stub {
        private static final String DESCRIPTOR = "com.obrovik.usdkplus.IProfileManagerPlus";

        public static IProfileManagerPlus asInterface(IBinder obj) {
            // Unlike generated AIDL code, this gives null rather than a proxy for a remote binder.
            return obj == null ? null : (IProfileManagerPlus) obj.queryLocalInterface(DESCRIPTOR);
        }
    }
}
