package com.microblink;

import com.microblink.internal.Logger;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.ProductSummaryDigest;
import com.microblink.internal.Utility;
import com.microblink.internal.services.LookupStatus;
import com.microblink.internal.services.product.LookupResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Takes the OCR products and processes the lookup. Lookup results are mapped into
 * {@link ProductSummary} items.
 */
public final class ProductDetector implements Cancelable {

    /**
     * State codes sent to observers: running while lookups are in flight, completed when none are
     * pending.
     */
    static final int LOOKUP_RUNNING = 0;
    static final int LOOKUP_COMPLETED = 1;

    private static final String TAG = "ProductDetector";

    /**
     * Registry of OCR products and their lookup summaries; it decides which products still need a
     * lookup.
     */
    private final ProductResultCoordinator<OcrProduct> coordinator = new ProductResultCoordinator<>();
    /**
     * Number of lookup batches in flight; reaching 0 triggers the completed notification.
     */
    private final AtomicInteger calls = new AtomicInteger();
    /**
     * Number of lookup responses that carried an error.
     */
    private final AtomicInteger throwables = new AtomicInteger();
    /**
     * -1 until the first recognize call; a banner change after that clears the registry.
     */
    private final AtomicInteger bannerId = new AtomicInteger(-1);

    /**
     * Synchronized wrappers, because lookup callbacks and observers may run on other threads.
     * Iterating over them is not covered by that locking.
     */
    private final List<LookupResponse> lookupResponses = Collections.synchronizedList(new ArrayList<>());
    private final List<Listener> observers = Collections.synchronizedList(new ArrayList<>());
    private final ProductLookup productLookup;

    /**
     * Creates a new product detector with a product lookup interface implementation.
     *
     * @param productLookup the product lookup
     */
    public ProductDetector(ProductLookup productLookup) {
        this.productLookup = productLookup;
    }

    /**
     * Only the call that brings the count to exactly 0 sends the completed notification. With two
     * batches in flight, the first callback gives 1 and sends nothing; the second gives 0 and
     * notifies.
     */
    private void decrementAndNotify() {
        if (calls.decrementAndGet() == 0) {
            notifyStateChange(LOOKUP_COMPLETED);
        }
    }

    /**
     * Sent for every batch, so observers may receive running several times in a row.
     */
    private void incrementAndNotify() {
        calls.incrementAndGet();
        notifyStateChange(LOOKUP_RUNNING);
    }

    private void notifyStateChange(@DetectorState int state) {
        if (!Utility.isNullOrEmpty(observers)) {
            // Iterates a copy taken under the list lock, so a concurrent add or remove is safe.
            List<Listener> snapshot;
            synchronized (observers) {
                snapshot = new ArrayList<>(observers);
            }
            for (Listener observer : snapshot) {
                observer.onStateChange(state);
            }
        }
    }

    /**
     * Registers an observer and immediately notifies it of the current lookup state.
     *
     * @param listener the listener to be notified
     */
    public void addObserver(Listener listener) {
        observers.add(listener);
        // A new observer gets the current state at once instead of waiting for the next change.
        listener.onStateChange(calls.get() == 0 ? LOOKUP_COMPLETED : LOOKUP_RUNNING);
    }

    /**
     * Removes all observers from the subscription list and clears the stored lookup responses.
     */
    @Override
    public void cancel() {
        // Each clear is guarded on its own, so a failure clearing the observers still lets the
        // responses be cleared. In-flight lookups are not stopped and can still report to the
        // registry.
        try {
            if (!Utility.isNullOrEmpty(observers)) {
                observers.clear();
            }
        } catch (Exception exception) {
            Logger.e(TAG, exception.toString());
        }

        try {
            if (!Utility.isNullOrEmpty(lookupResponses)) {
                lookupResponses.clear();
            }
        } catch (Exception exception) {
            Logger.e(TAG, exception.toString());
        }
    }

    /**
     * Gives access to the list of found product summaries which will be filled if the lookup
     * processes found the results.
     *
     * @return the list of product summaries found and recognized.
     */
    List<ProductSummary> foundProducts() {
        return coordinator.products();
    }

    /**
     * Gives access to the lookup responses with additional information about the processed pipeline.
     *
     * @return the list of lookup responses
     */
    public List<LookupResponse> lookupResponses() {
        return lookupResponses;
    }

    /**
     * Returns the number of lookup responses which completed with an error.
     *
     * @return the number of failed lookup requests
     */
    int pendingRequests() {
        // Despite its name, this returns the error count, not the number of lookups in flight.
        return throwables.get();
    }

    /**
     * Execute a recognition method to process a list of products using particular source of the data.
     * Only products which are not yet in the lookup registry will be processed; if there are none,
     * no lookup is made. When the banner changes, the registry is cleared first.
     * <p>
     * Once the lookup is finished, the obtained summaries are added to the registry.
     *
     * @param products the list of products to process
     * @param bannerId the banner identifier
     * @param source   the source of the lookup
     */
    public void recognize(List<OcrProduct> products, int bannerId, String source) {
        // Read and set are two separate atomic steps, so concurrent calls with different banners
        // can race.
        int currentBannerId = this.bannerId.get();
        // The registry is kept when no banner was set yet (-1) or when the banner is unchanged.
        if (currentBannerId != -1 && currentBannerId != bannerId) {
            coordinator.clear();
        }
        this.bannerId.set(bannerId);

        // add products to the search registry
        List<OcrProduct> lookupProducts = new ArrayList<>();
        if (!Utility.isNullOrEmpty(products)) {
            for (OcrProduct product : products) {
                // Only products with status UNKNOWN are looked up; they are registered first so
                // that repeated calls don't look them up again.
                if (product != null &&
                        coordinator.getStatusForSearch(product) == LookupStatus.UNKNOWN) {
                    coordinator.add(product);
                    lookupProducts.add(product);
                }
            }

            // if we found products that needs to go through the lookup process
            if (!Utility.isNullOrEmpty(lookupProducts)) {
                // increase number of calls and notify the interface
                incrementAndNotify();
                // process the lookup using a product lookup strategy
                productLookup.products(lookupProducts, bannerId, source,
                        new OnCompleteListener<ProductSummaryDigest>() {
                            // Runs on whatever thread the lookup uses to complete.
                            @Override
                            public void onComplete(ProductSummaryDigest digest) {
                                LookupResponse response = digest.lookupResponse();
                                lookupResponses.add(response);
                                // A response with an error is still recorded, and its summaries
                                // are still merged.
                                if (response.throwable() != null) {
                                    throwables.incrementAndGet();
                                }

                                List<ProductSummary> summaries = digest.summaries();
                                if (!Utility.isNullOrEmpty(summaries)) {
                                    for (ProductSummary summary : summaries) {
                                        // as soon as we receive the information lets
                                        // add them to product registry
                                        if (summary != null && summary.ocrProduct() != null) {
                                            coordinator.put(summary.ocrProduct(), summary);
                                        }
                                    }
                                }

                                // lastly, we need to notify interface and decrement the number
                                // of calls in registry
                                decrementAndNotify();
                            }
                        });
            }
        }
    }

    /**
     * Takes off the registered listener from the list and stops listening to the interface
     * updates.
     *
     * @param listener the listener to stop posting updates
     */
    void unObserve(Listener listener) {
        // Removes the listener without notifying it; removing one that isn't registered changes
        // nothing.
        observers.remove(listener);
    }

    /**
     * Observer interface for publishing data about the state of the detector. The communication
     * which will happen with the observers might be done using different threads.
     */
    public interface Listener {

        /**
         * Called when the product detector changes the state.
         *
         * @param state the state of the detector
         */
        void onStateChange(@DetectorState int state);
    }

    /**
     * Source-only marker for the state ints; it is not present at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DetectorState {
    }
}
