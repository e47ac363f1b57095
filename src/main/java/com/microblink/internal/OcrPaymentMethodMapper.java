/*
 * Copies an array of OCR payment methods into a new ArrayList in the same order; an empty array
 * gives an empty list.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OcrPaymentMethodMapper implements EntityMapper<List<OcrPaymentMethod>, OcrPaymentMethod[]> {

    @Override
    public List<OcrPaymentMethod> transform(OcrPaymentMethod[] from) {
        List<OcrPaymentMethod> ocrPaymentMethods = new ArrayList<OcrPaymentMethod>();
        if (from.length > 0) {
            // addAll copies the element references, so later changes to the list do not affect the
            // array.
            ocrPaymentMethods.addAll(Arrays.asList(from));
        }
        return ocrPaymentMethods;
    }
}
