/*
 * Synchronous duplicate-search contract that returns a response declared non-null.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;

public interface DuplicateSearchService {

    @NonNull
    DuplicateSearchResponse execute(@NonNull DuplicateParameters parameters);
}
