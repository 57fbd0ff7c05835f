/*
 * One test makes a full change against a server started from the seed file. It logs in through
 * TaskLoginWithSynchronize, opens ResetPasswordActivity, tries a wrong current password, then the
 * right one, and checks the stored user and that the server accepts only the new password
 * afterwards. The other test opens the screen with and without the PWD_REQ_STR extra and checks
 * each rule's message with no server running. Helpers fill the three fields and click, and read
 * the latest error dialog as the login tests do.
 */
package com.melmerix.hub.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerix.hub.logistics.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.json.JSonLogin;
import logistics.hub.smartx.com.hublib.async.TaskLoginWithSynchronize;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import server.LogisticsServer;

/**
 * The password change screen: its rules refuse before any server call, and a valid change reaches
 * the server stand-in, which then takes the new password at the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void theChangeReachesTheServerAndTheNewPasswordLogsIn() throws Exception {
        // The server is stopped in the finally block, so a failed assertion still frees its port.
        LogisticsServer server = new LogisticsServer(new File("stubs/server/seed.json"));
        try {
            Application.getApplication().getAppSetting();
            SettingDAO.saveDefaultServer(1);
            // Port 0 lets the server choose; the returned port becomes the custom server address.
            SettingDAO.saveCustomServerAddress("localhost:" + server.start(0));
            // Logs in with the seed password first, so the app has a user when the change screen
            // opens.
            assertTrue(login("admin", "admin123"));
            ResetPasswordActivity activity = open(false);

            change(activity, "wrong", "Secret123", "Secret123");
            // The server's refusal arrives off the main thread, so the test waits for the dialog
            // text.
            waitFor(() -> activity.getString(R.string.app_reset_password_error).equals(latestErrorMessage()));
            assertEquals(activity.getString(R.string.app_reset_password_error), latestErrorMessage());
            // A refused change leaves the screen open.
            assertFalse(activity.isFinishing());

            // Taken before the change. The check below allows the stored update time to be up to
            // 1000 ms earlier than this.
            long before = System.currentTimeMillis();
            change(activity, "admin123", "Secret123", "Secret123");
            // A successful change finishes the screen.
            waitFor(activity::isFinishing);
            assertTrue(activity.isFinishing());
            User user = Application.getApplication().getAppUser();
            assertEquals("Secret123", user.getPassword());
            assertTrue(user.getLastPasswordUpdate().getTime() >= before - 1000);

            // After the change, the server must refuse the old password and take the new one.
            assertFalse(login("admin", "admin123"));
            assertTrue(login("admin", "Secret123"));
        } finally {
            server.stop();
        }
    }

    /** No user is stored and no server runs: a change that got past the rules would throw. */
    @Test
    public void eachRuleRefusesBeforeTheServer() {
        // Without the strong-password extra, the strength section is hidden.
        ResetPasswordActivity weakAllowed = open(false);
        assertEquals(View.GONE, weakAllowed.findViewById(R.id.layout_strong_pwd).getVisibility());
        // Each step leaves exactly one rule broken, so each message shown belongs to that rule
        // alone.
        change(weakAllowed, "", "Secret123", "Secret123");
        assertEquals(weakAllowed.getString(R.string.app_reset_password_error_current_empty), latestErrorMessage());
        change(weakAllowed, "admin123", "", "Secret123");
        assertEquals(weakAllowed.getString(R.string.app_reset_password_error_new_empty), latestErrorMessage());
        change(weakAllowed, "admin123", "Secret123", "");
        assertEquals(weakAllowed.getString(R.string.app_reset_password_error_confirm_empty), latestErrorMessage());
        change(weakAllowed, "admin123", "Secret123", "Secret124");
        assertEquals(weakAllowed.getString(R.string.app_reset_password_error_mismatch), latestErrorMessage());

        ResetPasswordActivity strong = open(true);
        assertEquals(View.VISIBLE, strong.findViewById(R.id.layout_strong_pwd).getVisibility());
        // Each candidate differs from the accepted Secret123 in one way: shorter, or in letter
        // case, or letters in place of digits.
        for (String weak : new String[]{"Secret1", "secret123", "SECRET123", "Secretabc"}) {
            change(strong, "admin123", weak, weak);
            assertEquals(strong.getString(R.string.app_reset_password_weak), ((TextView) strong.findViewById(R.id.password_strength)).getText().toString());
            assertEquals(strong.getString(R.string.app_reset_password_strong_rule), latestErrorMessage());
        }
        ((EditText) strong.findViewById(R.id.tv_new_password)).setText("Secret123");
        assertEquals(strong.getString(R.string.app_reset_password_strong), ((TextView) strong.findViewById(R.id.password_strength)).getText().toString());
        // The hidden progress bar shows that no request was started by any refused attempt.
        assertEquals(View.GONE, strong.findViewById(R.id.progressBar).getVisibility());
        assertFalse(strong.isFinishing());
    }

    private static ResetPasswordActivity open(boolean requireStrong) {
        // PWD_REQ_STR selects whether the strong-password rules apply.
        Intent intent = new Intent(Application.getApplication(), ResetPasswordActivity.class).putExtra("PWD_REQ_STR", requireStrong);
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }

    private static void change(ResetPasswordActivity activity, String current, String newPassword, String confirm) {
        ((EditText) activity.findViewById(R.id.tv_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.tv_new_password)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.tv_confirm_password)).setText(confirm);
        activity.findViewById(R.id.bt_change_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's login task; true when the server took the password. */
    private static boolean login(String userName, String password) throws InterruptedException {
        // Only the fields the login task reads are filled, including a fixed token.
        User user = new User();
        user.setLogin(userName);
        user.setPassword(password);
        user.setToken("test-token");
        JSonLogin[] result = new JSonLogin[1];
        // A bare activity only hosts the task.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback stores the server's answer for the poll below. The thread-pool executor
        // runs the task off the main thread.
        new TaskLoginWithSynchronize(activity, 0, user, "1.0", login -> result[0] = login)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> result[0] != null);
        assertNotNull(result[0]);
        // A missing success value counts as false.
        return Boolean.TRUE.equals(result[0].getSuccess());
    }

    private static String latestErrorMessage() {
        // Only a DialogMessageError counts; a dialog from an earlier step stays latest until
        // another appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof DialogMessageError))
            return null;
        return ((TextView) dialog.findViewById(logistics.hub.smartx.com.hublib.R.id.tv_message_text)).getText().toString();
    }

    /** Runs the main looper while the server tasks finish on their threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds. A timeout returns quietly, so callers
        // assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
