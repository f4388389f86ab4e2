/*
 * Formats and parses the app's date strings with SimpleDateFormat under Locale.UK and the default
 * time zone. The formatting helpers build a new formatter on each call. Reading goes through
 * parse, which picks the pattern by string length. A failed read ends as null, 0, "" or the
 * caller's fallback, never as a ParseException.
 */
package nz.co.lorrovik.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date strings as the app stores and shows them. Stored dates use ISO_FORMATTER
 * (yyyy-MM-dd'T'HH:mm:ss, local time), which sorts correctly as text.
 */
public class PrettyDate {

    public static final SimpleDateFormat ISO_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);

    public static String now() {
        return toString(System.currentTimeMillis());
    }

    public static String toString(long millis) {
        // A new formatter per call, so callers on different threads share no formatter state.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).format(new java.util.Date(millis));
    }

    public static String localDate(java.util.Date date) {
        return toString(date.getTime());
    }

    /**
     * The first of January, n years before this one, as yyyy-MM-dd.
     */
    public static String getFirstDayOfYearNYearsAgo(int n) {
        // Only the year comes from the calendar: for current year Y and n=2 the result is
        // (Y-2)-01-01, and %04d pads the year to four digits.
        return String.format(Locale.UK, "%04d-01-01", Calendar.getInstance().get(Calendar.YEAR) - n);
    }

    public static String getFormattedDateToday(SimpleDateFormat format) {
        return format.format(new java.util.Date());
    }

    /**
     * Joins the two parts with a literal T, so a yyyy-MM-dd date and an HH:mm:ss time give the
     * form parse reads. Neither part is checked.
     */
    public static String eventDateTime(String date, String time) {
        return date + "T" + time;
    }

    /**
     * Whole days from the first date to the second; a null second date means now.
     */
    public static long calculateDaysBetweenTwoDates(String from, String to) {
        java.util.Date start = parse(from);
        java.util.Date end = to == null ? new java.util.Date() : parse(to);
        // An unreadable value on either side gives 0, the same as no difference at all.
        if (start == null || end == null) {
            return 0;
        }
        // toDays truncates toward zero, so two times 36 hours apart give 1, and a second date
        // earlier than the first gives a negative count.
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    /**
     * An ISO date-time, or a plain yyyy-MM-dd date, shown in the given pattern; "" if unreadable.
     */
    public static String reformatDate(String value, String outPattern) {
        java.util.Date date = parse(value);
        // Any input parse accepts, a date-time or a plain date, is shown in outPattern; a null or
        // unreadable value gives "".
        return date == null ? "" : new SimpleDateFormat(outPattern, Locale.UK).format(date);
    }

    public static String reformatDate(String value, String inPattern, String outPattern) {
        // Passes "" as the fallback, so a null or unparsable value gives "".
        return reformatDate(value, new SimpleDateFormat(inPattern, Locale.UK), outPattern, "");
    }

    public static String reformatDate(String value, SimpleDateFormat in, String outPattern, String fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            // Only ParseException is caught; a malformed outPattern still throws
            // IllegalArgumentException from the SimpleDateFormat constructor.
            return new SimpleDateFormat(outPattern, Locale.UK).format(in.parse(value));
        } catch (ParseException e) {
            return fallback;
        }
    }

    public static String reformatLocalDateTime(String value, String outPattern) {
        // Same path as reformatDate(value, outPattern), so plain dates are accepted here too.
        return reformatDate(value, outPattern);
    }

    private static java.util.Date parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            // yyyy-MM-dd is exactly 10 characters, so a plain date takes the short pattern and
            // anything longer takes the date-time one. DateFormat.parse reads from the start and
            // ignores trailing text, so characters after the seconds are accepted.
            return value.length() > 10
                    ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).parse(value)
                    : new SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static class Date {
        /**
         * month counts from 1, as DatePickerFragment and MonthPickerFragment hand it on.
         */
        public static String of(int year, int month, int day, String pattern) {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the fields taken from the current moment, so the result is at midnight
            // with no leftover milliseconds.
            calendar.clear();
            // Calendar months count from 0, hence month - 1: month 3 becomes index 2, March.
            calendar.set(year, month - 1, day);
            return new SimpleDateFormat(pattern, Locale.UK).format(calendar.getTime());
        }
    }

    public static class Time {
        public static String of(int hour, int minute, String pattern) {
            Calendar calendar = Calendar.getInstance();
            // After clear(), the date fields stay at the Calendar's defaults, so only the hour and
            // minute carry meaning in the output.
            calendar.clear();
            // HOUR_OF_DAY takes 0-23, so hour 14 with minute 5 formats as 14:05 under HH:mm.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            return new SimpleDateFormat(pattern, Locale.UK).format(calendar.getTime());
        }
    }
}
