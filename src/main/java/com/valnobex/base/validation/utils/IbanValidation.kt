package com.valnobex.base.validation.utils

internal object IbanValidation {
    // "GB" followed by exactly 20 word characters
    val ibanRegex = Regex("GB\\w{20}")

    fun isValid(input: String?): Boolean {
        // matches() needs the whole string to fit, so surrounding spaces or a lowercase prefix
        // fail.
        return input != null && input.matches(ibanRegex)
    }
}
