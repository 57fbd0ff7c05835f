// Stand-in for the older TSL ASCII-protocol library hublib carries (not available): logs each line the reader sends.
package logistics.hub.smartx.com.hublib.asciiprotocol.responders;

import android.util.Log;

public class LoggerResponder {
    public void processReceivedLine(String line) {
        Log.d("TSL", line);
    }
}
