// Stand-in for the payne UHF reader SDK (not available): the link the reader talks over.
package com.payne.reader.communication;

import com.payne.reader.base.Consumer;

public interface ConnectHandle {
    boolean onConnect();

    void onDisconnect();

    boolean isConnected();

    void onSend(byte[] bytes);

    void onReceive(Consumer<byte[]> consumer);
}
