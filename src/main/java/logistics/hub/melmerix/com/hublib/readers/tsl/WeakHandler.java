package logistics.hub.melmerix.com.hublib.readers.tsl;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * This class has a weak reference to a class, so the GC can
 * collect it while it's still referenced in a Handler.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> weakRef;

    public WeakHandler(T instance) {
        weakRef = new WeakReference<>(instance);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Null once the referent has been collected; the message is then dropped without calling
        // the subclass.
        T object = weakRef.get();
        if (object != null) {
            handleMessage(msg, object);
        }
    }

    /**
     * Receives the referent as a strong local, so it stays reachable for the whole call.
     */
    public abstract void handleMessage(Message msg, T object);
}
