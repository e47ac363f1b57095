/*
 * Plain data holder for a fixed code with replaceable error and message text.
 */
package com.valnobex.domain.base.error.entity

data class ApiError(
    val code: String,
    var error: String,
    var message: String
)
