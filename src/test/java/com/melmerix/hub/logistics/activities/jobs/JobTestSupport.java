package com.melmerix.hub.logistics.activities.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmerix.hub.logistics.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.async.TaskDeliveryUnique;
import logistics.hub.smartx.com.hublib.async.TaskLoginWithSynchronize;
import logistics.hub.smartx.com.hublib.async.TaskMergeAllItems;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.readers.IDialog_Scanner;
import logistics.hub.smartx.com.hublib.config.AppInit;
import server.LogisticsServer;

/**
 * The job screens' tests start from here: the server stand-in on a free port, the app pointed at
 * it, the seed user logged in and the server's items merged by the app's own tasks; and the
 * gestures the tests make on the screens.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    public static LogisticsServer start() throws Exception {
        LogisticsServer server = new LogisticsServer(new File("stubs/server/seed.json"));
        int port = server.start(0);
        ApplicationSupport.getInstance().getAppSetting();
        SettingDAO.saveDefaultServer(1);
        SettingDAO.saveCustomServerAddress("127.0.0.1:" + port);
        // The smart-tag message host is the same stand-in, set as Settings' Apply sets it.
        Setting setting = SettingDAO.getSetting();
        setting.setDefaultServerSmartTag(1);
        setting.setCustomServerAddressSmartTag("127.0.0.1:" + port);
        setting.save();

        User user = new User();
        user.setLogin("admin");
        user.setPassword("admin123");
        user.setToken("test-token");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] done = new boolean[1];
        new TaskLoginWithSynchronize(activity, 0, user, "1.0", result -> done[0] = true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> done[0]);
        // Asserted here because the login callback runs on failure too, setting done all the same.
        assertNotNull("the seed user logged in", ApplicationSupport.getInstance().getUser_2());
        mergeItems(activity);
        return server;
    }

    /** Brings the server's items onto the device, as the item sync does. */
    public static void mergeItems(Activity activity) throws InterruptedException {
        boolean[] done = new boolean[1];
        new TaskMergeAllItems(activity, 0, 0, new ArrayList<>(), result -> done[0] = true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> done[0]);
    }

    /** Answers the camera scan the screen started last with the code read. */
    public static void cameraScan(Activity screen, String code) {
        // Takes the screen's next request for a result; if the screen asked for nothing,
        // getNextStartedActivityForResult gives null and this fails with a NullPointerException.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // SCAN_RESULT is the extra the screen reads the scanned code from.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** Hands the screen a DataWedge read of the code, and waits until the screen has stored it. */
    public static void dataWedgeRead(IDialog_Scanner screen, String code) throws InterruptedException {
        BarcodeReader read = new BarcodeReader();
        read.setBarcodeType(AppInit.SCAN_TYPE.DATAWEDGE);
        read.setBarcode(code);
        screen.OnScannerRFIDResult(java.util.Collections.singletonList(read));
        // The screen shows a dialog while storing the read; its closing marks the end.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a zone, by its name, in the location tree a screen opened. */
    public static void pickZone(Dialog picker, String zoneName) throws InterruptedException {
        RecyclerView tree = picker.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the picker loads when its 20 ms timer ends
        // The tree fills on the main looper, so its first rows may come only after a few rounds.
        waitFor(() -> tree.getAdapter().getItemCount() > 0);
        Set<String> opened = new HashSet<>();
        // Each round opens at most one new node and lays the tree out again; 20 rounds bound the
        // depth and width searched.
        for (int round = 0; round < 20; round++) {
            // A fixed 1080x1920 size so the RecyclerView binds rows without a window.
            tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            tree.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < tree.getChildCount(); i++) {
                View row = tree.getChildAt(i);
                String text = ((TextView) row.findViewById(R.id.tv_node_value)).getText().toString();
                // The tree shows names in capitals and may put text before them, hence the upper
                // case and endsWith.
                if (text.endsWith(zoneName.toUpperCase())) {
                    row.performClick();
                    return;
                }
                // Each node is tapped once, only to open it; the break relays out before reading
                // rows again.
                if (opened.add(text)) {
                    row.performClick();
                    break;
                }
            }
        }
        throw new AssertionError("no zone " + zoneName);
    }

    /** Runs the main looper while the screens' server tasks finish on their threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unlike SeedLogin.waitFor, a timeout fails the test here.
        assertTrue("waited too long", done.getAsBoolean());
    }

    /** Pulls a list down, as the user does to fetch the jobs from the server. */
    public static void pull(SwipeRefreshLayout layout) {
        // SwipeRefreshLayout's private listener field, called directly so no drag gesture is
        // needed.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh();
    }

    /** Waits until the list shows the given number of rows. */
    public static void waitForRows(ListView list, int rows) throws InterruptedException {
        // The adapter is null until the first load sets it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    /** Taps a button of the row that shows the given flow. */
    public static void tapRowButton(ListView list, long flowId, int buttonId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((FlowManager) list.getAdapter().getItem(i)).getId() == flowId) {
                // getView builds a new row rather than the one on screen; the click reaches the
                // listener the adapter bound to that row.
                list.getAdapter().getView(i, null, list).findViewById(buttonId).performClick();
                return;
            }
        }
        throw new AssertionError("no row for flow " + flowId);
    }

    /** Opens the screen the given one started last, with the extras it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Only the next started intent is looked at; anything started before the screen wanted
        // fails the assertion below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertTrue(intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Signs a signature pad with one stroke. */
    public static void sign(View pad) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up within 20 ms, one stroke from (10,10) to (60,40).
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /** Waits for the message that closes a job and taps its OK button. */
    public static void tapOk() throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring bt_yes passes over other dialogs still showing, such as progress ones.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.bt_yes) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
    }

    /** The flow as the server stand-in holds it now. */
    public static FlowManager serverFlow(Activity activity, long id) throws InterruptedException {
        FlowManager[] flow = new FlowManager[1];
        boolean[] done = new boolean[1];
        new TaskDeliveryUnique(activity, 0, id, result -> {
            flow[0] = result;
            done[0] = true;
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> done[0]);
        return flow[0];
    }
}
