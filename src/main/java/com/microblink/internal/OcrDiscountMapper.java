/*
 * Copies an array of OCR discounts into a new ArrayList in the same order; an empty array gives an
 * empty list.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OcrDiscountMapper implements EntityMapper<List<OcrDiscount>, OcrDiscount[]> {

    @Override
    public List<OcrDiscount> transform(OcrDiscount[] from) {
        List<OcrDiscount> ocrDiscounts = new ArrayList<OcrDiscount>();
        if (from.length > 0) {
            // addAll copies the element references, so later changes to the list do not affect the
            // array.
            ocrDiscounts.addAll(Arrays.asList(from));
        }
        return ocrDiscounts;
    }
}
