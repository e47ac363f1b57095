/*
 * Performs ABN lookups over HTTP, in blocking and callback forms, through a Retrofit
 * ABNRemoteService created on the default-timeout client. The endpoint returns JSON wrapped in a
 * callback(...) call, so both paths cut out the text between the first "(" and the last ")" and
 * parse it with Gson. Every request is recorded in calls so that cancel() can stop it through
 * ServiceUtils. Failures of any kind are logged and turned into the shared EMPTY response.
 */
package com.microblink.internal.services.abn;

import com.google.gson.Gson;
import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ABNServiceImpl implements ABNLookupService {

    private final static String TAG = "ABNServiceImpl";
    /**
     * Single shared instance with all fields null, returned for every failed or unparsable lookup.
     */
    private final static ABNResponse EMPTY = new ABNResponse();

    private final static String ABN_HOST_API =
            "https://abn.business.gov.au/json/AbnDetails.aspx?callback=callback";

    private List<Call> calls = new ArrayList<>();

    public ABNServiceImpl() {
    }

    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(final String apiKey, final String taxId, final OnCompleteListener<ABNResponse> listener) {
        try {
            final ABNRemoteService service = ServiceGenerator.createService(ABNRemoteService.class);
            final Call<String> request =
                    service.fetchBusiness(ABN_HOST_API, apiKey, taxId);
            // Recorded before enqueueing, so cancel() can reach this call while it is in flight.
            calls.add(request);
            request.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            final String result = response.body();
                            ABNResponse output = null;

                            if (!Utility.isNullOrEmpty(result)) {
                                try {
                                    // For the body callback({"Abn":"1"}) the "(" sits at index 8,
                                    // so the substring starts at 9 and ends before the final ")",
                                    // leaving {"Abn":"1"}. A body with no ")" makes substring
                                    // throw; that is logged and output stays null.
                                    final String json = result.substring(result.indexOf("(")
                                            + 1, result.lastIndexOf(")"));
                                    output = new Gson().fromJson(json, ABNResponse.class);
                                } catch (Exception e) {
                                    Logger.e(TAG, e.toString());
                                }
                            }
                            // An exception thrown by the listener lands in the outer catch and is
                            // only logged.
                            listener.onComplete(output == null ? EMPTY : output);
                        } catch (Exception e) {
                            Logger.e(ABNServiceImpl.class, e.toString());
                        }
                    } else {
                        // Non-2xx replies are logged from the error body and answered with EMPTY.
                        Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                        listener.onComplete(EMPTY);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable e) {
                    // check for cancel request
                    if (call.isCanceled()) {
                        return;
                    }

                    Logger.e(TAG, e.toString());
                    listener.onComplete(EMPTY);
                }
            });

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY);
        }
    }

    @Override
    public ABNResponse execute(final String apiKey, final String taxId) {
        try {
            final ABNRemoteService service = ServiceGenerator.createService(ABNRemoteService.class);
            final Call<String> request =
                    service.fetchBusiness(ABN_HOST_API, apiKey, taxId);
            calls.add(request);
            // Blocks the calling thread until the reply arrives or the client's timeouts expire;
            // network errors throw IOException into the catch below.
            final Response<String> response = request.execute();
            if (response.isSuccessful()) {
                final String result = response.body();
                ABNResponse output = null;

                if (!Utility.isNullOrEmpty(result)) {
                    try {
                        final String json = result.substring(result.indexOf("(")
                                + 1, result.lastIndexOf(")"));
                        output = new Gson().fromJson(json, ABNResponse.class);
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                }
                return output == null ? EMPTY : output;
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
