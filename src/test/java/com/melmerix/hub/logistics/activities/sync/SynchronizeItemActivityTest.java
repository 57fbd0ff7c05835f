/*
 * Drives the item sync screen through Robolectric against a LogisticsServer that is started fresh
 * for each test and stopped after it. Each test first edits local items through ItemDAO. It then
 * opens the screen the way a login with the SYNC_ITEMS_APP extra does, clicks the screen's buttons
 * and answers its message dialogs by their exact text through answer. A download needs this order:
 * the click and its confirm dialog, then importStarted to take the started download intent, then
 * download to run that screen and hand its result code back, and only then the sync screen's
 * closing message.
 */
package com.melmerix.hub.logistics.activities.sync;

import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.MainActivity;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import logistics.hub.melmerix.com.hublib.data.dao.ItemSynLogDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemSyncLog;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.views.SpinnerMultiSelectionView;
import server.LogisticsServer;

/**
 * The item sync screen: the device's changed items go to the server stand-in, and the download
 * brings the server's items of the chosen sites into the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class SynchronizeItemActivityTest {

    /**
     * Set in setUp and stopped in tearDown, so each test talks to its own running server.
     */
    private LogisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobTestSupport.start();
    }

    @After
    public void tearDown() {
        // Runs after a failing test as well, so one test's server never outlives it.
        server.stop();
    }

    /** The sync screen as a form login opens it, over the main menu. */
    private static SynchronizeItemActivity openAfterLogin() {
        // The SYNC_ITEMS_APP extra is what sends MainActivity on to the sync screen after login.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SYNC_ITEMS_APP", true);
        // setup runs create, start and resume, so MainActivity has acted on the extra before next
        // looks for the screen it started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        return JobTestSupport.next(main, SynchronizeItemActivity.class);
    }

    private static void change(String code, String name) {
        Item item = ItemDAO.getItemByCode(code);
        item.setName(name);
        // The objUpdate flag is what makes the item count as a pending change, so the screen
        // offers to send it; the new name is the value checked after the round trip.
        item.setObjUpdate(true);
        item.save();
    }

    /** Waits for the message dialog with the given text and taps its button (yes / OK). */
    private static void answer(String message) throws InterruptedException {
        // Polls until the newest dialog is showing and its message view holds exactly the expected
        // text, so a dismissed or earlier dialog never passes.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_message_text);
            return text != null && text.getText().toString().equals(message);
        });
        // getLatestDialog is read again here, so the click lands on the matched dialog only if no
        // newer one opened in between.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
    }

    /** Sends the changed items, confirming the batch size the screen asks about. */
    private static void send(SynchronizeItemActivity sync, int batch) throws InterruptedException {
        sync.findViewById(R.id.bt_sync_new_items).performClick();
        // The confirm text has the batch size built in, so a batch other than the spinner's choice
        // never matches and answer keeps waiting.
        answer(sync.getString(R.string.app_sync_item_new_import_confirm_new_items, batch));
    }

    /** The import screen the sync screen started for its result, skipping other requests; null if none. */
    private static ShadowActivity.IntentForResult importStarted(SynchronizeItemActivity sync) {
        ShadowActivity.IntentForResult started;
        // Each call takes one entry off the queue of started screens, so screens started before
        // the download are skipped and lost to later calls.
        while ((started = shadowOf(sync).getNextStartedActivityForResult()) != null)
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(SynchronizeItemDataActivity.class.getName()))
                return started;
        return null;
    }

    /** Runs the download screen the sync screen started and hands its result back. */
    private static void download(SynchronizeItemActivity sync, ShadowActivity.IntentForResult started) throws InterruptedException {
        // Building it from the started intent hands over the SITES_IDS the sync screen chose.
        SynchronizeItemDataActivity data = Robolectric.buildActivity(SynchronizeItemDataActivity.class, started.intent).setup().get();
        // Advancing the main looper one second runs the posted and delayed work the download needs
        // to move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Finishing is the point at which the download screen's result code is final.
        waitFor(data::isFinishing);
        // Robolectric does not pass results between activities by itself, so the code goes to the
        // sync screen's onActivityResult by hand, with no data intent.
        shadowOf(sync).receiveResult(started.intent, shadowOf(data).getResultCode(), null);
    }

    @Test
    public void anItemChangedOnTheDeviceReachesTheServerAndComesBackInTheDownload() throws Exception {
        // Made before the screen opens, so the screen finds one pending item and shows the send
        // button.
        change("TL-0001", "Torque wrench 40Nm");
        SynchronizeItemActivity sync = openAfterLogin();
        assertEquals(View.VISIBLE, sync.findViewById(R.id.bt_sync_new_items).getVisibility());

        // 5 is the batch the confirm text shows when the batch spinner is left at its first entry.
        send(sync, 5);
        answer(sync.getString(R.string.app_sync_item_send_new_items_success));
        assertEquals(0, ItemDAO.getAllNewUpdateItemsCount());
        // With no pending item left, the send button is hidden.
        assertEquals(View.GONE, sync.findViewById(R.id.bt_sync_new_items).getVisibility());

        // the item is gone from the device: only the server's list can bring it back
        ItemDAO.removeItem(ItemDAO.getItemByCode("TL-0001").getId());
        sync.findViewById(R.id.bt_sync_items).performClick();
        answer(sync.getString(R.string.app_sync_item_import_confirm_sync));
        ShadowActivity.IntentForResult started = importStarted(sync);
        // The sites go to the download screen as an integer list in this order, the same list the
        // site spinner holds when the screen opens.
        assertEquals(Arrays.asList(2, 1), started.intent.getIntegerArrayListExtra("SITES_IDS"));
        download(sync, started);

        answer(sync.getString(R.string.app_sync_item_import_message3));
        assertEquals("Torque wrench 40Nm", ItemDAO.getItemByCode("TL-0001").getName());
        // 9 rows: the 8 left after removing TL-0001 plus the item the download brought back, as
        // the cancelled-download test counts 8.
        assertEquals(9, ItemDAO.count());
    }

    @Test
    public void unsentChangesHoldBackTheDownload() throws Exception {
        change("TL-0001", "Torque wrench 40Nm");
        SynchronizeItemActivity sync = openAfterLogin();

        sync.findViewById(R.id.bt_sync_items).performClick();

        // While a changed item is still unsent, the download button shows this warning instead of
        // the import confirm, and no download screen starts.
        answer(sync.getString(R.string.app_app_sync_item_message_high_items_to_sync));
        assertNull(importStarted(sync));
        // The local edit is kept because nothing was downloaded over it.
        assertEquals("Torque wrench 40Nm", ItemDAO.getItemByCode("TL-0001").getName());
    }

    @Test
    public void anItemTheServerRefusesIsListedInTheSyncLog() throws Exception {
        change("IT-0001", "Laptop Dell Latitude 5420");
        Item item = ItemDAO.getItemByCode("IT-0001");
        // Giving the changed item the code IT-0002 makes the server refuse it with error OB012, so
        // the send ends with the error message.
        item.setCode("IT-0002");
        item.save();
        SynchronizeItemActivity sync = openAfterLogin();

        send(sync, 5);
        answer(sync.getString(R.string.app_sync_item_send_new_items_error));

        Intent log;
        // Started screens are taken off one by one until the error log screen; null means the sync
        // screen never opened it.
        do log = shadowOf(sync).getNextStartedActivity();
        while (log != null && !log.getComponent().getClassName().equals(SynchronizeItemErrorActivity.class.getName()));
        assertNotNull(log);
        SynchronizeItemErrorActivity errors = Robolectric.buildActivity(SynchronizeItemErrorActivity.class, log).setup().get();
        ListView list = errors.findViewById(R.id.lv_items);
        // One row, for the one refused item.
        assertEquals(1, list.getAdapter().getCount());
        ItemSyncLog entry = ItemSynLogDAO.listItemSyncLog().get(0);
        assertEquals("IT-0002", entry.getItemCode());
        assertTrue(entry.isError());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(sync.getString(R.string.error_OB012), ((TextView) row.findViewById(R.id.tv_item_error)).getText().toString());
        // The refused item keeps its changed flag, so the next send offers it again.
        assertEquals(1, ItemDAO.getAllNewUpdateItemsCount());
    }

    @Test
    public void eachRunSendsTheChosenNumberOfItems() throws Exception {
        change("TL-0001", "Torque wrench 40Nm");
        change("TL-0002", "Drill Bosch GSB 18V");
        change("VH-0001", "Truck ABC1D23 (blue)");
        SynchronizeItemActivity sync = openAfterLogin();
        Spinner batch = sync.findViewById(R.id.sp_number_of_items_sync);
        // Entry 1 of the batch spinner means 2 items a run, which the confirm text in send checks.
        batch.setSelection(1);
        // Idling lets the spinner's selection listener run before the send button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        send(sync, 2);
        answer(sync.getString(R.string.app_sync_item_send_new_items_success));

        // 3 changed items minus the 2 sent leaves 1, so the send button stays visible.
        assertEquals(1, ItemDAO.getAllNewUpdateItemsCount());
        assertEquals(View.VISIBLE, sync.findViewById(R.id.bt_sync_new_items).getVisibility());
    }

    @Test
    public void aCancelledDownloadLeavesTheLocalItems() throws Exception {
        SynchronizeItemActivity sync = openAfterLogin();
        // The removal is on the device only; a cancelled download must not bring the item back.
        ItemDAO.removeItem(ItemDAO.getItemByCode("TL-0001").getId());
        sync.findViewById(R.id.bt_sync_items).performClick();
        answer(sync.getString(R.string.app_sync_item_import_confirm_sync));
        ShadowActivity.IntentForResult started = importStarted(sync);
        SynchronizeItemDataActivity data = Robolectric.buildActivity(SynchronizeItemDataActivity.class, started.intent).setup().get();

        data.findViewById(R.id.bt_cancel_import).performClick();
        answer(data.getString(R.string.app_sync_item_cancel_import_confirm));
        assertTrue(data.isFinishing());
        // Idling, sleeping and idling again give the import's background work time to stop and
        // post its last callbacks before the result is handed back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(sync).receiveResult(started.intent, shadowOf(data).getResultCode(), null);

        answer(sync.getString(R.string.app_sync_item_cancel_import_confirm_message));
        // TL-0001 stays gone and 8 rows remain, the count from before the download.
        assertNull(ItemDAO.getItemByCode("TL-0001"));
        assertEquals(8, ItemDAO.count());
    }

    @Test
    public void aSiteUntickedInTheSiteListLeftWithBackStaysChosen() throws Exception {
        SynchronizeItemActivity sync = openAfterLogin();
        SpinnerMultiSelectionView sites = sync.findViewById(R.id.spinner_sites);
        sites.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the list dialog build its rows before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // The click unticks the first site; cancelling the dialog, as the back key does, must drop
        // that change.
        shadowOf(list).clickOnItem(0);
        list.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // Both sites are still chosen, in their first order.
        assertEquals(Arrays.asList(2, 1), sites.getSelectedItemsIds());
    }
}
