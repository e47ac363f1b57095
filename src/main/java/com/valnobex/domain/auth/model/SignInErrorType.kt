/*
 * Left-side errors of AuthModel.signIn; the empty companion allows companion extensions.
 */
package com.valnobex.domain.auth.model

enum class SignInErrorType {
    INCORRECT_PASSCODE,
    LOCKED_USER;

    companion object
}
