package com.microblink.internal.services.abn;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Australian Business Register JSON lookup; the answer is JSONP text.
 */
public interface ABNRemoteService {

    /**
     * Each call goes to the URL given; Retrofit appends guid and abn as query parameters and
     * leaves out any that are null.
     */
    @GET
    Call<String> fetchBusiness(@Url String url, @Query("guid") String apiKey, @Query("abn") String taxId);
}
