/*
 * Fetches place details for one place id through a Retrofit service from ServiceGenerator, either
 * with a callback or blocking. Each created call is kept in calls so cancel can stop them all.
 * Failures yield the shared EMPTY response: a thrown exception, an unsuccessful status or a
 * missing body. A cancelled asynchronous call is the one case that reports nothing.
 */
package com.microblink.internal.services.google;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.services.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GooglePlacesServiceImpl implements GooglePlacesService {

    private static final String TAG = "GoogleNearbyServiceImpl";

    private static final String LOOKUP_PLACE_HOST_API = "https://maps.googleapis.com/maps/api/place/details/json";

    /**
     * Single shared instance, so every failed lookup returns the same object.
     */
    private static final GooglePlaceResponse EMPTY = new GooglePlaceResponse();

    /**
     * Grows with each enqueue or execute; entries stay after their calls complete.
     */
    private List<Call> calls = new ArrayList<>();

    public GooglePlacesServiceImpl() {

    }

    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(String placesId, String apiKey, final OnCompleteListener<GooglePlaceResponse> onCompleteListener) {
        try {
            Call<GooglePlaceResponse> call = ServiceGenerator.createService(GoogleRemoteService.class)
                    .lookupByPlaceId(LOOKUP_PLACE_HOST_API, apiKey, placesId);
            calls.add(call);
            call.enqueue(new Callback<GooglePlaceResponse>() {
                @Override
                public void onFailure(Call<GooglePlaceResponse> call, Throwable t) {
                    // Cancelled calls return without invoking the listener, so a caller waiting on
                    // it after cancel gets no completion.
                    if (call.isCanceled()) {
                        return;
                    }

                    Logger.e(TAG, t.toString());
                    onCompleteListener.onComplete(EMPTY);
                }

                @Override
                public void onResponse(Call<GooglePlaceResponse> call, Response<GooglePlaceResponse> response) {
                    // The try also wraps the listener calls, so if the listener throws, the error
                    // is logged and the listener is called again with EMPTY.
                    try {
                        if (response.isSuccessful()) {
                            GooglePlaceResponse body = response.body();
                            onCompleteListener.onComplete(body == null ? EMPTY : body);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            onCompleteListener.onComplete(EMPTY);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        onCompleteListener.onComplete(EMPTY);
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures before the request is sent; the listener is then called with EMPTY
            // on the caller's thread.
            Logger.e(TAG, e.toString());
            onCompleteListener.onComplete(EMPTY);
        }
    }

    @Override
    public GooglePlaceResponse execute(String placesId, String apiKey) {
        try {
            Call<GooglePlaceResponse> call = ServiceGenerator.createService(GoogleRemoteService.class)
                    .lookupByPlaceId(LOOKUP_PLACE_HOST_API, apiKey, placesId);
            calls.add(call);
            // Blocks until the response arrives; any exception here, not only IOException, becomes
            // EMPTY.
            Response<GooglePlaceResponse> response = call.execute();
            if (response.isSuccessful()) {
                GooglePlaceResponse body = response.body();
                return body == null ? EMPTY : body;
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                return EMPTY;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return EMPTY;
        }
    }
}
