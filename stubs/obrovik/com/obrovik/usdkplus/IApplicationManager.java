// Stand-in for the device platform service interface com.obrovik.usdkplus.IApplicationManager (AIDL): asInterface gives the in-process service only; this machine has none.
package com.obrovik.usdkplus;

import android.os.IBinder;
import android.os.IInterface;

public interface IApplicationManager extends IInterface {
    abstract class Stub {
        private static final String DESCRIPTOR = "com.obrovik.usdkplus.IApplicationManager";

        public static IApplicationManager asInterface(IBinder obj) {
            // Unlike generated AIDL code, this gives null rather than a proxy for a remote binder.
            return obj == null ? null : (IApplicationManager) obj.queryLocalInterface(DESCRIPTOR);
        }
    }
}
