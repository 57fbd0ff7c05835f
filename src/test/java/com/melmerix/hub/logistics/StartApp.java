/*
 * Starts a LogisticsServer from the seed file, writes its localhost address into the app's
 * settings, then builds the launcher activity under Robolectric and pictures it. Both the main
 * server address and the smart-tag address are set before any screen is built, so the first screen
 * already talks to the local server. An optional second phase types the credentials, clicks the
 * access button and polls the main looper until an activity start is recorded. The finally block
 * stops the server on every exit, including both early returns and any exception.
 */
package com.melmerix.hub.logistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.melmerix.hub.logistics.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import server.LogisticsServer;

/**
 * The README's start command (not a test: surefire's default names leave it out; run it with
 * -Dtest=StartApp). Starts the server stand-in, points the app's settings at it, opens the screen of
 * the manifest's launcher intent and saves its picture in target/start-login.png. With
 * -Dstart.login=USER -Dstart.password=PASSWORD it logs in through the form and saves the screen that
 * opens in target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LogisticsServer server = new LogisticsServer(new File("stubs/server/seed.json"));
        // start.port defaults to 0; the port that start returns, not the one requested, is what
        // goes into the settings and the log.
        int port = server.start(Integer.getInteger("start.port", 0));
        System.out.println("Server stand-in on port " + port);
        try {
            // The result is discarded; only the call is needed before the DAO writes below.
            Application.getApplication().getAppSetting();
            // Selects server choice 1 and stores the local server's address; port 38017, for
            // example, is saved as localhost:38017.
            SettingDAO.saveDefaultServer(1);
            SettingDAO.saveCustomServerAddress("localhost:" + port);
            // The smart-tag message host is the same stand-in, set as Settings' Apply sets it.
            Setting setting = SettingDAO.getSetting();
            setting.setDefaultServerSmartTag(1);
            setting.setCustomServerAddressSmartTag("localhost:" + port);
            // One save writes both smart-tag fields set on this Setting row.
            setting.save();

            Context context = RuntimeEnvironment.getApplication();
            // This is null if the manifest declares no launcher activity, and the next line would
            // then throw a NullPointerException.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class is loaded by its component name; asSubclass throws ClassCastException if
            // it is not an Activity.
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so its views exist
            // before the picture is taken.
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            picture(activity, "target/start-login.png");

            String login = System.getProperty("start.login");
            // Without a login property, the run ends after the first picture; the finally block
            // still stops the server.
            if (login == null)
                return;
            ((EditText) activity.findViewById(R.id.tv_username)).setText(login);
            ((EditText) activity.findViewById(R.id.tv_password)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.bt_access).performClick();
            Intent next = null;
            // The loop polls at most 200 times with a 50 ms sleep each, about 10 seconds in all.
            // Each round idles the main looper so that posted login callbacks run, then takes the
            // next recorded activity start.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                // An intent with no component is dropped, and polling continues;
                // getNextStartedActivity has already consumed it.
                if (next != null && next.getComponent() == null)
                    next = null;
            }
            // Timed out: the login screen is saved under the main screen's file name, and the
            // message says so.
            if (next == null) {
                picture(activity, "target/start-main.png");
                System.out.println("No screen opened after the login; target/start-main.png shows the login screen.");
                return;
            }
            Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The opened activity is built with the captured intent, so it receives the extras the
            // login screen put in it.
            picture(Robolectric.buildActivity(opened, next).setup().get(), "target/start-main.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Renders the whole window off screen into a PNG at the given path.
     */
    private static void picture(Activity activity, String path) throws Exception {
        // Idling first runs pending posts, so the drawn state includes them.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // EXACTLY forces the decor view to the full display size, whatever its content asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        // Layout must follow measure and come before draw; otherwise the children have no bounds
        // and draw nothing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 uses 4 bytes per pixel: a 320×470 screen takes 601,600 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist;
        // try-with-resources closes the file even when compress fails.
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path + " (" + activity.getClass().getSimpleName() + ")");
    }
}
