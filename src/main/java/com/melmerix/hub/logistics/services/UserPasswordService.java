/*
 * Checks whether the stored user's password has reached the company's expiry age in months. Each
 * start command begins a one-minute countdown. When it finishes, the single stored user, company
 * and company detail rows are read. If expiry is enforced and the age is reached, one broadcast
 * goes out carrying the strong-password flag. Otherwise the countdown restarts, so the check
 * repeats about every minute.
 */
package com.melmerix.hub.logistics.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;

import logistics.hub.melmerix.com.hublib.model.app.Company;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.User;

import org.joda.time.LocalDateTime;
import org.joda.time.Months;

public class UserPasswordService extends Service {

    /**
     * Receivers must register for this action; the boolean extra "PWD_REQ_STR" carries the
     * strong-password requirement.
     */
    public static final String Service_Action = "BROADCAST.ACTION.PASSWORD.EXPIRE";

    /**
     * Static, so it is shared by every timer in the process. It is set just before broadcasting
     * and is not reset in this class, so later checks skip the broadcast and keep rescheduling.
     */
    public static boolean mShowMessagePasswd = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {

            // 60000 ms in 1000 ms ticks. onTick is empty, so only onFinish matters. Every start
            // command adds another independent timer.
            new TimerCheckUserPasswordExpiration(60000, 1000).start();

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /*****************************************************************/

    class TimerCheckUserPasswordExpiration extends CountDownTimer {

        TimerCheckUserPasswordExpiration(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            try {

                final User user = SQLite.select().from(User.class).querySingle();
                final Company company = SQLite.select().from(Company.class).querySingle();
                final CompanyDetail companyDetail = SQLite.select().from(CompanyDetail.class).querySingle();

                // A missing row ends the chain for good because start() is not called.
                if (user == null) return;
                if (company == null) return;
                if (companyDetail == null) return;

                final Date lpu = user.getLastPasswordUpdate();
                // With no update date there is nothing to measure, so it tries again a minute
                // later.
                if (lpu == null) {
                    start();
                    return;
                }

                LocalDateTime localDateTimeLpt = LocalDateTime.fromDateFields(lpu);

                // Only whole months count. A password updated on the 15th and checked on the 14th
                // three months later gives 2, so a limit of 3 is not reached yet.
                Months months = Months.monthsBetween(localDateTimeLpt, LocalDateTime.now());
                int monthsUntilNow = months.getMonths();
                // A null or zero limit turns the check off and stops the timer chain.
                if (companyDetail.getPasswordMonthsExpire() == null) return;
                if (companyDetail.getPasswordMonthsExpire() == 0) return;

                int monthToVerify = companyDetail.getPasswordMonthsExpire() == null ? 999 : companyDetail.getPasswordMonthsExpire();

                boolean enforceExpire = companyDetail.isPasswordEnforceExpire();
                boolean reqStrong = companyDetail.isPasswordRequireStrong();

                if (enforceExpire && monthsUntilNow >= monthToVerify && !mShowMessagePasswd) {

                    mShowMessagePasswd = true;

                    Intent intent = new Intent();
                    intent.setAction(Service_Action);
                    intent.putExtra("PWD_REQ_STR", reqStrong);
                    sendBroadcast(intent);

                } else {
                    // Calling start() on the same CountDownTimer runs a full new 60 s countdown,
                    // which is what makes the check periodic.
                    start();
                }

            } catch (Throwable e) {

                // A failure here also ends the chain, since nothing restarts the timer.
                e.printStackTrace();

            }

        }

    }

}
