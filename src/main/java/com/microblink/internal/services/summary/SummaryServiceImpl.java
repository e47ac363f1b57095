/*
 * Sends receipt data built from a SummaryModel to the receipt API and reports the outcome to a
 * listener as a single string. Each method builds form parameters, creates a ReceiptRemoteService
 * through ServiceGenerator and enqueues the call, so the listener runs later from Retrofit's
 * callback. Every path ends in one listener call carrying a success text, the server's error
 * message or an exception's toString. The exception is a canceled call, which reports nothing.
 * summary also turns the scan's qualified promotions into id strings and logs each failure;
 * eReceipt does not log.
 */
package com.microblink.internal.services.summary;

import com.microblink.OnCompleteListener;
import com.microblink.Promotion;
import com.microblink.ScanResults;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.receipt.ReceiptRemoteService;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SummaryServiceImpl implements SummaryService {
    private static final String TAG = "SummaryServiceImpl";

    public SummaryServiceImpl() {
    }

    @Override
    public void eReceipt(final SummaryModel model, final OnCompleteListener<String> listener) {
        try {
            // Built first inside the try, so a model that throws here reaches the outer catch and
            // the listener instead of the caller.
            final Map<String, String> params = model.eReceiptParameters();

            final ReceiptRemoteService service = ServiceGenerator.createService(ReceiptRemoteService.class);
            service.eReceipt(params).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A canceled call skips the listener entirely, so callers must not wait on it
                    // after canceling.
                    if (!call.isCanceled()) {
                        listener.onComplete(t.toString());
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The response body is ignored, and success yields this fixed text.
                            listener.onComplete("e-receipts create success from server!");
                        } else {
                            // Reading the error body can throw, and the catch below turns that
                            // into the listener message too.
                            listener.onComplete(ServiceUtils.errorMessage(response.errorBody()));
                        }
                    } catch (final Exception e) {
                        listener.onComplete(e.toString());
                    }
                }
            });
        } catch (final Exception e) {
            listener.onComplete(e.toString());
        }
    }

    @Override
    public void summary(final SummaryModel model, final OnCompleteListener<String> listener) {
        try {
            final ScanResults results = model.results();
            final Map<String, String> summaryMap = model.summaryParameters();

            // When there are no results or no promotions, promotionIds stays null and Retrofit
            // then leaves promotion_ids[] out of the form.
            final List<Promotion> promotions = results == null ? null : results.qualifiedPromotions();
            List<String> promotionIds = null;
            if (!Utility.isNullOrEmpty(promotions)) {
                promotionIds = Utility.newArrayList();
                // Promotions with ids 12 and 7 become the strings 12 and 7, which are sent as two
                // promotion_ids[] fields.
                for (final Promotion promotion : promotions) {
                    promotionIds.add(Long.toString(promotion.id()));
                }
            }

            final ReceiptRemoteService service = ServiceGenerator.createService(ReceiptRemoteService.class);
            service.summary(summaryMap, promotionIds).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!call.isCanceled()) {
                        final String msg = t.toString();
                        Logger.e(TAG, msg);
                        listener.onComplete(msg);
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String responseStr;
                        if (response.isSuccessful()) {
                            responseStr = response.body();
                            // A successful reply with no body still reports a non-null message.
                            if (responseStr == null) {
                                responseStr = "No response from server!";
                            }
                        } else {
                            responseStr = ServiceUtils.errorMessage(response.errorBody());
                            Logger.e(TAG, responseStr);
                        }
                        listener.onComplete(responseStr);
                    } catch (final Exception e) {
                        final String msg = e.toString();
                        Logger.e(TAG, msg);
                        listener.onComplete(msg);
                    }
                }
            });
        } catch (final Exception e) {
            final String msg = e.toString();
            Logger.e(TAG, msg);
            listener.onComplete(msg);
        }
    }
}
