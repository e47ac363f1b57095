/*
 * Assembles ValidationMap instances from TextValidationUtils predicates, pairing each with a
 * caller-supplied message; the order in which checks are added sets which message a failing value
 * reports first.
 */
package com.valnobex.base.validation.utils

import java.math.BigDecimal

internal class ValidationMapFactory(
    private val textValidationUtils: TextValidationUtils,
) {
    fun createEmailValidationDispatcher(
        emailErrorMessage: String
    ): ValidationMap<String> =
        ValidationMap(
            textValidationUtils::isValidEmail to emailErrorMessage
        )

    /**
     * With both bounds null the list is empty, so every value, null included, is valid; otherwise
     * a null value fails whichever bound is set.
     */
    fun createTextLengthValidationDispatcher(
        minLengthToErrorMessage: Pair<Int, String>? = null,
        maxLengthToErrorMessage: Pair<Int, String>? = null
    ): ValidationMap<String> =
        ValidationMap(
            buildList {
                minLengthToErrorMessage?.let { (minLength, errorMessage) ->
                    add(textValidationUtils.createMinLengthValidation(minLength) to errorMessage)
                }
                maxLengthToErrorMessage?.let { (maxLength, errorMessage) ->
                    add(textValidationUtils.createMaxLengthValidation(maxLength) to errorMessage)
                }
            }
        )

    fun createMoneyAmountValidationDispatcher(
        moneyFormatError: String,
        minAmountToErrorMessage: Pair<BigDecimal, String>? = null,
        maxAmountToErrorMessage: Pair<BigDecimal, String>? = null
    ): ValidationMap<String> =
        ValidationMap(
            buildList {
                // Format goes first so that non-numeric input like "abc" reports moneyFormatError
                // instead of a min or max message.
                add(textValidationUtils.createMoneyFormatValidation() to moneyFormatError)

                // Each optional bound adds one pair; passing null skips that check entirely.
                minAmountToErrorMessage?.let { (minAmount, errorMessage) ->
                    add(textValidationUtils.createMinAmountValidation(minAmount) to errorMessage)
                }

                maxAmountToErrorMessage?.let { (maxAmount, errorMessage) ->
                    add(textValidationUtils.createMaxAmountValidation(maxAmount) to errorMessage)
                }
            }
        )
}
