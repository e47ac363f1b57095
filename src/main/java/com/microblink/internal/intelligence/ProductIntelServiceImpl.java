/*
 * Parses product-intelligence keys and builds the product list for a scan. products() first tries
 * a lookup: when a product intelligence key is configured, it converts the non-null OCR products
 * into lookup items, runs them through ProductLookupRepository and keeps each Product that comes
 * back. If that adds nothing, every non-null OCR product is mapped locally with ProductMapper, and
 * that list is sorted by line number.
 */
package com.microblink.internal.intelligence;

import android.content.Context;

import com.microblink.LineNumberComparator;
import com.microblink.Product;
import com.microblink.ReceiptSdk;
import com.microblink.ScanOptions;
import com.microblink.internal.Logger;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductIntelligenceMapper;
import com.microblink.internal.ProductMapper;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.Utility;
import com.microblink.internal.services.product.ProductLookupItem;
import com.microblink.internal.services.product.ProductLookupRepository;
import com.microblink.internal.services.product.ProductServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ProductIntelServiceImpl implements ProductIntelService {

    private static final String TAG = "ProductIntelServiceImpl";
    private Context context;
    private ScanOptions options;

    public ProductIntelServiceImpl(ScanOptions options,
                                   Context context) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    @Override
    public ProductIntelKey parse(String intel) {
        try {
            // Expects a name, a pipe, then a yyyy-MM-dd date; fields after a second pipe are
            // ignored. A null string, a missing date part or an unparsable date throws, and the
            // error is logged and turned into null.
            String[] items = intel.split("\\|");
            String name = items[0];
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(items[1]);
            return new ProductIntelKey(name, date);
        } catch (Exception e) {
            Logger.e(ProductIntelServiceImpl.TAG, e.toString());
        }
        return null;
    }

    @Override
    public List<Product> products(List<OcrProduct> ocrProducts, int scanProducts, String ipAddress) {
        List<Product> result = new ArrayList<>();

        // The lookup is attempted only when there are OCR products and ReceiptSdk holds a product
        // intelligence key; otherwise control falls through to the local mapping below.
        if (!Utility.isNullOrEmpty(ocrProducts) && !Utility.isNullOrEmpty(ReceiptSdk.productIntelligenceKey())) {
            ArrayList<ProductLookupItem> items = new ArrayList<>();

            for (OcrProduct ocrProduct : ocrProducts) {
                if (ocrProduct != null) {
                    // Lookup items keep the order of the non-null OCR products and carry their
                    // description, sku, price, line and full price.
                    items.add(new ProductLookupItem(ocrProduct.description,
                            ocrProduct.sku,
                            ocrProduct.price,
                            ocrProduct.line,
                            ocrProduct.fullPrice));
                }
            }

            if (!Utility.isNullOrEmpty(items)) {
                // The mapper receives both the original OCR list and the items built from it,
                // while scanProducts, ipAddress and the key are passed through unchanged.
                List<ProductSummary> products = new ProductLookupRepository(this.options,
                        this.context,
                        new ProductServiceImpl()).execute(items,
                        scanProducts,
                        ipAddress,
                        new ProductIntelligenceMapper(ocrProducts, items),
                        ReceiptSdk.productIntelligenceKey());

                if (!Utility.isNullOrEmpty(products)) {
                    // Null summaries and summaries without a Product are dropped, so the result
                    // can hold fewer entries than were looked up.
                    for (ProductSummary product : products) {
                        if (product != null) {
                            Product _product = product.product();
                            if (_product != null) {
                                result.add(_product);
                            }
                        }
                    }
                }
            }
        }

        // This fallback runs whenever the lookup added nothing, whether because no key was set, no
        // items were built or every summary was empty.
        if (!Utility.isNullOrEmpty(ocrProducts) && Utility.isNullOrEmpty(result)) {
            ProductMapper productMapper = new ProductMapper(options);

            for (OcrProduct ocrProduct : ocrProducts) {
                if (ocrProduct != null) {
                    result.add(productMapper.transform(ocrProduct));
                }
            }

            // Only the locally mapped list is sorted here; a lookup result keeps the order in
            // which the repository returned it.
            Collections.sort(result, new LineNumberComparator());
        }

        // Never null: a null or empty input list gives an empty list.
        return result;
    }
}
