package com.valnobex.data.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The pattern has no zone or fraction. Times are read and written in the device's default zone,
 * and parsing ignores anything after the seconds.
 */
private const val ISO_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
private const val INBOX_MESSAGES_DATE_PATTERN = "dd.MM.yyyy"

object DateFormatting {

    /**
     * Reads the date and time part of an ISO 8601 string; a string that doesn't start with one gives null.
     */
    fun parseISODate(date: String): Date? =
        try {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat(ISO_DATE_PATTERN, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }

    /**
     * A missing date gives the fallback text.
     */
    fun formatToInboxMessagesDateFormat(date: Date?, fallback: String = ""): String =
        date?.let { SimpleDateFormat(INBOX_MESSAGES_DATE_PATTERN, Locale.getDefault()).format(it) } ?: fallback
}

/**
 * Midnight at the start of the same calendar day, in the default zone.
 */
fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * Last millisecond of the day, 23:59:59.999, so a range from startOfDay to endOfDay takes in the
 * whole day.
 */
fun Date.endOfDay(): Date = Calendar.getInstance().apply {
    time = this@endOfDay
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.time

/**
 * The ISO 8601 form the API uses for dates (as StringDateTypeAdapter).
 */
fun Date.format(): String = SimpleDateFormat(ISO_DATE_PATTERN, Locale.US).format(this)
