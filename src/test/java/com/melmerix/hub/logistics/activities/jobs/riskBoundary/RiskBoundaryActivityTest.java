/*
 * Drives the risk boundary screen with Robolectric against a LogisticsServer from JobTestSupport,
 * with the mobile camera scanner saved as the barcode type. saveScannedZone scans a beacon, types
 * latitude, longitude and the caution, danger and exclusion radii, and presses save without
 * waiting. One test waits for the information dialog and reads zone 7 back from ZoneDAO. The other
 * passes a lone minus sign as latitude and expects the save error at once.
 */
package com.melmerix.hub.logistics.activities.jobs.riskBoundary;

import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.cameraScan;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.tapOk;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ZoneDAO;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageInformation;
import server.LogisticsServer;

/**
 * Risk boundary: a mobile zone found by its scanned beacon gets a position and risk radii, which
 * the server stores and hands back to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskBoundaryActivityTest {

    /**
     * Started before each test and stopped after it, so no test leaves it running for the next.
     */
    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
        // Saved before any screen is built, so the scan button reads through the camera path that
        // cameraScan answers.
        SettingDAO.saveBarcodeType(AppInit.BARCODE_SCANNER_MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(RiskBoundaryActivity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
    }

    /** Scans the service van's zone beacon, types its radii and the given latitude, and presses save. */
    private static RiskBoundaryActivity saveScannedZone(String latitude) {
        RiskBoundaryActivity risk = Robolectric.buildActivity(RiskBoundaryActivity.class).setup().get();
        risk.findViewById(R.id.bt_stock_scan_location).performClick();
        // The scanned beacon belongs to zone 7, the zone the first test reads back.
        cameraScan(risk, "c4:7c:8d:6a:20:07");

        type(risk, R.id.etLatitude, latitude);
        type(risk, R.id.etLongitude, "-46.63");
        type(risk, R.id.etCaution, "30");
        type(risk, R.id.etDanger, "15");
        type(risk, R.id.etExclusion, "5");
        // Callers check for or wait on the dialog themselves.
        risk.findViewById(R.id.bt_save).performClick();
        return risk;
    }

    @Test
    public void theRiskRadiiOfAScannedMobileZoneAreStored() throws Exception {
        saveScannedZone("-23.55");
        // The information dialog appears only after the server answers; once it is acknowledged,
        // the stored zone is read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessageInformation);
        tapOk();

        Zone stored = ZoneDAO.getZone(7);
        // A delta of 0 demands that the typed "15" and "-23.55" parse to exactly these doubles.
        assertEquals(15.0, stored.getRiskDangerZone(), 0);
        assertEquals(-23.55, stored.getLatitude(), 0);
    }

    @Test
    public void aLatitudeThatIsNotANumberShowsTheSaveError() throws Exception {
        // A lone "-" is not a number, so the error dialog is already showing when save returns,
        // without any wait.
        RiskBoundaryActivity risk = saveScannedZone("-");

        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMessageError);
        assertEquals(risk.getString(R.string.app_risk_settings_confirm_message_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_text)).getText().toString());
    }
}
