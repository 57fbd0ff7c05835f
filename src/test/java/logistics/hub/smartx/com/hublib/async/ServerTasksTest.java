/*
 * Runs the app's AsyncTask server tasks end to end against a LogisticsServer seeded from a JSON
 * file, with the app's server setting redirected to it. Most tests log in through
 * TaskLoginWithSynchronize first, then run further tasks and read the results back through later
 * tasks or the local DBFlow tables. The run helper starts each task on AsyncTask's pool and pumps
 * the main looper until the task's callback fills a Reply, so every assertion reads a value the
 * callback has already set. The server is started before and stopped after each test.
 */
package logistics.hub.smartx.com.hublib.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManagerItem;
import logistics.hub.smartx.com.hublib.model.app.ObjTag;
import logistics.hub.melmerix.com.hublib.model.app.StockLocation;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.Zone;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_MLocationStock;
import logistics.hub.melmerix.com.hublib.model.json.JSonDeliveryUpdate;
import logistics.hub.melmerix.com.hublib.model.json.JSonLogin;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.smartx.com.hublib.model.JsonResult;
import server.LogisticsServer;

/**
 * The server tasks against the server stand-in, started here on a free port with the app's
 * settings pointing at it: login and its sync, a list, updates that later lists show, and error
 * replies reaching the tasks' error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTasksTest {

    private LogisticsServer server;
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server = new LogisticsServer(new File("stubs/server/seed.json"));
        // Port 0 lets the server take any free port; the one it got is returned and written into
        // the address below.
        int port = server.start(0);
        ApplicationSupport.getInstance().getAppSetting();
        SettingDAO.saveDefaultServer(1);
        SettingDAO.saveCustomServerAddress("127.0.0.1:" + port);
        // setup() runs create, start and resume, so the tasks get a live Activity as their
        // context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        // @After runs even when a test fails, so the port is always released.
        server.stop();
    }

    @Test
    public void loginStoresTheUserWithItsKeyCompanyAndLocations() throws Exception {
        JSonLogin login = login("admin", "admin123");

        assertTrue(login.getSuccess());
        User user = ApplicationSupport.getInstance().getUser_2();
        assertEquals("admin", user.getLogin());
        assertEquals("wk-admin-7f3a2c", user.getWebKey().getKey());
        assertEquals("Demo Logistics", user.getCompanyName());
        // These rows come from the login's synchronize step, not from the test, so the counts
        // depend on the seed file.
        assertEquals(22, SQLite.select().from(CompanyDevices.class).queryList().size());
        assertEquals(7, SQLite.select().from(Zone.class).queryList().size());
    }

    @Test
    public void deliveryListBringsTheOpenFlowsWithTheirItems() throws Exception {
        login("admin", "admin123");

        // find returns null for an unknown id, which would fail on the next line with a
        // NullPointerException.
        FlowManager flow = find(deliveries(), 102L);

        assertEquals("out_for_delivery", flow.getStatus());
        assertEquals(2, flow.getFlowManagerItems().size());
        assertEquals("PAL-0001", flow.getFlowManagerItems().get(0).getItem().getCode());
    }

    @Test
    public void finishedDeliveryLeavesTheList() throws Exception {
        login("admin", "admin123");
        FlowManager flow = find(deliveries(), 102L);
        // Marking every item found and giving a finished zone makes the update describe a
        // completed delivery.
        for (FlowManagerItem item : flow.getFlowManagerItems())
            item.setFound(true);
        flow.setFinishedZoneId(5L);

        Reply<JSonDeliveryUpdate> update = new Reply<>();
        // update::set is the task's callback; run does not return until it has been called.
        run(new TaskDeliveryUpdate(activity, android.R.string.ok, singleton(flow), update::set), update);

        assertTrue(update.value.getSuccess());
        // A fresh list is fetched from the server, so what is checked is the server's state, not
        // the flow object held here.
        assertNull(find(deliveries(), 102L));
    }

    @Test
    public void stockMoveChangesTheCountTheZoneListShows() throws Exception {
        login("admin", "admin123");
        Vo_MLocationStock move = new Vo_MLocationStock();
        move.setId(1);
        move.setItemId(1);
        move.setZoneId(4);
        // Item 1 at stock location 1 in zone 4 moves by -20; the zone list afterwards is expected
        // to show 100.
        move.setQtd(-20);

        Reply<JsonResult> update = new Reply<>();
        run(new TaskListStockZoneUpdate(activity, 0, move, update::set), update);

        assertTrue(update.value.getSuccess());
        // stockAt gives null if location 1 is not in the list, which would fail here with a
        // NullPointerException.
        assertEquals(Integer.valueOf(100), stockAt(4, 1).getCurrent());
    }

    @Test
    public void errorRepliesReachTheTasksErrorPaths() throws Exception {
        // A wrong password still answers through the same callback, with success false, an error
        // code and no user stored.
        JSonLogin refused = login("admin", "wrong");
        assertFalse(refused.getSuccess());
        assertEquals("USR002", refused.getErrorCode());
        assertNull(ApplicationSupport.getInstance().getUser_2());

        login("admin", "admin123");
        ObjTag tag = new ObjTag();
        tag.setObjId(2);
        tag.setEpc("E2801170000002A1B2C3D401");
        // OnItemTagCreateError passes this code; a success would give "created" instead and fail
        // the assertion.
        assertEquals("TG006", tagError(tag));

        User user = ApplicationSupport.getInstance().getUser_2();
        // Saving a key the server does not know makes the next request fail on the key; with the
        // new EPC the expected code is MB003.
        user.getWebKey().setKey("unknown-key");
        user.getWebKey().save();
        tag.setEpc("E2801170000002A1B2C3D4FF");
        assertEquals("MB003", tagError(tag));
    }

    @Test
    public void aMergedItemWhoseCategoryIsUnknownKeepsItsLocalRow() throws Exception {
        login("admin", "admin123");
        Reply<Object> all = new Reply<>();
        // Merging all items first puts item 1 in the local table, so it can be read before the
        // server copy changes.
        run(new TaskMergeAllItems(activity, 0, 0, new ArrayList<>(), all::set), all);
        Item local = ItemDAO.selectItem(1);
        // Posts straight to the server, outside any task, so that on the server item 1 carries a
        // category id that no local row has.
        HttpService.POST(AppURLs.apiBaseTokenUrl("/ws/%1$s/mobile/items/update"), null,
                "[{\"id\":1,\"code\":\"" + local.getCode() + "\",\"objCategoryId\":999}]");

        Reply<Boolean> merged = new Reply<>();
        // The callback receives the items and a success flag; only the flag is kept, and it also
        // marks the Reply done.
        run(new TaskMergeItem(activity, 0, 0, singleton(1), false, (items, success) -> merged.set(success)), merged);

        assertTrue(merged.value);
        // The merge reports success, yet the local row keeps its old name instead of being
        // replaced by the server copy.
        assertEquals(local.getName(), ItemDAO.selectItem(1).getName());
    }

    // ---------------------------------------------------------------- helpers

    private JSonLogin login(String login, String password) throws InterruptedException {
        // An unsaved User with the given credentials and a fixed token; the login task stores the
        // user only when the server accepts it.
        User user = new User();
        user.setLogin(login);
        user.setPassword(password);
        user.setToken("test-token");
        Reply<JSonLogin> reply = new Reply<>();
        run(new TaskLoginWithSynchronize(activity, android.R.string.ok, user, "1.0", reply::set), reply);
        return reply.value;
    }

    /**
     * Returns the open flows the delivery list task receives; null if the task passes null.
     */
    private List<FlowManager> deliveries() throws InterruptedException {
        Reply<List<FlowManager>> reply = new Reply<>();
        run(new TaskDeliveryList(activity, 0, reply::set), reply);
        return reply.value;
    }

    private StockLocation stockAt(int zoneId, int stockLocationId) throws InterruptedException {
        // Only the id is set, which is all the zone's stock list request needs here.
        Zone zone = new Zone();
        zone.setId(zoneId);
        Reply<List<StockLocation>> reply = new Reply<>();
        run(new TaskListStockZoneItems(activity, 0, zone, reply::set), reply);
        for (StockLocation location : reply.value)
            if (location.getId() == stockLocationId) return location;
        return null;
    }

    private String tagError(ObjTag tag) throws InterruptedException {
        Reply<String> error = new Reply<>();
        // Both callbacks write the same Reply, so the caller gets "created" on success or the
        // error code on failure, and run stops waiting in either case.
        run(new TaskItemTagCreateAssociate(activity, 0, tag, new TaskItemTagCreateAssociate.ITaskItemTagCreate() {
            @Override
            public void OnItemTagCreate(ObjTag created) {
                error.set("created");
            }

            @Override
            public void OnItemTagCreateError(String code, String consoleError) {
                error.set(code);
            }
        }), error);
        return error.value;
    }

    /**
     * Linear search by id; null when no flow matches.
     */
    private static FlowManager find(List<FlowManager> flows, long id) {
        for (FlowManager flow : flows)
            if (flow.getId() == id) return flow;
        return null;
    }

    private static <T> List<T> singleton(T value) {
        // A growable ArrayList with one element, the List form the tasks take.
        List<T> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    /** Runs the task on the pool like the app does and the main looper until its callback answered. */
    private static void run(AsyncTask<Void, ?, ?> task, Reply<?> reply) throws InterruptedException {
        // doInBackground runs on a pool thread, but onPostExecute is posted to the main looper,
        // which Robolectric runs only when idled.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Up to 400 rounds of 25 ms, about 10 s; each round idles the main looper so a finished
        // task's callback can run.
        for (int i = 0; i < 400 && !reply.done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with this message if no callback arrived within the rounds.
        assertTrue("the task answered", reply.done);
    }

    /**
     * Holds one callback result; the done flag tells run when to stop polling.
     */
    private static class Reply<T> {
        /**
         * Volatile, and set after value, so a thread that sees done true also sees the value.
         */
        volatile boolean done;
        T value;

        void set(T value) {
            this.value = value;
            this.done = true;
        }
    }
}
