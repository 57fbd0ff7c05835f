// Stand-in for the vendor SDK's com.selderix.uevent.observer.UEventManager: the kernel uevent observer; no grip module is here, so no event ever arrives.
package com.selderix.uevent.observer;

public class UEventManager {
    public void addModuleListener(UEventListener listener) {
    }
}
