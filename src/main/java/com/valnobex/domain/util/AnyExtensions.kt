/*
 * Parses strings into Date values with a caller-chosen pattern and the default locale.
 */
package com.valnobex.domain.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toDate(
    pattern: String = "yyyy-MM-dd'T'HH:mm:ss"
): Date {
    val parser = SimpleDateFormat(pattern, Locale.getDefault())
    // Throws ParseException when the start of the text doesn't match the pattern.
    return parser.parse(this)
}
