/*
 * Places a barcode in PlacedTags, opens the shared scanner from ScanReader with the application
 * context, and checks that decode returns that barcode's bytes, read as UTF-8. tearDown closes the
 * same shared instance and clears the placed codes, so a later test starts with nothing placed.
 */
package com.lanletix.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import devices.PlacedTags;

/** The tablet readers' trigger scanner (D010, D011 barcode mode): a decode reads the code before it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanReaderTest {

    @After
    public void tearDown() {
        ScanReader.getScannerInstance().close();
        PlacedTags.clear();
    }

    @Test
    public void aDecodeReadsTheBarcodePlacedBeforeTheScanner() {
        PlacedTags.placeBarcode("7891234567895");
        Scanner scanner = ScanReader.getScannerInstance();

        assertTrue(scanner.open(RuntimeEnvironment.getApplication()));
        assertEquals("7891234567895", new String(scanner.decode(), StandardCharsets.UTF_8));
    }
}
