// Stand-in for the Honeywell RFID service SDK (not available): the sled's device check; it has no sled to check here, so it holds nothing to release.
package com.honeywell.rfidservice;

import android.content.Context;

public class SecurityGuard {
    public SecurityGuard(Context context) {
    }

    public void release() {
    }
}
