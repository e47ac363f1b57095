/*
 * Left-side error of AuthModel.setNewEmail; the empty companion allows companion extensions.
 */
package com.valnobex.domain.auth.model

enum class ChangeEmailErrorType {
    EMAIL_LOCKED;

    companion object
}
