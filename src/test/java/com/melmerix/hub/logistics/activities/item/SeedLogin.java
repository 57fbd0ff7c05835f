package com.melmerix.hub.logistics.activities.item;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.async.TaskLoginWithSynchronize;
import logistics.hub.smartx.com.hublib.async.TaskMergeAllItems;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import server.LogisticsServer;

/**
 * The item screens' tests start from here: the server stand-in on a free port, the app pointed at
 * it, the seed user logged in through the app's own login task (user, permissions, locations) and
 * the server's items with their reference data merged in by the app's merge task.
 */
final class SeedLogin {

    static LogisticsServer start() throws Exception {
        LogisticsServer server = new LogisticsServer(new File("stubs/server/seed.json"));
        int port = server.start(0);
        ApplicationSupport.getInstance().getAppSetting();
        SettingDAO.saveDefaultServer(1);
        SettingDAO.saveCustomServerAddress("127.0.0.1:" + port);

        User user = new User();
        user.setLogin("admin");
        user.setPassword("admin123");
        user.setToken("test-token");
        // A one-element array, because the callback lambda can only capture effectively final
        // locals.
        boolean[] done = new boolean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TaskLoginWithSynchronize(activity, 0, user, "1.0", result -> done[0] = true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> done[0]);
        // Checked here because waitFor gives up without failing.
        assertTrue("the seed user logged in", ApplicationSupport.getInstance().getUser_2() != null);

        boolean[] merged = new boolean[1];
        new TaskMergeAllItems(activity, 0, 0, new ArrayList<>(), result -> merged[0] = true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> merged[0]);
        // At least one merged item shows the merge task finished with data.
        assertTrue("the seed items merged", ItemDAO.count() > 0);
        return server;
    }

    /** The next started activity of the given screen, skipping any other intent started before it; null if none. */
    static Intent started(Activity activity, Class<?> screen) {
        // Each intent read is taken off the queue; the non-matching ones skipped are gone for
        // later calls.
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName()))
                return intent;
        return null;
    }

    /** Runs the main looper while the screens' server tasks finish on their threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s; it returns quietly on timeout, so callers
        // assert the outcome themselves.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
