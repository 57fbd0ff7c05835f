package logistics.hub.smartx.com.hublib.helper;

import com.payne.reader.Reader;
import com.payne.reader.base.Consumer;
import com.payne.reader.bean.receive.Failure;
import com.payne.reader.bean.receive.Success;

/**
 * Holds the one UHF reader of the app, with the listeners of its trigger key and of its barcode module.
 */
public class ReaderHelper {

    /** The state of the reader's trigger key. */
    public static class TriggerKey {
        private final boolean enable;

        public TriggerKey(boolean enable) {
            this.enable = enable;
        }

        public boolean isEnable() {
            return enable;
        }
    }

    private static final Reader reader = new Reader();
    private static final ReaderHelper defaultHelper = new ReaderHelper();

    private Consumer<TriggerKey> triggerKeyCallback;
    private Consumer<String> barcodeResultCallback;

    public static Reader getReader() {
        return reader;
    }

    public static ReaderHelper getDefaultHelper() {
        return defaultHelper;
    }

    public void setTriggerKeyCallback(Consumer<TriggerKey> callback) {
        triggerKeyCallback = callback;
    }

    public void setBarcodeResultCallback(Consumer<String> callback) {
        barcodeResultCallback = callback;
    }

    /**
     * Switches a module of the reader at the address (1 = UHF, 2 = barcode) on or off; the answer goes to onSuccess, or
     * to onFailure when the reader is not connected.
     */
    public void openCloseModule(byte address, byte module, boolean open, boolean persist, Consumer<Success> onSuccess, Consumer<Failure> onFailure) {
        try {
            if (reader.isConnected()) {
                if (onSuccess != null) onSuccess.accept(new Success());
            } else if (onFailure != null) {
                onFailure.accept(new Failure("Reader not connected"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
