/*
 * Holds the products from the search targets that a recognizer found on a receipt, as a
 * RecognizerResult.
 */
package com.microblink;

import java.util.List;

/**
 * Search target matcher recognizer result container.
 */
public final class SearchTargetResult implements RecognizerResult {

    /**
     * List of search targets contained on the receipt
     */
    private final List<Product> targetMatches;

    /**
     * Static factory equivalent to the public constructor; the given list is kept as the result.
     */
    public static SearchTargetResult create( List<Product> itemMatches ) {
        return new SearchTargetResult( itemMatches );
    }

    public SearchTargetResult( List<Product> itemMatches ) {
        this.targetMatches = itemMatches;
    }

    public List<Product> targetMatches() {
        return targetMatches;
    }


    @Override
    public String toString() {
        return "SearchTargetResult{" +
                "targetMatches=" + targetMatches +
                '}';
    }
}
