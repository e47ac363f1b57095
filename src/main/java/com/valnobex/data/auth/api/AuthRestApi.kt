/*
 * Wraps the AuthApi Retrofit service, which is created from the network repository's Retrofit on
 * first use. Every call is forwarded unchanged. HttpException and other errors reach the caller as
 * thrown, and mapping them is left to the repository.
 */
package com.valnobex.data.auth.api

import com.valnobex.data.auth.requestbody.NewEmailRequestBody
import com.valnobex.data.auth.requestbody.SignInRequestBody
import com.valnobex.data.auth.requestbody.SignUpRequestBody
import com.valnobex.data.base.network.repository.NetworkRepository

class AuthRestApi(private val networkRepository: NetworkRepository) {

    /**
     * Lazy, so the Retrofit instance is read on the first call, not at construction; later changes
     * to networkRepository.retrofit don't reach the service once it is created.
     */
    private val authApi: AuthApi by lazy {
        networkRepository.retrofit.create(AuthApi::class.java)
    }

    suspend fun signUp(signUpRequestBody: SignUpRequestBody) =
        authApi.signUp(signUpRequestBody)

    suspend fun confirmSignUp(signupToken: String) =
        authApi.confirmSignUp(signupToken)

    suspend fun signIn(signInRequestBody: SignInRequestBody) =
        authApi.signIn(signInRequestBody)

    suspend fun setNewEmail(newEmailRequestBody: NewEmailRequestBody) =
        authApi.setNewEmail(newEmailRequestBody)

    suspend fun confirmNewEmail(editEmailToken: String) =
        authApi.confirmNewEmail(editEmailToken)

    suspend fun logout() =
        authApi.logout()
}
