/*
 * Converts one PaymentMethod into an OcrPaymentMethod, copying the amount, method, card type and
 * card issuer when each is present. LinuxResultsTransformer calls it for every non-null entry of
 * the reply's paymentMethods list.
 */
package com.microblink.internal.services.linux;

import static com.microblink.TypeValueUtils.confidence;
import static com.microblink.TypeValueUtils.value;

import com.microblink.EntityMapper;
import com.microblink.FloatType;
import com.microblink.StringType;
import com.microblink.internal.OcrPaymentMethod;

public final class LinuxPaymentMapper implements EntityMapper<OcrPaymentMethod, PaymentMethod> {

    @Override
    public OcrPaymentMethod transform(PaymentMethod value) {

        OcrPaymentMethod result = new OcrPaymentMethod();

        // The amount lands in the price field, and unlike the other three values its confidence is
        // not copied.
        FloatType amount = value.amount();
        if (amount != null) {
            result.price = value(amount);
        }

        // Each absent value leaves its OcrPaymentMethod fields as constructed.
        StringType method = value.method();
        if (method != null) {
            result.paymentMethod = value(method);
            result.paymentMethodConfidence = confidence(method);
        }

        StringType cardTypeString = value.cardType();
        if (cardTypeString != null) {
            result.cardType = value(cardTypeString);
            result.cardTypeConfidence = confidence(cardTypeString);
        }

        StringType cardIssuerString = value.cardIssuer();
        if (cardIssuerString != null) {
            result.cardIssuer = value(cardIssuerString);
            result.cardIssuerConfidence = confidence(cardIssuerString);
        }
        return result;
    }
}
