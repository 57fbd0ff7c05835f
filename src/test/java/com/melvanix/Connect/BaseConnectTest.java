/*
 * Tests the command reply hand-off in BaseConnect and the reopening of a TCP link. The first plays
 * the process thread itself: it sets lastProcessFrame under _LockLastProcessFrame and notifies,
 * while WaitResponse waits for a frame of the requested type. The second opens, closes and reopens
 * a TcpConnect against a local ServerSocket.
 */
package com.melvanix.Connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvanix.Example;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.ControlWord;
import com.melvanix.Protocol.Frame_0010_12;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** A command's reply is handed from the process thread to WaitResponse through lastProcessFrame. */
public class BaseConnectTest {

    /** A link with no transport: the test plays the process thread. */
    static class Link extends BaseConnect {
        @Override public Boolean IsConnected() { return true; }
        @Override public Boolean OpenConnect() { return true; }
        @Override public void CloseConnect() { }
        @Override public boolean SendSingleFrame(BaseFrame frame) { return true; }
        @Override public void StartReceive() { }
    }

    /**
     * Builds a one-byte reply whose control word carries the given mid and bits 8 to 11; code is
     * its only data byte.
     */
    private static BaseFrame reply(String cw8_11, byte mid, byte code) {
        BaseFrame frame = new BaseFrame();
        frame._CW = new ControlWord(mid, cw8_11, "0", "0");
        frame._Data = new byte[]{code};
        frame._Data_Len = 1;
        return frame;
    }

    @Test
    public void aLateReplyToAnEarlierCommandStillLetsTheAwaitedReplyThrough() throws Exception {
        final Link link = new Link();
        // The reply to an earlier command came in after that command stopped waiting.
        link.lastProcessFrame = reply("0010", (byte) 0x10, (byte) 0);
        // After 300 ms the thread stores the awaited 0x12 reply under the lock and wakes the
        // waiter, as the process thread would.
        Thread processThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (link._LockLastProcessFrame) {
                    link.lastProcessFrame = reply("0010", (byte) 0x12, (byte) 0);
                    link._LockLastProcessFrame.notify();
                }
            }
        });
        processThread.start();

        // Must skip the stale 0x10 frame left in lastProcessFrame and return the 0x12 reply, whose
        // code 0 reads back as "0|OK".
        Frame_0010_12 answer = link.WaitResponse(Frame_0010_12.class);
        processThread.join();

        assertNotNull(answer);
        assertEquals("0|OK", answer.GetReturnData());
    }

    @Test
    public void aTcpLinkThatCannotOpenAgainLeavesNoSocketOpen() throws Exception {
        // Port 0 picks a free port, and binding to loopback keeps the test local.
        ServerSocket reader = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            TcpConnect link = new TcpConnect("127.0.0.1", reader.getLocalPort());
            link.myLog = new Example();
            assertTrue(link.OpenConnect());
            Socket first = reader.accept();
            link.CloseConnect();
            // Waits for the receive thread to end after the close, so it has run once before the
            // second open.
            link.rcvThread.join(10000);
            first.close();

            // The receive thread has run once, so this open cannot start it again.
            assertFalse(link.OpenConnect());
            Socket second = reader.accept();
            // If the link had left this socket open, read would block; the timeout then fails the
            // test instead of hanging it.
            second.setSoTimeout(3000);
            assertEquals(-1, second.getInputStream().read());
            second.close();
        } finally {
            reader.close();
        }
    }
}
