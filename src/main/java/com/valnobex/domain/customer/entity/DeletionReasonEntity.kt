package com.valnobex.domain.customer.entity

/**
 * The key is sent back to the server; the value is the text the reason spinner shows.
 */
data class DeletionReasonEntity(
    val key: String,
    val value: String
) {
    /**
     * Only value is displayed; key never reaches the spinner text.
     */
    override fun toString(): String = value
}
