/*
 * OkHttp interceptor that adds the current access token, its uid and JSON content headers to each
 * outgoing request, then passes the request down the chain. The token is read from
 * AccessTokenManager on every call, so a token set later applies to the next request. With no
 * token the request goes out unchanged.
 */
package com.microblink.internal.services;

import com.microblink.AccessToken;
import com.microblink.AccessTokenManager;
import com.microblink.internal.Logger;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final static String TAG = "HeaderInterceptor";

    public HeaderInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AccessToken accessToken = AccessTokenManager.getInstance().currentAccessToken();

        // add headers if we have access token
        if (accessToken != null) {
            Headers.Builder builder = request.headers().newBuilder();

            builder.add("Api-Token", accessToken.token());
            builder.add("uid", String.valueOf(accessToken.uid()));
            builder.add("Content-Type", "application/json");
            builder.add("Accept", "application/vnd.windfall+json;version=1");

            // If rebuilding fails, the error is logged and the original request still proceeds,
            // without the added headers.
            try {
                request = request.newBuilder().headers(builder.build()).build();
            } catch (Exception e) {
                Logger.e(TAG, e, e.toString());
            }
        }
        return chain.proceed(request);
    }
}
