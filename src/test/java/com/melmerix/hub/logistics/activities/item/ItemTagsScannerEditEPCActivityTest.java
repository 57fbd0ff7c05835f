/*
 * Opens ItemTagsScannerEditEPCActivity with a BarcodeReader in the BARCODE extra, types an EPC
 * prefix and taps confirm. No server is started, since only the screen and the app settings are
 * involved. On success the result is read back from the activity's shadow.
 */
package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;

/**
 * Building a 24-character EPC from a scanned barcode and a typed prefix: the EPC goes back with
 * the barcode and the prefix is kept for the next time; an EPC of another length is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemTagsScannerEditEPCActivityTest {

    @Test
    public void prefixAndBarcodeMakeTheEpcThatIsReturned() {
        ItemTagsScannerEditEPCActivity activity = open("12345678");
        // Without a prefix, the 8-digit barcode is left-padded with zeros to 24 characters: 16
        // zeros, then 12345678.
        assertEquals("000000000000000012345678", text(activity, R.id.tv_finalEPC));

        ((TextView) activity.findViewById(R.id.et_EPCPrefix)).setText("3034");
        activity.findViewById(R.id.bt_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BarcodeReader result = shadowOf(activity).getResultIntent().getParcelableExtra("BARCODE");
        assertEquals("303400000000000012345678", result.getRfidEPC());
        // The returned reader is marked with the type for a barcode turned into an RFID EPC.
        assertEquals(AppInit.SCAN_TYPE.BARCODE_RFID, result.getBarcodeType());
        // The prefix is saved in the app settings for the next time the screen opens.
        assertEquals("3034", ApplicationSupport.getInstance().getAppSetting().getLastEPCPrefix());
    }

    @Test
    public void epcOfAnotherLengthIsRefused() {
        ItemTagsScannerEditEPCActivity activity = open("12345678");

        ((TextView) activity.findViewById(R.id.et_EPCPrefix)).setText("30340000000000000");
        activity.findViewById(R.id.bt_confirm).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMessageError);
        assertFalse(activity.isFinishing());
    }

    private static ItemTagsScannerEditEPCActivity open(String barcode) {
        // The cast picks the Parcelable overload of putExtra, matching the getParcelableExtra used
        // when the result is read.
        Intent intent = new Intent().putExtra("BARCODE", (Parcelable) new BarcodeReader(barcode));
        return Robolectric.buildActivity(ItemTagsScannerEditEPCActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
