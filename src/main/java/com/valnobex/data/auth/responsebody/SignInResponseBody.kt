/*
 * Holds the auth token and customer id that Gson reads from a sign-in reply.
 */
package com.valnobex.data.auth.responsebody

import com.google.gson.annotations.SerializedName

class SignInResponseBody(
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("customerId")
    val customerId: String
)
