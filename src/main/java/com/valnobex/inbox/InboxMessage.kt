/*
 * Holds one message's display fields, and formatDate renders its date as day.month.year in the
 * device's default locale, using a new formatter on each call.
 */
package com.valnobex.inbox

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class InboxMessage(
  val date: Date,
  val title: String,
  val contentPreview: String,
  val isUnread: Boolean
) {
  fun formatDate() = date.let {
    SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(it)
  }

  companion object {
    const val DATE_FORMAT_PATTERN = "dd.MM.yyyy"
  }
}
