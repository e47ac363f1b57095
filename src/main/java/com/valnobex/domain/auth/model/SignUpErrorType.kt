/*
 * Left-side errors of AuthModel.signUp; the empty companion allows companion extensions.
 */
package com.valnobex.domain.auth.model

enum class SignUpErrorType {
    TOO_MANY_REQUESTS,
    USER_BLOCKED;

    companion object
}
