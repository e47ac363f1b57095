/*
 * Fetches receipt images over HTTP with Retrofit and decodes each response body into a Bitmap.
 * Both methods follow the same pattern: build the remote service, enqueue the call, and report
 * exactly one result to the listener unless the call was cancelled. A decoded bitmap is delivered
 * on success. Null is delivered for an HTTP error, an empty body, a decoding or listener
 * exception, a network failure, or an exception while creating or enqueuing the call.
 */
package com.microblink.internal.services.walmart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.microblink.OnNullableCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.services.ServiceGenerator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalmartServiceImpl implements WalmartService {
    private static final String TAG = "WalmartServiceImpl";
    
    @Override
    public void downloadFromBlink(Uri uri, final OnNullableCompleteListener<Bitmap> onComplete) {
        try {
            // Sends a fixed endpoint plus the URI as a string through WalmartRemoteService.image.
            ServiceGenerator.createService(WalmartRemoteService.class).image("https://licensing.scanner.example/api/walmart/walmart_qr", uri.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            // BitmapFactory.decodeStream returns null when the bytes are not a
                            // decodable image, so a successful response can still deliver null.
                            onComplete.onComplete(body != null ? BitmapFactory.decodeStream(body.byteStream()) : null);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            onComplete.onComplete(null);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        onComplete.onComplete(null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // A cancelled call returns without notifying the listener.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, throwable.toString());
                    onComplete.onComplete(null);
                }
            });
        } catch (Exception e) {
            // Failures while building or enqueuing the call are reported on the caller's thread,
            // before any network work.
            Logger.e(TAG, e.toString());
            onComplete.onComplete(null);
        }
    }

    @Override
    public void downloadFromWalmart(String token, final OnNullableCompleteListener<Bitmap> onComplete) {
        try {
            // Same flow as downloadFromBlink, but the dashed token is passed to
            // WalmartRemoteService.walmart.
            ServiceGenerator.createService(WalmartRemoteService.class).walmart(token).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            // As in downloadFromBlink, an undecodable body yields null even though
                            // the response was successful.
                            onComplete.onComplete(body != null ? BitmapFactory.decodeStream(body.byteStream()) : null);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            onComplete.onComplete(null);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        onComplete.onComplete(null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, throwable.toString());
                    onComplete.onComplete(null);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            onComplete.onComplete(null);
        }
    }
}
