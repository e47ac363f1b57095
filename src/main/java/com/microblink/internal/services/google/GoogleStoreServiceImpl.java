/*
 * Looks up places through one HTTP text-search endpoint with Retrofit. The search text is a
 * formatted phone number, a free-text query, or a street/city/state address, and each kind has an
 * asynchronous (enqueue) and a blocking (execute) form. Every path builds a call from the
 * request's API key plus a location/radius parameter map, records it in a shared list so cancel()
 * can reach it, and then runs it. Results never arrive as null: HTTP errors, null bodies, thrown
 * exceptions and failed calls are logged and replaced by one shared empty response. Cancelled
 * asynchronous calls report nothing at all.
 */
package com.microblink.internal.services.google;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.merchant.AddressSearchRequest;
import com.microblink.internal.phone.PhoneNumberFormatter;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state besides the call list, so one instance can run several lookups at
 * once, and cancel() acts on all of them together.
 */
public class GoogleStoreServiceImpl implements GoogleStoreService {

    /**
     * Logger tag
     */
    private static final String TAG = "GoogleStoreServiceImpl";

    /**
     * Empty response
     */
    private static final GoogleLookupResponse EMPTY = new GoogleLookupResponse();

    /**
     * Google place text search url
     */
    private static final String LOOKUP_STORE_HOST_API = "https://maps.googleapis.com/maps/api/place/textsearch/json";

    /**
     * Calls started by this service, cancelled by {@link #cancel()}
     */
    private List<Call> calls = new ArrayList<>();

    /**
     * Phone number formatter
     */
    private final PhoneNumberFormatter formatter;

    /**
     * Creates default Google store service
     */
    public GoogleStoreServiceImpl() {
        // Uses the Google-specific phone formatter, which is applied only by the phone lookups
        // enqueue and execute.
        this(new GooglePhoneNumberFormatter());
    }

    /**
     * Creates Google store service
     *
     * @param formatter {@link PhoneNumberFormatter} formatter
     */
    private GoogleStoreServiceImpl(PhoneNumberFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void cancel() {
        // Hands every recorded call to ServiceUtils. Asynchronous callbacks for cancelled calls
        // return early, so listeners of cancelled lookups are not notified.
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(StoreLookupRequest requestData, OnCompleteListener<GoogleLookupResponse> onCompleted) {
        try {

            // The phone number is reformatted before it becomes the search text. If formatting
            // throws, the outer catch reports EMPTY synchronously on the caller's thread.
            String phone = formatter.format(requestData.phoneNumber());
            final Call<GoogleLookupResponse> call = ServiceGenerator
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API,
                            phone,
                            requestData.apiKey(),
                            GoogleServiceUtils.createQueryMap(requestData.location(), requestData.radius())
                    );

            // Recorded before enqueue, so cancel() can reach the call as soon as it exists.
            calls.add(call);
            call.enqueue(new Callback<GoogleLookupResponse>() {
                @Override
                public void onFailure(Call<GoogleLookupResponse> call, Throwable t) {
                    // Retrofit reports cancellation through onFailure, so returning here means a
                    // cancelled lookup never calls the listener, unlike every other failure.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, t.toString());
                    onCompleted.onComplete(EMPTY);
                }

                @Override
                public void onResponse(Call<GoogleLookupResponse> call, Response<GoogleLookupResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            GoogleLookupResponse googleResponse = response.body();
                            // A 2xx status with a null body becomes EMPTY, so the listener never
                            // receives null.
                            onCompleted.onComplete(googleResponse == null ? EMPTY : googleResponse);
                        } else {
                            // For a non-2xx status, the error body is turned into a log message
                            // and the listener then gets EMPTY.
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            onCompleted.onComplete(EMPTY);
                        }
                    } catch (Exception e) {
                        // Anything thrown while handling the response, such as while reading the
                        // error body, is logged and answered with EMPTY.
                        Logger.e(TAG, e.toString());
                        onCompleted.onComplete(EMPTY);
                    }
                }
            });

        } catch (Exception e) {
            // Reached when building or enqueueing the call throws, for example on a null request.
            // The listener then runs synchronously, before enqueue returns.
            Logger.e(TAG, e.toString());
            onCompleted.onComplete(EMPTY);
        }
    }

    @Override
    public void enqueueQuery(GoogleQueryRequest requestData, OnCompleteListener<GoogleLookupResponse> onCompleted) {
        try {
            // The free-text query is sent unchanged as the search text. No phone formatting is
            // applied here.
            String query = requestData.query();
            Map<String, String> params = GoogleServiceUtils.createQueryMap(requestData.location(), requestData.radius());

            final Call<GoogleLookupResponse> call = ServiceGenerator
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(
                            LOOKUP_STORE_HOST_API,
                            query,
                            requestData.apiKey(),
                            params
                    );

            calls.add(call);
            call.enqueue(new Callback<GoogleLookupResponse>() {
                @Override
                public void onFailure(Call<GoogleLookupResponse> call, Throwable t) {
                    // Same rule as in the phone lookup: a cancelled call ends silently, without
                    // reaching the listener.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, t.toString());
                    onCompleted.onComplete(EMPTY);
                }

                @Override
                public void onResponse(Call<GoogleLookupResponse> call, Response<GoogleLookupResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            GoogleLookupResponse googleResponse = response.body();
                            onCompleted.onComplete(googleResponse == null ? EMPTY : googleResponse);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            onCompleted.onComplete(EMPTY);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        onCompleted.onComplete(EMPTY);
                    }
                }
            });


        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            onCompleted.onComplete(EMPTY);
        }
    }

    @Override
    public void enqueueStoreByAddress(AddressSearchRequest requestData, OnCompleteListener<GoogleLookupResponse> onCompleted) {
        try {

            // Street, city and state are joined into one search string by GoogleServiceUtils.
            // Location and radius go into the parameter map, as in the other lookups.
            String address = GoogleServiceUtils.concatAddress(requestData.street(), requestData.city(), requestData.state());
            Map<String, String> params = GoogleServiceUtils.createQueryMap(requestData.location(), requestData.radius());

            final Call<GoogleLookupResponse> call = ServiceGenerator
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(
                            LOOKUP_STORE_HOST_API,
                            address,
                            requestData.apiKey(),
                            params
                    );
            calls.add(call);
            call.enqueue(new Callback<GoogleLookupResponse>() {
                @Override
                public void onFailure(Call<GoogleLookupResponse> call, Throwable t) {
                    // A cancelled address lookup also returns without notifying the listener.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, t.toString());
                    onCompleted.onComplete(EMPTY);
                }

                @Override
                public void onResponse(Call<GoogleLookupResponse> call, Response<GoogleLookupResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            GoogleLookupResponse googleResponse = response.body();
                            onCompleted.onComplete(googleResponse == null ? EMPTY : googleResponse);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            onCompleted.onComplete(EMPTY);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        onCompleted.onComplete(EMPTY);
                    }
                }
            });


        } catch (Exception e) {
            // Setup failures, such as a null request or a throwing address join, reach the
            // listener synchronously with EMPTY.
            Logger.e(TAG, e.toString());
            onCompleted.onComplete(EMPTY);
        }
    }

    /**
     * Blocking phone lookup that runs on the caller's thread. It returns the parsed body, or EMPTY
     * for a null body, a non-2xx status or any exception.
     */
    @Override
    public GoogleLookupResponse execute(StoreLookupRequest requestData) {
        try {

            String key = requestData.apiKey();
            String phone = formatter.format(requestData.phoneNumber());
            final Call<GoogleLookupResponse> call = ServiceGenerator
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API,
                            phone,
                            key,
                            GoogleServiceUtils.createQueryMap(requestData.location(), requestData.radius())
                    );
            // Recorded so that cancel() from another thread can abort the blocking execute. The
            // resulting exception is caught below and becomes EMPTY.
            calls.add(call);
            Response<GoogleLookupResponse> response = call.execute();

            if (response.isSuccessful()) {
                GoogleLookupResponse googleResponse = response.body();
                return googleResponse == null ? EMPTY : googleResponse;
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                return EMPTY;
            }
        } catch (Exception e) {
            // Exceptions fall through to the final return, so no Exception escapes this method and
            // it never returns null.
            Logger.e(TAG, e.toString());
        }
        return EMPTY;
    }

    /**
     * Blocking counterpart of enqueueStoreByAddress, building the same address text and parameter
     * map.
     */
    @Override
    public GoogleLookupResponse executeLookupStoreByAddress(AddressSearchRequest requestData) {
        try {

            String address = GoogleServiceUtils.concatAddress(requestData.street(), requestData.city(), requestData.state());
            Map<String, String> params = GoogleServiceUtils.createQueryMap(requestData.location(), requestData.radius());

            final Call<GoogleLookupResponse> call = ServiceGenerator
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(
                            LOOKUP_STORE_HOST_API,
                            address,
                            requestData.apiKey(),
                            params
                    );

            calls.add(call);
            Response<GoogleLookupResponse> response = call.execute();

            if (response.isSuccessful()) {
                GoogleLookupResponse googleResponse = response.body();
                return googleResponse == null ? EMPTY : googleResponse;
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                return EMPTY;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return EMPTY;
    }

    /**
     * Blocking counterpart of enqueueQuery, sending the query text as is with the request's API
     * key.
     */
    @Override
    public GoogleLookupResponse executeQuery(GoogleQueryRequest requestData) {
        try {

            String key = requestData.apiKey();
            String query = requestData.query();
            final Call<GoogleLookupResponse> call = ServiceGenerator
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API,
                            query,
                            key,
                            GoogleServiceUtils.createQueryMap(requestData.location(), requestData.radius())
                    );
            calls.add(call);
            Response<GoogleLookupResponse> response = call.execute();

            if (response.isSuccessful()) {
                GoogleLookupResponse googleResponse = response.body();
                return googleResponse == null ? EMPTY : googleResponse;
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                return EMPTY;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        // Reached only after a caught exception, because both branches of the response check
        // return directly.
        return EMPTY;
    }

}
