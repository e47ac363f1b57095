/*
 * Pairs a list of product summaries with the lookup response they came from.
 */
package com.microblink.internal;

import com.microblink.internal.services.product.LookupResponse;

import java.util.List;

public final class ProductSummaryDigest {
  private List<ProductSummary> summaries;
  private LookupResponse lookupResponse;

  public ProductSummaryDigest(List<ProductSummary> summaries) {
    // This constructor supplies a freshly constructed LookupResponse, so lookupResponse() does not
    // return null for digests built this way.
    this(summaries, new LookupResponse());
  }

  public ProductSummaryDigest(List<ProductSummary> summaries,
                              LookupResponse lookupResponse) {
    // Both values are stored as given; the list is not copied, so later changes to it show through
    // summaries().
    this.summaries = summaries;
    this.lookupResponse = lookupResponse;
  }


  public LookupResponse lookupResponse() {
    return lookupResponse;
  }

  public List<ProductSummary> summaries() {
    return summaries;
  }

  @Override
  public String toString() {
    return "ProductSummaryDigest{" +
        "summaries=" + summaries +
        ", lookupResponse=" + lookupResponse +
        '}';
  }
}
