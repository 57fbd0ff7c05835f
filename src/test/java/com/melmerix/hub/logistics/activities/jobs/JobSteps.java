package com.melmerix.hub.logistics.activities.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.function.Predicate;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;

/**
 * Beside JobTestSupport: the screen a screen opened (passing by the permission requests the
 * screens start too), a result handed back to the screen that asked for it, and what the server
 * stand-in holds now, read on a GET route as the admin user.
 */
public final class JobSteps {

    private JobSteps() {
    }

    /** Waits until {@code from} opens a screen of this type, and creates and shows it. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, openedIntent(from, type)).setup().get();
    }

    /** Waits until {@code from} opens a screen of this type: the intent it opened it with. */
    public static Intent openedIntent(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        JobTestSupport.waitFor(() -> {
            // Started intents that are not of this type are taken off the queue and dropped, such
            // as permission requests.
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; )
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName()))
                    found[0] = intent;
            return found[0] != null;
        });
        // Not null here: JobTestSupport.waitFor fails the test if nothing matched.
        return found[0];
    }

    /** Hands {@code from} the result of the request it made that matches. */
    public static void answer(Activity from, Predicate<Intent> request, int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(from).getNextStartedActivityForResult();
            // Fails instead of looping once the queue is empty; requests that do not match are
            // dropped.
            assertNotNull("no such request", asked);
        } while (!request.test(asked.intent));
        shadowOf(from).receiveResult(asked.intent, resultCode, data);
        // Runs what the screen posted while handling the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that opened it. */
    public static void returnResult(Activity from, Activity finished) {
        // The result is only set once the finished screen has called finish.
        assertTrue(finished.isFinishing());
        answer(from, intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(finished.getClass().getName()),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The data of the server's answer to a GET of this route; the /mobile routes stand under /ws. */
    public static JsonNode serverGet(String route) throws Exception {
        // "/mobile/items" goes under /ws/, any other route under /api/, each followed by the fixed
        // path segment and the route.
        String url = "http://" + ApplicationSupport.getInstance().getAppSetting().getCustomServerAddress()
                + (route.startsWith("/mobile/") ? "/ws/" : "/api/") + "wk-admin-7f3a2c" + route;
        try (InputStream in = new URL(url).openStream()) {
            // Jackson's path gives a missing node, not null, when the answer has no "data".
            return new ObjectMapper().readTree(in).path("data");
        }
    }
}
