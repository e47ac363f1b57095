/*
 * Wraps an email address string in its own type, without any validation.
 */
package com.valnobex.utils

@JvmInline
value class Email(val value: String)
