package com.ixsaria.libs.uhf.impl;

import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;

import com.ixsaria.libs.base.MessageResult;
import com.ixsaria.libs.base.ModelListener;
import com.ixsaria.libs.uhf.base.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Replies of the AT50's UHF module as they come in over the serial port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UHFDispatcherTest {

    /** Hands reads to the dispatcher as the serial port's Stage does. */
    static class Port extends UHFDispatcher {
        Port() { super(new Reader(115200)); }
        void read(byte[] data) { dispatcher(data, data.length); }
    }

    @Test
    public void twoRepliesInOneReadBothReachTheListener() throws InterruptedException {
        Port dispatcher = new Port();
        final List<MessageResult> results = Collections.synchronizedList(new ArrayList<MessageResult>());
        dispatcher.register(new ModelListener() {
            @Override public void onReceice(MessageResult result) { results.add(result); }
            @Override public void onLostConnect(Exception e) { }
        });
        // two "reset" replies (command 0x70, status 0x10) read in one go
        byte[] read = {(byte) 0xA0, 0x04, 0x01, 0x70, 0x10, (byte) 0xDB,
                (byte) 0xA0, 0x04, 0x01, 0x70, 0x10, (byte) 0xDB};
        dispatcher.read(read);
        try {
            waitFor(() -> results.size() == 2);
        } finally {
            dispatcher.quit();
        }
    }
}
