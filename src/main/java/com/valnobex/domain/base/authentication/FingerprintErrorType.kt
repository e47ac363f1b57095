/*
 * Pairs each error kind with an integer code; UNKNOWN uses -1.
 */
package com.valnobex.domain.base.authentication

enum class FingerprintErrorType(val code: Int) { TOO_MANY_ATTEMPTS(7), UNKNOWN(-1) }
