package com.microblink.internal.services.promotions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.DateTime;
import com.microblink.FloatType;
import com.microblink.Product;
import com.microblink.ReceiptSdk;
import com.microblink.Slug;
import com.microblink.StringType;
import com.microblink.TypeValueUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.logs.LoggingServiceImpl;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Builds the validation request from receipt values and runs it off the calling thread.
 */
public final class PromotionRepository {
    private PromotionService service;

    /**
     * Creates a PromotionRepository object.
     */
    public PromotionRepository() {
        // Default wiring uses the real network service with real logging.
        this(new PromotionServiceImpl(new LoggingServiceImpl()));
    }

    private PromotionRepository(PromotionService service) {
        this.service = service;
    }

    /**
     * Returns a Task which returns an object of QualifiedPromotions type, or null if process work has failed.
     *
     * @param executor     The Executor for asynchronous work.
     * @param receiptId    The receiptId.
     * @param purchaseDate The purchase date of the receipt.
     * @param merchantName The merchant name of the receipt.
     * @param bannerId     The banner id of the receipt.
     * @param state        The state name of the receipt address.
     * @param zipCode      The zip code of the receipt address.
     * @param total        The total amount of the receipt.
     * @param subTotal     The subTotal amount of the receipt.
     * @param products     The product list for request data.
     * @param slugs        The promotion slugs to validate the receipt against.
     * @return qualified promotions, or null on error.
     */
    public Task<QualifiedPromotions> qualified(Executor executor,
                                               String receiptId,
                                               DateTime purchaseDate,
                                               StringType merchantName,
                                               int bannerId,
                                               StringType state,
                                               StringType zipCode,
                                               FloatType total,
                                               FloatType subTotal,
                                               List<Product> products,
                                               List<Slug> slugs) {
        // The Task completes with null, not with an exception, when the request fails, because the
        // service swallows errors.
        return Tasks.call(executor, () -> {
            // An empty or null slug list is sent as null, so no "promotion_slugs[]" field is
            // posted at all.
            List<String> strings = Utility.isNullOrEmpty(slugs) ?
                    null : new SlugMapper().transform(slugs);

            // The web API key is read when the task runs, not when qualified is called.
            QualifiedValidation validation = new QualifiedValidation(
                    ReceiptSdk.webApiKey(),
                    purchaseDate,
                    TypeValueUtils.value(merchantName),
                    bannerId,
                    TypeValueUtils.value(state),
                    TypeValueUtils.value(zipCode),
                    TypeValueUtils.value(total),
                    subTotal != null ? Float.valueOf(TypeValueUtils.value(subTotal)) : null,
                    products,
                    strings
            );

            return this.service.execute(receiptId, validation);
        });
    }

}
