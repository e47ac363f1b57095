/*
 * Retrofit interface for the auth endpoints, with paths relative to the Retrofit base URL. Each
 * suspend call returns the parsed body, or throws HttpException on a non-2xx status.
 */
package com.valnobex.data.auth.api

import com.valnobex.data.auth.requestbody.NewEmailRequestBody
import com.valnobex.data.auth.requestbody.SignInRequestBody
import com.valnobex.data.auth.requestbody.SignUpRequestBody
import com.valnobex.data.auth.responsebody.ConfirmNewEmailResponseBody
import com.valnobex.data.auth.responsebody.ConfirmSignUpResponseBody
import com.valnobex.data.auth.responsebody.SignInResponseBody
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sign-up and e-mail changes are confirmed with the token from the link the server mails.
 */
interface AuthApi {
    /**
     * No return type, so the response body is ignored and only the status matters.
     */
    @POST("auth/signup")
    suspend fun signUp(@Body signUpRequestBody: SignUpRequestBody)

    /**
     * The token fills the path segment; Retrofit URL-encodes it.
     */
    @POST("auth/signup/{signupToken}")
    suspend fun confirmSignUp(@Path("signupToken") signupToken: String): ConfirmSignUpResponseBody

    @POST("auth/signin")
    suspend fun signIn(@Body signInRequestBody: SignInRequestBody): SignInResponseBody

    /**
     * Only requests the change; the new address takes effect through confirmNewEmail.
     */
    @PATCH("auth/email")
    suspend fun setNewEmail(@Body newEmailRequestBody: NewEmailRequestBody)

    @POST("auth/email/{editEmailToken}")
    suspend fun confirmNewEmail(@Path("editEmailToken") editEmailToken: String): ConfirmNewEmailResponseBody

    /**
     * A non-2xx status still throws, even though no body is read.
     */
    @POST("auth/logout")
    suspend fun logout()
}
