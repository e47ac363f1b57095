package com.valnobex.domain.base.authentication

/**
 * Defines the function to cancel the computation represented by the instance of this class.
 * Once such a computation has been canceled, it should not produce a value.
 * Cancellation must be idempotent.
 */
interface Cancellation {

    /**
     * Cancel the logic that is producing the value. No value will issue from this point.
     * This function may be called any number of times, and this must be idempotent.
     */
    fun cancel()
}
