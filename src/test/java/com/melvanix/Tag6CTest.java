package com.melvanix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.melvanix.Connect.BaseConnect;
import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Protocol.BaseFrame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tag commands built by Tag6C reach the reader as frames on the named connection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Tag6CTest {

    /** A connection that keeps the frames it is asked to send; no reply comes back. */
    static class Link extends BaseConnect {
        final List<BaseFrame> sent = new ArrayList<BaseFrame>();
        @Override public Boolean IsConnected() { return true; }
        @Override public Boolean OpenConnect() { return true; }
        @Override public void CloseConnect() { }
        @Override public boolean SendSingleFrame(BaseFrame frame) { sent.add(frame); return true; }
        @Override public void StartReceive() { }
        @Override public <T extends BaseFrame> T WaitResponse(Class<T> type) { return null; }
    }

    @After
    public void tearDown() {
        RFIDReader.HP_CONNECT.remove("reader");
    }

    @Test
    public void aKillByTidCarriesTheTidToMatch() {
        Link link = new Link();
        RFIDReader.HP_CONNECT.put("reader", link);

        Tag6C.Destroy_MatchTID("reader", 1, "00000000", "E2801160", 0);

        assertEquals(1, link.sent.size());
        byte[] data = link.sent.get(0)._Data;
        // antenna, kill password, then option 1 holding the TID match
        assertArrayEquals(new byte[]{(byte) 0xE2, (byte) 0x80, 0x11, 0x60}, Arrays.copyOfRange(data, data.length - 4, data.length));
        assertEquals(1, data[0]);
        assertEquals(0x01, data[5]);
    }

    @Test
    public void tagOptionsWithTheFirstFlagSetStillCarryTheSecondFlag() {
        Link link = new Link();
        RFIDReader.HP_CONNECT.put("reader", link);

        new Tag6C().SetQtTagOption("reader", eAntennaNo._1, true, false);

        // antenna, set, then option 3 holding the 16-bit control word with the flags in its top bits
        assertArrayEquals(new byte[]{1, 1, 3, 0x40, 0}, link.sent.get(0)._Data);
    }
}
