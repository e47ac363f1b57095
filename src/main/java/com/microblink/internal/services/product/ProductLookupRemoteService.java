/*
 * A Retrofit GET endpoint that takes the full URL on every call, sends the map as query parameters
 * and parses the body into a ProductLookupResponse.
 */
package com.microblink.internal.services.product;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * @hide
 */
public interface ProductLookupRemoteService {
    @GET
    Call<ProductLookupResponse> execute(@Url String url, @QueryMap Map<String, String> parameters);
}
