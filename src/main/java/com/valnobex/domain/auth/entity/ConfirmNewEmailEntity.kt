/*
 * Result of AuthModel.confirmNewEmail, pairing a customer id with the new address.
 */
package com.valnobex.domain.auth.entity

data class ConfirmNewEmailEntity(
    val customerId: String,
    val newEmail: String
)
