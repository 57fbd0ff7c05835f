// Stand-in for the TSL reader SDK (not available): the readers known, with events as they come and go.
package com.uk.tsl.rfid.asciiprotocol.device;

import com.uk.tsl.utils.Observable;

import java.util.ArrayList;
import java.util.List;

public class ObservableReaderList {
    private final List<Reader> readers = new ArrayList<>();
    private final Observable<Reader> added = new Observable<>();
    private final Observable<Reader> updated = new Observable<>();
    private final Observable<Reader> removed = new Observable<>();

    public List<Reader> list() {
        return readers;
    }

    public Observable<Reader> readerAddedEvent() {
        return added;
    }

    public Observable<Reader> readerUpdatedEvent() {
        return updated;
    }

    public Observable<Reader> readerRemovedEvent() {
        return removed;
    }

    void add(Reader reader) {
        readers.add(reader);
        added.setChanged();
        added.notifyObservers(reader);
    }
}
