/*
 * Holds the function a ValidationView calls with each new value.
 */
package com.valnobex.base.view.validation

data class ValidationViewCallbacks<T : Any>(
    val onValueChange: (value: T?) -> Unit
)
