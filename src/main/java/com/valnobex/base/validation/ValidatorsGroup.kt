/*
 * Combines several validators, so the group is valid only when every member is valid. On failure,
 * only the failing members show their errors.
 */
package com.valnobex.base.validation

class ValidatorsGroup(
    vararg inputValidators: InputValidator<*>
) {
    private val validators: List<InputValidator<*>> = inputValidators.toList()

    fun isValid(): Boolean = validators.filter { it.isInvalid() }.count() == 0

    fun showErrors() {
        validators.filter { it.isInvalid() }
            .forEach { it.showError() }
    }

    fun ifValid(onValid: () -> Unit) {
        if (isValid()) {
            onValid()
        } else {
            showErrors()
        }
    }
}
