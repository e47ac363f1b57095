package com.valnobex.base.validation

import com.valnobex.base.validation.utils.ValidationMap
import com.valnobex.base.validation.utils.ValidationMapFactory
import java.math.BigDecimal

/**
 * Builds InputValidator instances, each over its own validation map.
 */
class ValidatorFactory internal constructor(private val validationMapFactory: ValidationMapFactory) {

    /**
     * @param emailErrorMessage ошибка для невалидного email
     */
    fun createEmailValidator(emailErrorMessage: String): InputValidator<String> {
        // The email check itself is built by the map factory; only its error text is given here.
        val map = validationMapFactory.createEmailValidationDispatcher(emailErrorMessage)
        return InputValidator(map)
    }

    /**
     * @param minLengthToErrorMessage минимальное разрешённое количество символов в форме ```"min" to <сообщение для ошибки>```
     * @param maxLengthToErrorMessage максимальное разрешённое количество символов в форме ```"max" to <сообщение для ошибки>```
     */
    fun createTextLengthValidator(
        minLengthToErrorMessage: Pair<Int, String>? = null,
        maxLengthToErrorMessage: Pair<Int, String>? = null
    ): InputValidator<String> {
        // Either bound may be null, in which case that side is passed as null to the factory.
        val map = validationMapFactory.createTextLengthValidationDispatcher(
            minLengthToErrorMessage,
            maxLengthToErrorMessage
        )
        return InputValidator(map)
    }

    /**
     * @param minAmountToErrorMessage Пара содержащая ```min и ошибку``` в формате "min" to <сообщение для ошибки>
     * @param maxAmountToErrorMessage Пара содержащая ```max и ошибку``` в формате "max" to <сообщение для ошибки>
     */
    fun createMoneyAmountValidator(
        moneyFormatError: String,
        minAmountToErrorMessage: Pair<BigDecimal, String>? = null,
        maxAmountToErrorMessage: Pair<BigDecimal, String>? = null
    ): InputValidator<String> {
        val map = validationMapFactory.createMoneyAmountValidationDispatcher(
            moneyFormatError,
            minAmountToErrorMessage,
            maxAmountToErrorMessage
        )
        return InputValidator(map)
    }

    /**
     * @param validations вариативный параметр ```predicate to errorMessage```.
     */
    fun createCustomValidator(vararg validations: Pair<(String?) -> Boolean, String>): InputValidator<String> {
        // The pairs keep the given order; how they are checked depends on ValidationMap.
        val map = ValidationMap<String>(validations.toList())
        return InputValidator(map)
    }

}
