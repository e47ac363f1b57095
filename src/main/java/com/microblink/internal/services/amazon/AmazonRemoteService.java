/*
 * Retrofit interface: html fetches an Amazon product page with the token as a path segment, and
 * scrape fetches a caller-given URL with mod_time added as a query parameter.
 */
package com.microblink.internal.services.amazon;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

interface AmazonRemoteService {

    @GET("https://www.amazon.com/gp/product/{token}")
    Call<ResponseBody> html(@Path("token") String token);

    @GET
    Call<String> scrape(@Url String url, @Query("mod_time") int modTime);
}
