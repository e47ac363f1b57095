/*
 * Contract for turning OCR products into product summaries for a retailer and country, delivered
 * through an optional completion listener.
 */
package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductSummaryDigest;

import java.util.List;

public interface ProductLookup {
    void products(@NonNull List<OcrProduct> products,
                  int retailerId,
                  String country,
                  @Nullable OnCompleteListener<ProductSummaryDigest> listener);
}
