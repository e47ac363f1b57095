/*
 * Holds receipt data gathered by PromotionRepository and flattens it into the form fields the
 * promotion endpoint expects. parameters() builds an insertion-ordered map with fixed debugger and
 * client user fields first, then optional receipt fields that are skipped when null or empty, then
 * bracketed per-product keys. slugs() is read separately because Retrofit sends them as repeated
 * fields outside the map. The class has no setters, so a request's data is fixed once built.
 */
package com.microblink.internal.services.promotions;

import com.microblink.DateTime;
import com.microblink.Product;
import com.microblink.ReceiptSdk;
import com.microblink.TypeValueUtils;
import com.microblink.internal.DateUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class QualifiedValidation {
    private static final String TAG = "QualifiedValidation";

    private String merchantName;
    private DateTime purchaseDate;
    private String state;
    private String zipCode;
    private int bannerId;
    private float total;
    private Float subTotal;
    private List<Product> products;
    private List<String> slugs;

    private String license;

    /**
     * Package-private, so only code in this package builds it; total arrives unwrapped to a float,
     * while subTotal is null when absent.
     */
    QualifiedValidation(String license,
                        DateTime purchaseDate,
                        String merchantName,
                        int bannerId,
                        String state,
                        String zipCode,
                        float total,
                        Float subTotal,
                        List<Product> products,
                        List<String> slugs) {
        this.license = license;
        this.purchaseDate = purchaseDate;
        this.merchantName = merchantName;
        this.bannerId = bannerId;
        this.state = state;
        this.zipCode = zipCode;
        this.total = total;
        this.subTotal = subTotal;
        this.products = products;
        this.slugs = slugs;
    }

    /**
     * Builds bracketed form keys, e.g. index 2 with name "upc" gives products[2][upc]; a null or
     * empty name leaves empty brackets, products[2][].
     */
    private String productToKey(int index, String name) {
        return String.format(Locale.US, "products[%d][%s]", index, Utility.isNullOrEmpty(name) ? "" : name);
    }

    public Map<String, String> parameters() {
        // LinkedHashMap keeps put order, so the encoded body lists fields in the order they are
        // added below.
        Map<String, String> result = new LinkedHashMap<>();

        result.put("debugger", "true");

        String userId = ReceiptSdk.clientUserId();
        // client_user_id is always sent, as an empty string when no user id is set.
        result.put("client_user_id", Utility.isNullOrEmpty(userId) ? "" : userId);

        if (!Utility.isNullOrEmpty(license)) {
            result.put("web_api_key", license);
        }

        if (purchaseDate != null) {
            // Date and time parts are merged into one Date; if that yields null, both purchase
            // fields are left out.
            Date date = DateUtils.datePlusTime(TypeValueUtils.value(purchaseDate.date()), TypeValueUtils.value(purchaseDate.time()));
            if (date != null) {
                String purchaseDate = DateUtils.dateToString("MM/dd/yyyy", date);
                if (!Utility.isNullOrEmpty(purchaseDate)) {
                    result.put("purchased_date", purchaseDate);
                }

                // The same instant again, in a day-first layout with a literal T, the time and the
                // zone offset.
                String purchaseTime = DateUtils.dateToString("dd-MM-yyyy'T'HH:mm:ssZZZ", date);
                if (!Utility.isNullOrEmpty(purchaseTime)) {
                    result.put("purchased_time", purchaseTime);
                }
            }
        }

        if (!Utility.isNullOrEmpty(merchantName)) {
            result.put("merchant_name", merchantName);
        }

        // banner_id and total are primitives and so always sent, e.g. bannerId 0 becomes "0" and
        // total 12.5f becomes "12.5".
        result.put("banner_id", String.valueOf(bannerId));

        if (!Utility.isNullOrEmpty(state)) {
            result.put("state", state);
        }

        if (!Utility.isNullOrEmpty(zipCode)) {
            result.put("zip_code", zipCode);
        }

        result.put("total", String.valueOf(total));

        // A boxed Float lets a missing subtotal be omitted instead of being sent as 0.
        if (subTotal != null) {
            result.put("subtotal", String.valueOf(subTotal));
        }

        if (!Utility.isNullOrEmpty(products)) {
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);

                String upc = product.upc();
                if (!Utility.isNullOrEmpty(upc)) {
                    result.put(productToKey(i, "upc"), upc);
                }
                // quantity and unit_price are sent for every product even when its other fields
                // are skipped.
                result.put(productToKey(i, "quantity"), String.valueOf(TypeValueUtils.value(product.quantity())));
                result.put(productToKey(i, "unit_price"), String.valueOf(TypeValueUtils.value(product.unitPrice())));

                String brand = product.brand();
                if (!Utility.isNullOrEmpty(brand)) {
                    result.put(productToKey(i, "brand"), brand);
                }

                String category = product.category();
                if (!Utility.isNullOrEmpty(category)) {
                    result.put(productToKey(i, "category"), category);
                }

                String rsd = TypeValueUtils.value(product.description());
                if (!Utility.isNullOrEmpty(rsd)) {
                    result.put(productToKey(i, "rsd"), rsd);
                }

                String rpn = TypeValueUtils.value(product.productNumber());
                if (!Utility.isNullOrEmpty(rpn)) {
                    result.put(productToKey(i, "rpn"), rpn);
                }

                List<Product> possibleProducts = product.possibleProducts();
                if (!Utility.isNullOrEmpty(possibleProducts)) {
                    // Each candidate adds two nested keys, e.g. product 1, candidate 0 gives
                    // products[1][possible_upcs][0][upc] and
                    // products[1][possible_upcs][0][probability].
                    for (int j = 0; j < possibleProducts.size(); j++) {
                        // A failure on one candidate is logged and skipped, so the remaining
                        // candidates and products are still added.
                        try {
                            Product possibleProduct = possibleProducts.get(j);
                            String possibleUpc = possibleProduct.upc();
                            double possibleProbability = possibleProduct.probability();
                            result.put(String.format(Locale.US, "products[%d][possible_upcs][%d]".concat("[upc]"), i, j), Utility.isNullOrEmpty(possibleUpc) ? "" : possibleUpc);
                            // A probability of -1.0 is sent as "0.0"; any other value is sent as
                            // given, e.g. 0.85 stays "0.85".
                            result.put(String.format(Locale.US, "products[%d][possible_upcs][%d]".concat("[probability]"), i, j), possibleProbability == -1.0 ? String.valueOf(0.0D) : String.valueOf(possibleProbability));
                        } catch (Exception ex) {
                            Logger.e(TAG, ex.toString());
                        }

                    }
                }
            }
        }

        return result;
    }

    /**
     * May be null, since PromotionRepository passes null when the slug list is null or empty.
     */
    List<String> slugs() {
        return slugs;
    }

    @Override
    public String toString() {
        return "QualifiedValidation{" +
                "license='" + license + '\'' +
                ", purchaseDate=" + purchaseDate +
                ", merchantName='" + merchantName + '\'' +
                ", bannerId=" + bannerId +
                ", state='" + state + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", total=" + total +
                ", subTotal=" + subTotal +
                ", products=" + products +
                ", slugs=" + slugs +
                '}';
    }
}
