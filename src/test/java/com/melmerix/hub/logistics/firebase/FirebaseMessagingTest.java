/*
 * Drives the app's push-message service directly with data messages built by push and checks what
 * each type and op leaves behind: flows, items, item notifications, shipments, route books and the
 * user in the local database, and the refresh broadcasts or notifications sent. Each test starts
 * the server in setUp, seeds or trims local rows, pushes, then waits, since much of the handling
 * runs off the test thread. refreshes and lastRefresh read the app's broadcast log, so the last
 * refresh always reflects the most recent push that sent one.
 */
package com.melmerix.hub.logistics.firebase;

import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitFor;
import static com.melmerix.hub.logistics.activities.jobs.JobTestSupport.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobTestSupport;
import com.melmerix.hub.logistics.activities.jobs.delivery.DeliveryActivity;
import com.melmerix.hub.logistics.activities.jobs.shipping.ShippingScanActivity;
import com.melmerix.hub.logistics.activities.jobs.workorder.WorkOrderActivity;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.services.FlowManager_Services;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification;
import logistics.hub.melmerix.com.hublib.model.app.ItemNotification_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.app.RouteBook;
import logistics.hub.melmerix.com.hublib.model.app.RouteBookItem;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.model.app.NFECode;
import server.LogisticsServer;

/**
 * Push messages as the messaging service receives them, with the seed user logged in against the
 * server stand-in: each one fetches from the server and stores, removes local rows, and tells the
 * open screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {

    /**
     * Key of the refresh intent's extra that names what changed, such as a push type or
     * UPDATE_ITEMS.
     */
    private static final String TYPE = FirebaseMessaging.FIREBASE_MESSAGE_TYPE;

    private LogisticsServer server;
    private FirebaseMessaging service;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Started again before each test and stopped in tearDown, so every test sees the server's
        // fixed data.
        server = JobTestSupport.start();
        // create() runs the service's onCreate, so onMessageReceived can be called on it directly.
        service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        // A plain activity, used only as the Context that JobTestSupport.serverFlow needs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void push(String type, String op, String value) {
        // Sends the message on the test thread with data keys type, op and push; push holds a
        // bracketed id list or, for shipments and route books, a code.
        service.onMessageReceived(new RemoteMessage.Builder("hub").addData("type", type).addData("op", op).addData("push", value).build());
    }

    /** The flow as the server holds it, stored on the device as a list download would. */
    private void storeServerFlow(String type, long id) throws Exception {
        FlowManager_Services.importFlowManager(type, Collections.singletonList(JobTestSupport.serverFlow(activity, id)), false);
    }

    /** The app's refresh broadcasts sent so far, the last one last. */
    private static List<Intent> refreshes() {
        List<Intent> sent = new ArrayList<>();
        // Robolectric records every broadcast sent through the application context; only the
        // refresh action is kept.
        for (Intent intent : shadowOf(Application.getApplication()).getBroadcastIntents())
            if (FirebaseMessaging.FIREBASE_MESSAGING_NOTIFICATION.equals(intent.getAction())) sent.add(intent);
        return sent;
    }

    private static Intent lastRefresh() {
        List<Intent> sent = refreshes();
        // Null when no refresh has been sent yet, which lets tests wait on lastRefresh() != null.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void aDeliveryPushStoresTheServerDeliveryAndReloadsTheOpenList() throws Exception {
        DeliveryActivity list = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_items);
        // The list starts empty, so the single row below can only come from the push.
        assertEquals(0, rows.getAdapter().getCount());

        push("delivery", "new", "[102]");

        // The fetch and reload are asynchronous, so the test waits until the open list shows flow
        // 102.
        waitForRows(rows, 1);
        assertEquals("DLV-0002", FlowManagerDao.getFlowManager(102L).getCode());
        List<Long> items = new ArrayList<>();
        for (FlowManagerItem item : FlowManagerDao.getFlowManagerItems(102L)) items.add(item.getItem().getId().longValue());
        // Sorted because the DAO's row order is not asserted; flow 102 must hold items 3 and 4.
        Collections.sort(items);
        assertEquals(Arrays.asList(3L, 4L), items);
    }

    @Test
    public void inTheBackgroundADeliveryPushAlertsOnTheAppsChannel() throws Exception {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(Application.getApplication().getPackageName(), 1, new String[]{Application.getApplication().getPackageName()});
        // A cached importance marks the app as away, which moves the service to the notification
        // path.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) Application.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        NotificationManager notifications = (NotificationManager) Application.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        push("delivery", "new", "[101]");

        // The notification is posted under the flow's id, 101 here, and only after the fetch
        // finishes.
        waitFor(() -> shadowOf(notifications).getNotification(101) != null);
        Notification alert = shadowOf(notifications).getNotification(101);
        assertEquals(FirebaseMessaging.NOTIFICATION_CHANNEL_ID, alert.getChannelId());
        assertTrue(notifications.getNotificationChannel(FirebaseMessaging.NOTIFICATION_CHANNEL_ID) != null);
        assertTrue(alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Laptops to ACME Retail(DLV-0001)"));
        // The content intent must be an immutable PendingIntent that opens the delivery list.
        assertTrue(shadowOf(alert.contentIntent).isImmutable());
        assertEquals(DeliveryActivity.class.getName(), shadowOf(alert.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue("no screen is told while the app is away", refreshes().isEmpty());
    }

    @Test
    public void fixedJobAndWorkOrderPushesFetchTheirFlows() throws Exception {
        push("fixed_job", "new", "[301]");
        push("work_order", "update", "[201]");

        // Both pushes are in flight at once; fixed_job stores flow type T and work_order stores W.
        waitFor(() -> FlowManagerDao.getFlowManager(301L) != null && FlowManagerDao.getFlowManager(201L) != null);
        assertEquals("T", FlowManagerDao.getFlowManager(301L).getFlowType());
        assertEquals(2, FlowManagerDao.getFlowManagerItems(301L).size());
        assertEquals("W", FlowManagerDao.getFlowManager(201L).getFlowType());
        assertEquals(1, FlowManagerDao.getFlowManagerItems(201L).size());
    }

    @Test
    public void deletePushesRemoveTheirFlowsAndTellTheOpenList() throws Exception {
        // One flow of each type, so each delete push is shown to reach only its own types:
        // fixed_job removes T 301 and F 501, receipt_validation_update removes R 701.
        storeServerFlow("D", 101);
        storeServerFlow("D", 102);
        storeServerFlow("T", 301);
        storeServerFlow("F", 501);
        storeServerFlow("W", 201);
        storeServerFlow("R", 701);
        WorkOrderActivity list = Robolectric.buildActivity(WorkOrderActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_items);
        // The work order screen shows flow 201 before the delete, and none after it.
        waitForRows(rows, 1);

        push("work_order", "delete", "[201]");
        waitForRows(rows, 0);
        assertEquals("work_order", lastRefresh().getStringExtra(TYPE));
        // The ids go out as an Integer ArrayList extra, so they compare equal to a list of Integer
        // 201.
        assertEquals(Collections.singletonList(201), lastRefresh().getIntegerArrayListExtra(FirebaseMessaging.FIREBASE_MESSAGE_VALUE));

        push("delivery", "delete", "[101,102]");
        push("fixed_job", "delete", "[301,501]");
        push("receipt_validation_update", "delete", "[701]");
        // Checked with no wait, so these deletes finish inside onMessageReceived.
        for (long id : new long[]{101, 102, 201, 301, 501, 701}) {
            assertNull(FlowManagerDao.getFlowManager(id));
            assertTrue(FlowManagerDao.getFlowManagerItems(id).isEmpty());
        }
    }

    @Test
    public void itemPushesMergeTheServerItemsAndDropTheDeletedOnes() throws Exception {
        storeServerFlow("T", 301);
        Item stale = ItemDAO.selectItem(1);
        stale.setName("stale");
        // Renamed locally so the update push must overwrite it with the server's name.
        stale.save();

        push("items", "update", "[1]");
        waitFor(() -> "Laptop Dell Latitude 5420".equals(ItemDAO.selectItem(1).getName()));
        // The row write and the broadcast are waited on apart, as the test does not take one to
        // imply the other.
        waitFor(() -> lastRefresh() != null);
        assertEquals("UPDATE_ITEMS", lastRefresh().getStringExtra(TYPE));
        assertEquals(Collections.singletonList(1), lastRefresh().getIntegerArrayListExtra(FirebaseMessaging.FIREBASE_MESSAGE_VALUE));

        // an item the server no longer has
        push("items", "update", "[999]");
        // Two refreshes so far: the first update's and this one, which reports 999 as deleted
        // because the server returned nothing for it.
        waitFor(() -> refreshes().size() == 2);
        assertEquals("DELETE_ITEMS", lastRefresh().getStringExtra(TYPE));
        assertEquals(Collections.singletonList(999), lastRefresh().getIntegerArrayListExtra(FirebaseMessaging.FIREBASE_MESSAGE_VALUE));

        push("items", "delete", "[2]");
        // Asserted at once, so item deletion and its flow rows happen synchronously.
        assertNull(ItemDAO.selectItem(2));
        List<FlowManagerItem> left = FlowManagerDao.getFlowManagerItems(301L);
        assertEquals(1, left.size());
        // Flow 301 held items 1 and 2; only the row for the deleted item 2 goes.
        assertEquals(1L, left.get(0).getItemId().longValue());
        assertEquals("DELETE_ITEMS", lastRefresh().getStringExtra(TYPE));
    }

    @Test
    public void aNewItemPushStoresTheItemWithTheCategoryThatCameWithIt() throws Exception {
        // the truck and its category are new to the device
        ItemDAO.deleteItemsIn(Collections.singletonList(8));
        // Removing item 8 and category 4 from the seed data makes both arrive with the push.
        CategoryDAO.delete(4);

        push("items", "new", "[8]");
        waitFor(() -> lastRefresh() != null);
        assertEquals("Truck ABC1D23", ItemDAO.selectItem(8).getName());
        assertEquals("Vehicles", CategoryDAO.getCategory(4).getName());
    }

    @Test
    public void anItemPushThatCannotReachTheServerKeepsTheLocalItemsAndFlows() throws Exception {
        storeServerFlow("T", 301);
        int before = FlowManagerDao.getFlowManagerItems(301L).size();
        // With the server gone the fetch fails; the pushed item and flow rows must stay as they
        // were.
        server.stop();

        push("items", "update", "[1]");
        // One widget update broadcast marks the end of the push's handling, after which the rows
        // are checked.
        waitFor(() -> widgetRefreshes() == 1);
        assertTrue(ItemDAO.selectItem(1) != null);
        assertEquals(before, FlowManagerDao.getFlowManagerItems(301L).size());
    }

    /**
     * Counts the app's widget update broadcasts in the same broadcast log that refreshes reads.
     */
    private static int widgetRefreshes() {
        int sent = 0;
        for (Intent intent : shadowOf(Application.getApplication()).getBroadcastIntents())
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) sent++;
        return sent;
    }

    @Test
    public void aNotificationPushUpdatesTheKnownNotificationAndAddsTheNewOne() throws Exception {
        ItemNotification known = new ItemNotification();
        known.setId(50L);
        known.setInternalId(1);
        known.setDescription("Wrench out of calibration");
        known.setNotes("noted on the device");
        known.setSychronizationERPCode("ERP-OLD");
        // Notification internal id 1 already on the device, with a note written there and an ERP
        // code.
        known.save();

        push("item_notification_update", "update", "[1,2]");

        // Two rows, not three: internal id 1 is updated in place and id 2 is added.
        waitFor(() -> SQLite.select().from(ItemNotification.class).queryList().size() == 2);
        ItemNotification updated = SQLite.select().from(ItemNotification.class).where(ItemNotification_Table.id.eq(50L)).querySingle();
        // The device's notes survive the update while the ERP code takes the server's value, which
        // is null.
        assertEquals("noted on the device", updated.getNotes());
        assertNull("the server's ERP code", updated.getSychronizationERPCode());
        ItemNotification added = SQLite.select().from(ItemNotification.class).where(ItemNotification_Table.internal_id.eq(2)).querySingle();
        assertEquals("Yearly truck inspection", added.getDescription());
    }

    @Test
    public void shippingPushesRemoveTheLocalReservationAndCloseItsOpenScan() throws Exception {
        JobShipping shipping = new JobShipping();
        shipping.setId(7L);
        shipping.setShippingNumber("SHP-01");
        shipping.setTruckLicense("ABC1D23");
        shipping.save();
        NFECode nfe = new NFECode();
        nfe.setId(1L);
        nfe.setNfeCode("NF-1001");
        nfe.setShipmentNumber("SHP-01");
        nfe.save();
        RouteBook book = new RouteBook();
        book.setId(1);
        book.setShippingCode("RB-01");
        book.save();
        RouteBookItem bookItem = new RouteBookItem();
        bookItem.setId(1);
        bookItem.setRouteBookId(1);
        bookItem.save();
        // The scan screen is opened on shipment 7, code SHP-01, before the delete push.
        ShippingScanActivity scan = Robolectric.buildActivity(ShippingScanActivity.class, new Intent()
                .putExtra(ShippingScanActivity.JOB_SHIPMENT_ID, 7L)
                .putExtra(ShippingScanActivity.JOB_SHIPMENT_CODE, "SHP-01")).setup().get();

        // The code comes padded with spaces and still matches SHP-01, so the rows and the NFE
        // codes of that shipment go.
        push("shipment", "delete", " SHP-01 ");
        assertTrue(SQLite.select().from(JobShipping.class).queryList().isEmpty());
        assertTrue(SQLite.select().from(NFECode.class).queryList().isEmpty());
        // The screen's finish is posted to the main looper, so the queue is run before checking
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());

        push("routebook", "delete", "RB-01");
        assertTrue(SQLite.select().from(RouteBook.class).queryList().isEmpty());
        // Deleting route book RB-01 also removes its items, and a routebook refresh is sent.
        assertTrue(SQLite.select().from(RouteBookItem.class).queryList().isEmpty());
        assertEquals("routebook", lastRefresh().getStringExtra(TYPE));
    }

    @Test
    public void aUserPushRefreshesTheStoredUserAndAsksForTheMenu() throws Exception {
        User user = Application.getApplication().getAppUser();
        user.setFirstName("stale");
        // The stored first name is made stale so the push must replace it with the server's Ana.
        user.save();

        // The user push carries an empty id list; it refetches the logged-in user and sends
        // UPDATE_MENU.
        push("cia_user", "update", "[]");

        waitFor(() -> lastRefresh() != null);
        assertEquals("UPDATE_MENU", lastRefresh().getStringExtra(TYPE));
        assertEquals("Ana", Application.getApplication().getAppUser().getFirstName());
    }
}
