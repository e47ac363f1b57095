/*
 * Holds a validity flag and an optional error; the success and error factories keep invalid
 * statuses paired with a non-null error.
 */
package com.valnobex.domain.base.status

data class ValidationStatus<out T>(val isValid: Boolean, val error: T? = null) {
    inline fun ifValidOrElse(onValid: () -> Unit, onInvalid: (T) -> Unit) {
        if (isValid) {
            onValid()
        } else {
            // The !! throws if an invalid status was built through the constructor with a null
            // error.
            onInvalid(
                error!!
            )
        }
    }

    inline fun <R> map(mapping: (T) -> R): ValidationStatus<R> {
        return if (isValid) {
            // A valid status becomes a fresh success without calling mapping.
            success()
        } else {
            error(
                mapping(error!!)
            )
        }
    }

    companion object {
        fun <T> success(): ValidationStatus<T> {
            return ValidationStatus(true)
        }

        fun <T> error(error: T): ValidationStatus<T> {
            return ValidationStatus(false, error)
        }
    }
}
