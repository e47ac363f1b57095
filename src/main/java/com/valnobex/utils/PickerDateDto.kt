/*
 * Holds a picked calendar day and turns it into a Date or formatted text, and builds one back from
 * a Date. month uses Calendar's 0-based numbering, as the Calendar.MONTH reads show, so 0 is
 * January.
 */
package com.valnobex.utils

import android.os.Build
import com.valnobex.base.extensions.format
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class PickerDateDto(
    val dayOfMonth: Int,
    val month: Int,
    val year: Int
) : Serializable {
    fun toText(pattern: String = "dd MMM yyyy") = toDate().format(pattern)

    fun toDate(): Date {
        // Both branches build local midnight of the day: from API 26 through Calendar.Builder, and
        // before that through the deprecated Date constructor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Calendar.Builder().setDate(year, month, dayOfMonth).build().time
        } else {
            // The legacy Date constructor counts years from 1900
            @Suppress("DEPRECATION")
            Date(year - 1900, month, dayOfMonth)
        }
    }

    companion object {
        /**
         * These getters create a new instance on each access, and TODAY reads the current date
         * each time.
         */
        val EMPTY: PickerDateDto
            get() = PickerDateDto(1, 1, 1990)
        val TODAY: PickerDateDto
            get() = PickerDateDto(
                dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                month = Calendar.getInstance().get(Calendar.MONTH),
                year = Calendar.getInstance().get(Calendar.YEAR)
            )
    }
}

fun Date.toPickerDateDto(): PickerDateDto {
    val calendar = Calendar.getInstance()
    calendar.time = this

    return PickerDateDto(
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
        month = calendar.get(Calendar.MONTH),
        year = calendar.get(Calendar.YEAR)
    )
}
