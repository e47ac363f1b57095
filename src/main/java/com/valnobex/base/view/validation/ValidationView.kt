/*
 * Contract for input views that report changes, show errors and accept values.
 */
package com.valnobex.base.view.validation

interface ValidationView<T : Any> {

    fun addCallbacks(validationViewCallbacks: ValidationViewCallbacks<T>)

    fun setError(errorMessage: String?)

    fun clear()

    fun setValue(value: T?)
}
