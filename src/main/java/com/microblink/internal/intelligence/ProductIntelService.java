/*
 * Contract for parsing a product-intelligence key string and for turning OCR line items into
 * products.
 */
package com.microblink.internal.intelligence;

import com.microblink.Product;
import com.microblink.internal.OcrProduct;

import java.util.List;

public interface ProductIntelService {
    ProductIntelKey parse(String intel);

    List<Product> products(List<OcrProduct> ocrProducts, int scanProducts, String ipAddress);
}
