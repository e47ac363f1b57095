/*
 * Runs the MerchantDetectionProcess steps added by chain in order and stops at the first result
 * the MerchantResultValidator accepts. Every non-null result along the way is stored by its
 * merchantSource, so callers also see what earlier steps found. The blocking execute walks the
 * list in a loop. The listener form starts at index 0, and each step's callback enqueues the next
 * one. cancel forwards to every step added.
 */
package com.microblink.internal.services.merchants;

import com.microblink.Cancelable;
import com.microblink.internal.Logger;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantResultValidator;
import com.microblink.internal.merchant.MerchantResultValidatorImpl;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantLookupProcess implements Cancelable {

    private static final String TAG = "MerchantLookupProcess";

    public interface Listener {
        void onComplete(StoreLookupRequest r, MerchantResult s,
                        Map<String, MerchantResult> phoneLookupMap);
    }

    /**
     * Steps run in the order chain added them.
     */
    private List<MerchantDetectionProcess> detections;

    private MerchantResultValidator validator;

    public MerchantLookupProcess() {
        this(new MerchantResultValidatorImpl());
    }

    public MerchantLookupProcess(MerchantResultValidator validator) {
        this.detections = Collections.synchronizedList(new ArrayList<MerchantDetectionProcess>());
        this.validator = validator;
    }

    /**
     * Runs step i and, from its callback, either finishes or moves to step i + 1. i must be a
     * valid index, so starting a chain with no steps throws IndexOutOfBoundsException from get(0),
     * and no catch here handles it.
     */
    private void execute(final int i, final StoreLookupRequest request,
                         final Listener listener,
                         final Map<String, MerchantResult> phoneLookupMap) {
        detections.get(i).enqueue(request, detection -> {
            int next = i + 1;
            try {
                MerchantResult merchantResult = detection == null ? null
                        : detection.merchantResult;
                if (merchantResult != null) {
                    // A later result with the same merchantSource replaces the earlier entry.
                    phoneLookupMap.put(merchantResult.merchantSource(),
                            merchantResult);
                }
                // Finish on the first valid result or after the last process in the chain.
                if (validator.valid(merchantResult) || next == detections.size()) {
                    listener.onComplete(request, merchantResult, phoneLookupMap);
                } else {
                    // With three steps where step 0 is invalid and step 1 is valid, the listener
                    // gets step 1's result and step 2 never runs. If no step is valid, the
                    // listener gets the last step's result, which may be invalid or null.
                    execute(next, request, listener, phoneLookupMap);
                }
            } catch (Exception e) {
                // An exception from the validator or the listener is only logged, and the chain
                // stops without calling the listener.
                Logger.e(TAG, e.toString());
            }
        });
    }

    @Override
    public void cancel() {
        try {
            for (MerchantDetectionProcess detection : detections) {
                detection.cancel();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * Returns this, so calls can be chained, for example new
     * MerchantLookupProcess().chain(a).chain(b).
     */
    public MerchantLookupProcess chain(final MerchantDetectionProcess detection) {
        this.detections.add(detection);
        return this;
    }

    /**
     * Runs each step synchronously. A null detection is skipped and does not end the loop.
     * merchantResult and phoneLookupMap are set only when some result validates; if none does, m
     * is returned with neither field assigned here.
     */
    public MerchantDetection execute(StoreLookupRequest request) {
        MerchantDetection m = new MerchantDetection();
        Map<String, MerchantResult> phoneLookupMap = new HashMap<>();

        for (MerchantDetectionProcess detection : detections) {
            MerchantDetection md = detection.execute(request);
            if (md == null) {
                continue;
            }

            MerchantResult merchantResult = md.merchantResult;
            if (merchantResult != null) {
                phoneLookupMap.put(merchantResult.merchantSource(),
                        merchantResult);
            }

            // The validator may receive null when a step's detection has no merchantResult.
            if (validator.valid(merchantResult)) {
                m.merchantResult = merchantResult;
                m.phoneLookupMap = phoneLookupMap;
                break;
            }
        }

        return m;
    }

    public void execute(StoreLookupRequest request,
                        Listener listener) {
        // A new HashMap is shared by all steps of this one run, so results from separate runs
        // never mix.
        this.execute(0, request, listener, new HashMap<String, MerchantResult>());
    }
}
