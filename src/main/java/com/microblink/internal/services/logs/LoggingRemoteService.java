/*
 * Retrofit declaration for a form-encoded POST to a URL supplied per call. Each map entry becomes
 * one form field, and the reply body is read as a String.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LoggingRemoteService {

    @FormUrlEncoded
    @POST
    Call<String> log(@Url @NonNull String url,
                     @FieldMap @NonNull Map<String, String> parameters);

}
