/*
 * Keeps one input value checked against a ValidationMap and shows its error on an attached
 * ValidationView. Setting value runs validate, which shows or clears the error and reports the
 * result to onValidate. Attaching a view pushes the current value into it, re-shows an error that
 * is still standing and subscribes to its edits, so input from the view flows back into value.
 */
package com.valnobex.base.validation

import com.valnobex.base.validation.utils.ValidationMap
import com.valnobex.base.view.validation.ValidationView
import com.valnobex.base.view.validation.ValidationViewCallbacks

class InputValidator<T : Any> internal constructor(
    private val validationMap: ValidationMap<T>
) {
    private var _value: T? = null
    var value: T?
        get() = _value
        set(input) {
            _value = input
            validate()
        }

    fun isValid(): Boolean {
        return validationMap.isValid(value)
    }

    fun isInvalid(): Boolean = !isValid()

    val errorMessage: String
        get() = validationMap.getErrorMessage(value)

    /**
     * Outcome of the last validate; it starts true, so attaching a view before any input shows no
     * error.
     */
    private var currIsValid = true

    var onValidate: (isValid: Boolean) -> Unit = {}

    private var validationView: ValidationView<T>? = null

    fun ifValid(onValid: (T) -> Unit, onInvalidShowError: Boolean = true) {
        if (isValid()) {
            onValid(value!!)
        } else {
            if (onInvalidShowError) {
                showError()
            }
        }
    }

    fun validate() {
        if (isInvalid()) {
            showError()
            currIsValid = false
        } else {
            clearError()
            currIsValid = true
        }
        onValidate(currIsValid)
    }

    fun clearError() {
        validationView?.setError(null)
    }

    fun showError() {
        validationView?.setError(errorMessage)
    }

    fun showError(message: String) {
        validationView?.setError(message)
    }

    fun clear() {
        validationView?.clear()
    }

    fun setValidationView(validationView: ValidationView<T>) {
        this.validationView = validationView
        // Done before addViewCallbacks, so this value push cannot come back through the callback
        // added below.
        validationView.setValue(_value)
        if (!currIsValid) {
            showError()
        }
        addViewCallbacks()
    }

    private fun addViewCallbacks() {
        val callbacks =
            ValidationViewCallbacks<T> { newValue -> value = newValue }
        validationView?.addCallbacks(callbacks)
    }
}
