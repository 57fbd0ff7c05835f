// Stand-in for the Silion UHF module SDK (not available): the source of an operation's progress events; each event goes to the log.
package com.silionmodule;

import android.util.Log;

public class EventSourceObject {
    public void notifies(DataEvent event) {
        Log.d("EventSourceObject", String.valueOf(event.data));
    }
}
