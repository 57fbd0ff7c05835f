package com.melvanix;

import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.melvanix.Connect.BaseConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The alternating 6C and 6B read loops run per reader until that reader is stopped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RFID_OptionTest {

    private final Tag6CTest.Link first = new Tag6CTest.Link();
    private final Tag6CTest.Link second = new Tag6CTest.Link();

    /** Cuts the reader's loop pause short, as a finished inventory does. */
    private static void wake(BaseConnect reader) {
        synchronized (reader._6B_6CLock) {
            reader._6B_6CLock.notifyAll();
        }
    }

    @After
    public void tearDown() {
        RFID_Option.STOP_6C_6B("first");
        RFID_Option.STOP_6C_6B("second");
        wake(first);
        wake(second);
        RFIDReader.HP_CONNECT.remove("first");
        RFIDReader.HP_CONNECT.remove("second");
    }

    @Test
    public void stoppingOneReadersLoopLeavesTheOtherReaderReading() throws InterruptedException {
        RFIDReader.HP_CONNECT.put("first", first);
        RFIDReader.HP_CONNECT.put("second", second);
        RFID_Option.Get6C_6B("first", "1|0", "1|0|1");
        RFID_Option.Get6C_6B("second", "1|0", "1|0|1");
        waitFor(() -> first.sent.size() == 1 && second.sent.size() == 1);

        RFID_Option.STOP_6C_6B("first");

        // the second reader goes on from its 6B read to its next 6C read; the first ends its cycle
        waitFor(() -> { wake(first); wake(second); return second.sent.size() >= 3; });
        assertTrue(first.sent.size() <= 2);
    }
}
