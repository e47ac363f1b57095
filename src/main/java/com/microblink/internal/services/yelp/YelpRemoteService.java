/*
 * Retrofit GET that takes a full URL, an Authorization header value and a phone query already
 * encoded by the caller.
 */
package com.microblink.internal.services.yelp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface YelpRemoteService {
    @GET Call<YelpBusinessLookupResponse> lookUpStore(@Url String url, @Header("Authorization") String apiKey, @Query(value = "phone", encoded = true) String query);
}
