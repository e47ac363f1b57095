/*
 * Converts one value of type S into a value of type T.
 */
package com.microblink;

public interface EntityMapper<T, S> {
    T transform(S s);
}
