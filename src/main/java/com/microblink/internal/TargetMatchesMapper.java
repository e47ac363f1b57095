/*
 * Maps each OCR product through a ProductMapper built from the same scan options, then keeps the
 * products whose product number equals a target's. The output keeps the OCR order and holds each
 * product at most once.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;
import com.microblink.OcrResult;
import com.microblink.Product;
import com.microblink.ScanOptions;
import com.microblink.TypeValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the recognized products whose product number matches one of the search targets of the
 * scan options (ignoring case and surrounding spaces).
 */
public final class TargetMatchesMapper implements EntityMapper<List<Product>, OcrResult> {

    private final ScanOptions options;

    public TargetMatchesMapper(ScanOptions options) {
        this.options = options;
    }

    @Override
    public List<Product> transform(OcrResult ocrResult) {
        List<Product> matches = new ArrayList<>();
        // Targets are read before any null check, so options must not be null.
        List<Product> targets = options.searchTargets();
        if (ocrResult == null || !ocrResult.hasProducts() || Utility.isNullOrEmpty(targets)) {
            return matches;
        }
        // One mapper serves every product of this call.
        ProductMapper mapper = new ProductMapper(options);
        for (OcrProduct ocrProduct : ocrResult.products) {
            if (ocrProduct == null) {
                continue;
            }
            Product product = mapper.transform(ocrProduct);
            String number = TypeValueUtils.value(product.productNumber());
            if (Utility.isNullOrEmpty(number)) {
                continue;
            }
            for (Product target : targets) {
                String targetNumber = target != null ? TypeValueUtils.value(target.productNumber()) : null;
                // Both sides are trimmed and case is ignored, e.g. target " ab12 " matches the
                // read number "AB12"; a target without a number never matches.
                if (!Utility.isNullOrEmpty(targetNumber) && targetNumber.trim().equalsIgnoreCase(number.trim())) {
                    matches.add(product);
                    // Stopping at the first matching target adds a product once even when several
                    // targets match it.
                    break;
                }
            }
        }
        return matches;
    }
}
