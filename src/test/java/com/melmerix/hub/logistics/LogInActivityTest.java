/*
 * Before each test, starts a LogisticsServer from the seed file on a free port and points the
 * app's custom server address at it. It then drives LogInActivity under Robolectric: fill the
 * fields, click the access button, idle the main looper. Outcomes are read from the latest
 * DialogMessageError's text and from the activity's queue of started intents. Login calls finish
 * on other threads, so waitFor alternates sleeps with looper idles until a condition holds.
 */
package com.melmerix.hub.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melmerix.hub.logistics.activities.MainActivity;
import com.melmerix.hub.logistics.activities.settings.Settings2Activity;
import com.melmerix.hub.logistics.activities.sync.SynchronizeItemActivity;
import com.melmerix.hub.logistics.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.WebKey;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import server.LogisticsServer;

/**
 * The start: the launcher screen, its form login against the server stand-in (seed user admin /
 * admin123) and the main menu it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    private LogisticsServer server;

    @Before
    public void startServer() throws Exception {
        // The seed path is relative to the test's working directory.
        server = new LogisticsServer(new File("stubs/server/seed.json"));
        // Port 0 lets the server pick a free port; the returned port goes into the address below.
        int port = server.start(0);
        Application.getApplication().getAppSetting();
        SettingDAO.saveDefaultServer(1);
        // Saved before any activity is built, so every login in the test goes to this server.
        SettingDAO.saveCustomServerAddress("localhost:" + port);
    }

    @After
    public void stopServer() {
        // Runs after each test; the next test starts a new server from the same seed file.
        server.stop();
    }

    @Test
    public void launcherIntentOpensTheLoginForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved through the package manager, so the test checks the
        // screen the manifest launches rather than a named class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume with the launch intent.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        assertTrue(activity instanceof LogInActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_username_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_password_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_access).getVisibility());
    }

    @Test
    public void eachEmptyFieldShowsItsOwnError() {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();

        // The password is filled, so only the empty user name can raise this error. The next step
        // reverses the case.
        login(activity, "", "admin123");
        assertEquals(activity.getString(R.string.app_login_error_username_empty), latestErrorMessage());

        login(activity, "admin", "");
        assertEquals(activity.getString(R.string.app_login_error_password_empty), latestErrorMessage());
        // startedActivity drains the queue, so this finds no MainActivity start from either
        // refused attempt.
        assertNull(startedActivity(activity, MainActivity.class));
    }

    @Test
    public void seedUserLogsInAndTheMainMenuOpens() throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();

        login(activity, "admin", "admin123");
        // Polled, because the token request and the login task finish off the main thread.
        Intent main = waitForStart(activity, MainActivity.class);

        assertNotNull(main);
        // A form login is expected to ask the main screen to sync items; the stored-user start
        // below must not.
        assertTrue(main.getBooleanExtra("SYNC_ITEMS_APP", false));
        assertEquals("admin", Application.getApplication().getAppUser().getLogin());

        // The main screen is built from the very intent the login sent, so it sees the same
        // extras.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        GridView menu = mainActivity.findViewById(R.id.gv_menu);
        assertTrue(menu.getAdapter().getCount() > 0);
        // With that extra, the main screen is expected to start the item sync screen itself.
        assertNotNull(startedActivity(mainActivity, SynchronizeItemActivity.class));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheLoginError() throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        String loginError = activity.getString(R.string.app_login_message_login_error);

        login(activity, "admin", "wrong");
        // The refusal comes back from the server asynchronously, so the test waits for the dialog
        // text.
        waitFor(() -> loginError.equals(latestErrorMessage()));

        assertEquals(loginError, latestErrorMessage());
        assertNull(startedActivity(activity, MainActivity.class));
        // A refused login leaves no app user stored.
        assertNull(Application.getApplication().getAppUser());
    }

    @Test
    public void storedUserWithWebKeyLogsInOnStart() {
        // A stored web key and a user marked for app login are saved before the screen exists, so
        // the screen can act on them during setup.
        WebKey webKey = new WebKey();
        webKey.setId(1);
        webKey.setKey("wk-admin-7f3a2c");
        webKey.save();
        User user = new User();
        user.setId(1);
        user.setLogin("admin");
        user.setUserName("Admin");
        user.setWebKey(webKey);
        user.setLoginApp(true);
        user.save();

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();

        // No fields are filled or clicked; the main screen must start during setup alone.
        Intent main = startedActivity(activity, MainActivity.class);
        assertNotNull(main);
        assertFalse(main.hasExtra("SYNC_ITEMS_APP"));
        // The login screen finishes itself after handing over.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void portugueseChosenInTheLoginSettingsShowsTheLoginInPortuguese() {
        ActivityController<LogInActivity> login = Robolectric.buildActivity(LogInActivity.class).setup();
        // The settings button is expected to start Settings2Activity, whose intent is reused
        // below.
        login.get().findViewById(R.id.bt_config).performClick();
        Intent open = startedActivity(login.get(), Settings2Activity.class);
        // Pause and stop the login screen, as happens when settings covers it.
        login.pause().stop();

        ActivityController<Settings2Activity> settings = Robolectric.buildActivity(Settings2Activity.class, open).setup();
        settings.get().findViewById(R.id.rb_language_portuguese).performClick();
        // Choosing the language shows a confirmation dialog; yes applies the choice.
        ShadowDialog.getLatestDialog().findViewById(logistics.hub.smartx.com.hublib.R.id.bt_yes).performClick();
        // Runs main-looper tasks posted with delays of up to 200 ms, so delayed work after the
        // confirmation completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settings.get().onBackPressed();
        // Brings the same login screen back, as when returning from settings.
        login.restart().resume();

        login(login.get(), "", "");
        // The error shown by the returned screen must already be Portuguese.
        assertEquals("Informe o nome de usuário.", latestErrorMessage());
        LogInActivity next = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // A newly built login screen must also show its button text in Portuguese.
        assertEquals("Entrar", ((TextView) next.findViewById(R.id.bt_access)).getText().toString());
    }

    private static void login(LogInActivity activity, String userName, String password) {
        ((EditText) activity.findViewById(R.id.tv_username)).setText(userName);
        ((EditText) activity.findViewById(R.id.tv_password)).setText(password);
        // The click runs the handler; the idle below then runs work it posted to the main looper,
        // such as showing a dialog.
        activity.findViewById(R.id.bt_access).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowDialog keeps the last dialog shown, so a dialog from an earlier step stays latest
     * until another one appears.
     */
    private static String latestErrorMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any other kind of dialog counts as no error.
        if (!(dialog instanceof DialogMessageError))
            return null;
        return ((TextView) dialog.findViewById(logistics.hub.smartx.com.hublib.R.id.tv_message_text)).getText().toString();
    }

    /** The next started activity of the given class, skipping any other started before it; null if none. */
    private static Intent startedActivity(Activity activity, Class<?> screen) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents skipped here are gone
        // for later calls.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName()))
                return intent;
        }
        return null;
    }

    private static Intent waitForStart(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The found intent is kept through the array, because startedActivity consumes it and a
        // lambda can only assign into an effectively final holder.
        waitFor(() -> (started[0] = startedActivity(activity, screen)) != null);
        return started[0];
    }

    /** Runs the main looper while the login's token request and server task finish on their threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds. A timeout returns quietly, so callers
        // assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
