/*
 * Builds one Product from one OCR product. It prefers fuzzy lookup values for the product number
 * and description, replaces prices that fail a threshold with -1, and converts info lines into
 * additional lines. Unlike ProductIntelligenceMapper, it reads catalog fields straight from the
 * OCR product and sets no possible matches.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;
import com.microblink.FloatType;
import com.microblink.Product;
import com.microblink.ScanOptions;
import com.microblink.StringType;

/**
 * Transform an {@link OcrProduct} into a {@link Product}
 */
public final class ProductMapper implements EntityMapper<Product, OcrProduct> {
  /**
   * Stored by the constructor; transform does not read it.
   */
  private ScanOptions options;

  public ProductMapper(ScanOptions scanOptions) {
    options = scanOptions;
  }

  @Override public Product transform(OcrProduct ocrProduct) {
    // A fullPrice or totalPrice at or below Utility.MIN_PRICE_THRESHOLD becomes -1; for example, 0
    // becomes -1 whenever the threshold is zero or higher.
    float fullPrice = ocrProduct.fullPrice > Utility.MIN_PRICE_THRESHOLD ?
        ocrProduct.fullPrice : -1f;
    final float totalPrice = ocrProduct.totalPrice > Utility.MIN_PRICE_THRESHOLD ?
        ocrProduct.totalPrice : -1f;
    // A non-empty fuzzyRpn or fuzzyRsd wins with a fixed confidence of 100; otherwise the OCR SKU
    // or description keeps its own confidence.
    return new Product(
        !Utility.isNullOrEmpty(ocrProduct.fuzzyRpn)
            ? new StringType(ocrProduct.fuzzyRpn, 100f)
            : new StringType(ocrProduct.sku, ocrProduct.skuConfidence),
        !Utility.isNullOrEmpty(ocrProduct.fuzzyRsd)
            ? new StringType(ocrProduct.fuzzyRsd, 100f)
            : new StringType(ocrProduct.description, ocrProduct.descriptionConfidence),
        new FloatType(ocrProduct.quantity, ocrProduct.quantityConfidence),
        new FloatType(ocrProduct.price, ocrProduct.priceConfidence),
        new StringType(ocrProduct.uom, ocrProduct.uomConfidence),
        totalPrice,
        fullPrice,
        ocrProduct.line,
        ocrProduct.name,
        ocrProduct.brand,
        ocrProduct.category,
        ocrProduct.size,
        ocrProduct.rewardsGroup,
        ocrProduct.competitorRewardsGroup,
        ocrProduct.upc,
        ocrProduct.imageUrl,
        new AdditionalLinesMapper().transform(ocrProduct.infoLines),
        new FloatType(ocrProduct.priceAfterCoupons, ocrProduct.priceAfterConfidence),
        ocrProduct.shippingStatus,
        ocrProduct.voided,
        ocrProduct.probability,
        null
    );
  }
}
