// Stand-in for the TSL reader SDK (not available): a list with events for what is added and removed (each change marks its event).
package com.uk.tsl.rfid.asciiprotocol.device;

import com.uk.tsl.utils.Observable;

import java.util.ArrayList;
import java.util.List;

public class ObservableList<T> {
    private final List<T> items = new ArrayList<>();
    private final Observable<T> added = new Observable<>();
    private final Observable<T> removed = new Observable<>();

    public List<T> list() {
        return items;
    }

    public void add(T item) {
        items.add(item);
        added.setChanged();
    }

    public void remove(T item) {
        items.remove(item);
        removed.setChanged();
    }

    public void clearList(boolean dispose) {
        items.clear();
    }

    public Observable<T> addedEvent() {
        return added;
    }

    public Observable<T> removedEvent() {
        return removed;
    }
}
