/*
 * Converts one Product from the reply into an OcrProduct. Prices, quantity, unit of measure and
 * their confidences are copied field by field, rpn becomes the SKU and rsd the description, and
 * any attached info lines are mapped through LinuxInfoLinesMapper. LinuxResultsTransformer calls
 * it once for each non-null product.
 */
package com.microblink.internal.services.linux;

import static com.microblink.TypeValueUtils.confidence;
import static com.microblink.TypeValueUtils.value;

import com.microblink.EntityMapper;
import com.microblink.FloatType;
import com.microblink.StringType;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.Utility;

import java.util.List;

public final class LinuxProductMapper implements EntityMapper<OcrProduct, Product> {

    @Override
    public OcrProduct transform(Product value) {
        OcrProduct result = new OcrProduct();

        FloatType fullPrice = value.fullPrice();
        if (fullPrice != null) {
            result.fullPrice = value(fullPrice);
            result.fullPriceConfidence = confidence(fullPrice);
        }

        FloatType price = value.price();
        if (price != null) {
            result.price = value(price);
            result.priceConfidence = confidence(price);
        }

        FloatType quantity = value.quantity();
        if (quantity != null) {
            result.quantity = value(quantity);
            result.quantityConfidence = confidence(quantity);
        }

        // The SKU is the only field given a fallback. A product without rpn gets an empty string,
        // while every other absent field is left as OcrProduct constructs it.
        StringType rpn = value.rpn();
        if (rpn != null) {
            result.sku = value(rpn);
            result.skuConfidence = confidence(rpn);
        } else {
            result.sku = "";
        }


        StringType rsd = value.rsd();
        if (rsd != null) {
            result.description = value(rsd);
            result.descriptionConfidence = confidence(rsd);
        }

        FloatType totalPrice = value.totalPrice();
        if (totalPrice != null) {
            result.totalPrice = value(totalPrice);
            result.totalPriceConfidence = confidence(totalPrice);
        }

        StringType uom = value.uom();
        if (uom != null) {
            result.uom = value(uom);
            result.uomConfidence = confidence(uom);
        }

        FloatType uomPrice = value.uomPrice();
        if (uomPrice != null) {
            result.uomPrice = value(uomPrice);
            result.uomPriceConfidence = confidence(uomPrice);
        }

        result.line = value.line();

        final List<InfoLine> infoLines = value.infoLines();
        // Info lines are mapped only when there is at least one, so an empty or missing list
        // leaves infoLines at OcrProduct's default instead of an empty ArrayList.
        if (!Utility.isNullOrEmpty(infoLines)) {
            final LinuxInfoLinesMapper infoLinesMapper = new LinuxInfoLinesMapper();
            result.infoLines = infoLinesMapper.transform(infoLines);
        }

        return result;
    }

}
