/*
 * Retrofit declaration of the license POST: a License goes out as the JSON body, and a
 * LicenseServiceResponse comes back.
 */
package com.microblink.internal.services.license;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LicenseRemoteService {

    @Headers({
            "Accept: application/vnd.windfall+json;version=1",
            "Content-Type: application/json"
    })
    @POST("/api/licensees")
    Call<LicenseServiceResponse> create(@Body License license);

}
