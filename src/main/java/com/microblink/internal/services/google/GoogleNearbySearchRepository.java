/*
 * Sends several nearby-search requests to a pool of three threads, collects the results in request
 * order into a GoogleAreaSearchLookupResult, and has the supplied mapper turn that holder into a
 * MerchantDetection. enqueue blocks until every task ends and then calls the listener on the
 * caller's thread. execute runs the same searches one after another without the pool. cancel shuts
 * the pool down.
 */
package com.microblink.internal.services.google;

import com.microblink.Cancelable;
import com.microblink.OnNullableCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class GoogleNearbySearchRepository implements Cancelable {

    private static final String TAG = "GoogleNearbySearchRepository";

    private ExecutorService executorService;
    /**
     * Tasks built by enqueue; each call appends to it, and nothing in this class clears it.
     */
    private List<Callable<NearbySearchResults>> callableService;
    private MerchantDetectionMapper<GoogleAreaSearchLookupResult> mapper;


    public GoogleNearbySearchRepository(MerchantDetectionMapper<GoogleAreaSearchLookupResult> mapper) {
        executorService = Executors.newFixedThreadPool(3);
        callableService = new ArrayList<>();

        this.mapper = mapper;
    }

    @Override
    public void cancel() {
        // shutdownNow interrupts running searches and drops queued ones; afterwards the pool
        // accepts no new tasks.
        executorService.shutdownNow();
    }

    public void enqueue(final OnNullableCompleteListener<MerchantDetection> listener,
                        StoreLookupRequest... requests) {
        // Stays null when no requests are given, so the listener then receives null rather than a
        // mapped empty result.
        MerchantDetection result = null;

        if (requests.length > 0) {
            final GoogleAreaSearchLookupResult dataResults = new GoogleAreaSearchLookupResult();

            for (StoreLookupRequest request : requests) {
                callableService.add(new GoogleNearbySearchCallable(request));
            }

            try {
                // invokeAll waits for all tasks and returns futures in task order, so the results
                // list lines up with the requests.
                List<Future<NearbySearchResults>> futures = executorService.invokeAll(callableService);
                // From here on the pool takes no new tasks.
                executorService.shutdown();

                List<NearbySearchResults> results = new ArrayList<>();

                for (Future<NearbySearchResults> future : futures) {
                    results.add(future.get());
                }

                dataResults.nearbySearchResults(results);

                result = mapper.transform(dataResults);
            } catch (Exception e) {
                // If invokeAll is interrupted or a task threw, the holder is mapped with no
                // results list set, and the listener is still called.
                Logger.e(TAG, e.getMessage());
                result = mapper.transform(dataResults);
            }
        }

        listener.onComplete(result);
    }

    public MerchantDetection execute(StoreLookupRequest... requests) {
        // Runs on the calling thread with one shared service; zero requests map a holder with an
        // empty list, unlike enqueue, which returns null.
        List<NearbySearchResults> resultsList = new ArrayList<>();
        GoogleNearbyServiceImpl googleNearbyService = new GoogleNearbyServiceImpl();

        for (StoreLookupRequest request : requests) {
            resultsList.add(googleNearbyService.execute(request));
        }

        final GoogleAreaSearchLookupResult result = new GoogleAreaSearchLookupResult();
        result.nearbySearchResults(resultsList);

        return mapper.transform(result);
    }
}
