/*
 * Converts one Discount into an OcrDiscount, copying each present value through the TypeValueUtils
 * helpers, and its confidence too for every field except the type. LinuxResultsTransformer calls
 * it once for each non-null discount.
 */
package com.microblink.internal.services.linux;

import static com.microblink.TypeValueUtils.confidence;
import static com.microblink.TypeValueUtils.value;

import com.microblink.EntityMapper;
import com.microblink.FloatType;
import com.microblink.StringType;
import com.microblink.internal.OcrDiscount;

public final class LinuxDiscountMapper implements EntityMapper<OcrDiscount, Discount> {

    @Override
    public OcrDiscount transform(Discount value) {
        OcrDiscount result = new OcrDiscount();

        StringType description = value.description();
        // The null checks cover keys missing from the JSON. A missing field leaves the matching
        // OcrDiscount fields as its constructor set them.
        if (description != null) {
            result.description = value(description);
            result.descriptionConfidence = confidence(description);
        }

        FloatType price = value.price();
        if (price != null) {
            result.price = value(price);
            result.priceConfidence = confidence(price);
        }

        // The line is copied without a check because it is a primitive int.
        result.line = value.line();

        StringType sku = value.sku();
        if (sku != null) {
            result.sku = value(sku);
            result.skuConfidence = confidence(sku);
        }

        StringType type = value.type();
        if (type != null) {
            result.discountType = value(type);
        }

        return result;
    }
}
