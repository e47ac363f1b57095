/*
 * Queries Yelp's business search by phone number, either asynchronously or as a blocking call.
 * Both paths format the request's phone number with YelpPhoneFormatter and send the API key as a
 * bearer Authorization header. Every call is recorded so cancel can stop it. Any failure is turned
 * into the shared EMPTY response, so callers get a non-null result. A cancelled asynchronous call
 * notifies no one.
 */
package com.microblink.internal.services.yelp;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.phone.PhoneNumberFormatter;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.lookup.StoreLookUpService;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YelpStoreLookupServiceImpl implements StoreLookUpService<YelpBusinessLookupResponse> {

    private static final String TAG = "YelpStoreLookupServiceImpl";
    private static final String LOOKUP_STORE_API_HOST = "https://api.yelp.com/v3/businesses/search/phone";
    /**
     * One instance shared by all lookups; it stands for "no result" on error, on an empty body, or
     * on an exception.
     */
    private static final YelpBusinessLookupResponse EMPTY = new YelpBusinessLookupResponse();

    /**
     * Calls are added for every lookup and never removed, so cancel also passes completed calls to
     * ServiceUtils.cancel.
     */
    private List<Call> calls = new ArrayList<>();
    private final PhoneNumberFormatter formatter;

    public YelpStoreLookupServiceImpl() {
        this(new YelpPhoneFormatter());
    }

    private YelpStoreLookupServiceImpl(PhoneNumberFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(StoreLookupRequest request, final OnCompleteListener<YelpBusinessLookupResponse> listener) {
        try {
            // The phone becomes a plus-prefixed digit string such as "+15551234567"; the formatter
            // returns null when the request has no number.
            Call<YelpBusinessLookupResponse> call = ServiceGenerator.createShortService(YelpRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_API_HOST, ServiceUtils.bearer(request.apiKey()), formatter.format(request.phoneNumber()));

            calls.add(call);
            call.enqueue(new Callback<YelpBusinessLookupResponse>() {
                @Override
                public void onResponse(Call<YelpBusinessLookupResponse> call, Response<YelpBusinessLookupResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            YelpBusinessLookupResponse lookup = response.body();
                            // A successful response with no body still counts as a completed
                            // lookup and yields EMPTY.
                            listener.onComplete(lookup == null ? EMPTY : lookup);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            listener.onComplete(EMPTY);
                        }
                    } catch (Exception e) {
                        Logger.e(YelpStoreLookupServiceImpl.class, e.toString());
                        listener.onComplete(EMPTY);
                    }
                }

                @Override
                public void onFailure(Call<YelpBusinessLookupResponse> call, Throwable throwable) {
                    // Calls stopped through cancel end here without reaching the listener.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, throwable.toString());
                    listener.onComplete(EMPTY);
                }
            });
        } catch (Exception e) {
            // Errors while building or enqueuing the call reach the listener synchronously on the
            // caller's thread.
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY);
        }
    }

    @Override
    public YelpBusinessLookupResponse execute(StoreLookupRequest request) {
        try {
            Call<YelpBusinessLookupResponse> call = ServiceGenerator.createShortService(YelpRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_API_HOST, ServiceUtils.bearer(request.apiKey()), formatter.format(request.phoneNumber()));

            calls.add(call);
            // Retrofit's execute blocks the calling thread until the response arrives.
            Response<YelpBusinessLookupResponse> response = call.execute();
            if (response.isSuccessful()) {
                YelpBusinessLookupResponse lookup = response.body();
                return lookup == null ? EMPTY : lookup;
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                return EMPTY;
            }
        } catch (Exception e) {
            // I/O and other failures from execute end here, so this method returns EMPTY rather
            // than throwing.
            Logger.e(TAG, e.toString());
            return EMPTY;
        }
    }
}
