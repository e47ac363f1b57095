/*
 * OkHttp interceptor that answers requests locally when the SDK reports offline or the app lacks
 * internet permission, so nothing reaches the network. The built reply has code 400 and a JSON
 * NetworkOfflineResponse body, which Retrofit treats as unsuccessful, so callers take their error
 * path. In every other case the request proceeds unchanged down the chain.
 */
package com.microblink.internal.services;

import com.microblink.ReceiptSdk;
import com.microblink.internal.Logger;
import com.microblink.internal.Validate;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkOfflineInterceptor implements Interceptor {
    private final static String TAG = "NetworkOfflineInterceptor";

    public NetworkOfflineInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (ReceiptSdk.networkOffline() || !Validate.hasInternetPermissions(ReceiptSdk.applicationContext())) {
            Logger.w(TAG, "Networking offline status: " + ReceiptSdk.networkOffline());

            NetworkOfflineResponse value = new NetworkOfflineResponse();
            String res = ServiceGenerator.gson().toJson(value);

            return new Response.Builder()
                    .body(ResponseBody.create(MediaType.parse("application/json"), res))
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .message("OK")
                    .code(400)
                    .build();
        }
        return chain.proceed(chain.request());
    }
}
