/*
 * Builds the SDK's OcrResult from one LinuxResponse in a single pass. Scalar StringType and
 * FloatType fields are split into a value and a confidence with the TypeValueUtils helpers. Each
 * list (products, payment methods, phones, discounts) is mapped element by element through its own
 * mapper into an array, with null elements skipped. A field or list missing from the reply leaves
 * the matching OcrResult fields as its constructor set them. A few values are derived rather than
 * copied: the subtotal-match flag, the merchant-guess confidence and the OCR confidence totals.
 */
package com.microblink.internal.services.linux;

import static com.microblink.TypeValueUtils.confidence;
import static com.microblink.TypeValueUtils.value;

import com.microblink.EntityMapper;
import com.microblink.FloatType;
import com.microblink.OcrResult;
import com.microblink.StringType;
import com.microblink.internal.Logger;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.Utility;

import java.util.ArrayList;
import java.util.List;

public final class LinuxResultsTransformer implements EntityMapper<OcrResult, LinuxResponse> {

    @Override
    public OcrResult transform(LinuxResponse value) {
        // initialize result object
        OcrResult ocrResult = new OcrResult();

        // merchant
        ocrResult.merchantLogo = value.merchantLogo();
        // Merchant values are plain String fields and are copied as-is, including null.
        ocrResult.merchantCsv = value.merchantCsv();
        ocrResult.merchantSource = value.merchantSource();
        ocrResult.merchantMatchName = value.merchantName();

        StringType time = value.time();
        // Each wrapped field follows the same pattern: when it is present, its value and its
        // confidence go into two matching OcrResult fields, and when it is null both are left
        // alone.
        if (time != null) {
            ocrResult.time = value(time);
            ocrResult.timeConfidence = confidence(time);
        }

        StringType longTransactionId = value.longTransactionId();
        if (longTransactionId != null) {
            ocrResult.longTransactionId = value(longTransactionId);
            ocrResult.longTransactionIdConfidence = confidence(longTransactionId);
        }

        StringType date = value.date();
        if (date != null) {
            ocrResult.date = value(date);
            ocrResult.dateConfidence = confidence(date);
        }

        FloatType subtotal = value.subtotal();
        if (subtotal != null) {
            ocrResult.subTotal = value(subtotal);
            ocrResult.subTotalConfidence = confidence(subtotal);
        }
        // Subtotal, total and taxes are FloatType amounts, split into value and confidence the
        // same way.
        FloatType total = value.total();
        if (total != null) {
            ocrResult.total = value(total);
            ocrResult.totalConfidence = confidence(total);
        }
        FloatType taxes = value.taxes();
        if (taxes != null) {
            ocrResult.taxes = value(taxes);
            ocrResult.taxesConfidence = confidence(taxes);
        }

        StringType cashier = value.cashier();
        if (cashier != null) {
            ocrResult.cashier = value(cashier);
            ocrResult.cashierConfidence = confidence(cashier);
        }

        StringType transaction = value.transaction();
        if (transaction != null) {
            ocrResult.transaction = value(transaction);
            ocrResult.transactionConfidence = confidence(transaction);
        }

        StringType register = value.register();
        if (register != null) {
            ocrResult.register = value(register);
            ocrResult.registerConfidence = confidence(register);
        }

        StringType taxId = value.taxId();
        if (taxId != null) {
            ocrResult.taxId = value(taxId);
            ocrResult.taxIdConfidence = confidence(taxId);
        }

        StringType store = value.store();
        if (store != null) {
            ocrResult.store = value(store);
            ocrResult.storeConfidence = confidence(store);
        }


        // products
        List<Product> products = value.products();
        // A null or empty list skips this block entirely, so ocrResult.products keeps its default
        // instead of becoming an empty array.
        if (!Utility.isNullOrEmpty(products)) {

            EntityMapper<OcrProduct, Product> productMapper = new LinuxProductMapper();
            List<OcrProduct> resultProducts = new ArrayList<>();
            for (Product product : products) {
                // Null products are dropped before mapping, so the array can be shorter than the
                // reply's list; the order is kept.
                if (product != null) {
                    OcrProduct transformed = productMapper.transform(product);
                    if (transformed != null) {
                        resultProducts.add(transformed);
                    }
                }
            }
            // Calling toArray with an array of the exact size fills and returns that same array.
            ocrResult.products = resultProducts.toArray(new OcrProduct[resultProducts.size()]);
        }

        // paymentMethods
        List<PaymentMethod> paymentMethods = value.paymentMethods();
        // Payment methods go through the same filter, map and collect steps as products, using
        // LinuxPaymentMapper.
        if (!Utility.isNullOrEmpty(paymentMethods)) {

            EntityMapper<OcrPaymentMethod, PaymentMethod> paymentMapper = new LinuxPaymentMapper();
            List<OcrPaymentMethod> resultPaymentMethods = new ArrayList<>();
            for (PaymentMethod paymentMethod : paymentMethods) {
                if (paymentMethod != null) {
                    OcrPaymentMethod ocrPaymentMethod = paymentMapper.transform(paymentMethod);
                    if (ocrPaymentMethod != null) {
                        resultPaymentMethods.add(ocrPaymentMethod);
                    }
                }
            }
            ocrResult.paymentMethods = resultPaymentMethods
                    .toArray(new OcrPaymentMethod[resultPaymentMethods.size()]);
        }

        // phones
        List<StringType> phones = value.phones();
        // Phones keep only their text, as LinuxPhoneMapper stores no confidence.
        if (!Utility.isNullOrEmpty(phones)) {

            EntityMapper<OcrPhone, StringType> phoneMapper = new LinuxPhoneMapper();
            List<OcrPhone> resultPhones = new ArrayList<>();
            for (StringType phone : phones) {
                if (phone != null) {
                    OcrPhone ocrPhone = phoneMapper.transform(phone);
                    if (ocrPhone != null) {
                        resultPhones.add(ocrPhone);
                    }
                }
            }
            ocrResult.phones = resultPhones.toArray(new OcrPhone[resultPhones.size()]);
        }

        // discounts
        List<Discount> discounts = value.discounts();
        // Discounts follow the same pattern with LinuxDiscountMapper.
        if (!Utility.isNullOrEmpty(discounts)) {

            EntityMapper<OcrDiscount, Discount> discountMapper = new LinuxDiscountMapper();
            List<OcrDiscount> resultDiscount = new ArrayList<>();
            for (Discount discount : discounts) {
                if (discount != null) {
                    OcrDiscount ocrDiscount = discountMapper.transform(discount);
                    if (ocrDiscount != null) {
                        resultDiscount.add(ocrDiscount);
                    }
                }
            }
            ocrResult.discounts = resultDiscount.toArray(new OcrDiscount[resultDiscount.size()]);
        }

        // rawText
        ocrResult.rawResults = value.rawText();

        // others
        StringType storeStreet = value.storeStreet();
        // The store address parts map to street, city, state and zip, each with its confidence.
        if (storeStreet != null) {
            ocrResult.street = value(storeStreet);
            ocrResult.streetConfidence = confidence(storeStreet);
        }

        StringType storeCity = value.storeCity();
        if (storeCity != null) {
            ocrResult.city = value(storeCity);
            ocrResult.cityConfidence = confidence(storeCity);
        }

        StringType storeState = value.storeState();
        if (storeState != null) {
            ocrResult.state = value(storeState);
            ocrResult.stateConfidence = confidence(storeState);
        }

        StringType storeZip = value.storeZip();
        if (storeZip != null) {
            ocrResult.zip = value(storeZip);
            ocrResult.zipConfidence = confidence(storeZip);
        }

        StringType last4cc = value.last4cc();
        if (last4cc != null) {
            ocrResult.last4Digits = value(last4cc);
            ocrResult.last4DigitsConfidence = confidence(last4cc);
        }

        // The flag is stored as a string: YES when the reply says the subtotal matches, otherwise
        // null, so false and a missing key look the same.
        ocrResult.subtotalMatches = null;
        if (value.subtotalMatches()) {
            ocrResult.subtotalMatches = "YES";
        }

        String merchantMatchGuess = value.merchantMatchGuess();
        // The guess arrives as a plain string with no confidence, so a non-empty guess is given
        // full confidence of 100. An empty or null guess leaves both fields untouched.
        if (!Utility.isNullOrEmpty(merchantMatchGuess)) {
            ocrResult.merchantMatchGuess = merchantMatchGuess;
            ocrResult.merchantMatchGuessConfidence = 100.f;
        }

        // The OCR confidence is copied as received and then converted for the totals below.
        ocrResult.ocrConfidence = value.ocrConfidence();
        // Only a positive value sets the totals. For 87.5, confidenceTotal becomes 0.875 and
        // charactersTotal becomes 1. Zero or a negative value leaves both totals at their
        // defaults.
        if (ocrResult.ocrConfidence > 0) {
            float confidence = ocrResult.ocrConfidence / 100;
            try {
                ocrResult.confidenceTotal = confidence;
                ocrResult.charactersTotal = 1;
            } catch (Exception e) {
                Logger.e("LinuxResultsTransformer", e.toString());
            }
        }

        // This field is a primitive boolean, so it is false when the reply omitted it.
        ocrResult.loyaltyProgram = value.loyaltyProgram();

        // The sales channel follows the same value-and-confidence pattern as the fields above.
        StringType channel = value.channel();
        if (channel != null) {
            ocrResult.channel = value(channel);
            ocrResult.channelConfidence = confidence(channel);
        }

        return ocrResult;
    }
}
