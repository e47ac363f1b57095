/*
 * Converts OCR payment methods into PaymentMethod objects. Each one pairs the method, card type,
 * card issuer and price with its own confidence, and elements map one-to-one in order.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;
import com.microblink.FloatType;
import com.microblink.PaymentMethod;
import com.microblink.StringType;
import com.microblink.TypeValueUtils;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodsMapper implements EntityMapper<List<PaymentMethod>, List<OcrPaymentMethod>> {

    @Override
    public List<PaymentMethod> transform(List<OcrPaymentMethod> from) {
        List<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
        // Unlike the other list mappers here, a null or empty input returns null rather than an
        // empty list, so callers must check for null.
        if (!Utility.isNullOrEmpty(from)) {
            for (OcrPaymentMethod ocrPaymentMethod : from) {
                StringType paymentMethod = TypeValueUtils.valueOf(ocrPaymentMethod.paymentMethod,
                        ocrPaymentMethod.paymentMethodConfidence);
                StringType cardType = TypeValueUtils.valueOf(ocrPaymentMethod.cardType,
                        ocrPaymentMethod.cardTypeConfidence);
                StringType cardIssuer = TypeValueUtils.valueOf(ocrPaymentMethod.cardIssuer,
                        ocrPaymentMethod.cardIssuerConfidence);
                // The price is wrapped directly in a FloatType, while the three text values go
                // through TypeValueUtils.valueOf.
                FloatType price = new FloatType(ocrPaymentMethod.price, ocrPaymentMethod.priceConfidence);

                paymentMethods.add(new PaymentMethod(paymentMethod, cardType, cardIssuer, price));
            }
            return paymentMethods;
        }
        return null;
    }
}
