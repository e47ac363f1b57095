/*
 * Mutable record of one product line read from a receipt. It holds up to three candidate readings
 * each for description, SKU and price, plus quantity and unit-of-measure data with confidences,
 * flags for ignored, ineligible and voided items, and catalog fields such as brand, UPC and
 * rewards groups. ProductMapper and ProductIntelligenceMapper read it to build a Product, and
 * ProductIntelligenceMapper also writes the fuzzy fields back into it. Equality and hashing use
 * only the line number and the first SKU.
 */
package com.microblink.internal;

import java.util.ArrayList;

public final class OcrProduct {
  /**
   * Price after coupons; it is paired with priceAfterConfidence when mapped to a FloatType.
   */
  public float priceAfterCoupons;
  public float priceAfterConfidence;
  /**
   * First description candidate; the mappers use it with descriptionConfidence when fuzzyRsd is
   * empty.
   */
  public String description;
  public int descriptionCount;
  public float descriptionConfidence;
  /**
   * Second description candidate, with its own count and confidence; the third follows the same
   * pattern.
   */
  public String description2;
  public int descriptionCount2;
  public float descriptionConfidence2;
  public String description3;
  public int descriptionCount3;
  public float descriptionConfidence3;
  /**
   * Receipt line number; it takes part in equals and hashCode.
   */
  public int line;
  /**
   * Primary SKU; it takes part in equality and becomes the product number when fuzzyRpn is empty.
   */
  public String sku;
  public int count;
  public float skuConfidence;
  public String sku2;
  public int count2;
  public float skuConfidence2;
  public float priceConfidence;
  public String sku3;
  public int count3;
  public float skuConfidence3;
  public float price;
  public float price2;
  public float price3;
  public String partialPrice;
  public float quantity;
  public float quantityConfidence;
  /**
   * Both totalPrice and fullPrice become -1 in a mapped Product unless they are above
   * Utility.MIN_PRICE_THRESHOLD.
   */
  public float totalPrice;
  public float fullPrice;
  public float fullPriceConfidence;
  public String uom;
  public float uomConfidence;
  public float uomAmount;
  public float uomAmountConfidence;
  public float uomPrice;
  public float uomPriceConfidence;
  public boolean ignored;
  public boolean notEligible;
  public float totalPriceConfidence;
  /**
   * Extra lines under this product; the mappers convert them with AdditionalLinesMapper.
   */
  public ArrayList<OcrAdditionalLine> infoLines;
  public String brand;
  public String name;
  public String imageUrl;
  public String category;
  public String upc;
  public String size;
  public String rewardsGroup;
  public String competitorRewardsGroup;
  public String shippingStatus;
  /**
   * When non-empty, the fuzzy description and product number replace description and sku with
   * confidence 100 in a mapped Product. ProductIntelligenceMapper overwrites both from each lookup
   * result.
   */
  public String fuzzyRsd;
  public String fuzzyRpn;
  public boolean voided;
  /**
   * Starts at -1; ProductMapper passes it to Product unchanged.
   */
  public double probability = -1;

  /**
   * Two products are equal when their lines match and their SKUs are equal or both null. Every
   * other field is ignored, so two entries with the same line and SKU but different prices compare
   * equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    OcrProduct that = (OcrProduct) o;

    if (line != that.line) return false;
    return sku != null ? sku.equals(that.sku) : that.sku == null;
  }

  @Override public int hashCode() {
    int result = line;
    result = 31 * result + (sku != null ? sku.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    // Prints every field, including infoLines through the list's own toString.
    return "OcrProduct{" +
        "priceAfterCoupons=" + priceAfterCoupons +
        ", priceAfterConfidence=" + priceAfterConfidence +
        ", description='" + description + '\'' +
        ", descriptionCount=" + descriptionCount +
        ", descriptionConfidence=" + descriptionConfidence +
        ", description2='" + description2 + '\'' +
        ", descriptionCount2=" + descriptionCount2 +
        ", descriptionConfidence2=" + descriptionConfidence2 +
        ", description3='" + description3 + '\'' +
        ", descriptionCount3=" + descriptionCount3 +
        ", descriptionConfidence3=" + descriptionConfidence3 +
        ", line=" + line +
        ", sku='" + sku + '\'' +
        ", count=" + count +
        ", skuConfidence=" + skuConfidence +
        ", sku2='" + sku2 + '\'' +
        ", count2=" + count2 +
        ", skuConfidence2=" + skuConfidence2 +
        ", priceConfidence=" + priceConfidence +
        ", sku3='" + sku3 + '\'' +
        ", count3=" + count3 +
        ", skuConfidence3=" + skuConfidence3 +
        ", price=" + price +
        ", price2=" + price2 +
        ", price3=" + price3 +
        ", partialPrice='" + partialPrice + '\'' +
        ", quantity=" + quantity +
        ", quantityConfidence=" + quantityConfidence +
        ", totalPrice=" + totalPrice +
        ", fullPrice=" + fullPrice +
        ", fullPriceConfidence=" + fullPriceConfidence +
        ", uom='" + uom + '\'' +
        ", uomConfidence=" + uomConfidence +
        ", uomAmount=" + uomAmount +
        ", uomAmountConfidence=" + uomAmountConfidence +
        ", uomPrice=" + uomPrice +
        ", uomPriceConfidence=" + uomPriceConfidence +
        ", ignored=" + ignored +
        ", notEligible=" + notEligible +
        ", totalPriceConfidence=" + totalPriceConfidence +
        ", infoLines=" + infoLines +
        ", brand='" + brand + '\'' +
        ", name='" + name + '\'' +
        ", imageUrl='" + imageUrl + '\'' +
        ", category='" + category + '\'' +
        ", upc='" + upc + '\'' +
        ", size='" + size + '\'' +
        ", rewardsGroup='" + rewardsGroup + '\'' +
        ", competitorRewardsGroup='" + competitorRewardsGroup + '\'' +
        ", shippingStatus='" + shippingStatus + '\'' +
        ", fuzzyRsd='" + fuzzyRsd + '\'' +
        ", fuzzyRpn='" + fuzzyRpn + '\'' +
        ", voided=" + voided +
        ", probability=" + probability +
        '}';
  }
}
