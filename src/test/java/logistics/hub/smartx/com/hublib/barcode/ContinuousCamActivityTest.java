/*
 * Places a barcode with PlacedTags and opens the continuous camera from a ScreenActivity with
 * request id 42, with camera permission granted. It fires the preview surface's creation by hand
 * and polls the database until a BarcodeReader row for request 42 appears. The test then clicks
 * Action and checks that the camera finishes with RESULT_OK and that the row holds the placed
 * code. PlacedTags is cleared after each test so that a placed code does not carry over.
 */
package logistics.hub.smartx.com.hublib.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import devices.PlacedTags;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader_Table;
import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.config.ScreenActivity;

/**
 * The continuous camera a screen opens for a run of barcodes: its Action button hands the codes
 * the camera read back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinuousCamActivityTest {

    @After
    public void tearDown() {
        PlacedTags.clear();
    }

    @Test
    public void theActionButtonHandsTheCodesReadBack() throws InterruptedException {
        PlacedTags.placeBarcode("7891000100103");
        // Granted before the camera screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        screen.initScannerBarcodeCameraContinuous(42L);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The camera is built from the intent the screen started, the way the platform would
        // launch it.
        ContinuousCamActivity camera = Robolectric.buildActivity(ContinuousCamActivity.class, started.intent).setup().get();

        SurfaceView preview = camera.findViewById(R.id.surfaceView);
        // Robolectric creates no real surface, so the holder's callbacks are called by hand to
        // start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(preview.getHolder());
        // Polls at most 200 times, 25 ms apart, about 5 seconds, idling the main looper each pass
        // so posted work runs; it stops as soon as a row exists.
        for (int i = 0; i < 200 && reads().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        camera.findViewById(R.id.btnAction).performClick();

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The code is read from the stored row, not from the result intent.
        assertEquals("7891000100103", reads().get(0).getBarcode());
    }

    private static List<BarcodeReader> reads() {
        // Only rows of request 42 count, so reads stored for other requests do not end the wait.
        return SQLite.select().from(BarcodeReader.class).where(BarcodeReader_Table.requestId.eq(42L)).queryList();
    }
}
