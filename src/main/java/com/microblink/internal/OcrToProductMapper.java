/*
 * Maps a list of OCR products to Products through one ProductMapper built from the scan options,
 * keeping order.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;
import com.microblink.Product;
import com.microblink.ScanOptions;

import java.util.List;

/** Simple class that transforms list of {@link OcrProduct} into list of {@link Product} */
public final class OcrToProductMapper implements EntityMapper<List<Product>, List<OcrProduct>> {
  private final ProductMapper mapper;

  public OcrToProductMapper(ScanOptions scanOptions) {
    mapper = new ProductMapper(scanOptions);
  }

  @Override
  public List<Product> transform(List<OcrProduct> ocrProductList) {
    List<Product> products = Utility.newArrayList(new Product[0]);
    // A null or empty input returns an empty list, not null.
    if (!Utility.isNullOrEmpty(ocrProductList)) {
      for (OcrProduct ocrProduct : ocrProductList) {
        // Null elements are dropped, so the output can be shorter than the input and positions may
        // not line up with it.
        if (ocrProduct != null) {
          products.add(mapper.transform(ocrProduct));
        }
      }
    }
    return products;
  }
}
