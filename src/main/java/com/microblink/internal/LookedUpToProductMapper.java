/*
 * Turns each looked-up catalog product into a Product that carries only catalog data: name, brand,
 * category, size, rewards groups, UPC, image URL and probability.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;
import com.microblink.Product;
import com.microblink.internal.services.product.LookedUpProduct;

import java.util.List;

/** Transform a list of {@link LookedUpProduct} into a list of {@link Product} */
final class LookedUpToProductMapper implements EntityMapper<List<Product>, List<LookedUpProduct>> {

  @Override public List<Product> transform(List<LookedUpProduct> lookedUpProductList) {
    List<Product> products = Utility.newArrayList(new Product[0]);
    // A null or empty input list skips the loop, so the caller gets an empty list rather than
    // null.
    if (!Utility.isNullOrEmpty(lookedUpProductList)) {
      for (LookedUpProduct lookedUpProduct : lookedUpProductList) {
        // Receipt-side arguments are all left as placeholders: SKU, description, quantity, price,
        // unit, extra lines, coupons and shipping are null, both prices and the line are -1,
        // voided is false, and possible matches is null.
        products.add(new Product(
            null,
            null,
            null,
            null,
            null,
            -1f,
            -1f,
            -1,
            lookedUpProduct.productName(),
            lookedUpProduct.brand(),
            lookedUpProduct.category(),
            lookedUpProduct.size(),
            lookedUpProduct.rewardsGroup(),
            lookedUpProduct.competitorRewardsGroup(),
            lookedUpProduct.upc(),
            lookedUpProduct.imageUrl(),
            null,
            null,
            null,
            false,
            lookedUpProduct.probability(),
            null
        ));
      }
    }
    return products;
  }
}
