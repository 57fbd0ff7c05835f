/*
 * Opens each kind of scanner on a ScreenActivity that also receives the results, then checks what
 * lands in screen.read, screen.requestCode and screen.scanned. Which reader opens follows the
 * CompanyDevices row whose code SettingDAO.setRfidReader stores; simulated tags and barcodes are
 * placed in PlacedTags, which is cleared before and after each test. Time moves by idling the
 * paused main looper for set spans, and tests that depend on real threads also wait through
 * JobTestSupport.waitFor. Tear-down closes the last dialog AppDialogManager keeps and idles three
 * seconds, so delayed looper work from one test has run before the next starts.
 */
package logistics.hub.smartx.com.hublib.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;
import com.melvanix.Protocol.BaseFrame;
import com.obrovik.usdk.RFIDSDKManager;
import com.port.Adapt;
import com.port.Cl06xModuleLink;
import com.port.Link;
import com.port.LinkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import devices.PlacedTags;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.smartx.com.hublib.readers.Activity_RFID_Scanner_AR30XD;
import logistics.hub.smartx.com.hublib.readers.Dialog_Keyboard_Reader;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_SELDERIX;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Tablet_HL7202G9;
import logistics.hub.smartx.com.hublib.readers.Dialog_RFID_Scanner_Tablet_KT80;
import logistics.hub.smartx.com.hublib.readers.Dialog_Scanner_DataWedge;

/**
 * The scanners as a screen opens them (the dialogs through AppDialogManager.showScannerProgress, the camera through
 * BaseActivity): what each hands back to the screen when the user finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDialogManagerScannerTest {

    private ScreenActivity screen;

    @Before
    public void setUp() {
        // PlacedTags is shared state, so each test starts with nothing placed.
        PlacedTags.clear();
        ApplicationSupport.getInstance().getAppSetting();
        screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        PlacedTags.clear();
        Dialog last = AppDialogManager.getBaseDialog();
        // The null and isShowing checks cover tests that never opened a dialog or whose dialog has
        // already closed.
        if (last != null && last.isShowing()) last.dismiss();
        idle(Duration.ofSeconds(3));
    }

    private static void device(String code, String name) {
        // An active device row whose code then becomes the stored reader, which
        // showScannerProgress uses to pick the dialog.
        CompanyDevices device = new CompanyDevices();
        device.setCode(code);
        device.setName(name);
        device.setActive(true);
        device.save();
        SettingDAO.setRfidReader(code);
    }

    private static void idle(Duration duration) {
        // idleFor advances the paused looper's clock and runs everything due in that span, so
        // delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void finish(Dialog dialog) {
        // Tapping finish hands the reads to the screen; the short idle runs anything the click
        // posted.
        dialog.findViewById(R.id.btn_finish_scan).performClick();
        idle(Duration.ofMillis(10));
    }

    private List<String> barcodes() {
        List<String> codes = new ArrayList<>();
        // Keeps the order of reads; screen.read is null until a scanner has finished, and then
        // this loop throws.
        for (BarcodeReader reader : screen.read) codes.add(reader.getBarcode());
        return codes;
    }

    @Test
    public void theKeyboardDialogReturnsTheCodesTyped() {
        // After the scan type come the request code (null here), whether repeats are kept (false)
        // and the listener; later tests pass 7 and true for the first two.
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.MANUAL, null, false, screen);
        idle(Duration.ofMillis(10));
        Dialog keyboard = ShadowDialog.getLatestDialog();
        assertTrue(keyboard instanceof Dialog_Keyboard_Reader);

        EditText code = keyboard.findViewById(R.id.tv_barcode_tag);
        // Typed with spaces around it and expected back without them, so input is trimmed.
        code.setText(" 7891000100103 ");
        keyboard.findViewById(R.id.bt_add_tag).performClick();
        // A colon-separated code comes back as a BEACON read with this MAC, while the plain digits
        // above come back as BARCODE.
        code.setText("AA:BB:CC:DD:EE:FF");
        keyboard.findViewById(R.id.bt_add_tag).performClick();
        finish(keyboard);

        assertEquals(List.of("7891000100103", "AA:BB:CC:DD:EE:FF"), barcodes());
        assertEquals(AppInit.SCAN_TYPE.BARCODE, screen.read.get(0).getBarcodeType());
        assertEquals(AppInit.SCAN_TYPE.BEACON, screen.read.get(1).getBarcodeType());
        assertEquals("AA:BB:CC:DD:EE:FF", screen.read.get(1).getBeaconMacAddress());
    }

    @Test
    public void theCameraScannerHandsBackTheCodeZxingRead() {
        screen.initScannerBarcodeCamera();
        // Robolectric records the started activity instead of launching it, so the request can be
        // checked and answered by hand.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), camera.intent.getComponent().getClassName());

        Intent read = new Intent(Intents.Scan.ACTION);
        read.putExtra(Intents.Scan.RESULT, "7891000100103");
        read.putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13");
        // receiveResult matches the recorded start intent and calls the screen's onActivityResult
        // with RESULT_OK and this data.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, read);

        assertEquals("7891000100103", screen.scanned);
    }

    @Test
    public void theDataWedgeDialogTakesTheCodesOfItsBroadcast() {
        device("D017", "MC3300xR");
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.DATAWEDGE, null, false, screen);
        // The dialog is looked up only after 1.5 s of looper time.
        idle(Duration.ofMillis(1500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Dialog_Scanner_DataWedge);

        Intent scan = new Intent("com.symbol.datawedge.ACTION.BARCODE");
        scan.putExtra("com.symbol.datawedge.data_string", "7891000100103");
        screen.sendBroadcast(scan);
        // The same code is broadcast twice; one entry is expected, since repeats are not kept.
        screen.sendBroadcast(scan);
        idle(Duration.ofMillis(10));
        finish(dialog);

        assertEquals(List.of("7891000100103"), barcodes());
        assertEquals(AppInit.SCAN_TYPE.DATAWEDGE, screen.read.get(0).getBarcodeType());
    }

    @Test
    public void theReaderOfTheDeviceCodeListsTheTagsReadWithoutRepeats() {
        device("D", "Tablet KT80");
        PlacedTags.placeTag("E2CFDEE9DEBB7E3A10FE8E5C", -52);
        // The same EPC is placed twice, at -52 and then -49, plus another at -61: three reads of
        // two tags.
        PlacedTags.placeTag("E2CFDEE9DEBB7E3A10FE8E5C", -49);
        PlacedTags.placeTag("E2B2E2DE537AA493F922832C", -61);

        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, 7, false, screen);
        // The reader dialog is checked only after 3.5 s of looper time.
        idle(Duration.ofMillis(3500));
        Dialog reader = ShadowDialog.getLatestDialog();
        assertTrue(reader instanceof Dialog_RFID_Scanner_Tablet_KT80);
        idle(Duration.ofMillis(10));
        // The counter shows distinct tags, 2 here, not the three reads.
        assertEquals("2", ((TextView) reader.findViewById(R.id.tv_tag_scanned)).getText().toString());
        finish(reader);

        assertEquals(List.of("E2CFDEE9DEBB7E3A10FE8E5C", "E2B2E2DE537AA493F922832C"), barcodes());
        assertEquals("E2CFDEE9DEBB7E3A10FE8E5C", screen.read.get(0).getRfidEPC());
        // The RSSI kept for the repeated tag is -52, that of its first read, not the later -49.
        assertEquals(Integer.valueOf(-52), screen.read.get(0).getRfidRSSI());
        // The request code passed in, 7, comes back to the screen unchanged.
        assertEquals(Integer.valueOf(7), screen.requestCode);
    }

    @Test
    public void askedToKeepRepeatsTheReaderListsEveryRead() {
        device("D", "Tablet KT80");
        PlacedTags.placeTag("E2CFDEE9DEBB7E3A10FE8E5C", -52);
        PlacedTags.placeTag("E2CFDEE9DEBB7E3A10FE8E5C", -49);

        // With repeats kept, both reads of the one EPC are expected; the null request code reaches
        // the screen as null.
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, true, screen);
        idle(Duration.ofMillis(3500));
        idle(Duration.ofMillis(10));
        finish(ShadowDialog.getLatestDialog());

        assertEquals(List.of("E2CFDEE9DEBB7E3A10FE8E5C", "E2CFDEE9DEBB7E3A10FE8E5C"), barcodes());
        assertNull(screen.requestCode);
    }

    @Test
    public void afterASettingsChangeTheReaderListsTheTagsItReadsAgain() {
        device("D", "Tablet KT80");
        PlacedTags.placeTag("E2CFDEE9DEBB7E3A10FE8E5C", -52);
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        idle(Duration.ofMillis(3500));
        Dialog reader = ShadowDialog.getLatestDialog();

        // The second tag is placed after the first reading and before apply; the expected list
        // shows the reader picks it up once restarted with the new power.
        PlacedTags.placeTag("E2B2E2DE537AA493F922832C", -61);
        ((SeekBar) reader.findViewById(R.id.sb_alien_transmit_power)).setProgress(20);
        reader.findViewById(R.id.bt_apply_config).performClick();
        idle(Duration.ofMillis(3500));
        finish(reader);

        assertEquals(List.of("E2CFDEE9DEBB7E3A10FE8E5C", "E2B2E2DE537AA493F922832C"), barcodes());
    }

    @Test
    public void aReaderCancelledBeforeItStartsReadsNoTagsAfterwards() {
        device("D", "Tablet KT80");
        PlacedTags.placeTag("E2CFDEE9DEBB7E3A10FE8E5C", -52);
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        Dialog reader = ShadowDialog.getLatestDialog();

        // Cancelled right after showing, before the 3.5 s idle, the counter is expected to stay
        // empty, so no reading starts once cancelled.
        reader.findViewById(R.id.btn_cancel_scan).performClick();
        idle(Duration.ofMillis(3500));

        assertEquals("", ((TextView) reader.findViewById(R.id.tv_tag_scanned)).getText().toString());
    }

    @Test
    public void aReaderWhoseConnectFailedTakesTheScanKeyWithoutClosing() throws InterruptedException {
        device("D006", "SELDERIX");
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        idle(Duration.ofMillis(400)); // the reader is powered, and connects 1.5 s later
        // Power is cut after 400 ms, before the connect the comment above expects, so that connect
        // fails.
        RFIDSDKManager.getInstance().power(false);
        Dialog reader = ShadowDialog.getLatestDialog();
        assertTrue(reader instanceof Dialog_RFID_Scanner_SELDERIX);
        // Waits in real time, not looper time, for finish to become enabled before the key is
        // sent.
        JobTestSupport.waitFor(() -> reader.findViewById(R.id.btn_finish_scan).isEnabled());

        // Key 523 is pressed; with the connect failed, the dialog is expected to stay open.
        reader.onKeyDown(523, new KeyEvent(KeyEvent.ACTION_DOWN, 523));
        idle(Duration.ofMillis(10));

        assertTrue(reader.isShowing());
    }

    @Test
    public void aClosedReaderStopsTheTimerOfItsLastRead() throws InterruptedException {
        device("D006", "SELDERIX");
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        idle(Duration.ofMillis(400));
        Dialog reader = ShadowDialog.getLatestDialog();
        JobTestSupport.waitFor(() -> reader.findViewById(R.id.btn_finish_scan).isEnabled());
        // Threads alive before the key press are noted, so only threads started by it are counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();

        reader.onKeyDown(523, new KeyEvent(KeyEvent.ACTION_DOWN, 523));
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        // java.util.Timer names its thread Timer-N by default; exactly one such new thread is
        // expected from the key press.
        timers.removeIf(thread -> before.contains(thread) || !thread.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        // After cancel and 2.5 s of looper time, waitFor checks in real time that the timer thread
        // has ended.
        reader.findViewById(R.id.btn_cancel_scan).performClick();
        idle(Duration.ofMillis(2500));

        JobTestSupport.waitFor(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void theReaderScreenEndsWhenNoDeviceHasTheStoredCode() {
        // No device row has this code, so the reader screen is expected to finish itself during
        // create.
        SettingDAO.setRfidReader("D999");

        Activity reader = Robolectric.buildActivity(Activity_RFID_Scanner_AR30XD.class).create().get();

        assertTrue(reader.isFinishing());
    }

    @Test
    public void theReaderScreenCancelledBeforeItsReaderStartsDoesNotStartIt() {
        device("D012", "AR30XD");
        ActivityController<Activity_RFID_Scanner_AR30XD> controller = Robolectric.buildActivity(Activity_RFID_Scanner_AR30XD.class).setup();
        Activity reader = controller.get();

        // Cancel comes right after setup; after destroy and 4 s of looper time, finish must still
        // be disabled.
        reader.findViewById(R.id.btn_cancel_scan).performClick();
        controller.pause().stop().destroy();
        idle(Duration.ofSeconds(4));

        assertFalse(reader.findViewById(R.id.btn_finish_scan).isEnabled());
    }

    @Test
    public void theReaderScreenStoresThePowerItShowsWhenMovedBelowTheReadersMinimum() {
        device("D", "Tablet KT80");
        ActivityController<Activity_RFID_Scanner_AR30XD> controller = Robolectric.buildActivity(Activity_RFID_Scanner_AR30XD.class).setup();

        SeekBar power = controller.get().findViewById(R.id.sb_alien_transmit_power);
        // 7 is below the reader's minimum; by destroy the bar shows 10 and 10 is stored.
        power.setProgress(7);
        controller.pause().stop().destroy();

        assertEquals(10, power.getProgress());
        assertEquals(10, SettingDAO.getScanPower());
    }

    @Test
    public void theTabletsReaderRestartsAtThePowerSet() {
        AtomicReference<byte[]> power = new AtomicReference<>();
        Link module = new Cl06xModuleLink() {
            @Override
            public synchronized int write(byte[] buf, int offset, int len) {
                BaseFrame frame = new BaseFrame(Arrays.copyOfRange(buf, offset, offset + len));
                // Each written frame is parsed, and the data of the frame with these control
                // fields is kept as the power sent.
                if (frame._CW != null && frame._CW._CW_8_11.equals("0010") && frame._CW._CW_MID == 1) power.set(frame._Data);
                // The write still reaches the real link, so the reader runs on as usual.
                return super.write(buf, offset, len);
            }
        };
        // Swapping Adapt's static linkManager makes the UHF lookup return the recording module and
        // any other name null; pause and goon do nothing.
        ReflectionHelpers.setStaticField(Adapt.class, "linkManager", new LinkManager() {
            @Override
            public Link getLink(String name) {
                return "UHF".equalsIgnoreCase(name) ? module : null;
            }

            @Override
            public void pause() {
            }

            @Override
            public void goon() {
            }
        });
        try {
            device("D011", "Tablet HL7202G9");
            AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
            idle(Duration.ofMillis(1500));
            Dialog reader = ShadowDialog.getLatestDialog();

            ((SeekBar) reader.findViewById(R.id.sb_alien_transmit_power)).setProgress(20);
            reader.findViewById(R.id.bt_apply_config).performClick();
            idle(Duration.ofMillis(3500));

            // 20 is the value set on the slider before apply.
            assertArrayEquals(new byte[]{1, 20}, power.get());
        } finally {
            // Resetting the static field in finally keeps the swapped manager out of later tests,
            // even when an assertion fails.
            ReflectionHelpers.setStaticField(Adapt.class, "linkManager", null);
        }
    }

    @Test
    public void aPowerBelowTheReadersMinimumIsStoredAsTheMinimum() {
        device("D", "Tablet KT80");
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        idle(Duration.ofMillis(3500));

        SeekBar power = ShadowDialog.getLatestDialog().findViewById(R.id.sb_alien_transmit_power);
        // Moving the bar to 5 stores 10 at once, without pressing apply.
        power.setProgress(5);

        assertEquals(10, SettingDAO.getScanPower());
    }

    @Test
    public void theTabletsBarcodeScannerCanBeFinishedWithTheCodeRead() throws InterruptedException {
        device("D011", "Tablet HL7202G9");
        PlacedTags.placeBarcode("7891000100103");

        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.BARCODE, null, false, screen);
        idle(Duration.ofMillis(1500));
        Dialog reader = ShadowDialog.getLatestDialog();
        assertTrue(reader instanceof Dialog_RFID_Scanner_Tablet_HL7202G9);
        // F1 is pressed, and the count is then awaited in real time until the one placed barcode
        // shows.
        reader.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        JobTestSupport.waitFor(() -> "1".equals(((TextView) reader.findViewById(R.id.tv_tag_scanned)).getText().toString()));

        // Finish is enabled once a code has been read.
        assertTrue(reader.findViewById(R.id.btn_finish_scan).isEnabled());
        finish(reader);
        assertEquals(List.of("7891000100103"), barcodes());
    }

    @Test
    public void aDeviceCodeWithNoCompanyDeviceShowsTheReaderNotDefinedError() {
        SettingDAO.setRfidReader("D999");

        // Code D999 matches no device, so after 3 s the error dialog with the not-defined text is
        // expected.
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        idle(Duration.ofSeconds(3));

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof DialogMessageError);
        assertEquals(screen.getString(R.string.app_reader_not_defined),
                ((TextView) shown.findViewById(R.id.tv_message_text)).getText().toString());
        // The screen never gets a list, so read stays null.
        assertNull(screen.read);
    }

    @Test
    public void aDeviceCodeWithNoReaderDialogDoesNotBringBackTheLastDialog() {
        device("D", "Tablet KT80");
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        idle(Duration.ofMillis(3500));
        finish(ShadowDialog.getLatestDialog());

        // The second device has a code for which no reader dialog is expected to open.
        device("D002", "Reader D002");
        AppDialogManager.showScannerProgress(screen, AppInit.SCAN_TYPE.RFID, null, false, screen);
        idle(Duration.ofMillis(3500));

        // No new dialog opened, so the latest is still the finished first reader, and it must not
        // be shown again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
