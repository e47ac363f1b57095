package com.microblink;

import com.microblink.internal.OcrDateTransformer;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrDiscountMapper;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrPaymentMethodMapper;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.OcrPhoneMapper;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.Utility;

import java.util.List;

/**
 * Mapper class which transforms {@link OcrResult} results to {@link Receipt} model.
 */
final class OcrResultsTransformer {

    /**
     * Target receipt; the transformer only adds to or overwrites its fields and never replaces the
     * receipt itself.
     */
    private Receipt receipt;
    /**
     * When true, the product, discount and payment lists are emptied before new data is added;
     * when false, each call appends to what earlier calls left.
     */
    private boolean clearReceipt;

    /**
     * Creates a new instance with a receipt which will receive data from OCR results once the
     * transform method is called.
     */
    OcrResultsTransformer(Receipt receipt) {
        // Defaults to clearing, so every transform replaces the lists instead of merging them.
        this(receipt, true);
    }

    /**
     * Creates a new instance with a receipt which will receive data from OCR results once the
     * transform method is called.
     *
     * @param receipt        the receipt object
     * @param clearResults   clear previous results
     */
    OcrResultsTransformer(Receipt receipt, boolean clearResults) {
        this.receipt = receipt;
        this.clearReceipt = clearResults;
    }

    /**
     * Copies one OCR result into the receipt. Scalar fields are written only when the result
     * carries a usable value, so an empty or below-threshold value keeps what the receipt already
     * had.
     */
    public void transform(OcrResult ocrResult) {
        // clear the list of products if the time came to replace old data
        if (clearReceipt) {
            // Must happen before the add loop; clearing afterwards would throw away the products
            // just added.
            receipt.clearOcrProducts();
        }

        // add new products
        if (ocrResult.hasProducts()) {
            for (OcrProduct product : ocrResult.products) {
                // Null entries in the product array are skipped instead of being added to the
                // receipt.
                if (product != null) {
                    receipt.addOcrProduct(product);
                }
            }
        }
        // sort products by line number
        receipt.sortProductsByLineNumber();

        // clear the list of discounts if the time came to replace old data
        if (clearReceipt) {
            // Discounts are cleared under the same flag as products, so both lists stay in step
            // across calls.
            receipt.clearDiscounts();
        }
        // set discounts if provided
        if (ocrResult.discounts != null) {
            List<OcrDiscount> discounts = new OcrDiscountMapper().transform(ocrResult.discounts);
            // A mapper result that is null or empty leaves the existing discounts untouched.
            if (!Utility.isNullOrEmpty(discounts)) {
                receipt.discounts(discounts);
            }
        }
        // sort coupons by line number
        receipt.sortCouponsByLineNumber();

        // set date if provided
        DateTime purchaseDateTime = new OcrDateTransformer().transform(ocrResult);
        // A null date means none was found; the previous purchase date stays.
        if (purchaseDateTime != null) {
            receipt.purchaseDateTime(purchaseDateTime);
        }

        // set total if it's set
        if (Utility.checkMinPriceThreshold(ocrResult.total) != 0.0f) {
            receipt.total(TypeValueUtils.valueOf(ocrResult.total, ocrResult.totalConfidence));
        }
        // set subtotal if set
        if (Utility.checkMinPriceThreshold(ocrResult.subTotal) != 0.0f) {
            receipt.subTotal(TypeValueUtils.valueOf(ocrResult.subTotal, ocrResult.subTotalConfidence));
        }
        // set taxes if provided
        if (Utility.checkMinPriceThreshold(ocrResult.taxes) != 0.0f) {
            receipt.taxes(TypeValueUtils.valueOf(ocrResult.taxes, ocrResult.taxesConfidence));
        }
        // cashier
        if (!Utility.isNullOrEmpty(ocrResult.cashier)) {
            receipt.cashier(TypeValueUtils.valueOf(ocrResult.cashier, ocrResult.cashierConfidence));
        }
        // transaction
        if (!Utility.isNullOrEmpty(ocrResult.transaction)) {
            receipt.transaction(TypeValueUtils.valueOf(ocrResult.transaction, ocrResult.transactionConfidence));
        }
        // register
        if (!Utility.isNullOrEmpty(ocrResult.register)) {
            receipt.registerId(TypeValueUtils.valueOf(ocrResult.register, ocrResult.registerConfidence));
        }
        // storeNumber
        if (!Utility.isNullOrEmpty(ocrResult.store)) {
            receipt.storeNumber(TypeValueUtils.valueOf(ocrResult.store, ocrResult.storeConfidence));
        }

        // clear the list of payments if the time came to replace old data
        if (clearReceipt) {
            // Payments are cleared just before new ones are added, so with clearing on, a result
            // without payment methods leaves the receipt with no payments.
            receipt.clearPayments();
        }
        // payment
        if (ocrResult.paymentMethods != null) {
            List<OcrPaymentMethod> methods = new OcrPaymentMethodMapper().transform(ocrResult.paymentMethods);
            if (!Utility.isNullOrEmpty(methods)) {
                receipt.addPayments(methods);
            }
        }

        if (!Utility.isNullOrEmpty(ocrResult.street)) {
            receipt.storeAddress(TypeValueUtils.valueOf(ocrResult.street, ocrResult.streetConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.city)) {
            receipt.storeCity(TypeValueUtils.valueOf(ocrResult.city, ocrResult.cityConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.state)) {
            receipt.storeState(TypeValueUtils.valueOf(ocrResult.state, ocrResult.stateConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.zip)) {
            receipt.storeZip(TypeValueUtils.valueOf(ocrResult.zip, ocrResult.zipConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.taxId)) {
            receipt.taxId(TypeValueUtils.valueOf(ocrResult.taxId, ocrResult.taxIdConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.mall)) {
            receipt.mallName(TypeValueUtils.valueOf(ocrResult.mall, ocrResult.mallConfidence));
        }

        // -1 means no banner was detected; the receipt keeps its previous banner id.
        int bannerId = ocrResult.detectedBannerId();
        if (bannerId != -1) {
            receipt.detectedBannerId(bannerId);
        }

        // Like the other string fields, a missing merchant match keeps an earlier one.
        if (!Utility.isNullOrEmpty(ocrResult.merchantMatchName)) {
            receipt.merchantName(TypeValueUtils.valueOf(ocrResult.merchantMatchName, ocrResult.merchantMatchNameConfidence));
        }

        // Only the null array is skipped; an empty array still goes through the mapper and
        // replaces the stored phone.
        OcrPhone[] phones = ocrResult.phones;
        if (phones != null) {
            receipt.storePhone(new OcrPhoneMapper().transform(phones));
        }

        if (!Utility.isNullOrEmpty(ocrResult.last4Digits)) {
            receipt.last4Digits(TypeValueUtils.valueOf(ocrResult.last4Digits, ocrResult.last4DigitsConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.longTransactionId)) {
            receipt.longTransactionId(TypeValueUtils.valueOf(ocrResult.longTransactionId, ocrResult.longTransactionIdConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.subtotalMatches)) {
            receipt.subtotalMatches(TypeValueUtils.valueOf(ocrResult.subtotalMatches, ocrResult.subtotalMatchesConfidence));
        }


        if (!Utility.isNullOrEmpty(ocrResult.combinedRaw)) {
            receipt.combinedRaw(TypeValueUtils.valueOf(ocrResult.combinedRaw, ocrResult.combinedRawConfidence));
        }

        if (!Utility.isNullOrEmpty(ocrResult.merchantMatchGuess)) {
            receipt.merchantMatchGuess(TypeValueUtils.valueOf(ocrResult.merchantMatchGuess, ocrResult.merchantMatchGuessConfidence));
        }

        // Raw results are appended every time, even when clearing is on.
        receipt.addRawResult(ocrResult.rawResults);

        // Confidence and character totals are overwritten on every call with no guard.
        receipt.confidenceTotal(ocrResult.confidenceTotal);
        receipt.charactersTotal(ocrResult.charactersTotal);

        // Boxed Boolean: null means unknown and keeps the receipt's value, while false is written
        // through.
        Boolean loyaltyProgram = ocrResult.loyaltyProgram;
        if (loyaltyProgram != null) {
            receipt.loyaltyProgram(loyaltyProgram);
        }

        if (!Utility.isNullOrEmpty(ocrResult.channel)) {
            receipt.channel(TypeValueUtils.valueOf(ocrResult.channel, ocrResult.channelConfidence));
        }
    }
}
