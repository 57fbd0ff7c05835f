/*
 * Checks the main menu in two ways. The first test writes Company, CompanyDetail and User rows
 * directly. It then finds UserPasswordService among the services MainActivity started, runs it,
 * and advances the main looper until the password change screen is requested. The second test
 * starts a LogisticsServer, logs in twice through one LogInActivity, and compares the menu ids
 * each user gets.
 */
package com.melmerix.hub.logistics.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.melmerix.hub.logistics.LogInActivity;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.ResetPasswordActivity;
import com.melmerix.hub.logistics.activities.jobs.JobSteps;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.services.UserPasswordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Company;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.User;
import server.LogisticsServer;

/**
 * The main menu starts the password expiry service and opens the password change when the service
 * reports the stored user's password expired; it shows each user the entries their role allows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void anExpiredPasswordOpensThePasswordChange() {
        Company company = new Company();
        company.setId(1);
        company.save();
        // Company 1 enforces expiry after 6 months and requires strong passwords. The last flag is
        // checked later in the reset intent's extra.
        CompanyDetail detail = new CompanyDetail();
        detail.setId(1L);
        detail.setCompanyId(1L);
        detail.setPasswordEnforceExpire(true);
        detail.setPasswordMonthsExpire(6);
        detail.setPasswordRequireStrong(true);
        detail.save();
        User user = new User();
        user.setId(1);
        user.setLogin("admin");
        user.setUserName("Admin");
        // 400L forces long arithmetic: 400 × 24 × 3600 × 1000 = 34,560,000,000 ms, which would
        // overflow int. 400 days is well past the 6-month limit.
        user.setLastPasswordUpdate(new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000));
        user.save();
        // A static field, so it is set explicitly here before the screen is built rather than left
        // at whatever value it already holds.
        UserPasswordService.mShowMessagePasswd = false;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each getNextStartedService call consumes one recorded start, in order; the loop skips
        // other services and ends with null when none are left.
        Intent service = shadowOf(Application.getApplication()).getNextStartedService();
        while (service != null && !UserPasswordService.class.getName().equals(service.getComponent().getClassName()))
            service = shadowOf(Application.getApplication()).getNextStartedService();
        assertNotNull(service);

        // The service is built with the captured intent and then given a start command with flags
        // 0 and start id 1.
        Robolectric.buildService(UserPasswordService.class, service).create().startCommand(0, 1);
        // idleFor runs every main-looper task due within the next 61 seconds, including delayed
        // ones, before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        Intent reset = shadowOf(main).getNextStartedActivity();
        assertNotNull(reset);
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The default of false makes the assertion fail when the extra is missing, so it shows the
        // strong-password rule was passed on.
        assertTrue(reset.getBooleanExtra("PWD_REQ_STR", false));
    }

    @Test
    public void theOperatorAndTheAdminSeeTheMenusOfTheirRoles() throws Exception {
        LogisticsServer server = new LogisticsServer(new File("stubs/server/seed.json"));
        Application.getApplication().getAppSetting();
        SettingDAO.saveDefaultServer(1);
        // The port the server reports is written straight into the custom address.
        SettingDAO.saveCustomServerAddress("localhost:" + server.start(0));
        try {
            // One login screen serves both logins; menuAfterLogin types over whatever the fields
            // held.
            LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
            List<Long> operator = menuAfterLogin(login, "operator", "oper123");
            List<Long> admin = menuAfterLogin(login, "admin", "admin123");

            // The admin sees 25 entries, and every operator entry is among them.
            assertEquals(25, admin.size());
            assertTrue(admin.containsAll(operator));
            // the operator's role lacks geolocation (8) and maintenance (24), not delivery (9)
            assertFalse(operator.contains(8L));
            assertFalse(operator.contains(24L));
            assertTrue(operator.contains(9L));
        } finally {
            server.stop();
        }
    }

    /** The ids of the menu entries the main screen shows after a form login. */
    private static List<Long> menuAfterLogin(LogInActivity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.tv_username)).setText(user);
        ((EditText) login.findViewById(R.id.tv_password)).setText(password);
        // The click starts the login; the MainActivity returned next is where the grid is read.
        login.findViewById(R.id.bt_access).performClick();
        MainActivity main = JobSteps.opened(login, MainActivity.class);
        GridView menu = main.findViewById(R.id.gv_menu);
        List<Long> ids = new ArrayList<>();
        // Ids are collected in adapter order; duplicates would be kept.
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            ids.add(menu.getAdapter().getItemId(i));
        return ids;
    }
}
