/*
 * Builds query parameters from receipt items and sends them to the product intelligence endpoint
 * through Retrofit, either asynchronously with enqueue or blocking with execute. Both paths share
 * parameters() and turn the HTTP outcome into a LookupResponse holding the body, status, duration,
 * parameters and any error. Each Call they create is stored in calls so that cancel() can reach
 * it. Exceptions are caught: enqueue reports them through the callback and execute returns a
 * LookupResponse.
 */
package com.microblink.internal.services.product;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductServiceImpl implements ProductService {

    // region - Properties
    private static final String BANNER_ID_KEY = "banner_id";
    /**
     * Holds every Call created by enqueue and execute, so that cancel() can reach them.
     */
    private final List<Call> calls = new ArrayList<>();
    /**
     * These format keys take the item's position in the list. For example, the third item's full
     * price is sent as products[2][full_price].
     */
    private static final String FULL_PRICE_PRICE_KEY = "products[%d][full_price]";
    private static final String TAG = "ProductServiceImpl";
    private static final String PRODUCT_INTEL_API_HOST = "https://licensing.service.example/api/products/product_intelligence_lookup";
    private static final String RPN_KEY = "products[%d][rpn]";
    private static final String RSD_KEY = "products[%d][rsd]";
    private static final String UNIT_PRICE_KEY = "products[%d][unit_price]";
    // endregion

    // region - Methods
    private Map<String, String> parameters(List<ProductLookupItem> searches, int bannerId, String userSecret) {
        // banner_id and perform_fuzzy are always sent. The other keys depend on the input.
        Map<String, String> parameters = new HashMap<>();
        // Locale.US keeps the digits ASCII whatever the device locale is.
        parameters.put(BANNER_ID_KEY, String.format(Locale.US, "%d", bannerId));

        // The user secret is sent as phone_number only when it is not empty.
        if (!Utility.isNullOrEmpty(userSecret)) {
            parameters.put("phone_number", userSecret);
        }

        parameters.put("perform_fuzzy", "1");

        // The index goes up for every item, even one that adds no keys, so indices always match
        // list positions. For example, with items [A, B], where A has no text and both of its
        // prices are 0, B's keys still use index 1.
        int parameterIndex = 0;
        for (ProductLookupItem search : searches) {
            String name = search.description();
            if (!Utility.isNullOrEmpty(name)) {
                String key = String.format(Locale.US, RSD_KEY, parameterIndex);
                parameters.put(key, name);
            }

            if (!Utility.isNullOrEmpty(search.productNumber())) {
                String key = String.format(Locale.US, RPN_KEY, parameterIndex);
                parameters.put(key, search.productNumber());
            }

            float unitPrice = search.unitPrice();
            // Only an exact 0 is skipped, so negative prices are still sent. For example, 3.456f
            // is formatted by %.2f as "3.46".
            if (unitPrice != 0) {
                String key = String.format(Locale.US, UNIT_PRICE_KEY, parameterIndex);
                String value = String.format(Locale.US, "%.2f", unitPrice);
                parameters.put(key, value);
            }

            float fullPrice = search.fullPrice();
            if (fullPrice != 0) {
                String key = String.format(Locale.US, FULL_PRICE_PRICE_KEY, parameterIndex);
                String value = String.format(Locale.US, "%.2f", fullPrice);
                parameters.put(key, value);
            }

            parameterIndex++;
        }

        return parameters;
    }

    @Override
    public void cancel() {
        // Hands every Call recorded so far to ServiceUtils.
        ServiceUtils.cancel(this.calls);
    }

    @Override
    public void enqueue(
            List<ProductLookupItem> searches,
            int bannerId,
            String userSecret,
            OnCompleteListener<LookupResponse> callback
    ) {
        try {
            // A null or empty list completes at once, without a network call. The result has
            // status 0 and no throwable.
            if(Utility.isNullOrEmpty(searches)) {
                Logger.w(TAG, "product look up searches array is null or empty!");
                callback.onComplete(new LookupResponse());
                return;
            }

            final Map<String, String> parameters = this.parameters(searches, bannerId, userSecret);
            // A new Retrofit service instance is created for each request.
            ProductLookupRemoteService service = ServiceGenerator.createService(ProductLookupRemoteService.class);
            Call<ProductLookupResponse> call = service.execute(PRODUCT_INTEL_API_HOST, parameters);
            // Recorded before enqueue so that a cancel() made right afterwards still reaches this
            // call.
            this.calls.add(call);

            call.enqueue(new Callback<ProductLookupResponse>() {
                @Override
                public void onFailure(Call<ProductLookupResponse> call, Throwable exc) {
                    // A canceled call never invokes the callback.
                    if (call.isCanceled()) {
                        return;
                    }

                    callback.onComplete(
                            new LookupResponse().parameters(parameters).throwable(exc)
                    );
                }

                @Override
                public void onResponse(
                        Call<ProductLookupResponse> call,
                        Response<ProductLookupResponse> response
                ) {
                    try {
                        // ServiceUtils computes the duration from the raw response that Retrofit
                        // wraps.
                        long duration = ServiceUtils.duration(response.raw());

                        LookupResponse result;
                        int statusCode = response.code();

                        if (response.isSuccessful()) {
                            ProductLookupResponse results = response.body();
                            // A successful response with no body still yields a result, which uses
                            // the empty default body.
                            if (results != null) {
                                result = new LookupResponse(results)
                                        .statusCode(statusCode)
                                        .parameters(parameters);
                            } else {
                                result = new LookupResponse().statusCode(statusCode).parameters(parameters);
                            }
                        } else {
                            // For a non-2xx status, the error body text becomes the throwable's
                            // message, and the status and parameters are kept.
                            String errorMessage = ServiceUtils.errorMessage(response.errorBody());
                            result = new LookupResponse()
                                    .throwable(new Throwable(errorMessage))
                                    .statusCode(statusCode)
                                    .parameters(parameters);
                        }

                        callback.onComplete(
                                result.duration(duration)
                        );
                    } catch (Exception exc) {
                        callback.onComplete(
                                new LookupResponse().parameters(parameters).throwable(exc)
                        );
                    }
                }
            });

        } catch (Exception exc) {
            // Failures raised before the request is sent are reported without parameters.
            Logger.e(TAG, exc.toString());
            callback.onComplete(new LookupResponse().throwable(exc));
        }
    }

    @Override
    public LookupResponse execute(
            List<ProductLookupItem> searches,
            int bannerId,
            String userSecret
    ) {
        try {
            // Unlike the same case in enqueue, this is logged as an error. It still returns an
            // empty result with status 0.
            if(Utility.isNullOrEmpty(searches)) {
                Logger.e(TAG, "product look up searches array is null or empty!");
                return new LookupResponse();
            }

            final Map<String, String> parameters = this.parameters(searches, bannerId, userSecret);
            ProductLookupRemoteService service = ServiceGenerator.createService(ProductLookupRemoteService.class);
            Call<ProductLookupResponse> call = service.execute(PRODUCT_INTEL_API_HOST, parameters);
            this.calls.add(call);

            // Blocks the calling thread until the HTTP exchange finishes. On Android this must run
            // off the main thread.
            Response<ProductLookupResponse> response = call.execute();
            long duration = ServiceUtils.duration(response.raw());

            LookupResponse result;
            int statusCode = response.code();

            if (response.isSuccessful()) {
                ProductLookupResponse results = response.body();
                if (results != null) {
                    result = new LookupResponse(results)
                            .statusCode(statusCode)
                            .parameters(parameters);
                } else {
                    result = new LookupResponse()
                            .statusCode(statusCode)
                            .parameters(parameters);
                }
            } else {
                String errorMessage = ServiceUtils.errorMessage(response.errorBody());
                // Unlike enqueue, this path also logs the error message.
                Logger.e(TAG, errorMessage);
                result = new LookupResponse()
                        .throwable(new Throwable(errorMessage))
                        .statusCode(statusCode)
                        .parameters(parameters);
            }

            return result.duration(duration);
        } catch (Exception exc) {
            // Any exception, including network I/O from call.execute(), returns a LookupResponse
            // with no throwable, status or parameters. The cause appears only in the log.
            Logger.e(TAG, exc.toString());
            return new LookupResponse();
        }
    }

    // endregion
}
