/*
 * getDefaultHelper returns one shared helper, which holds one reader and one buffer. setReader
 * signs out any earlier reader and builds a new one. The new reader's callback appends each code
 * to the buffer and, once setContext has supplied a context, sends a local broadcast. Receivers
 * then read the codes from the buffer. The buffer outlives reader changes until something clears
 * it.
 */
package logistics.hub.smartx.com.hublib.readers.rodinbell;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the reader of the scan module; each code read goes into the buffer and is announced with the local broadcast
 * {@link #BROADCAST_REFRESH_BARCODE}.
 */
public class Rodinbell_ReaderHelper {

    public static final String BROADCAST_REFRESH_BARCODE = "com.reader.helper.refresh.barcode";

    /**
     * Static and possibly unset: without setContext, codes still reach the buffer, but no
     * broadcast goes out.
     */
    private static Context mContext;
    private static Rodinbell_ReaderHelper mDefaultHelper;

    private final Rodinbell_TDCodeTagBuffer mBuffer = new Rodinbell_TDCodeTagBuffer();
    private Rodinbell_ReaderBase mReader;

    public static void setContext(Context context) {
        mContext = context;
    }

    public static synchronized Rodinbell_ReaderHelper getDefaultHelper() {
        // Synchronized, so two first callers cannot each create a helper.
        if (mDefaultHelper == null) mDefaultHelper = new Rodinbell_ReaderHelper();
        return mDefaultHelper;
    }

    public void setReader(InputStream in, OutputStream out) {
        // The old reader is signed out first, so its thread stops feeding the same buffer.
        if (mReader != null) mReader.signOut();
        mReader = new Rodinbell_ReaderBase(in, out, code -> {
            mBuffer.add(code);
            if (mContext != null) {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(BROADCAST_REFRESH_BARCODE));
            }
        });
    }

    public Rodinbell_ReaderBase getReader() {
        return mReader;
    }

    public Rodinbell_TDCodeTagBuffer getCurOperateTagBinDCodeBuffer() {
        return mBuffer;
    }
}
