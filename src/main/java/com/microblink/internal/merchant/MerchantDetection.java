/*
 * Public holder for a merchant detection: the chosen merchant, the phone-lookup candidates and a
 * map of phone lookup results. The native routines in this package return it.
 */
package com.microblink.internal.merchant;

import java.util.ArrayList;
import java.util.Map;

public class MerchantDetection {
    public ArrayList<MerchantResult> candidateForPhoneLookup;
    public Map<String, MerchantResult> phoneLookupMap;

    public MerchantResult merchantResult;

    /**
     * The phone lookup map is left out of this text.
     */
    @Override
    public String toString() {
        return "MerchantDetection{" +
                "merchantResult=" + merchantResult +
                ", candidateForPhoneLookup=" + candidateForPhoneLookup +
                '}';
    }
}
