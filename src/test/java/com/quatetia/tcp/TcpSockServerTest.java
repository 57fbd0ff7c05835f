/*
 * Checks that TcpSockServer.getInstance gives the same object when first called on another thread
 * and then on the test thread.
 */
package com.quatetia.tcp;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The reader's TCP debug server on port 9997. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TcpSockServerTest {

    @Test
    public void getInstanceReturnsTheOneServer() throws Exception {
        FutureTask<TcpSockServer> first = new FutureTask<TcpSockServer>(TcpSockServer::getInstance);
        Thread caller = new Thread(first);
        // As a daemon, a caller stuck inside getInstance cannot keep the JVM alive; the 5-second
        // get turns such a hang into a test error.
        caller.setDaemon(true);
        caller.start();
        assertSame(first.get(5, TimeUnit.SECONDS), TcpSockServer.getInstance());
    }
}
