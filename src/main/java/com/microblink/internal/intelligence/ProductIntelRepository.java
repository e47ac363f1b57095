/*
 * Thin front for product intelligence. It builds a ProductIntelServiceImpl from the scan options
 * and the application context, then forwards parse and products calls to it unchanged.
 */
package com.microblink.internal.intelligence;

import android.content.Context;

import com.microblink.Product;
import com.microblink.ScanOptions;
import com.microblink.internal.OcrProduct;

import java.util.List;

public final class ProductIntelRepository {

    private ProductIntelService service;

    public ProductIntelRepository(ScanOptions options, Context context) {
        // The service is always this concrete implementation; this class offers no way to supply
        // another one.
        this.service = new ProductIntelServiceImpl(options, context.getApplicationContext());
    }

    public ProductIntelKey parse(String intel) {
        return this.service.parse(intel);
    }

    public List<Product> products(List<OcrProduct> ocrProducts, int scanProducts, String ipAddress) {
        return this.service.products(ocrProducts, scanProducts, ipAddress);
    }
}
