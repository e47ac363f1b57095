/*
 * Contract for sending a SummaryModel and reporting the outcome as a string.
 */
package com.microblink.internal.services.summary;

import com.microblink.OnCompleteListener;

interface SummaryService {
    void eReceipt(SummaryModel model, OnCompleteListener<String> listener);
    void summary(SummaryModel model, OnCompleteListener<String> listener);
}
