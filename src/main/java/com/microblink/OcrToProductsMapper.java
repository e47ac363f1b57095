package com.microblink;

import com.microblink.internal.Logger;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Maps OCR products into recognized list of {@link Product} items.
 */
final class OcrToProductsMapper implements EntityMapper<List<Product>, Set<OcrProduct>> {

    /**
     * Log tag for this mapper.
     */
    private static final String TAG = "OcrToProductsMapper";
    /**
     * Its flags decide whether voided and sensitive products are kept.
     */
    private ScanOptions options;

    /**
     * Creates a new instance of products mapper with scan options which is needed for filtering
     * sensitive or voided items.
     *
     * @param options the scan options
     */
    OcrToProductsMapper(ScanOptions options) {
        this.options = options;
    }

    @Override
    public List<Product> transform(Set<OcrProduct> ocrProducts) {
        // Stays empty on any failure, so callers get an empty list and never null.
        List<Product> products = new ArrayList<>();
        try {
            // Summaries come from the shared detector; without one, no products are returned.
            ProductDetector detector = Recognizer.getInstance().detector();
            List<ProductSummary> productSummaries = detector != null ?
                    detector.foundProducts() : new ArrayList<>();

            // voided products are added only if the options request them
            boolean addVoidedProducts = options.returnVoidedProducts();

            if (!Utility.isNullOrEmpty(productSummaries)) {
                for (ProductSummary summary : productSummaries) {
                    if (summary != null) {
                        Product product = summary.product();
                        // Only summaries whose OCR product is in the requested set are kept, so
                        // this set is the filter against the detector's whole registry.
                        if (product != null && ocrProducts.contains(summary.ocrProduct())) {
                            if (!product.voided() || addVoidedProducts) {
                                // A product is dropped only when the options ask for sensitive
                                // filtering and this summary is marked sensitive.
                                if (options.sensitive() && summary.sensitive()) {
                                    String log = new StringBuilder()
                                            .append("Summary ")
                                            .append(summary.toString())
                                            .append(" has been excluded due to sensitive")
                                            .toString();
                                    Logger.d(TAG, log);
                                    continue;
                                }
                                products.add(product);
                            }
                        }
                    }
                }
            }

            // if any products are found, sort them by line number
            if (!Utility.isNullOrEmpty(products)) {
                try {
                    // Sorts by line number in ascending order. Subtraction is fine for line
                    // numbers of normal size but would overflow for values far apart near the int
                    // limits.
                    Collections.sort(products, (o1, o2) -> o1.line() - o2.line());
                } catch (Exception exception) {
                    Logger.e(TAG, exception.toString());
                }
            }
        } catch (Exception exception) {
            Logger.e(TAG, exception.toString());
        }
        return products;
    }
}
