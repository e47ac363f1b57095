/*
 * Carries the outcome of one product lookup: the parsed body, HTTP status, elapsed time, the query
 * parameters sent and any error. The no-argument constructor wraps an empty ProductLookupResponse,
 * so results built that way still return a non-null productResponse(). Each setter returns this,
 * which lets ProductServiceImpl chain calls while it builds a result.
 */
package com.microblink.internal.services.product;

import java.util.Map;

/**
 * @hide
 */
public final class LookupResponse {
    // region - Properties
    private long duration;
    private final ProductLookupResponse productResponse;
    private Map<String, String> parameters;
    private int statusCode;
    /**
     * A non-null value marks a failed lookup. statusCode stays 0 when the failure happened before
     * any HTTP response arrived.
     */
    private Throwable throwable;
    // endregion

    // region - Constructors
    public LookupResponse() {
        // The empty body's products() is null, because nothing sets its results list.
        this(new ProductLookupResponse());
    }

    public LookupResponse(ProductLookupResponse productResponse) {
        this.productResponse = productResponse;
    }
    // endregion

    // region - Methods

    public long duration() {
        return this.duration;
    }

    public LookupResponse duration(long duration) {
        this.duration = duration;
        return this;
    }

    public LookupResponse parameters(Map<String, String> parameters) {
        this.parameters = parameters;
        return this;
    }

    public Map<String, String> parameters() {
        return this.parameters;
    }

    public ProductLookupResponse productResponse() {
        return this.productResponse;
    }

    public int statusCode() {
        return this.statusCode;
    }

    public LookupResponse statusCode(int statusCode) {
        this.statusCode = statusCode;

        return this;
    }

    public LookupResponse throwable(Throwable throwable) {
        this.throwable = throwable;

        return this;
    }

    public Throwable throwable() {
        return this.throwable;
    }

    @Override
    public String toString() {
        return "LookupResponse{" +
                "productResponse=" + productResponse +
                ", statusCode=" + statusCode +
                ", duration=" + duration +
                ", throwable=" + throwable +
                ", parameters=" + parameters +
                '}';
    }
    // endregion
}
