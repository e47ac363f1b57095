/*
 * Decides whether a typed amount is acceptable by running three checks in order and stopping at
 * the first that fails.
 */
package com.valnobex.base.view.money

import java.util.regex.Pattern

object MoneyInputValidation {
    // Digits with at most two decimal places; empty input and a lone dot also match.
    private val maxTwoDecimalPlacesPatter =
        Pattern.compile("[0-9]+((\\.[0-9]{0,2})?)||(\\.)?")

    /**
     * Example: "12.3" passes, "12.345" fails the pattern, and "." passes the pattern but fails the
     * leading-dot check; "" passes all three.
     */
    fun isValid(input: String): Boolean =
        notStartsWithComma(input) &&
                containsZeroOrOneComma(input) &&
                containsMaxTwoDecimalPlaces(
                    input
                )

    private fun notStartsWithComma(input: String): Boolean = notStartsWith(input, ".")

    private fun notStartsWith(
        text: String,
        prefix: String,
    ): Boolean = !text.startsWith(prefix)

    /**
     * Counts '.' characters, so "1.2.3" is rejected here before the pattern runs.
     */
    private fun containsZeroOrOneComma(text: String): Boolean =
        text.filter {
            it == '.'
        }.length <= 1

    private fun containsMaxTwoDecimalPlaces(input: String): Boolean = maxTwoDecimalPlacesPatter.matcher(input).matches()
}
