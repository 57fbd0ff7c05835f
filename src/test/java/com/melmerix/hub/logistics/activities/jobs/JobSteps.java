package com.melmerix.hub.logistics.activities.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.URL;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;

/**
 * Beside JobTestSupport: a finished screen's result handed back to the screen that started it,
 * and what the server stand-in holds now, read on a GET route as the admin user.
 */
public final class JobSteps {

    private JobSteps() {
    }

    public static void returnResult(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The data of the server's answer to a GET of this route; the /mobile routes stand under /ws. */
    public static JsonNode serverGet(String route) throws Exception {
        String url = "http://" + ApplicationSupport.getInstance().getAppSetting().getCustomServerAddress()
                + (route.startsWith("/mobile/") ? "/ws/" : "/api/") + "wk-admin-7f3a2c" + route;
        try (InputStream in = new URL(url).openStream()) {
            return new ObjectMapper().readTree(in).path("data");
        }
    }
}
