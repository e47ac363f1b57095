/*
 * Retrofit GET to a caller-given full URL, sending the API key as the query parameter key.
 */
package com.microblink.internal.services.ip;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LocationRemoteService {

    @GET
    Call<LocationResult> locationLookup(@Url String hostUrl, @Query("key") String apiKey);

}
