/*
 * Collects one scan's results and options, plus the outcome of several merchant lookups, and
 * flattens them into two ordered maps of string keys and values. eReceiptParameters builds
 * e_receipt[...] and products[...] keys from shipment products. summaryParameters builds
 * receipt[...], store[...], merchant[...], coupons[...], qualified_promotions[...], ocrs[...] and
 * merchant_detection[...] keys. Callers fill the nullable fields through the chained one-argument
 * accessors before calling either builder. Both builders only read fields, so they can be called
 * repeatedly and each call reflects the current state. Every key comes from a private helper that
 * formats with Locale.US and swaps a null or empty name for "".
 */
package com.microblink.internal.services.summary;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.Coupon;
import com.microblink.FloatType;
import com.microblink.PaymentMethod;
import com.microblink.Product;
import com.microblink.Promotion;
import com.microblink.ReceiptSdk;
import com.microblink.Retailer;
import com.microblink.ScanOptions;
import com.microblink.ScanResults;
import com.microblink.Shipment;
import com.microblink.internal.DateUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.microblink.TypeValueUtils.value;

/**
 * Only options and results are set by the constructor. The other fields start as null, zero or the
 * unknown retailer's banner id. The builders mostly treat those defaults as "leave the related
 * keys out"; productsPendingLookup and bannerId are exceptions and are always written.
 */
public final class SummaryModel {

    /**
     * Log tag for the two exceptions that summaryParameters catches and logs instead of
     * rethrowing.
     */
    private static final String TAG = "SummaryModel";

    /**
     * Only summaryParameters reads this. countryCode() fills receipt[country_code], and
     * detectDuplicates() decides whether duplicate receipt ids are emitted at all.
     */
    @NonNull
    private ScanOptions options;

    /**
     * When null, summaryParameters omits ocr_speed, frame_count and session_length. Otherwise it
     * writes all three together.
     */
    @Nullable
    private SummaryStats stats;

    /**
     * Source of almost every value in both maps. It is set once in the constructor and no setter
     * replaces it.
     */
    @NonNull
    private ScanResults results;

    /**
     * Decides merchant[got_results]: "true" when set, "false" when null. When null, no other
     * merchant[...] key is written.
     */
    @Nullable
    private MerchantResult merchant;

    /**
     * Read only when options.detectDuplicates() is true. Otherwise these ids never reach the map,
     * even if set.
     */
    @Nullable
    private List<String> duplicates;

    @Nullable
    private List<Promotion> qualifiedPromotions;

    /**
     * Each non-null entry becomes a group of ocrs[i][...] keys, where i is the entry's position in
     * this list.
     */
    @Nullable
    private List<OcrProduct> ocrProducts;

    /**
     * Written unconditionally as receipt[products_pending_lookup], so the default 0 is sent as "0"
     * rather than omitted.
     */
    private int productsPendingLookup;

    @Nullable
    private MerchantResult phoneMerchant;

    /**
     * Three states. Null omits receipt[pvp_call_succeeded]; TRUE or FALSE is written as "true" or
     * "false".
     */
    @Nullable
    private Boolean pvpCallSucceeded;

    /**
     * Feeds merchant_detection[phone_match_2] and [phone_banner_2]. The name is skipped when
     * empty; the banner id is always written when this is set.
     */
    @Nullable
    private MerchantResult backupPhoneMerchant;

    /**
     * Read through taxIdRetailerMerchant() and feeds merchant_detection[tax_id_match] and
     * [tax_id_banner].
     */
    @Nullable
    private MerchantResult taxIdRetailerMatch;

    /**
     * Feeds merchant_detection[csv_match] and [csv_banner]. The name is skipped when empty; the
     * banner id is always written when set.
     */
    @Nullable
    private MerchantResult countryMerchant;

    /**
     * When set, adds five merchant_detection keys. Two of them are fixed strings; the others are
     * its name, banner id and confidence.
     */
    @Nullable
    private MerchantResult logoMerchant;

    /**
     * Has a setter but no getter. It is read only by summaryParameters for receipt[banner_id], so
     * the unknown retailer's id is sent unless bannerId(int) is called first.
     */
    private int bannerId = Retailer.UNKNOWN.bannerId();

    /**
     * Keeps the two references without copying them. Both builders read from these objects when
     * they run, so changes made to them after construction still show up in the maps.
     */
    public SummaryModel(@NonNull ScanOptions options,
                        @NonNull ScanResults results) {
        this.options = options;
        this.results = results;
    }

    @Nullable
    public MerchantResult backupPhoneMerchant() {
        return backupPhoneMerchant;
    }

    /**
     * Like every one-argument accessor here, it stores the value and returns this, so several
     * fields can be set in one chained expression before a builder is called.
     */
    @Nullable
    public SummaryModel backupPhoneMerchant(@Nullable MerchantResult backupPhoneMerchant) {
        this.backupPhoneMerchant = backupPhoneMerchant;
        return this;
    }

    @NonNull
    public SummaryModel bannerId(int bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    @Nullable
    public MerchantResult countryMerchant() {
        return countryMerchant;
    }

    @Nullable
    public SummaryModel countryMerchant(@Nullable MerchantResult countryMerchant) {
        this.countryMerchant = countryMerchant;
        return this;
    }

    @NonNull
    public SummaryModel duplicates(@Nullable List<String> duplicates) {
        this.duplicates = duplicates;
        return this;
    }

    @Nullable
    public List<String> duplicates() {
        return duplicates;
    }

    /**
     * Builds a fresh LinkedHashMap on each call. Keys therefore come out in put order: date keys,
     * the five always-present e-receipt strings, per-product keys, then the totals and ids.
     */
    @NonNull
    public Map<String, String> eReceiptParameters() {
        Map<String, String> params = new LinkedHashMap<>();

        // If the combined date/time is null, neither purchased_date nor purchased_time is written.
        // The second pattern repeats the date, then adds a literal T, a 24-hour time and a zone
        // field.
        Date dateTime = DateUtils.datePlusTime(value(results.receiptDate()), value(results.receiptTime()));
        if (dateTime != null) {
            String purchasedDate = DateUtils.dateToString("dd-MM-yyyy", dateTime);
            if (!Utility.isNullOrEmpty(purchasedDate)) {
                params.put(eReceiptKey("purchased_date"), purchasedDate);
            }
            String purchasedTime = DateUtils.dateToString("dd-MM-yyyy'T'HH:mm:ssZZZ", dateTime);
            if (!Utility.isNullOrEmpty(purchasedTime)) {
                params.put(eReceiptKey("purchased_time"), purchasedTime);
            }
        }

        // These five keys are always present: a null or empty value is written as "" rather than
        // dropped. That differs from most optional fields, which are simply left out.
        String shippingAddress = results.eReceiptShippingAddress();
        params.put(eReceiptKey("shipping_address"), Utility.isNullOrEmpty(shippingAddress) ? "" : shippingAddress);

        String emailId = results.eReceiptEmailId();
        params.put(eReceiptKey("email_id"), Utility.isNullOrEmpty(emailId) ? "" : emailId);

        String emailProvider = results.eReceiptEmailProvider();
        params.put(eReceiptKey("email_provider"), Utility.isNullOrEmpty(emailProvider) ? "" : emailProvider);

        String orderNumber = results.eReceiptOrderNumber();
        params.put(eReceiptKey("order_number"), Utility.isNullOrEmpty(orderNumber) ? "" : orderNumber);

        String htmlBody = results.eReceiptRawHtml();
        params.put(eReceiptKey("html_body"), Utility.isNullOrEmpty(htmlBody) ? "" : htmlBody);

        // Product list for the e-receipt. It is assembled here from shipments, not taken from
        // results.products(), which only summaryParameters uses.
        @NonNull
        List<Product> products = Utility.newArrayList();

        // products from `shipments`
        List<Shipment> shipments = results.shipments();
        // Shipments are flattened in order, so indices run on across shipments. Two products in
        // the first shipment and one in the second become products[0], products[1] and
        // products[2], with product_count "3". Empty shipments add nothing and cause no gap.
        if (!Utility.isNullOrEmpty(shipments)) {
            for (Shipment shipment : shipments) {
                List<Product> prod = shipment.products();
                if (!Utility.isNullOrEmpty(prod)) {
                    products.addAll(prod);
                }
            }
        }

        // With no products at all, product_count and every products[...] key are omitted rather
        // than written as zero. Inside the loop, products[i][index] repeats i so each group
        // carries its own position.
        if (!Utility.isNullOrEmpty(products)) {
            params.put(eReceiptKey("product_count"), String.valueOf(products.size()));
            for (int i = 0; i < products.size(); i++) {
                Product p = products.get(i);
                params.put(productKey(i, "index"), String.valueOf(i));
                String shortDescription = value(p.description());
                if (!Utility.isNullOrEmpty(shortDescription)) {
                    params.put(productKey(i, "e_receipt_short_description"), shortDescription);
                }
                // Here upc and the product number are written independently. In summaryParameters
                // the product number is written only when a UPC is present.
                String upc = p.upc();
                if (!Utility.isNullOrEmpty(upc)) {
                    params.put(productKey(i, "upc"), upc);
                }
                String rpn = value(p.productNumber());
                if (!Utility.isNullOrEmpty(rpn)) {
                    params.put(productKey(i, "e_receipt_product_number"), rpn);
                }
                // Both prices are written for every product, whatever their value, under the keys
                // purchased_price and full_price.
                params.put(productKey(i, "purchased_price"), String.valueOf(p.totalPrice()));

                params.put(productKey(i, "full_price"), String.valueOf(p.fullPrice()));

                String unitOfMeasure = value(p.unitOfMeasure());
                if (!Utility.isNullOrEmpty(unitOfMeasure)) {
                    params.put(productKey(i, "uom"), unitOfMeasure);
                }

                // Quantity and unit price are always written, even when value(...) yields its
                // default for a missing figure.
                params.put(productKey(i, "quantity"), String.valueOf(value(p.quantity())));

                params.put(productKey(i, "unit_price"), String.valueOf(value(p.unitPrice())));

                String brand = p.brand();
                if (!Utility.isNullOrEmpty(brand)) {
                    params.put(productKey(i, "brand"), brand);
                }

                String name = p.productName();
                if (!Utility.isNullOrEmpty(name)) {
                    params.put(productKey(i, "product_name"), name);
                }

                String size = p.size();
                if (!Utility.isNullOrEmpty(size)) {
                    params.put(productKey(i, "size"), size);
                }

                // Each remaining product string (rewards groups, image URL, category, and the
                // brand, name and size above) is written only when non-empty, using the same key
                // names that summaryParameters uses.
                String competitorRewardsGroup = p.competitorRewardsGroup();
                if (!Utility.isNullOrEmpty(competitorRewardsGroup)) {
                    params.put(productKey(i, "fetch_competitor_rewards_group"), competitorRewardsGroup);
                }

                String fetchRewardsGroup = p.rewardsGroup();
                if (!Utility.isNullOrEmpty(fetchRewardsGroup)) {
                    params.put(productKey(i, "fetch_rewards_group"), fetchRewardsGroup);
                }

                String imageUrl = p.imageUrl();
                if (!Utility.isNullOrEmpty(imageUrl)) {
                    params.put(productKey(i, "image_url"), imageUrl);
                }

                String category = p.category();
                if (!Utility.isNullOrEmpty(category)) {
                    params.put(productKey(i, "category"), category);
                }
            }
        }

        // Subtotal and total are written only when their FloatType is non-null. Tax is written
        // unconditionally.
        FloatType subtotal = results.subtotal();
        if (subtotal != null) {
            params.put(eReceiptKey("subtotal"), String.valueOf(value(subtotal)));
        }

        params.put(eReceiptKey("tax"), String.valueOf(value(results.taxes())));

        String merchantName = value(results.merchantName());
        if (!Utility.isNullOrEmpty(merchantName)) {
            params.put(eReceiptKey("merchant_name"), merchantName);
        }

        // Receipt id and SDK version are added with no emptiness check, so both keys are present
        // on every call.
        params.put(eReceiptKey("blink_receipt_id"), results.blinkReceiptId());

        params.put(eReceiptKey("sdk_version"), ReceiptSdk.versionName());

        FloatType total = results.total();
        if (total != null) {
            params.put(eReceiptKey("total"), String.valueOf(value(total)));
        }

        return params;
    }

    @Nullable
    public MerchantResult logoMerchant() {
        return logoMerchant;
    }

    @Nullable
    public SummaryModel logoMerchant(@Nullable MerchantResult logoMerchant) {
        this.logoMerchant = logoMerchant;
        return this;
    }

    @Nullable
    public MerchantResult merchant() {
        return merchant;
    }

    @Nullable
    public SummaryModel merchant(@Nullable MerchantResult merchant) {
        this.merchant = merchant;
        return this;
    }

    @NonNull
    public SummaryModel ocrProducts(@Nullable List<OcrProduct> ocrProducts) {
        this.ocrProducts = ocrProducts;
        return this;
    }

    @Nullable
    public List<OcrProduct> ocrProducts() {
        return ocrProducts;
    }

    @NonNull
    public ScanOptions options() {
        return options;
    }

    @Nullable
    public MerchantResult phoneMerchant() {
        return phoneMerchant;
    }

    @Nullable
    public SummaryModel phoneMerchant(@Nullable MerchantResult phoneMerchant) {
        this.phoneMerchant = phoneMerchant;
        return this;
    }

    public int productsPendingLookup() {
        return productsPendingLookup;
    }

    @NonNull
    public SummaryModel productsPendingLookup(int productsPendingLookup) {
        this.productsPendingLookup = productsPendingLookup;
        return this;
    }

    @NonNull
    public SummaryModel pvpCallSucceeded(@Nullable Boolean pvpCallSucceeded) {
        this.pvpCallSucceeded = pvpCallSucceeded;
        return this;
    }

    @Nullable
    public Boolean pvpCallSucceeded() {
        return pvpCallSucceeded;
    }

    @NonNull
    public SummaryModel qualifiedPromotions(@Nullable List<Promotion> qualifiedPromotions) {
        this.qualifiedPromotions = qualifiedPromotions;
        return this;
    }

    @Nullable
    public List<Promotion> qualifiedPromotions() {
        return qualifiedPromotions;
    }

    @NonNull
    public ScanResults results() {
        return results;
    }

    @NonNull
    public SummaryModel stats(@Nullable SummaryStats stats) {
        this.stats = stats;
        return this;
    }

    @Nullable
    public SummaryStats stats() {
        return stats;
    }

    /**
     * Builds the main summary map on each call. The lint suppression concerns String.format locale
     * warnings; the formats here pass Locale.US explicitly. The map is keyed by group prefixes:
     * receipt, products, store, merchant, coupons, duplicate ids, promotions, ocrs,
     * merchant_detection.
     */
    @SuppressLint("DefaultLocale")
    @NonNull
    public Map<String, String> summaryParameters() {
        Map<String, String> params = new LinkedHashMap<>();

        // These locals hold the same objects as the fields; the accessors add no logic. Later
        // locals with field names (backupPhoneMerchant, logoMerchant) shadow their fields in the
        // same way.
        ScanResults results = results();
        SummaryStats stats = stats();
        ScanOptions options = options();
        MerchantResult merchant = merchant();

        // Same date handling as eReceiptParameters, but under receipt[...] keys. A null combined
        // date/time drops both keys.
        Date dateTime = DateUtils.datePlusTime(value(results.receiptDate()), value(results.receiptTime()));
        if (dateTime != null) {
            String purchasedDate = DateUtils.dateToString("dd-MM-yyyy", dateTime);
            if (!Utility.isNullOrEmpty(purchasedDate)) {
                params.put(receiptKey("purchased_date"), purchasedDate);
            }
            String purchasedTime = DateUtils.dateToString("dd-MM-yyyy'T'HH:mm:ssZZZ", dateTime);
            if (!Utility.isNullOrEmpty(purchasedTime)) {
                params.put(receiptKey("purchased_time"), purchasedTime);
            }
        }

        Boolean pvpSuccess = pvpCallSucceeded();
        if (pvpSuccess != null) {
            params.put(receiptKey("pvp_call_succeeded"), String.valueOf(pvpSuccess));
        }

        // Always present. A missing client user id is written as "" so the key itself never
        // disappears.
        final String clientUserId = ReceiptSdk.clientUserId();
        params.put(receiptKey("client_user_id"), Utility.isNullOrEmpty(clientUserId) ? "" : clientUserId);

        // Chooses "user_device" when ReceiptSdk.onDeviceOcr() is true, and "user_api" otherwise.
        params.put(receiptKey("scan_settings"), ReceiptSdk.onDeviceOcr() ? "user_device" : "user_api");

        // Both counters are written even at their defaults: 0 pending lookups, and the unknown
        // retailer's banner id.
        params.put(receiptKey("products_pending_lookup"), String.valueOf(productsPendingLookup()));

        params.put(receiptKey("banner_id"), String.valueOf(bannerId));

        params.put(receiptKey("barcode"), "");

        final int latitude = 0;
        final int longitude = 0;
        params.put(receiptKey("latitude"), String.valueOf(latitude));
        params.put(receiptKey("longitude"), String.valueOf(longitude));

        params.put(receiptKey("country_code"), options.countryCode());

        // Written as String.valueOf of subtotalMatches(), so the receiver gets its text form on
        // every call.
        params.put(receiptKey("sum_prices_equal_subtotal"), String.valueOf(results.subtotalMatches()));

        String source = results.merchantSource();
        if (!Utility.isNullOrEmpty(source)) {
            params.put(receiptKey("merchant_source"), source);
        }

        String storeLocationNumber = value(results.storeNumber());
        if (!Utility.isNullOrEmpty(storeLocationNumber)) {
            params.put(receiptKey("store_location_number"), storeLocationNumber);
        }

        // All three session statistics come from one SummaryStats. They are written together or
        // not at all.
        if (stats != null) {
            params.put(receiptKey("ocr_speed"), Long.toString(stats.averageOcrTime()));
            params.put(receiptKey("frame_count"), Integer.toString(stats.frameCount()));
            params.put(receiptKey("session_length"), Long.toString(stats.duration()));
        }

        // Each payment keeps its list position i in its keys, even when some of its fields are
        // skipped. Only non-empty method names are gathered for the joined receipt-level value.
        List<PaymentMethod> payments = results.paymentMethods();
        if (!Utility.isNullOrEmpty(payments)) {
            List<String> paymentMethodsNames = new ArrayList<>();
            for (int i = 0; i < payments.size(); i++) {
                PaymentMethod payment = payments.get(i);

                // "receipt[payment][2][payment_price]" => "3.42"
                params.put(paymentKey(i, "payment_price"), String.valueOf(value(payment.amount())));

                String paymentMethod = value(payment.paymentMethod());
                if (!Utility.isNullOrEmpty(paymentMethod)) {
                    // "receipt[payment][2][payment_method]" => "AMEX"
                    params.put(paymentKey(i, "payment_method"), paymentMethod);
                    paymentMethodsNames.add(paymentMethod);
                }

                String cardType = value(payment.cardType());
                if (!Utility.isNullOrEmpty(cardType)) {
                    params.put(paymentKey(i, "card_type"), cardType);
                }

                String cardIssuer = value(payment.cardIssuer());
                if (!Utility.isNullOrEmpty(cardIssuer)) {
                    params.put(paymentKey(i, "card_issuer"), cardIssuer);
                }
            }
            // Joins the collected names with commas and no spaces. For payments AMEX, one with an
            // empty method, and VISA, this gives "AMEX,VISA".
            if (!Utility.isNullOrEmpty(paymentMethodsNames)) {
                // "receipt[payment_method]" => "AMEX"
                params.put(receiptKey("payment_method"), TextUtils.join(",", paymentMethodsNames));
            }
        }

        // "receipt[card_type]" => "something"
        // "receipt[card_issuer]" => "AMEX"
        PaymentMethod pmWithCardInfo = findPaymentWithCardInfo(payments);
        // Both receipt-level card keys come from the first payment that has a card type or issuer.
        // If payments are [issuer only, type only], receipt[card_type] is omitted even though the
        // second payment has a type. A null or empty payment list yields null here, so this block
        // is skipped.
        if (pmWithCardInfo != null) {
            String value = value(pmWithCardInfo.cardType());
            if (!Utility.isNullOrEmpty(value)) {
                params.put(receiptKey("card_type"), value);
            }
            value = value(pmWithCardInfo.cardIssuer());
            if (!Utility.isNullOrEmpty(value)) {
                params.put(receiptKey("card_issuer"), value);
            }
        }

        // Cashier, register and last-four-digit values are each written only when non-empty.
        String cashierId = value(results.cashierId());
        if (!Utility.isNullOrEmpty(cashierId)) {
            // "receipt[cashier_id]" => "string"
            params.put(receiptKey("cashier_id"), cashierId);
        }

        String registerId = value(results.registerId());
        if (!Utility.isNullOrEmpty(registerId)) {
            // "receipt[register_id]" => "string"
            params.put(receiptKey("register_id"), registerId);
        }

        String last4cc = value(results.last4cc());
        if (!Utility.isNullOrEmpty(last4cc)) {
            // "receipt[last_4_cc]" => "string"
            params.put(receiptKey("last_4_cc"), last4cc);
        }

        // Uses results.products() directly, unlike eReceiptParameters, which rebuilds products
        // from shipments. Index i matches list position, and product_count equals the list size.
        List<Product> products = results.products();
        if (!Utility.isNullOrEmpty(products)) {
            params.put(receiptKey("product_count"), String.valueOf(products.size()));
            for (int i = 0; i < products.size(); i++) {
                Product p = products.get(i);
                String shortDescription = value(p.description());
                if (!Utility.isNullOrEmpty(shortDescription)) {
                    params.put(productKey(i, "receipt_short_description"), shortDescription);
                }
                // The receipt product number is nested under the UPC check, so a product without a
                // UPC never sends receipt_product_number, even if it has one.
                String upc = p.upc();
                if (!Utility.isNullOrEmpty(upc)) {
                    // "products[0][upc]" => "string"
                    params.put(productKey(i, "upc"), upc);
                    String rpn = value(p.productNumber());
                    if (!Utility.isNullOrEmpty(rpn)) {
                        // "products[0][receipt_product_number]" => "string"
                        params.put(productKey(i, "receipt_product_number"), rpn);
                    }
                }
                // "products[0][purchased_price]" => "FLOAT"
                params.put(productKey(i, "purchased_price"), String.valueOf(p.totalPrice()));

                // "products[0][regular_price]" => "FLOAT"
                params.put(productKey(i, "regular_price"), String.valueOf(p.fullPrice()));

                // Marks the product discounted only when full price exceeds the paid price by more
                // than 0.001. For 2.99 versus 2.49 the difference is 0.50, giving "true"; equal
                // prices give "false". Any exception while reading or comparing the prices is
                // logged, only this key is skipped, and the loop goes on.
                try {
                    // "products[0][discounted]" => "boolean"
                    params.put(productKey(i, "discounted"), String.valueOf(p.fullPrice() - p.totalPrice() > 0.001));
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }

                String unitOfMeasure = value(p.unitOfMeasure());
                if (!Utility.isNullOrEmpty(unitOfMeasure)) {
                    // "products[0][unit_of_measure]" => "each"
                    params.put(productKey(i, "unit_of_measure"), unitOfMeasure);
                }

                // "products[0][quantity]" => "number"
                params.put(productKey(i, "quantity"), String.valueOf(value(p.quantity())));
                // unit_quantity repeats the same quantity value, so both keys always carry
                // identical text.
                params.put(productKey(i, "unit_quantity"), String.valueOf(value(p.quantity())));

                // "products[0][unit_price]" => "FLOAT"
                params.put(productKey(i, "unit_price"), String.valueOf(value(p.unitPrice())));

                // Each remaining descriptive string is written only when non-empty, under the same
                // key names the e-receipt map uses.
                String brand = p.brand();
                if (!Utility.isNullOrEmpty(brand)) {
                    // "products[0][brand]" => "string"?
                    params.put(productKey(i, "brand"), brand);
                }
                String name = p.productName();
                if (!Utility.isNullOrEmpty(name)) {
                    // "products[0][product_name]" => "string"?
                    params.put(productKey(i, "product_name"), name);
                }
                String size = p.size();
                if (!Utility.isNullOrEmpty(size)) {
                    // "products[0][size]" => "string"?
                    params.put(productKey(i, "size"), size);
                }
                String competitorRewardsGroup = p.competitorRewardsGroup();
                if (!Utility.isNullOrEmpty(competitorRewardsGroup)) {
                    // "products[0][fetch_competitor_rewards_group]" => "string"?
                    params.put(productKey(i, "fetch_competitor_rewards_group"), competitorRewardsGroup);
                }
                String fetchRewardsGroup = p.rewardsGroup();
                if (!Utility.isNullOrEmpty(fetchRewardsGroup)) {
                    // "products[0][fetch_rewards_group]" => "string"?
                    params.put(productKey(i, "fetch_rewards_group"), fetchRewardsGroup);
                }
                String imageUrl = p.imageUrl();
                if (!Utility.isNullOrEmpty(imageUrl)) {
                    // "products[0][image_url]" => "string"?
                    params.put(productKey(i, "image_url"), imageUrl);
                }
                String category = p.category();
                if (!Utility.isNullOrEmpty(category)) {
                    // "products[0][category]" => "string"?
                    params.put(productKey(i, "category"), category);
                }
            }
        }

        // Subtotal and total are added only when present. Taxes are added unconditionally, along
        // with the receipt id and SDK version below.
        FloatType subtotal = results.subtotal();
        if (subtotal != null) {
            // "receipt[subtotal]" => "FLOAT"
            params.put(receiptKey("subtotal"), String.valueOf(value(subtotal)));
        }

        // "receipt[taxes]" => "FLOAT"
        params.put(receiptKey("taxes"), String.valueOf(value(results.taxes())));

        String transactionId = value(results.transactionId());
        if (!Utility.isNullOrEmpty(transactionId)) {
            // "receipt[transaction_id]" => "string"
            params.put(receiptKey("transaction_id"), transactionId);
        }

        // The merchant name goes under both receipt[...] and store[...]. The address, city, state,
        // zip and phone blocks below double-write in the same way, while country goes only under
        // store[...].
        String merchantName = value(results.merchantName());
        if (!Utility.isNullOrEmpty(merchantName)) {
            // "receipt[merchant_name]" => "string"?
            params.put(receiptKey("merchant_name"), merchantName);
            // "store[merchant_name]" => "string"
            params.put(storeKey("merchant_name"), merchantName);
        }

        params.put(receiptKey("blink_receipt_id"), results.blinkReceiptId());

        params.put(receiptKey("sdk_version"), ReceiptSdk.versionName());

        FloatType total = results.total();
        if (total != null) {
            // "receipt[total]" => "FLOAT"
            params.put(receiptKey("total"), String.valueOf(value(total)));
        }

        String storeAddress = value(results.storeAddress());
        if (!Utility.isNullOrEmpty(storeAddress)) {
            // "store[store_address]" => "string"
            params.put(storeKey("store_address"), storeAddress);
            // "receipt[address]" => "string"
            params.put(receiptKey("address"), storeAddress);
        }

        String storeCity = value(results.storeCity());
        if (!Utility.isNullOrEmpty(storeCity)) {
            // "store[store_city]" => "string"
            params.put(storeKey("store_city"), storeCity);
            // "receipt[city]" => "string"
            params.put(receiptKey("city"), storeCity);
        }

        String storeState = value(results.storeState());
        if (!Utility.isNullOrEmpty(storeState)) {
            // "store[store_state]" => "string"
            params.put(storeKey("store_state"), storeState);
            // "receipt[state]" => "string"
            params.put(receiptKey("state"), storeState);
        }

        String storeZip = value(results.storeZip());
        if (!Utility.isNullOrEmpty(storeZip)) {
            // "store[store_zip_code]" => "string"
            params.put(storeKey("store_zip_code"), storeZip);
            // "receipt[zip_code]" => "string"
            params.put(receiptKey("zip_code"), storeZip);
        }

        String storeCountry = value(results.storeCountry());
        if (!Utility.isNullOrEmpty(storeCountry)) {
            // "store[store_country]" => "string"
            params.put(storeKey("store_country"), storeCountry);
        }

        // storePhone is kept in scope because the phone-merchant block further down reads it
        // again.
        String storePhone = value(results.storePhone());
        if (!Utility.isNullOrEmpty(storePhone)) {
            // "store[store_phone_number]" => "string"
            params.put(storeKey("store_phone_number"), storePhone);
            // "receipt[phone_number]" => "string"
            params.put(receiptKey("phone_number"), storePhone);
        }

        final String storeTypes = "";
        final int storeLatitude = 0;
        final int storeLongitude = 0;
        params.put(storeKey("store_latitude"), String.valueOf(storeLatitude));
        params.put(storeKey("store_longitude"), String.valueOf(storeLongitude));
        params.put(storeKey("store_types"), storeTypes);

        // The merchant block writes merchant_accepted as "true" whenever a merchant is present.
        // Confidence and the receipt id are always written; the address, source, place ids and
        // name only when non-empty.
        if (merchant != null) {
            String merchantLocationLookup = merchant.address();
            if (!Utility.isNullOrEmpty(merchantLocationLookup)) {
                params.put(merchantKey("merchant_location_lookup"), merchantLocationLookup);
            }
            params.put(merchantKey("blink_receipt_id"), results.blinkReceiptId());

            String merchantSource = merchant.merchantSource();
            if (!Utility.isNullOrEmpty(merchantSource)) {
                params.put(merchantKey("source"), merchantSource);
            }
            if (!Utility.isNullOrEmpty(merchant.googlePlaceId)) {
                params.put(merchantKey("google_place_id"), merchant.googlePlaceId);
            }
            if (!Utility.isNullOrEmpty(merchant.name)) {
                params.put(merchantKey("merchant_name"), merchant.name);
            }

            if (!Utility.isNullOrEmpty(merchant.yelpId)) {
                params.put(merchantKey("yelp_place_id"), merchant.yelpId);
            }

            params.put(merchantKey("merchant_accepted"), String.valueOf(true));

            params.put(merchantKey("confidence"), String.valueOf(merchant.confidence));
        }

        // "merchant[got_results]" => "boolean"
        boolean gotResults = merchant != null;
        // Written in every case, so the receiver can tell "no merchant found" ("false") from a
        // missing key.
        params.put(merchantKey("got_results"), Boolean.toString(gotResults));

        // For each coupon, amount and product_index are always written. SKU and description are
        // written only when non-empty, and the type only when non-null. The type is written with
        // the enum's toString().
        List<Coupon> coupons = results.coupons();
        if (!Utility.isNullOrEmpty(coupons)) {
            for (int i = 0; i < coupons.size(); i++) {
                Coupon c = coupons.get(i);
                String cpnSku = value(c.sku());
                if (!Utility.isNullOrEmpty(cpnSku)) {
                    // "coupons[3][coupon_sku]" => "string"
                    params.put(couponKey(i, "coupon_sku"), cpnSku);
                }

                String cpnDescription = value(c.description());
                if (!Utility.isNullOrEmpty(cpnDescription)) {
                    // "coupons[0][coupon_description]" => "COUPON DESCRIPTION 0"
                    params.put(couponKey(i, "coupon_description"), cpnDescription);
                }

                // "coupons[0][coupon_amount]" => "FLOAT"
                params.put(couponKey(i, "coupon_amount"), String.valueOf(c.amount()));

                // "coupons[3][product_index]" => "number"
                params.put(couponKey(i, "product_index"), String.valueOf(c.relatedProductIndex()));

                final Enum<?> couponType = c.type();
                if (couponType != null) {
                    params.put(couponKey(i, "coupon_type"), couponType.toString());
                }

            }
        }

        // Skipped entries keep their index, so the keys can have gaps. For ["a", "", "c"] only
        // duplicate_blink_receipt_ids[0] and [2] are written.
        if (options.detectDuplicates()) {
            List<String> duplicateBlinkReceiptIds = duplicates();
            if (!Utility.isNullOrEmpty(duplicateBlinkReceiptIds)) {
                // "duplicate_blink_receipt_ids[0]" => "string"
                for (int i = 0; i < duplicateBlinkReceiptIds.size(); i++) {
                    final String dupId = duplicateBlinkReceiptIds.get(i);
                    if (!Utility.isNullOrEmpty(dupId)) {
                        params.put(String.format(Locale.US, "duplicate_blink_receipt_ids[%d]", i), dupId);
                    }
                }
            }
        }

        // Null promotions are skipped but still use up their index, so keys for later promotions
        // keep their list positions.
        List<Promotion> qualifiedPromotions = qualifiedPromotions();
        if (!Utility.isNullOrEmpty(qualifiedPromotions)) {
            // "qualified_promotions[0][slug]" => "string"
            for (int i = 0; i < qualifiedPromotions.size(); i++) {
                Promotion p = qualifiedPromotions.get(i);
                if (p != null) {
                    String slug = p.slug();
                    if (!Utility.isNullOrEmpty(slug)) {
                        params.put(qualifiedPromotionKey(i, "slug"), slug);
                    }

                    // "qualified_promotions[0][total_reward_value]" => "FLOAT"
                    try {
                        // The BigDecimal reward is sent as its floatValue text. Any exception from
                        // reading or converting it is logged, and only this key is dropped.
                        BigDecimal totalRewardValue = p.reward();
                        if (totalRewardValue != null) {
                            params.put(qualifiedPromotionKey(i, "total_reward_value"), String.valueOf(totalRewardValue.floatValue()));
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                    // "qualified_promotions[0][qualifications][0]" => "number,number"
                    List<List<Integer>> qualificationsList = p.qualifications();
                    // Each non-empty inner list becomes one comma-joined value, indexed by j. For
                    // promotion 0 with qualifications [[1], [3, 5]], keys [qualifications][0] =>
                    // "1" and [qualifications][1] => "3,5" are written.
                    if (!Utility.isNullOrEmpty(qualificationsList)) {
                        for (int j = 0; j < qualificationsList.size(); j++) {
                            List<Integer> qualifications = qualificationsList.get(j);
                            if (!Utility.isNullOrEmpty(qualifications)) {
                                String qualificationsStr = TextUtils.join(",", qualifications);
                                // The key built so far becomes the format string, with "[%d]"
                                // appended. The fixed name contains no percent sign, so only j is
                                // substituted.
                                String fmt = qualifiedPromotionKey(i, "qualifications") + "[%d]";
                                params.put(String.format(Locale.US, fmt, j), qualificationsStr);
                            }
                        }
                    }
                }
            }
        }

        // Each of up to three ranked SKU (rpn) candidates and three description (rsd) candidates
        // is written only when its text is non-empty. Its count and confidence are written
        // together with it. A missing candidate leaves all three of its keys out.
        List<OcrProduct> listOfProducts = ocrProducts();
        if (!Utility.isNullOrEmpty(listOfProducts)) {
            // "ocrs[0][rpn_1]" => "string or null"
            // "ocrs[0][rpn_1_count]" => "number or null"
            // "ocrs[0][rpn_1_confidence]" => "FLOAT or null"
            // "ocrs[0][rpn_2]" => "string or null"
            // "ocrs[0][rpn_2_count]" => "number or null"
            // "ocrs[0][rpn_2_confidence]" => "FLOAT or null"
            // "ocrs[0][rpn_3]" => "string or null"
            // "ocrs[0][rpn_3_count]" => "number or null"
            // "ocrs[0][rpn_3_confidence]" => "FLOAT or null"
            // "ocrs[0][rsd_1]" => "string or null"
            // "ocrs[0][rsd_1_confidence]" => "FLOAT or null"
            // "ocrs[0][rsd_1_count]" => "number or null"
            // "ocrs[0][rsd_2]" => "string or null"
            // "ocrs[0][rsd_2_confidence]" => "FLOAT or null"
            // "ocrs[0][rsd_2_count]" => "number or null"
            // "ocrs[0][rsd_3]" => "string or null"
            // "ocrs[0][rsd_3_confidence]" => "FLOAT or null"
            // "ocrs[0][rsd_3_count]" => "number or null"
            // "ocrs[0][fuzzy_search_rpn]" => "string or null"
            // "ocrs[0][saved_rpn]" => "string or null"
            // "ocrs[0][fuzzy_search_rsd]" => "string or null"
            // "ocrs[0][saved_rsd]" => "string or null"
            for (int i = 0; i < listOfProducts.size(); i++) {
                OcrProduct p = listOfProducts.get(i);
                if (p != null) {
                    String rpn1 = p.sku;
                    if (!Utility.isNullOrEmpty(rpn1)) {
                        params.put(ocrsKey(i, "rpn_1"), rpn1);
                        params.put(ocrsKey(i, "rpn_1_count"), String.valueOf(p.count));
                        params.put(ocrsKey(i, "rpn_1_confidence"), String.valueOf(p.skuConfidence));
                    }

                    String rpn2 = p.sku2;
                    if (!Utility.isNullOrEmpty(rpn2)) {
                        params.put(ocrsKey(i, "rpn_2"), rpn2);
                        params.put(ocrsKey(i, "rpn_2_count"), String.valueOf(p.count2));
                        params.put(ocrsKey(i, "rpn_2_confidence"), String.valueOf(p.skuConfidence2));
                    }

                    String rpn3 = p.sku3;
                    if (!Utility.isNullOrEmpty(rpn3)) {
                        params.put(ocrsKey(i, "rpn_3"), rpn3);
                        params.put(ocrsKey(i, "rpn_3_count"), String.valueOf(p.count3));
                        params.put(ocrsKey(i, "rpn_3_confidence"), String.valueOf(p.skuConfidence3));
                    }

                    String rsd1 = p.description;
                    if (!Utility.isNullOrEmpty(rsd1)) {
                        params.put(ocrsKey(i, "rsd_1"), rsd1);
                        params.put(ocrsKey(i, "rsd_1_confidence"), String.valueOf(p.descriptionConfidence));
                        params.put(ocrsKey(i, "rsd_1_count"), String.valueOf(p.descriptionCount));
                    }

                    String rsd2 = p.description2;
                    if (!Utility.isNullOrEmpty(rsd2)) {
                        params.put(ocrsKey(i, "rsd_2"), rsd2);
                        params.put(ocrsKey(i, "rsd_2_confidence"), String.valueOf(p.descriptionConfidence2));
                        params.put(ocrsKey(i, "rsd_2_count"), String.valueOf(p.descriptionCount2));
                    }

                    String rsd3 = p.description3;
                    if (!Utility.isNullOrEmpty(rsd3)) {
                        params.put(ocrsKey(i, "rsd_3"), rsd3);
                        params.put(ocrsKey(i, "rsd_3_confidence"), String.valueOf(p.descriptionConfidence3));
                        params.put(ocrsKey(i, "rsd_3_count"), String.valueOf(p.descriptionCount3));
                    }

                    // fuzzy_search_rpn is written only when non-empty, but saved_rpn is always
                    // written. It falls back to the first SKU candidate, then to "". For example,
                    // fuzzyRpn empty and sku "123" gives saved_rpn "123" with no fuzzy_search_rpn
                    // key.
                    String fuzzySearchRpn = p.fuzzyRpn;
                    if (!Utility.isNullOrEmpty(fuzzySearchRpn)) {
                        params.put(ocrsKey(i, "fuzzy_search_rpn"), fuzzySearchRpn);
                    }
                    if (Utility.isNullOrEmpty(fuzzySearchRpn)) {
                        fuzzySearchRpn = rpn1;
                    }
                    params.put(ocrsKey(i, "saved_rpn"), Utility.isNullOrEmpty(fuzzySearchRpn) ? "" : fuzzySearchRpn);

                    // Same fallback for descriptions: saved_rsd takes fuzzyRsd, else the first
                    // description candidate, else "". Each non-null OCR product therefore always
                    // has saved_rsd.
                    String fuzzySearchRsd = p.fuzzyRsd;
                    if (!Utility.isNullOrEmpty(fuzzySearchRsd)) {
                        params.put(ocrsKey(i, "fuzzy_search_rsd"), fuzzySearchRsd);
                    }
                    if (Utility.isNullOrEmpty(fuzzySearchRsd)) {
                        fuzzySearchRsd = rsd1;
                    }
                    params.put(ocrsKey(i, "saved_rsd"), Utility.isNullOrEmpty(fuzzySearchRsd) ? "" : fuzzySearchRsd);
                }
            }
        }

        // Writes the phone match name when non-empty and its banner id whenever a phone merchant
        // is set.
        if (phoneMerchant != null) {
            MerchantResult phoneMR = phoneMerchant;
            if (!Utility.isNullOrEmpty(phoneMR.name)) {
                // "merchant_detection[phone_match]" => "string"
                params.put(merchantDetectKey("phone_match"), phoneMR.name);
            }
            // "merchant_detection[phone_banner]" => "number or null"
            params.put(merchantDetectKey("phone_banner"), String.valueOf(phoneMR.bannerId));
            if (!Utility.isNullOrEmpty(storePhone)) {
                // "merchant_detection[phone_number]" => "string"
                params.put(merchantDetectKey("phone_number"), storePhone);
            }
            // "merchant_detection[phone_number]" => "string or null"
            params.put(merchantDetectKey("phone_number"), Utility.isNullOrEmpty(phoneMR.yelpId) ? "DB" : "Yelp");
        }

        // Backup phone match: name when non-empty, banner id always. Its keys carry a _2 suffix so
        // they don't collide with the primary phone match.
        MerchantResult backupPhoneMerchant = backupPhoneMerchant();
        if (backupPhoneMerchant != null) {
            MerchantResult backupPhoneMR = backupPhoneMerchant;
            if (!Utility.isNullOrEmpty(backupPhoneMR.name)) {
                // "merchant_detection[phone_match_2]" => "string"
                params.put(merchantDetectKey("phone_match_2"), backupPhoneMR.name);
            }
            // "merchant_detection[phone_banner_2]" => "string"
            params.put(merchantDetectKey("phone_banner_2"), String.valueOf(backupPhoneMR.bannerId));
        }

        // Tax-id match follows the same pattern: name only when non-empty, banner id whenever a
        // tax-id merchant is set.
        MerchantResult taxIdRetailerMR = taxIdRetailerMerchant();
        if (taxIdRetailerMR != null) {
            if (!Utility.isNullOrEmpty(taxIdRetailerMR.name)) {
                params.put(merchantDetectKey("tax_id_match"), taxIdRetailerMR.name);
            }
            // "merchant_detection[tax_id_banner]" => "number or null"
            params.put(merchantDetectKey("tax_id_banner"), String.valueOf(taxIdRetailerMR.bannerId));
        }

        // Country match is written under csv_match and csv_banner: name only when non-empty,
        // banner id whenever set.
        MerchantResult countryMR = countryMerchant();
        if (countryMR != null) {
            if (!Utility.isNullOrEmpty(countryMR.name)) {
                // "merchant_detection[csv_match]" => "string"
                params.put(merchantDetectKey("csv_match"), countryMR.name);
            }
            // "merchant_detection[csv_banner]" => "number or null"
            params.put(merchantDetectKey("csv_banner"), String.valueOf(countryMR.bannerId));
        }

        // When a logo merchant is set, merchant_from_google is written as the fixed string "false"
        // and logo_match_user_image as "true". Then come its name (if non-empty), banner id and
        // confidence.
        MerchantResult logoMerchant = logoMerchant();
        if (logoMerchant != null) {
            // "merchant_detection[merchant_from_google]" => "string - boolean"
            params.put(merchantDetectKey("merchant_from_google"), "false");
            // "merchant_detection[logo_match_user_image]" => "string - boolean"
            params.put(merchantDetectKey("logo_match_user_image"), "true");
            if (!Utility.isNullOrEmpty(logoMerchant.name)) {
                // "merchant_detection[logo_match]" => "string"
                params.put(merchantDetectKey("logo_match"), logoMerchant.name);
            }
            // "merchant_detection[logo_banner]" => "string"
            params.put(merchantDetectKey("logo_banner"), String.valueOf(logoMerchant.bannerId));
            // "merchant_detection[logo_confidence]" => "FLOAT"
            params.put(merchantDetectKey("logo_confidence"), String.valueOf(logoMerchant.confidence));
        }

        // The returned map is new on each call, so callers may modify it without affecting the
        // model or later calls.
        return params;
    }

    @Nullable
    public MerchantResult taxIdRetailerMerchant() {
        return taxIdRetailerMatch;
    }

    @Nullable
    public SummaryModel taxIdRetailerMerchant(@Nullable MerchantResult taxIdRetailerMatch) {
        this.taxIdRetailerMatch = taxIdRetailerMatch;
        return this;
    }

    /**
     * Lists every field, including the full results and options objects, through their own
     * toString().
     */
    @Override
    public String toString() {
        return "SummaryModel{" +
                "options=" + options +
                ", stats=" + stats +
                ", results=" + results +
                ", merchant=" + merchant +
                ", duplicates=" + duplicates +
                ", qualifiedPromotions=" + qualifiedPromotions +
                ", ocrProducts=" + ocrProducts +
                ", productsPendingLookup=" + productsPendingLookup +
                ", phoneMerchant=" + phoneMerchant +
                ", pvpCallSucceeded=" + pvpCallSucceeded +
                ", backupPhoneMerchant=" + backupPhoneMerchant +
                ", taxIdRetailerMatch=" + taxIdRetailerMatch +
                ", countryMerchant=" + countryMerchant +
                ", logoMerchant=" + logoMerchant +
                ", bannerId=" + bannerId +
                '}';
    }

    /**
     * With couponId 3 and name "coupon_sku", this gives "coupons[3][coupon_sku]". A null or empty
     * name gives "coupons[3][]". Locale.US keeps the index in ASCII digits whatever the device
     * locale is.
     */
    @NonNull
    private String couponKey(int couponId, @Nullable String name) {
        return String.format(Locale.US, "coupons[%d][%s]", couponId, Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Single-level key: "tax" becomes "e_receipt[tax]". Like every key helper here, it swaps a
     * null or empty name for "", giving "e_receipt[]".
     */
    @NonNull
    private String eReceiptKey(@Nullable String name) {
        return String.format(Locale.US, "e_receipt[%s]", Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Returns the first non-null payment whose card type or card issuer is non-empty. It returns
     * null for a null or empty list, or when no payment has either value. Null entries are skipped
     * rather than dereferenced.
     */
    private PaymentMethod findPaymentWithCardInfo(List<PaymentMethod> payments) {
        PaymentMethod paymentWithCardInfo = null;
        if (!Utility.isNullOrEmpty(payments)) {
            for (PaymentMethod payment : payments) {
                if (payment != null) {
                    String cardType = value(payment.cardType());
                    String cardIssuer = value(payment.cardIssuer());
                    if (!Utility.isNullOrEmpty(cardType) || !Utility.isNullOrEmpty(cardIssuer)) {
                        paymentWithCardInfo = payment;
                        break;
                    }
                }
            }
        }
        return paymentWithCardInfo;
    }

    /**
     * Key under merchant_detection, e.g. "phone_banner" becomes
     * "merchant_detection[phone_banner]".
     */
    @NonNull
    private String merchantDetectKey(@Nullable String name) {
        return String.format(Locale.US, "merchant_detection[%s]", Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Key under merchant, e.g. "got_results" becomes "merchant[got_results]".
     */
    @NonNull
    private String merchantKey(@Nullable String name) {
        return String.format(Locale.US, "merchant[%s]", Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Two-level key for an OCR product, e.g. index 0 and "saved_rpn" give "ocrs[0][saved_rpn]".
     */
    @NonNull
    private String ocrsKey(int ocrId, @Nullable String name) {
        return String.format(Locale.US, "ocrs[%d][%s]", ocrId, Utility.isNullOrEmpty(name) ? "" : name);
    }

    @NonNull
    private String paymentKey(int paymentId, @Nullable String name) {
        return String.format(Locale.US, "receipt[payment][%d][%s]", paymentId,
                Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Shared by both builders. Each builder fills its own map, so the same products[i][...] key
     * can appear in both without conflict.
     */
    @NonNull
    private String productKey(int productId, @Nullable String name) {
        return String.format(Locale.US, "products[%d][%s]", productId, Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Two-level promotion key, e.g. index 1 and "slug" give "qualified_promotions[1][slug]". The
     * qualifications loop appends one more bracketed index to this result.
     */
    @NonNull
    private String qualifiedPromotionKey(int promoId, @Nullable String name) {
        return String.format(Locale.US, "qualified_promotions[%d][%s]", promoId,
                Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Key under receipt, e.g. "taxes" becomes "receipt[taxes]". Payment keys build on the same
     * prefix through paymentKey.
     */
    @NonNull
    private String receiptKey(@Nullable String name) {
        return String.format(Locale.US, "receipt[%s]", Utility.isNullOrEmpty(name) ? "" : name);
    }

    /**
     * Key under store, e.g. "store_city" becomes "store[store_city]". Most store keys are paired
     * with a receipt key holding the same value.
     */
    @NonNull
    private String storeKey(@Nullable String name) {
        return String.format(Locale.US, "store[%s]", Utility.isNullOrEmpty(name) ? "" : name);
    }
}
