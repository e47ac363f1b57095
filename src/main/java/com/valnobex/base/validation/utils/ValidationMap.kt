/*
 * Holds ordered predicate/message pairs: a value is valid only if every predicate passes, and the
 * reported error is the first failing pair's message.
 */
package com.valnobex.base.validation.utils

internal data class ValidationMap<T>(private val validations: List<Pair<(T?) -> Boolean, String>>) {

    constructor(vararg validations: Pair<(T?) -> Boolean, String>) : this(validations.toList())

    fun isValid(value: T?): Boolean {
        return validations.all { it.first(value) }
    }

    fun getErrorMessage(value: T?): String {
        return validations.firstOrNull { !it.first(value) }?.second ?: ""
    }
}
