// Stand-in for the vendor SDK's com.selderix.uevent.observer.UEventListener: told the module's new state from a kernel uevent.
package com.selderix.uevent.observer;

public interface UEventListener {
    void listener(int newState);
}
