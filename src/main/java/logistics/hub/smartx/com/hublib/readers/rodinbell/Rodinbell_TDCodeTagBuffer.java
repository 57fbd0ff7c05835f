/*
 * Keeps two lists that add fills together: the raw bytes of each code and a decoded text entry for
 * it. clearBuffer empties both. CopyOnWriteArrayList lets the reader thread append while other
 * threads iterate.
 */
package logistics.hub.smartx.com.hublib.readers.rodinbell;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The barcodes the scan module has sent since the buffer was last cleared, raw and decoded.
 */
public class Rodinbell_TDCodeTagBuffer {

    public static class BinDCodeTagMap {
        public String mBarCodeValue;

        BinDCodeTagMap(String barCodeValue) {
            mBarCodeValue = barCodeValue;
        }
    }

    private final List<byte[]> mRawData = new CopyOnWriteArrayList<>();
    private final List<BinDCodeTagMap> mIsTagList = new CopyOnWriteArrayList<>();

    public List<byte[]> getmRawData() {
        return mRawData;
    }

    public List<BinDCodeTagMap> getIsTagList() {
        return mIsTagList;
    }

    public void clearBuffer() {
        mRawData.clear();
        mIsTagList.clear();
    }

    void add(byte[] raw) {
        mRawData.add(raw);
        // The text is the raw bytes decoded as UTF-8 and trimmed, so surrounding spaces or control
        // bytes are dropped. The raw list keeps them.
        mIsTagList.add(new BinDCodeTagMap(new String(raw, StandardCharsets.UTF_8).trim()));
    }
}
