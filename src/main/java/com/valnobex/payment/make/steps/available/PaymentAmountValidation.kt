/*
 * Accepts an amount string only when it is empty or starts with a non-zero digit, holds at most
 * one '.', and has no more than two digits after it. All four checks must pass, so a leading "0"
 * or a lone "." is rejected even though the pattern alone allows them.
 */
package com.valnobex.payment.make.steps.available

import java.util.regex.Pattern

object PaymentAmountValidation {

    /**
     * Whole-string match: "12", "12." and "12.34" pass, "12.345" fails, and the empty alternatives
     * let "" pass.
     */
    private val maxTwoDecimalPlacesPatter =
        Pattern.compile("[0-9]+((\\.[0-9]{0,2})?)||(\\.)?")

    fun isValid(input: String): Boolean = notStartsWithZero(input) &&
            notStartsWithComma(input) &&
            containsZeroOrOneComma(input) &&
            containsMaxTwoDecimalPlaces(input)

    private fun notStartsWithZero(input: String) = notStartsWith(input, "0")

    private fun notStartsWithComma(input: String) = notStartsWith(input, ".")

    private fun notStartsWith(text: String, prefix: String) =
        !text.startsWith(prefix)

    private fun containsZeroOrOneComma(text: String) =
        text.filter { it == '.' }.length <= 1

    private fun containsMaxTwoDecimalPlaces(input: String) =
        maxTwoDecimalPlacesPatter.matcher(input)
            .matches()
}
