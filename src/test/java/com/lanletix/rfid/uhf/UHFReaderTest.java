/*
 * Places one tag with an RSSI in PlacedTags, opens the module with a callback that collects each
 * EPCModel, sets antenna power, starts a read and polls until a tag arrives. It then checks that
 * the read's EPC, PC and RSSI match the placed tag. tearDown closes the connection and clears the
 * placed tags, so tests do not share them.
 */
package com.lanletix.rfid.uhf;

import static org.junit.Assert.assertEquals;

import com.lanletix.rfid.EPCModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import devices.PlacedTags;

/** The tablet readers' UHF module (D010, D011): its frames go over the handheld's link and each tag read comes back as an EPCModel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UHFReaderTest {

    @After
    public void tearDown() {
        UHFReader._Config.CloseConnect();
        PlacedTags.clear();
    }

    @Test
    public void anInventoryReportsEachTagPlacedBeforeTheModule() throws Exception {
        PlacedTags.placeTag("E28011606000020D4F3A8B21", -58);
        List<EPCModel> read = new CopyOnWriteArrayList<>();

        // Each setup call is expected to return 0.
        assertEquals(0, UHFReader._Config.OpenConnect(false, read::add));
        assertEquals(0, UHFReader._Config.SetANTPowerParam(2, 27));
        assertEquals(0, UHFReader._Tag6C.GetEPC_TID(3, 1));
        // Polls up to 100 times at 20 ms, about two seconds, then asserts whether or not a read
        // came.
        for (int i = 0; i < 100 && read.isEmpty(); i++) {
            Thread.sleep(20);
        }

        assertEquals(1, read.size());
        assertEquals("E28011606000020D4F3A8B21", read.get(0)._EPC);
        assertEquals("3000", read.get(0)._PC);
        assertEquals(-58, read.get(0)._RSSI);
    }
}
