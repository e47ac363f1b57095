/*
 * Declares the tally contract: update records one candidate sighting and result reports the
 * accepted candidates.
 */
package com.microblink.internal.candidate;

import com.microblink.OnCompleteListener;

public interface CandidateCalculator {
    CandidateResult result();
    void update(Candidate candidate, OnCompleteListener<Candidate> onCompleteListener);
}
