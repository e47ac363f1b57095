/*
 * Builds String? predicates for email, length and decimal amount checks; each create method
 * captures its bound in a closure, and each predicate rejects null.
 */
package com.valnobex.base.validation.utils

import android.text.TextUtils
import android.util.Patterns
import java.math.BigDecimal

internal class TextValidationUtils {
    fun isValidEmail(text: String?): Boolean {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }

    fun createMinLengthValidation(minLength: Int): (String?) -> Boolean = { text ->
        text != null && text.length >= minLength
    }

    fun createMaxLengthValidation(maxLength: Int): (String?) -> Boolean = { text ->
        text != null && text.length <= maxLength
    }

    /**
     * A trailing point is rejected on top of the parse, so "12." fails while "12.5" passes.
     */
    fun createMoneyFormatValidation(): (String?) -> Boolean = { text ->
        text?.toBigDecimalOrNull() != null && !text.endsWith(".")
    }

    /**
     * Comparison uses compareTo, so scale is ignored: "5.00" passes a minimum of 5.
     */
    fun createMinAmountValidation(minAmount: BigDecimal): (String?) -> Boolean = { text ->
        text?.toBigDecimalOrNull() != null && text.toBigDecimal() >= minAmount
    }

    fun createMaxAmountValidation(maxAmount: BigDecimal): (String?) -> Boolean = { text ->
        text?.toBigDecimalOrNull() != null && text.toBigDecimal() <= maxAmount
    }
}
