/*
 * Looks up location from an API key against one fixed HTTPS host, through a Retrofit service built
 * by ServiceGenerator, either queued with a callback or blocking. Every call made is added to a
 * shared list, which cancel() passes to ServiceUtils.cancel. Both paths turn a non-2xx reply, a
 * missing body or an exception into the shared EMPTY result, so neither hands a caller null.
 */
package com.microblink.internal.services.ip;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.services.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LocationServiceImpl implements LocationLookupService {

    private static final String TAG = "LocationServiceImpl";

    private static final String PRO_IP_HOST_API = "https://pro.ip-api.com/json";

    /**
     * A single shared instance whose fields are all null or 0.0f, returned for every failure. It
     * can be recognised by identity or by its null fields.
     */
    private static final LocationResult EMPTY = new LocationResult();

    private List<Call> calls = new ArrayList<>();

    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(String apiKey, final OnCompleteListener<LocationResult> listener) {
        try {
            final Call<LocationResult> call = ServiceGenerator.createService(LocationRemoteService.class)
                    .locationLookup(PRO_IP_HOST_API, apiKey);
            calls.add(call);

            call.enqueue(new Callback<LocationResult>() {
                @Override
                public void onResponse(Call<LocationResult> call, Response<LocationResult> response) {
                    // isSuccessful means an HTTP status from 200 to 299. A 2xx reply with no body,
                    // such as 204, still yields EMPTY.
                    if (response.isSuccessful()) {
                        final LocationResult location = response.body();
                        listener.onComplete(location == null ? EMPTY :location);
                    } else {
                        Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                        listener.onComplete(EMPTY);
                    }
                }

                @Override
                public void onFailure(Call<LocationResult> call, Throwable t) {
                    // A call cancelled through cancel() returns here without calling the listener,
                    // so cancelled lookups stay silent.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, t.toString());
                    listener.onComplete(EMPTY);
                }
            });
        } catch (Exception e) {
            // Errors while building or queuing the call report EMPTY at once on the calling
            // thread.
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY);
        }
    }

    @Override
    public LocationResult execute(String apiKey) {
        try {
            final Call<LocationResult> call = ServiceGenerator.createService(LocationRemoteService.class)
                    .locationLookup(PRO_IP_HOST_API, apiKey);
            calls.add(call);

            // Blocks the calling thread until the reply arrives. Network errors surface as
            // IOException and land in the catch below.
            final Response<LocationResult> response = call.execute();
            if (response.isSuccessful()) {
                final LocationResult location = response.body();
                return location == null ? EMPTY :location;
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
