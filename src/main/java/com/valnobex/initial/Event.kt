/*
 * Outcomes the initial flow can report: sign-up confirmation success or a typed failure,
 * email-change confirmation, app-version check failure, and creation of a test session.
 */
package com.valnobex.initial

import com.valnobex.domain.auth.entity.ConfirmSignUpEntity
import com.valnobex.domain.auth.model.ConfirmSignUpErrorType
import com.valnobex.domain.version.model.VersionModel

sealed class Event {

    data class SignUpConfirmationSuccess(val confirmSignUpEntity: ConfirmSignUpEntity): Event()
    data class SignUpConfirmationFailure(val confirmSignUpErrorType: ConfirmSignUpErrorType): Event()

    /**
     * These objects hold no data, so one shared instance serves every emission.
     */
    object ChangeEmailConfirmationSuccess: Event()

    data class CheckAppVersionFailure(val errorType: VersionModel.VersionError): Event()

    object TestSessionCreated : Event()

}
