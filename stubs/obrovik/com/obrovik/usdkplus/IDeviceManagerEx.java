// Stand-in for the device platform service interface com.obrovik.usdkplus.IDeviceManagerEx (AIDL): asInterface gives the in-process service only; this machine has none.
package com.obrovik.usdkplus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceManagerEx extends IInterface {
    String getSystemCongfig(String key) throws RemoteException;

    void setSystemConfig(String key, String value) throws RemoteException;

    void controlUSBOnlyMtp(boolean status) throws RemoteException;

    void enableMount(boolean status) throws RemoteException;

    boolean sendSystemBroadcast(android.content.Intent intent) throws RemoteException;

    void controlCamera(boolean status) throws RemoteException;

    void setCustomApi(android.content.Intent intent) throws RemoteException;

    android.content.Intent getCustomApi(String id) throws RemoteException;

    /**
     * An AIDL-generated Stub extends Binder, implements the interface and wraps a remote binder in
     * a proxy; this one does none of these.
     */
    abstract class Stub {
        private static final String DESCRIPTOR = "com.obrovik.usdkplus.IDeviceManagerEx";

        public static IDeviceManagerEx asInterface(IBinder obj) {
            return obj == null ? null : (IDeviceManagerEx) obj.queryLocalInterface(DESCRIPTOR);
        }
    }
}
