// Stand-in for the payne UHF reader SDK (not available).
package com.payne.reader.base;

public interface Consumer<T> {
    void accept(T t) throws Exception;
}
