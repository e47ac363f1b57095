/*
 * Builds one Coupon per non-null discount, in the discounts' order. Each read value is paired with
 * its confidence through TypeValueUtils, and the discount's related line number is looked up in
 * the product list given at construction.
 */
package com.microblink.internal;

import com.microblink.Coupon;
import com.microblink.CouponType;
import com.microblink.EntityMapper;
import com.microblink.Product;
import com.microblink.TypeValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the receipt's discounts into coupons, each linked to the index of the product on the line
 * it applies to (-1 when no product is on that line).
 */
public final class CouponMapper implements EntityMapper<List<Coupon>, List<OcrDiscount>> {

    /**
     * Product list whose positions the coupon indexes refer to; when it is null every index is -1.
     */
    private final List<Product> products;

    public CouponMapper(List<Product> products) {
        this.products = products;
    }

    @Override
    public List<Coupon> transform(List<OcrDiscount> discounts) {
        List<Coupon> coupons = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (Utility.isNullOrEmpty(discounts)) {
            return coupons;
        }
        for (OcrDiscount discount : discounts) {
            if (discount == null) {
                continue;
            }
            coupons.add(new Coupon(
                    CouponType.fromString(discount.discountType),
                    TypeValueUtils.valueOf(discount.price, discount.priceConfidence),
                    TypeValueUtils.valueOf(discount.sku, discount.skuConfidence),
                    TypeValueUtils.valueOf(discount.description, discount.descriptionConfidence),
                    productIndex(discount.relatedProductLineNumber)));
        }
        return coupons;
    }

    private int productIndex(int lineNumber) {
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                if (product != null && product.line() == lineNumber) {
                    return i;
                }
            }
        }
        return -1;
    }
}
