package com.microblink;

import java.util.Comparator;

/**
 * Sorts products by line number, ascending. A null argument counts as smaller than any product.
 */
public class LineNumberComparator implements Comparator<Product> {

    @Override
    public int compare(Product product1, Product product2) {
        if (product1 == null)
            return -1;
        else if (product2 == null)
            return 1;

        return product1.line() - product2.line();
    }
}
