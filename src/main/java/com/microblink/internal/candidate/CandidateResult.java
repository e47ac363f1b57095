/*
 * Holds the two lists built by CandidateCalculatorImpl.result: the accepted candidates in ranked
 * order, and the subset whose names contain a cafeteria or food court term. Both lists are stored
 * and returned by reference, and the package-private constructor limits creation to this package.
 */
package com.microblink.internal.candidate;

import java.util.List;

public class CandidateResult {
    private final List<Candidate> acceptedCandidates;
    private final List<Candidate> acceptedIfNoMatch;

    CandidateResult(List<Candidate> acceptedCandidates, List<Candidate> acceptedIfNoMatch) {
        this.acceptedCandidates = acceptedCandidates;
        this.acceptedIfNoMatch = acceptedIfNoMatch;
    }

    public List<Candidate> acceptedCandidates() {
        return acceptedCandidates;
    }

    public List<Candidate> acceptedIfNoMatch() {
        return acceptedIfNoMatch;
    }

    @Override
    public String toString() {
        return "CandidateResult{" +
                "acceptedCandidates=" + acceptedCandidates +
                ", acceptedIfNoMatch=" + acceptedIfNoMatch +
                '}';
    }
}
