/*
 * Joins a product lookup response with the OCR products that were sent, producing one
 * ProductSummary per usable lookup result. Each result names its OCR product by a string index
 * into the ocrProducts list given to the constructor. The mapper merges catalog fields from the
 * result's aggregated product with receipt fields from that OCR product into one Product. The
 * summary wraps that Product with the OCR product, the raw result and its sensitive flag. As a
 * side effect, it writes each result's fuzzy description and product number into the referenced
 * OCR product, which changes elements of the caller's list.
 */
package com.microblink.internal;

import com.microblink.AdditionalLine;
import com.microblink.EntityMapper;
import com.microblink.FloatType;
import com.microblink.Product;
import com.microblink.StringType;
import com.microblink.internal.services.product.LookedUpProduct;
import com.microblink.internal.services.product.LookupResponse;
import com.microblink.internal.services.product.ProductLookupItem;
import com.microblink.internal.services.product.ProductResult;

import java.util.ArrayList;
import java.util.List;

public final class ProductIntelligenceMapper implements EntityMapper<List<ProductSummary>, LookupResponse> {
  private static final String TAG = "ProductIntelligenceMapper";
  /**
   * Each result's index is read as a position in this list, so its order decides which OCR product
   * a result belongs to; transform mutates its elements.
   */
  private final List<OcrProduct> ocrProducts;
  /**
   * Only toString reads this list in this class.
   */
  private final List<ProductLookupItem> searches;

  public ProductIntelligenceMapper(List<OcrProduct> ocrProducts,
                                   List<ProductLookupItem> searches) {
    this.ocrProducts = ocrProducts;
    this.searches = searches;
  }

  @Override
  public String toString() {
    return "ProductIntelligenceMapper{" +
        "ocrProducts=" + ocrProducts +
        ", searches=" + searches +
        '}';
  }

  @Override
  public List<ProductSummary> transform(LookupResponse lookupResponse) {
    final List<ProductSummary> summaries = new ArrayList<ProductSummary>();
    List<ProductResult> productResults = null;
    // A null response leaves productResults null, so the method falls through and returns an empty
    // list.
    if (lookupResponse != null) {
      productResults = lookupResponse.productResponse().products();
    }
    if (!Utility.isNullOrEmpty(productResults)) {
      // Both helper mappers are created once and reused for every result.
      final AdditionalLinesMapper additionalLinesMapper = new AdditionalLinesMapper();
      final LookedUpToProductMapper lookedUpToProductMapper = new LookedUpToProductMapper();
      for (final ProductResult result : productResults) {
        final boolean isSensitive = result.sensitive();
        final int productIndex;
        // A result whose index does not parse as an integer, including a null index, is logged and
        // skipped; for example, "2" selects the third OCR product while "x" is dropped.
        try {
          productIndex = Integer.parseInt(result.productIndex());
        } catch (Exception ignore) {
          Logger.e(TAG, ignore.toString());
          continue;
        }

        final List<LookedUpProduct> possibleMatchesLookedUpProducts = result.possibleMatches();
        final List<Product> possibleMatches;
        // Possible matches become catalog-only Products; when there are none the field is null,
        // not an empty list.
        if (!Utility.isNullOrEmpty(possibleMatchesLookedUpProducts)) {
          possibleMatches = lookedUpToProductMapper.transform(possibleMatchesLookedUpProducts);
        } else {
          possibleMatches = null;
        }

        String brand = null;
        String category = null;
        String upc = null;
        String imageUrl = null;
        String name = null;
        String size = null;
        String rewardsGroup = null;
        String competitorRewardsGroup = null;
        String fuzzyRsd = null;
        String fuzzyRpn = null;
        // These defaults stay in place when the result has no aggregated product: catalog fields
        // stay null and probability stays -1.
        double aggregatedProbability = -1d;
        final LookedUpProduct aggregated = result.product();
        if (aggregated != null) {
          brand = aggregated.brand();
          category = aggregated.category();
          upc = aggregated.upc();
          imageUrl = aggregated.imageUrl();
          name = aggregated.productName();
          size = aggregated.size();
          rewardsGroup = aggregated.rewardsGroup();
          competitorRewardsGroup = aggregated.competitorRewardsGroup();
          aggregatedProbability = aggregated.probability();
          // The fuzzy values are taken only when an aggregated product exists, so a result without
          // one writes null over any fuzzy values already on the OCR product below.
          fuzzyRsd = result.fuzzyRsd();
          fuzzyRpn = result.fuzzyRpn();
        }

        // A null element at this position keeps every receipt default, and quantity, price, extra
        // lines and priceAfterCoupons stay null.
        final OcrProduct ocrProduct = ocrProducts.get(productIndex);
        boolean voided = false;
        String shippingStatus = null;
        String sku = null;
        // Receipt defaults are -1 for SKU confidence, the line and both prices, and 0 for the
        // description and unit confidences.
        float skuConfidence = -1;
        String description = null;
        float descriptionConfidence = 0;
        FloatType quantity = null;
        FloatType price = null;
        String uom = null;
        float uomConfidence = 0f;
        int line = -1;
        float fullPrice = -1;
        float totalPrice = -1;
        List<AdditionalLine> additionalLines = null;
        FloatType priceAfterCoupons = null;
        if (ocrProduct != null) {
          // The lookup's fuzzy values are stored on the shared OCR product before its other fields
          // are read.
          ocrProduct.fuzzyRsd = fuzzyRsd;
          ocrProduct.fuzzyRpn = fuzzyRpn;
          voided = ocrProduct.voided;
          shippingStatus = ocrProduct.shippingStatus;
          sku = ocrProduct.sku;
          skuConfidence = ocrProduct.skuConfidence;
          description = ocrProduct.description;
          descriptionConfidence = ocrProduct.descriptionConfidence;
          quantity = new FloatType(ocrProduct.quantity, ocrProduct.quantityConfidence);
          price = new FloatType(ocrProduct.price, ocrProduct.priceConfidence);
          uom = ocrProduct.uom;
          uomConfidence = ocrProduct.uomConfidence;
          line = ocrProduct.line;
          // Prices at or below Utility.MIN_PRICE_THRESHOLD become -1, the same rule ProductMapper
          // applies.
          fullPrice = ocrProduct.fullPrice > Utility.MIN_PRICE_THRESHOLD ? ocrProduct.fullPrice : -1;
          totalPrice = ocrProduct.totalPrice > Utility.MIN_PRICE_THRESHOLD ? ocrProduct.totalPrice : -1;
          additionalLines = additionalLinesMapper.transform(ocrProduct.infoLines);
          priceAfterCoupons = new FloatType(ocrProduct.priceAfterCoupons, ocrProduct.priceAfterConfidence);
        }

        // The sensitive flag is copied from the result, so callers can read it without going
        // through the ProductResult.
        final ProductSummary summary = new ProductSummary().ocrProduct(ocrProduct).result(result).sensitive(isSensitive);
        // A non-empty fuzzy product number or description replaces the SKU or description with
        // confidence 100. For example, fuzzyRpn "123" yields StringType("123", 100) whatever the
        // OCR SKU was; otherwise the OCR values keep their own confidences.
        summary.product(new Product(
            !Utility.isNullOrEmpty(fuzzyRpn) ? new StringType(fuzzyRpn, 100f) : new StringType(sku, skuConfidence),
            !Utility.isNullOrEmpty(fuzzyRsd) ? new StringType(fuzzyRsd, 100f) : new StringType(description, descriptionConfidence),
            quantity,
            price,
            new StringType(uom, uomConfidence),
            totalPrice,
            fullPrice,
            line,
            name,
            brand,
            category,
            size,
            rewardsGroup,
            competitorRewardsGroup,
            upc,
            imageUrl,
            additionalLines,
            priceAfterCoupons,
            shippingStatus,
            voided,
            aggregatedProbability,
            possibleMatches
        ));
        summaries.add(summary);
      }
    }
    return summaries;
  }
}
