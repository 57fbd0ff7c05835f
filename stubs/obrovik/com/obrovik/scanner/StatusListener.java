// Stand-in for the handheld scanner SDK (obrovik scanner, not available): told of the scan engine's state.
package com.obrovik.scanner;

import android.os.Bundle;

public interface StatusListener {
    void onStatus(int status, Bundle bundle);
}
