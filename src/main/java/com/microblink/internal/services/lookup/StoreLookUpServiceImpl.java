/*
 * Looks up a store on the remote store service by formatted phone number when one is usable, and
 * otherwise by store number, each sent with the request's banner id. enqueue runs the call
 * asynchronously and reports through the listener, while execute blocks the calling thread. Both
 * methods turn a missing key, an HTTP error or an exception into the shared empty response instead
 * of throwing. A cancelled asynchronous call reports nothing, and a successful synchronous call
 * can return a null body.
 */
package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.phone.PhoneNumberFormatter;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.store.StoreLookUpResponse;
import com.microblink.internal.services.store.StoreRemoteService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreLookUpServiceImpl implements BlinkStoreLookupService {

    /**
     * One instance is handed out on every empty or failed path in both methods, so those callers
     * all receive this same object.
     */
    @NonNull
    private static final StoreLookUpResponse EMPTY = new StoreLookUpResponse();

    @NonNull
    private static final String TAG = "StoreLookUpServiceImpl";

    @NonNull
    private final PhoneNumberFormatter formatter;

    /**
     * Wires in the formatter that strips parentheses and hyphens. The private constructor is
     * reachable only through this one.
     */
    public StoreLookUpServiceImpl() {
        this(new BlinkPhoneNumberFormatter());
    }

    private StoreLookUpServiceImpl(@NonNull final PhoneNumberFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * No Call reference is kept, so a request already in flight cannot be stopped through this
     * method.
     */
    @Override
    public void cancel() {
        // Nothing is required to be done.
    }

    @Override
    public void enqueue(@NonNull final StoreLookupRequest request,
                        @NonNull final OnCompleteListener<StoreLookUpResponse> listener) {
        try {
            // The phone number wins whenever it formats to non-empty text. With a phone
            // "(555)123-4567" and a store number "00001", only the phone lookup runs. A null phone
            // formats to null and falls through to the store number.
            final String phoneNumber = formatter.format(request.phoneNumber());
            final int bannerId = request.bannerId();
            final Call<StoreLookUpResponse> call;

            if (!Utility.isNullOrEmpty(phoneNumber)) {
                call = ServiceGenerator
                        .createService(StoreRemoteService.class)
                        .lookUpStoreByPhoneNumber(phoneNumber, bannerId);
            } else {
                final String storeNumber = request.storeNumber();
                if (!Utility.isNullOrEmpty(storeNumber)) {
                    call = ServiceGenerator
                            .createService(StoreRemoteService.class)
                            .lookupStoreByStoreNumber(storeNumber, bannerId);
                } else {
                    // With neither key set, the listener runs synchronously on the caller's thread
                    // before enqueue returns, unlike the network paths.
                    listener.onComplete(EMPTY);
                    return;
                }
            }

            call.enqueue(new Callback<StoreLookUpResponse>() {
                @Override
                public void onFailure(final Call<StoreLookUpResponse> call, final Throwable t) {
                    // A cancelled call returns without notifying the listener, so the caller gets
                    // no completion for it.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, t.toString());
                    listener.onComplete(EMPTY);
                }

                @Override
                public void onResponse(final Call<StoreLookUpResponse> call,
                                       final Response<StoreLookUpResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            final StoreLookUpResponse body = response.body();
                            // A successful response with no body is still reported as EMPTY, so
                            // the listener is not handed null here.
                            listener.onComplete(body != null ? body : EMPTY);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                            listener.onComplete(EMPTY);
                        }
                    } catch (final Exception ex) {
                        // An exception while handling the response is logged and answered with
                        // EMPTY.
                        Logger.e(ex, ex.toString());
                        listener.onComplete(EMPTY);
                    }
                }
            });
        } catch (final Exception e) {
            // This covers failures while building or enqueuing the call. These are reported
            // synchronously, before enqueue returns.
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY);
        }
    }

    /**
     * Uses the same key choice as enqueue but runs the call on the current thread and waits for
     * the response.
     */
    @Override
    public StoreLookUpResponse execute(@NonNull final StoreLookupRequest request) {
        try {
            final String phoneNumber = formatter.format(request.phoneNumber());
            final int bannerId = request.bannerId();
            final Call<StoreLookUpResponse> call;

            if (!Utility.isNullOrEmpty(phoneNumber)) {
                call = ServiceGenerator
                        .createService(StoreRemoteService.class)
                        .lookUpStoreByPhoneNumber(phoneNumber, bannerId);
            } else {
                final String storeNumber = request.storeNumber();
                if (!Utility.isNullOrEmpty(storeNumber)) {
                    call = ServiceGenerator
                            .createService(StoreRemoteService.class)
                            .lookupStoreByStoreNumber(storeNumber, bannerId);
                } else {
                    return EMPTY;
                }
            }

            final Response<StoreLookUpResponse> response = call.execute();

            if (response.isSuccessful()) {
                // Unlike enqueue, the body is returned as it is, so a successful response without
                // a body yields null.
                return response.body();
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                return EMPTY;
            }
        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
            return EMPTY;
        }
    }
}
