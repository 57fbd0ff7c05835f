/*
 * Formats, parses and compares dates for the app. Day-month order comes from the Setting held by
 * ApplicationSupport: language type 1 gives dd/MM, and any other type or no setting gives MM/dd.
 * Each formatter and parser rereads the setting on every call. The comparison helpers exist for
 * both java.util.Date and Joda DateTime and treat a null reference date as satisfied, which lets
 * dtBetween take open ranges. showDatePicker hands the chosen day back through IDateTimePicker.
 */
package logistics.hub.smartx.com.hublib.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.melmerix.com.hublib.model.app.Setting;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DateUtils {

    public static final String DEFAULT_TIMEZONE = "UTC";

    /**
     * Returns the pattern that formatDateTimeToString uses: day 5 of month 3 reads 05/03 under
     * language type 1 and 03/05 otherwise, followed by a 24-hour HH:mm.
     */
    public static String getDateTimeFormat() {

        Setting appSetting = ApplicationSupport.getInstance().getAppSetting();
        if (appSetting != null && appSetting.getLanguageType().intValue() == 1)
            return "dd/MM/yyyy HH:mm";
        else
            return "MM/dd/yyyy HH:mm";
    }

    public static String formatDateTimeToString(Date date) {
        if (date == null) return "";
        Setting appSetting = ApplicationSupport.getInstance().getAppSetting();
        String pattern = "MM/dd/yyyy HH:mm";
        if (appSetting != null && appSetting.getLanguageType().intValue() == 1)
            pattern = "dd/MM/yyyy HH:mm";

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    public static String formatDateToString(Date date) {
        if (date == null) return "";
        Setting appSetting = ApplicationSupport.getInstance().getAppSetting();
        String pattern = "MM/dd/yyyy";
        if (appSetting != null && appSetting.getLanguageType().intValue() == 1)
            pattern = "dd/MM/yyyy";

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Takes the absolute gap in milliseconds, so argument order does not matter, and truncates to
     * whole days: 47 hours gives 1, 23 hours gives 0.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = Math.abs(d2.getTime() - d1.getTime());
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Both ends are inclusive, and a null bound always passes because the helpers return true for
     * a null reference date. Checking 10 against bounds null and 5 passes the lower side but fails
     * the upper, so the result is false. A null date to check is never between.
     */
    public static boolean dtBetween(Date dtCheckDate, Date dtFirstDate, Date dtSecondDate) {
        if (dtCheckDate == null) return false;
        return (dtAfter(dtCheckDate, dtFirstDate) || dtEquals(dtCheckDate, dtFirstDate)) && (dtBefore(dtCheckDate, dtSecondDate) || dtEquals(dtCheckDate, dtSecondDate));
    }

    public static boolean dtBetween(DateTime dtCheckDate, DateTime dtFirstDate, DateTime dtSecondDate) {
        if (dtCheckDate == null) return false;
        return (dtAfter(dtCheckDate, dtFirstDate) || dtEquals(dtCheckDate, dtFirstDate)) && (dtBefore(dtCheckDate, dtSecondDate) || dtEquals(dtCheckDate, dtSecondDate));
    }

    /**
     * A null date to check is never after anything, while a null reference date makes the result
     * true; every helper below follows the same rule.
     */
    public static boolean dtAfter(Date dtCheckDate, Date dtFirstDate) {
        if (dtCheckDate == null) return false;
        if (dtCheckDate != null && dtFirstDate == null) return true;
        return dtCheckDate.after(dtFirstDate);
    }

    public static boolean dtAfter(DateTime dtCheckDate, DateTime dtFirstDate) {
        if (dtCheckDate == null) return false;
        if (dtCheckDate != null && dtFirstDate == null) return true;
        return dtCheckDate.isAfter(dtFirstDate);
    }

    public static boolean dtBefore(Date dtCheckDate, Date dtFirstDate) {
        if (dtCheckDate == null) return false;
        if (dtCheckDate != null && dtFirstDate == null) return true;
        return dtCheckDate.before(dtFirstDate);
    }

    public static boolean dtBefore(DateTime dtCheckDate, DateTime dtFirstDate) {
        if (dtCheckDate == null) return false;
        if (dtCheckDate != null && dtFirstDate == null) return true;
        return dtCheckDate.isBefore(dtFirstDate);
    }

    public static boolean dtEquals(Date dtCheckDate, Date dtFirstDate) {
        if (dtCheckDate == null) return false;
        if (dtCheckDate != null && dtFirstDate == null) return true;
        return dtCheckDate.equals(dtFirstDate);
    }

    /**
     * Joda's equals also compares the chronology, so one instant held in two different zones is
     * not equal here.
     */
    public static boolean dtEquals(DateTime dtCheckDate, DateTime dtFirstDate) {
        if (dtCheckDate == null) return false;
        if (dtCheckDate != null && dtFirstDate == null) return true;
        return dtCheckDate.equals(dtFirstDate);
    }

    /**
     * Null or empty input returns the current moment, while unparseable text returns null.
     * SimpleDateFormat is lenient by default, so month 13 under MM/dd rolls over into January of
     * the next year. Parsing uses the device's default zone.
     */
    public static Date convertStringToDate(String value) {
        try {
            if (value == null) return new Date();
            if (StringUtils.isEmpty(value)) return new Date();

            Setting appSetting = ApplicationSupport.getInstance().getAppSetting();
            String pattern = "MM/dd/yyyy";
            if (appSetting != null && appSetting.getLanguageType().intValue() == 1)
                pattern = "dd/MM/yyyy";

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return simpleDateFormat.parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs the same steps as convertStringToDate, so both return the same result for any input.
     */
    public static Date convertStringToDateBasic(String value) {
        try {
            if (value == null) return new Date();
            if (StringUtils.isEmpty(value)) return new Date();

            Setting appSetting = ApplicationSupport.getInstance().getAppSetting();
            String pattern = "MM/dd/yyyy";
            if (appSetting != null && appSetting.getLanguageType().intValue() == 1)
                pattern = "dd/MM/yyyy";

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return simpleDateFormat.parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null date makes format throw; that exception is caught and an empty string returned, as
     * with any other failure.
     */
    public static String convertDateToStringBasic(Date value) {
        try {
            Setting appSetting = ApplicationSupport.getInstance().getAppSetting();
            String pattern = "MM/dd/yyyy";
            if (appSetting != null && appSetting.getLanguageType().intValue() == 1)
                pattern = "dd/MM/yyyy";

            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getDefault());

            return dateFormat.format(value);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses a fixed year-month-day order whatever the language setting, in the default zone; a null
     * date gives an empty string.
     */
    public static String convertDateToStringQuery(Date value) {
        try {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.format(value);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Null stays null, and an empty zone id falls back to UTC; TimeZone.getTimeZone turns an
     * unknown id into GMT.
     */
    public static Date fixDateTimeZone(Date date, String timeZone){

        if (date == null) return null;

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(StringUtils.isEmpty(timeZone) ? "UTC" : timeZone));
        cal.setTime(date);
        return cal.getTime();
    }

    /**
     * Joda's LocalDate.now uses the default zone and toDate gives the start of that day; a
     * negative count moves forward in time.
     */
    public static Date getDateMinusDays(int days) {
        return LocalDate.now().minusDays(days).toDate();
    }

    /**
     * Opens the picker at oldDate, or at today when it is null, and returns the picked day through
     * response; any failure before or during show is only printed.
     */
    public static void showDatePicker(Context context, Date oldDate, IDateTimePicker response) {

        try {
            final Calendar c = Calendar.getInstance();
            c.setTime(oldDate == null ? new Date() : oldDate);

            // The context must be a FragmentActivity, else the cast throws and is only logged.
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();

            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            // The picker reports months from 0, Joda from 1. Year, month and day
                            // are given together, so every date the picker offers is accepted.
                            LocalDate dateTime = new LocalDate(year, monthOfYear + 1, dayOfMonth);
                            response.OnDateTimePicker(dateTime.toDate());
                        }
                    }, c);

            // CAL is the fragment tag the dialog is added under.
            dpd.show(fragmentManager, "CAL");

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback that receives the day picked in showDatePicker, at midnight in the default zone.
     */
    public interface IDateTimePicker {
        void OnDateTimePicker(Date date);
    }

    /**
     * Parses year-month-day text in the default zone; on a ParseException it prints the trace and
     * returns the current moment.
     */
    public static Date createDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();

            return new Date();
        }
    }

    /**
     * Formats in the default locale and zone on a 24-hour clock; a null date makes setTime throw.
     */
    public static String getDateInternationalComplete(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(cal.getTime());
    }
    /**
     * Same fields as getDateInternationalComplete with no separators, so a four-digit year yields
     * 14 digits.
     */
    public static String getDateInternationalCompleteWithoutSeparators(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        return sdf.format(cal.getTime());
    }

    /**
     * pTime is a count of seconds, so 3725 gives 01:02:05. Hours do not wrap at 24, so 90000 gives
     * 25:00:00.
     */
    public static String calculateTimeRemaining(long pTime) {
        long hours = pTime / 3600;
        long minutes = pTime % 3600 / 60;
        long seconds = pTime % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

}
