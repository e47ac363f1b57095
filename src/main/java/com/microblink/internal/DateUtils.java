package com.microblink.internal;

import com.microblink.DateTime;
import com.microblink.TypeValueUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class which supports parsing and formatting of date and time data.
 */
public final class DateUtils {

    private static final String TAG = "DateUtils";

    private DateUtils() {
    }

    /**
     * The int product is 86,400,000, which fits in an int, so it is computed without overflow
     * before widening to long.
     */
    public static final long DAY_IN_MILLISECONDS = 24 * 3600 * 1000;

    public static final String LONG_DATE_TIME_FORMATTER = "dd-MM-yyyy'T'HH:mm:ssZZZ";

    public static final String SHORT_DATE_FORMATTER = "MM/dd/yyyy";

    private static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    private static final SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Tried in this order by parseDateTime(String), and the first format that parses wins.
     * SimpleDateFormat is lenient and parses a prefix, so "MM/dd/yyyy" input with a time would
     * already match an earlier entry only if it had the time. The shared instances are not
     * thread-safe.
     */
    private static final SimpleDateFormat[] supportedFormats = new SimpleDateFormat[]{
            new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US),
            new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US),
            SHORT_DATE_FORMAT,
            SHORT_TIME_FORMAT,
            new SimpleDateFormat(LONG_DATE_TIME_FORMATTER, Locale.US)
    };

    public static Date datePlusTime(final String dateStr, final String timeStr) {

        try {
            final boolean timeEmpty = Utility.isNullOrEmpty(timeStr);
            final boolean dateEmpty = Utility.isNullOrEmpty(dateStr);

            // With a time present, both parts are joined and parsed as "MM/dd/yyyy HH:mm". A time
            // without a date gives null rather than a time-only Date.
            if (!timeEmpty) {
                final String dateAndTime = (dateEmpty ? null : dateStr + " " + timeStr);
                return Utility.isNullOrEmpty(dateAndTime) ? null : parseDateTime(dateAndTime, "MM/dd/yyyy HH:mm");
            }
            // Without a time, only the date is parsed. If both are null or empty, the result is
            // null.
            return dateEmpty ? null : parseDateTime(dateStr, "MM/dd/yyyy");
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Builds a DateTime from separately recognised date and time strings. The result is null when
     * neither part yields a usable value.
     */
    public static DateTime dateTimeFromSources(final String date, float dateConfidence, final String time, float timeConfidence) {
        DateTime out = null;
        if (!Utility.isNullOrEmpty(date)) {
            try {
                final Date d = parseDateTime(date);
                // Dates not before the current moment are dropped, so a parsed future date
                // contributes nothing, but the time may still be set.
                if (d != null && d.before(new Date())) {
                    out = new DateTime()
                            .dateTime(d)
                            .date(TypeValueUtils.valueOf(shortDate(d), dateConfidence));
                }

            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }

        }


        if (!Utility.isNullOrEmpty(time)) {
            try {
                final Date t = parseDateTime(time);
                if (t != null) {
                    // A time alone still produces a DateTime, with only its time field set.
                    if (out == null) {
                        out = new DateTime();
                    }
                    out.time(TypeValueUtils.valueOf(shortTime(t), timeConfidence));
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }

        return out;
    }

    /**
     * Formats a date as given format.
     *
     * @param format the format string (see SimpleDateFormat)
     * @param date   the date to format
     * @return the formatted date or null if formatting failed
     */
    public static String dateToString(String format, Date date) {
        try {
            return new SimpleDateFormat(format, Locale.US).format(date);
        } catch (Exception e) {
            Logger.i(TAG, e.toString());
        }
        return null;
    }

    /**
     * Method which tries to parse given string into Date object. Given string can represent whole DateTime,
     * only Date or only time and <code>parseDateTime</code> will return Date no matter which one is
     * present.
     *
     * @param dateTime textual representation of date or time
     * @return Date object that is the result of parsing the text or null if parsing was not successful.
     */
    public static Date parseDateTime(final String dateTime) {
        // Returns on the first format that parses. Failures are skipped silently, unlike the
        // single-format overload, which logs them.
        Date platformDate;
        for (SimpleDateFormat format : DateUtils.supportedFormats) {
            try {
                synchronized (format) {
                    platformDate = format.parse(dateTime);
                }
                if (platformDate != null) {
                    return platformDate;
                }
            } catch (final Exception e) {
                continue;
            }
        }

        return null;
    }

    /**
     * Parses date time with given format.
     *
     * @param dateTime            textual representation of date or time
     * @param format              expected format of the datetime
     * @return Date object that is the result of parsing the text or null if parsing was not successful.
     */
    public static Date parseDateTime(final String dateTime, final String format) {
        try {
            Date out = new SimpleDateFormat(format, Locale.US).parse(dateTime);
            if (out != null) {
                return out;
            }
        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns date as a short date.
     *
     * @param date the date to format
     * @return the date as MM/dd/yyyy or null if formatting failed
     */
    public static String shortDate(final Date date) {
        try {
            // Uses the shared formatter, which is not thread-safe, so access to it is
            // synchronized.
            synchronized (SHORT_DATE_FORMAT) {
                return SHORT_DATE_FORMAT.format(date);
            }
        } catch (final Exception e) {
            Logger.w(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns date as a short time.
     *
     * @param time the date to format
     * @return the time as HH:mm or null if formatting failed
     */
    public static String shortTime(final Date time) {
        try {
            synchronized (SHORT_TIME_FORMAT) {
                return SHORT_TIME_FORMAT.format(time);
            }
        } catch (final Exception e) {
            Logger.i(TAG, e.toString());
        }
        return null;
    }
}
