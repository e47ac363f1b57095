/*
 * Unchecked exception that carries only a caller-supplied message, with no cause.
 */
package com.microblink;

public class SymbolsNotFoundException extends RuntimeException {

    public SymbolsNotFoundException(final String message) {
        super(message);
    }
}
