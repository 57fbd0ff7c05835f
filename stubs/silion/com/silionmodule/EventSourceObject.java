// Stand-in for the Silion UHF module SDK (not available): hands each event to its listeners.
package com.silionmodule;

import java.util.ArrayList;
import java.util.List;

public class EventSourceObject {
    public interface Listener {
        void onEvent(DataEvent event);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifies(DataEvent event) {
        for (Listener l : new ArrayList<>(listeners)) {
            l.onEvent(event);
        }
    }
}
