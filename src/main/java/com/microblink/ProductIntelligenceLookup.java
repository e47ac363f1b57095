/*
 * Looks up product details for OCR line items through a remote repository and hands one digest to
 * the listener. products turns each non-null OcrProduct into a ProductLookupItem and enqueues the
 * items with the retailer, country and key. Its callback maps the response through
 * ProductIntelligenceMapper. When there is no response, or the mapping yields nothing, each
 * OcrProduct is mapped locally by ProductMapper instead.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductIntelligenceMapper;
import com.microblink.internal.ProductMapper;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.ProductSummaryDigest;
import com.microblink.internal.Utility;
import com.microblink.internal.services.product.ProductLookupItem;
import com.microblink.internal.services.product.ProductLookupRepository;
import com.microblink.internal.services.product.ProductServiceImpl;

import java.util.ArrayList;
import java.util.List;

public final class ProductIntelligenceLookup implements ProductLookup {
    private final ProductMapper productMapper;
    private final ProductLookupRepository repository;
    private final String key;

    /**
     * The repository gets the application context when it is non-null, and otherwise the given
     * context itself.
     */
    public ProductIntelligenceLookup(final ScanOptions scanOptions, final Context context, String key) {
        this.key = key;
        productMapper = new ProductMapper(scanOptions);
        repository = new ProductLookupRepository(
                scanOptions,
                context.getApplicationContext() != null ? context.getApplicationContext() : context,
                new ProductServiceImpl()
        );
    }

    @Override
    public void products(
            @NonNull final List<OcrProduct> products,
            final int retailer,
            final String country,
            @Nullable final OnCompleteListener<ProductSummaryDigest> listener
    ) {
        // Null entries are skipped here, so this list can be shorter than products: three products
        // with one null give two items.
        List<ProductLookupItem> inputItems = new ArrayList<>();
        for (OcrProduct ocrProduct: products) {
            if (ocrProduct != null) {
                inputItems.add(new ProductLookupItem(
                                ocrProduct.description,
                                ocrProduct.sku,
                                ocrProduct.price,
                                ocrProduct.line,
                                ocrProduct.fullPrice
                        )
                );
            }
        }

        // Built before the request from both the full input list and the filtered items, and used
        // later when the callback maps the response.
        ProductIntelligenceMapper mapper = new ProductIntelligenceMapper(products, inputItems);

        repository.enqueue(inputItems,
                retailer,
                country,
                response -> {
                    // A null response skips the mapping, and a null or empty mapping result sends
                    // control to the local fallback below.
                    List<ProductSummary> productSummaries = response!= null ? mapper.transform(response) : null;
                    List<ProductSummary> summaries = new ArrayList<>();
                    if (!Utility.isNullOrEmpty(productSummaries)) {
                        summaries.addAll(productSummaries);
                    } else {
                        // The fallback walks the full original list, not the filtered items, so it
                        // gives one summary per input entry.
                        for (OcrProduct ocrProduct : products) {
                            summaries.add(new ProductSummary().product(productMapper.transform(ocrProduct))
                                    .ocrProduct(ocrProduct));
                        }
                    }
                    // The listener is annotated nullable, so it is only called when callers
                    // pass one here.
                    if (listener != null) {
                        // The digest also carries the raw response, which is null when the
                        // repository returned none.
                        listener.onComplete(new ProductSummaryDigest(summaries,response));
                    }
                },
                key
        );
    }
}
