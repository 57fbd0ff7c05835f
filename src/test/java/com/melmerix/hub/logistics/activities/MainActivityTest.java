package com.melmerix.hub.logistics.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melmerix.hub.logistics.ResetPasswordActivity;
import com.melmerix.hub.logistics.app.Application;
import com.melmerix.hub.logistics.services.UserPasswordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Date;

import logistics.hub.melmerix.com.hublib.model.app.Company;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.User;

/**
 * The main menu starts the password expiry service and opens the password change when the service
 * reports the stored user's password expired.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void anExpiredPasswordOpensThePasswordChange() {
        Company company = new Company();
        company.setId(1);
        company.save();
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
        user.setLastPasswordUpdate(new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000));
        user.save();
        UserPasswordService.mShowMessagePasswd = false;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent service = shadowOf(Application.getApplication()).getNextStartedService();
        while (service != null && !UserPasswordService.class.getName().equals(service.getComponent().getClassName()))
            service = shadowOf(Application.getApplication()).getNextStartedService();
        assertNotNull(service);

        Robolectric.buildService(UserPasswordService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        Intent reset = shadowOf(main).getNextStartedActivity();
        assertNotNull(reset);
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("PWD_REQ_STR", false));
    }
}
