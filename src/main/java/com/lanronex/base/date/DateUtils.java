/*
 * Formats epoch-millisecond times as text with SimpleDateFormat in the default time zone and
 * locale, and converts seconds to milliseconds.
 */
package com.lanronex.base.date;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public final class DateUtils {

    @SuppressLint("SimpleDateFormat")
    public static final String formatDate(long time, String formatStr) {

        return new SimpleDateFormat(formatStr).format(time);
    }

    @SuppressLint("SimpleDateFormat")
    public static final String formatDateTime(long time) {

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    public static final long secondsToMillis(long seconds) {

        // Example: 90 becomes 90000; inputs above Long.MAX_VALUE / 1000 wrap around.
        return seconds * 1000L;
    }
}
