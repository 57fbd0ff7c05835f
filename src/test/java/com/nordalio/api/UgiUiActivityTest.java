/*
 * Checks, under Robolectric with a bare Application, that a UgiUiActivity subclass taken through
 * create, resume, pause and resume again is told of each connection change of the shared Ugi
 * singleton. Its count of connectionStateChanged calls is the measure.
 */
package com.nordalio.api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A reader screen hears of each connection change while it is in the foreground. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UgiUiActivityTest {

    /**
     * Counts calls instead of reacting to them, so the test can tell one notification per change
     * from duplicates.
     */
    public static class ReaderScreen extends UgiUiActivity {
        int connectionChanges;

        @Override
        public void connectionStateChanged() {
            connectionChanges++;
        }
    }

    @After
    public void tearDown() {
        // The singleton is static, so clearing it keeps a listener or connection from this test
        // out of the next.
        Ugi.singleton = null;
    }

    @Test
    public void aScreenResumedAgainHearsEachConnectionChangeOnce() {
        ReaderScreen screen = Robolectric.buildActivity(ReaderScreen.class).create().resume().pause().resume().get();

        // connecting, then connected
        Ugi.getSingleton().openConnection();

        // Two changes are expected, so the second resume must not leave the screen registered
        // twice.
        assertEquals(2, screen.connectionChanges);
    }
}
