/*
 * Turns a Receipt and its product list into DuplicateParameters and runs the blocking duplicate
 * search on a caller-supplied executor, returning a Play services Task for the response.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.DateTime;
import com.microblink.Product;
import com.microblink.Receipt;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import static com.google.android.gms.tasks.Tasks.call;
import static com.microblink.TypeValueUtils.value;

public final class DuplicatesRepository {

    @NonNull
    private DuplicateSearchService service;

    @SuppressWarnings("unused")
    public DuplicatesRepository() {
        this(new DuplicateSearchServiceImpl());
    }

    private DuplicatesRepository(@NonNull final DuplicateSearchService service) {
        this.service = service;
    }

    @SuppressWarnings("Convert2Lambda")
    @NonNull
    public Task<DuplicateSearchResponse> duplicate(
            @NonNull final Executor executor,
            @NonNull final Receipt receipt,
            @NonNull final List<Product> products) {
        // Tasks.call runs the Callable on the executor. An exception thrown inside it fails the
        // Task instead of being returned.
        return call(executor, new Callable<DuplicateSearchResponse>() {
            @Override
            public DuplicateSearchResponse call() {
                // When the receipt has no purchase date, both time and date become null and are
                // left out of the request. The product count comes from the list passed in, not
                // from the receipt, and no barcode is set here, so that key is never sent.
                DateTime dateTime = receipt.purchaseDateTime();
                return service.execute(DuplicateParameters.newBuilder()
                        .phoneNumber(value(receipt.storePhone()))
                        .total(value(receipt.total()))
                        .last4CreditCard(value(receipt.last4Digits()))
                        .time(dateTime != null ? value(dateTime.time()) : null)
                        .transactionId(value(receipt.transactionId()))
                        .cashierId(value(receipt.cashierId()))
                        .merchantName(value(receipt.merchantName()))
                        .registerId(value(receipt.registerId()))
                        .productCount(products.size())
                        .date(dateTime != null ? value(dateTime.date()) : null)
                        .build());
            }
        });
    }
}
