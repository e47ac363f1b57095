/*
 * Small helpers that parse and format dates and money, wire data-binding and EditText listeners,
 * join and pad strings, and test activity results. The date helpers build a new SimpleDateFormat
 * in the default locale on each call. toDayFormat chains toDate into format to turn a plain date
 * string into a weekday display string.
 */
package com.valnobex.base.extensions

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.databinding.Observable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val INPUT_DATE_FORMAT = "yyyy-MM-dd"
private const val OUTPUT_DATE_FORMAT = "EEEE dd/MM/yyyy"

fun String.toDate(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): Date {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return try {
        format.parse(this)
    } catch (parseException: ParseException) {
        // A string that fails to parse yields the current time instead of throwing.
        return Date()
    }
}

/**
 * Lowercases the whole string before uppercasing the first character, so "hELLO" becomes "Hello".
 */
fun String.capitalize(): String {
    if (this.isEmpty()) {
        return this
    }
    return this.lowercase(Locale.getDefault()).replaceFirstChar { it.uppercase() }
}

fun Date.format(pattern: String = "EEEE, d MMM"): String {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return format.format(this)
}

fun BigDecimal.toMoneyText(): String {
    // Two decimals in the default locale, e.g. 3.456 gives "£ 3.46".
    return "£ %.2f".format(this)
}

fun BigDecimal.toPercentageText(): String {
    // The doubled percent emits a literal sign, so 12.5 gives "12.50%".
    return "%.2f%%".format(this)
}

/**
 * Reads a year-month-day string and prints the weekday name before the day, month and year;
 * unparseable input falls back to the current date via toDate.
 */
fun String.toDayFormat(): String {
    return this.toDate(INPUT_DATE_FORMAT).format(OUTPUT_DATE_FORMAT)
}

fun Observable.onChangeListener(onChange: (Observable?) -> Unit) {
    // The callback reports the receiver rather than the sender, and no handle is returned, so it
    // cannot be removed through this helper.
    this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onChange(this@onChangeListener)
        }
    })
}

fun EditText.onFocusListener(onChange: (Boolean) -> Unit) {
    this.setOnFocusChangeListener { _, hasFocus ->
        onChange(hasFocus)
    }
}

fun EditText.onAfterTextChangeListener(onChange: (String) -> Unit) {
    this.addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads the field's current text rather than the Editable argument.
            onChange(this@onAfterTextChangeListener.text.toString())
        }

    })
}

/**
 * Only the final two items are joined with lastSeparator: ["a","b","c"] with ", " and " and "
 * gives "a, b and c".
 */
fun List<String>.joinUsingTwoSeparators(separator: String, lastSeparator: String): String {
    return when (this.size) {
        0 -> ""
        1 -> this.last()
        2 -> this.joinToString(lastSeparator)
        else -> {
            val firstPair = this.take(this.size - 2).joinToString(separator)
            val secondPart = this.takeLast(2).joinToString(lastSeparator)
            "$firstPair$separator$secondPart"
        }
    }
}

/**
 * Adds charactersToPad copies to each side; zero or negative counts leave the string unchanged,
 * e.g. "ab" with 2 and '*' gives "**ab**".
 */
fun String.padSymmetrically(charactersToPad: Int, padChar: Char): String {
    return StringBuilder().apply {
        for (index in 0 until charactersToPad) {
            append(padChar)
        }
    }.toString().let {
        "$it$this$it"
    }
}

fun ActivityResult.isSuccess(): Boolean {
    return resultCode == Activity.RESULT_OK
}
