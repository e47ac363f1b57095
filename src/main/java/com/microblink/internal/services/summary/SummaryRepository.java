/*
 * Forwards e-receipt and summary requests to a SummaryService, which is always SummaryServiceImpl
 * through the public constructor, adapting each listener by method reference. Both methods return
 * this for chaining and come back before the enqueued request finishes, and the listener fires
 * later.
 */
package com.microblink.internal.services.summary;

import com.microblink.OnCompleteListener;

public final class SummaryRepository {
    private SummaryService service;

    public SummaryRepository() {
        this(new SummaryServiceImpl());
    }

    private SummaryRepository(final SummaryService service) {
        this.service = service;
    }

    public SummaryRepository eReceipt(final SummaryModel model, final OnCompleteListener<String> listener) {
        service.eReceipt(model, listener::onComplete);
        return this;
    }

    public SummaryRepository summary(final SummaryModel model, final OnCompleteListener<String> listener) {
        service.summary(model, listener::onComplete);
        return this;
    }
}
