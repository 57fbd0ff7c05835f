package logistics.hub.smartx.com.hublib.asciiprotocol;

import logistics.hub.melmerix.com.hublib.readers.tsl.WeakHandler;

/**
 * The handler of the Bluetooth inventory model: the WeakHandler of the TSL reader under the name the older readers use.
 */
public abstract class BluetoothWeakHandler<T> extends WeakHandler<T> {
    public BluetoothWeakHandler(T instance) {
        super(instance);
    }
}
