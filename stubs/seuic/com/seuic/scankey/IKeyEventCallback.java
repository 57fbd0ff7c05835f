// Stand-in for the Seuic (AutoID9) device SDK (not available): told when the scan keys go down and up.
package com.seuic.scankey;

import android.os.IInterface;
import android.os.RemoteException;

public interface IKeyEventCallback extends IInterface {
    void onKeyDown(int keyCode) throws RemoteException;

    void onKeyUp(int keyCode) throws RemoteException;
}
