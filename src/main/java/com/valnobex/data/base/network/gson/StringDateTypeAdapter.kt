/*
 * Converts between Date values and JSON strings in the pattern yyyy-MM-dd'T'HH:mm:ss under the
 * default locale. Reading turns a JSON null or a string that cannot be parsed into a null Date
 * instead of throwing.
 */
package com.valnobex.data.base.network.gson

import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringDateTypeAdapter : TypeAdapter<Date>() {

    /**
     * A getter rather than a stored value, so each call builds its own formatter and no mutable
     * SimpleDateFormat state is shared between threads.
     */
    private val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    override fun write(out: JsonWriter?, date: Date?) {
        if (out != null && date != null) {
            out.value(dateFormat.format(date))
        } else {
            out?.nullValue()
        }
    }

    override fun read(jsonReader: JsonReader?): Date? {
        // A JSON null must be consumed with nextNull, or the reader would be left stuck on that
        // token.
        if (jsonReader?.peek() == JsonToken.NULL) {
            jsonReader?.nextNull()
            return null
        }
        return jsonReader?.nextString()?.let {
            // A parse failure is logged at debug level and yields null, so one bad field does not
            // fail the whole response.
            dateFormat.parseOrNull(it)
        }
    }

    fun SimpleDateFormat.parseOrNull(input: String): Date? =
        Result
            .runCatching { parse(input) }
            .onFailure {
                Log.d("StringDateTypeAdapter", "Given string cannot be parsed to date. Exception:\n${it.message}")
            }
            .getOrNull()
}
