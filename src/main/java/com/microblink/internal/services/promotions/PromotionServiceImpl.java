/*
 * Sends one receipt validation request synchronously and returns the parsed promotions, or null on
 * any failure. The request's field map and slugs come from QualifiedValidation. After the call,
 * the status code, parameters, response or error text and the duration go to the logging service
 * on the I/O executor, whether the call succeeded or not. Exceptions from building, sending or
 * logging are caught and written to the log, so callers get null instead of an exception.
 */
package com.microblink.internal.services.promotions;

import com.microblink.internal.ExecutorSupplier;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.logs.LoggingCompleteListener;
import com.microblink.internal.services.logs.LoggingService;

import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Response;

public final class PromotionServiceImpl implements PromotionService {
    private static final String TAG = "PromotionServiceImpl";

    private LoggingService loggingService;

    public PromotionServiceImpl(LoggingService loggingService) {
        this.loggingService = loggingService;
    }

    @Override
    public QualifiedPromotions execute(String receiptId, QualifiedValidation validation) {
        try {
            Map<String, String> parameters = validation.parameters();
            PromotionRemoteService service = ServiceGenerator.createService(PromotionRemoteService.class);
            Call<QualifiedPromotions> call = service.qualified("https://promotions-api.receipts.example/api/v2/promotions/validate_receipt", parameters, validation.slugs());
            // Blocks the calling thread until the reply arrives; PromotionRepository runs this
            // inside an executor task for that reason.
            Response<QualifiedPromotions> response = call.execute();
            okhttp3.Response raw = response.raw();
            int receiptStatusCode = response.code();
            long duration = ServiceUtils.duration(raw);
            Executor executor = ExecutorSupplier.getInstance().io();

            if (response.isSuccessful()) {
                QualifiedPromotions qualified = response.body();

                // Logging failures are caught separately so they cannot discard a result that was
                // already received.
                try {
                    String json = Utility.gson().toJson(qualified);
                    this.loggingService
                            .promotions(executor, receiptStatusCode, parameters, json, receiptId, duration)
                            .addOnCompleteListener(new LoggingCompleteListener());
                } catch (Exception ex) {
                    Logger.e(TAG, ex.toString());
                }

                return qualified;
            } else {
                // A non-2xx reply has no parsed body, so its error text is logged and reported
                // instead, and the method falls through to return null.
                String error = ServiceUtils.errorMessage(response.errorBody());
                Logger.e(TAG, error);

                try {
                    this.loggingService
                            .promotions(executor, receiptStatusCode, parameters, error, receiptId, duration)
                            .addOnCompleteListener(new LoggingCompleteListener());
                } catch (Exception ex) {
                    Logger.e(TAG, ex.toString());
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, ex.toString());
        }

        return null;
    }
}
