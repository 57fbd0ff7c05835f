// Stand-in for the vendor port library's com.port.KeyManager: polls the handheld's hardware key.
package com.port;

public abstract class KeyManager {
    protected abstract int getKey();
}
