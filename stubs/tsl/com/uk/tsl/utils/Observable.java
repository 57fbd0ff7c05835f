// Stand-in for the TSL reader SDK (not available): observers told of each change.
package com.uk.tsl.utils;

import java.util.ArrayList;
import java.util.List;

public class Observable<T> {

    public interface Observer<T> {
        void update(Observable<? extends T> observable, T arg);
    }

    private final List<Observer<T>> observers = new ArrayList<>();
    private boolean changed;

    public synchronized void addObserver(Observer<T> observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public synchronized void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    public synchronized void setChanged() {
        changed = true;
    }

    public void notifyObservers(T arg) {
        List<Observer<T>> copy;
        synchronized (this) {
            if (!changed) return;
            changed = false;
            copy = new ArrayList<>(observers);
        }
        for (Observer<T> observer : copy) observer.update(this, arg);
    }
}
