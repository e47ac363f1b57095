package com.valnobex.base.view.money

import android.text.InputFilter
import android.text.Spanned

/**
 * Blocks an edit whose result would fail [MoneyInputValidation].
 */
class MoneyInputFilter : InputFilter {

    /**
     * @return null to keep the edit when the resulting text is valid, an empty string to drop it
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would read after the edit, e.g. "12.5" with "0" typed at the end
        // becomes "12.50".
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if (MoneyInputValidation.isValid(result.toString())) null else ""
    }
}
