package com.microblink.internal.services.walmart;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Download of Walmart receipt images. The request forms of these endpoints are not part of this
 * source tree, so the methods carry no request annotations and Retrofit refuses to build these
 * calls.
 */
public interface WalmartRemoteService {

    /**
     * Takes a base url and a path; walmart() takes only a token.
     */
    Call<ResponseBody> image(String url, String uri);

    Call<ResponseBody> walmart(String token);
}
