/*
 * Retrofit interface for the merchant resource: a HEAD request to read its headers and a GET that
 * returns the raw body, both sent to a full URL passed per call.
 */
package com.microblink.internal.services.merchants;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Url;

public interface MerchantRemoteService {

    @HEAD
    Call<Void> lastModified(@Url String path);

    @GET
    Call<ResponseBody> merchants(@Url String path);
}
