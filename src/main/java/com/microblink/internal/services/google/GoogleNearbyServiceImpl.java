/*
 * Calls the Places nearby-search endpoint through a Retrofit service built by ServiceGenerator.
 * enqueue and execute both turn a StoreLookupRequest into a coordinate string, the API key, an
 * optional radius and an optional rankby/type query map, record the new call in calls, and run it.
 * Errors yield the shared EMPTY result instead of null. Two cases differ: a cancelled asynchronous
 * call reports nothing, and execute lets exceptions other than IOException propagate.
 */
package com.microblink.internal.services.google;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GoogleNearbyServiceImpl implements GoogleNearbyService {

    private static final String TAG = "GoogleNearbyServiceImpl";

    private static final String LOOKUP_NEARBY_HOST_API = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";

    /**
     * One shared instance returned for every empty or failed search, so different failed calls
     * return the same object.
     */
    private static final NearbySearchResults EMPTY = new NearbySearchResults();

    /**
     * Holds every call this instance starts so cancel can hand them all to ServiceUtils.cancel;
     * entries stay after their calls finish.
     */
    private List<Call> calls = new ArrayList<>();


    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(StoreLookupRequest lookupRequest,
                        final OnCompleteListener<NearbySearchResults> listener) {
        try {
            // A null location becomes "0, 0" in GoogleServiceUtils, so the request is still sent.
            final String location = GoogleServiceUtils.flattenLocationResultCoordinates(lookupRequest.location());
            final String apiKey = lookupRequest.apiKey();
            // Non-positive radii become null: 50 stays 50, while 0 or -1 become null, so no radius
            // value is passed on.
            final Integer radius = lookupRequest.radius() > 0 ? lookupRequest.radius() : null;

            Map<String, String> query = new HashMap<>();

            // rankby and type are added only when non-empty; a null or empty value leaves the key
            // out of the map.
            if (!Utility.isNullOrEmpty(lookupRequest.rank())) {
                query.put("rankby", lookupRequest.rank());
            }

            if (!Utility.isNullOrEmpty(lookupRequest.type())) {
                query.put("type", lookupRequest.type());
            }

            Call<NearbySearchResults> call = ServiceGenerator.createService(GoogleRemoteService.class)
                    .lookupByLocation(LOOKUP_NEARBY_HOST_API, apiKey, location, radius, query);
            calls.add(call);
            call
                    .enqueue(new Callback<NearbySearchResults>() {
                        @Override
                        public void onFailure(Call<NearbySearchResults> call, Throwable t) {
                            // A call stopped through cancel ends here, and returning early means
                            // the listener never hears about it.
                            if (call.isCanceled()) {
                                return;
                            }

                            Logger.e(TAG, t.toString());
                            listener.onComplete(EMPTY);
                        }

                        @Override
                        public void onResponse(Call<NearbySearchResults> call, Response<NearbySearchResults> response) {
                            if (response.isSuccessful()) {
                                try {
                                    NearbySearchResults body = response.body();
                                    // A successful response with no body still completes with
                                    // EMPTY, so the listener never gets null from this branch.
                                    listener.onComplete(body == null ? EMPTY : body);
                                    return;
                                } catch (Exception e) {
                                    // If the listener itself throws, the error is logged and
                                    // control falls through to the EMPTY completion below, so the
                                    // listener is called a second time.
                                    Logger.e(TAG, e.toString());
                                }
                            } else {
                                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            }

                            // Reached for unsuccessful HTTP statuses and after an exception in the
                            // success branch.
                            listener.onComplete(EMPTY);
                        }
                    });
        } catch (Exception e) {
            // Covers failures before the request is sent, such as in createService; the listener
            // is then called with EMPTY on the caller's thread.
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY);
        }
    }

    @Override
    public NearbySearchResults execute(StoreLookupRequest lookupRequest) {
        try {
            final String location = GoogleServiceUtils.flattenLocationResultCoordinates(lookupRequest.location());
            final String apiKey = lookupRequest.apiKey();
            final Integer radius = lookupRequest.radius() > 0 ? lookupRequest.radius() : null;

            Map<String, String> query = new HashMap<>();

            if (!Utility.isNullOrEmpty(lookupRequest.rank())) {
                query.put("rankby", lookupRequest.rank());
            }

            if (!Utility.isNullOrEmpty(lookupRequest.type())) {
                query.put("type", lookupRequest.type());
            }

            Call<NearbySearchResults> call = ServiceGenerator.createService(GoogleRemoteService.class)
                    .lookupByLocation(LOOKUP_NEARBY_HOST_API, apiKey, location, radius, query);
            calls.add(call);
            // Blocks the calling thread until the HTTP response arrives.
            Response<NearbySearchResults> response = call
                    .execute();
            if (response.isSuccessful()) {
                NearbySearchResults body = response.body();
                return body == null ? EMPTY : body;
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
            }
        } catch (IOException e) {
            // Only IOException is caught here; other runtime exceptions reach the caller.
            Logger.e(TAG, e.toString());
        }

        // Reached after an unsuccessful status or an IOException.
        return EMPTY;
    }
}
