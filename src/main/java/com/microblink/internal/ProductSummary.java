/*
 * Fluent, mutable holder that ties together an OCR product, its lookup result, the merged Product
 * and a sensitive flag. Each setter returns this, so values can be chained the way
 * ProductIntelligenceMapper builds a summary.
 */
package com.microblink.internal;

import com.microblink.Product;
import com.microblink.internal.services.product.ProductResult;

public final class ProductSummary {
  private OcrProduct ocrProduct;
  private ProductResult productResult;
  private Product product;
  private boolean sensitive;

  public OcrProduct ocrProduct() {
    return ocrProduct;
  }

  public ProductSummary ocrProduct(OcrProduct ocrProduct) {
    this.ocrProduct = ocrProduct;
    return this;
  }

  public Product product() {
    return product;
  }

  public ProductSummary product(Product product) {
    this.product = product;
    return this;
  }

  public ProductSummary result(ProductResult result) {
    this.productResult = result;
    return this;
  }

  public ProductResult result() {
    return productResult;
  }

  /**
   * Package-private setter, so only code in this package can mark a summary sensitive; the flag is
   * false until set.
   */
  ProductSummary sensitive(boolean sensitive) {
    this.sensitive = sensitive;
    return this;
  }

  public boolean sensitive() {
    return sensitive;
  }

  @Override
  public String toString() {
    return "ProductSummary{" +
        "ocrProduct=" + ocrProduct +
        ", productResult=" + productResult +
        ", product=" + product +
        ", sensitive=" + sensitive +
        '}';
  }
}
