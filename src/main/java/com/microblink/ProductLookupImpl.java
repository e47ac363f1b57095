/*
 * Offline product lookup: builds one summary per OCR product with ProductMapper and delivers them
 * all at once, with no repository or network step.
 */
package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductMapper;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.ProductSummaryDigest;

import java.util.ArrayList;
import java.util.List;

public class ProductLookupImpl implements ProductLookup {

    private final ProductMapper mapper;

    /**
     * Package-private, so only code in this package can create it.
     */
    ProductLookupImpl(final ScanOptions scanOptions) {
        mapper = new ProductMapper(scanOptions);
    }

    @Override
    public void products(@NonNull List<OcrProduct> products, int retailer, String country, @Nullable OnCompleteListener<ProductSummaryDigest> listener) {
        // Entries are not filtered, so there is one summary per entry in products, null entries
        // included.
        List<ProductSummary> summaries = new ArrayList<>();
        for (OcrProduct ocrProduct : products) {
            summaries.add(new ProductSummary().product(mapper.transform(ocrProduct)).ocrProduct(ocrProduct));
        }
        // Completes synchronously on the calling thread; a null listener is skipped.
        if (listener != null) {
            listener.onComplete(new ProductSummaryDigest(summaries));
        }
    }
}
