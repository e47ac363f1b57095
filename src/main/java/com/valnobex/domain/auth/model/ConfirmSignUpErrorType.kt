/*
 * Left-side error of AuthModel.confirmSignUp; the empty companion allows companion extensions.
 */
package com.valnobex.domain.auth.model

enum class ConfirmSignUpErrorType {
    COULD_NOT_CONFIRM;

    companion object
}
