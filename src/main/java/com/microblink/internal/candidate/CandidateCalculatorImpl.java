/*
 * Tallies repeated sightings of name candidates keyed by name, counting occurrences and averaging
 * confidence, and ranks them on demand. update is called once per sighting and notifies the
 * listener when a name's count reaches the threshold. result then filters the tallied map by
 * confidence and sorts it. The map is the only shared state and has no synchronization of its own.
 */
package com.microblink.internal.candidate;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CandidateCalculatorImpl implements CandidateCalculator {

    private static final String CAFETERIA = "cafeteria";
    private static final String FOOD_COURT = "food court";
    /**
     * Applied to the averaged confidence and inclusive, so an average of exactly 85 passes.
     */
    private static final int MINIMUM_CONFIDENCE_THRESHOLD = 85;

    /**
     * Compared with ==, so each name notifies at most once; a value of 1 or less never notifies,
     * because a new name starts at count 1 without a check.
     */
    private final int threshHoldCount;
    /**
     * Keyed by the name passed to update; the stored entry keeps the first sighting's line.
     */
    private Map<String, Candidate> candidateMap = new HashMap<>();
    /**
     * Orders by ascending count, then descending confidence, then descending line; with equal
     * counts, confidences 90 and 86 give compare(90,86)*-1 = -1, so 90 sorts first.
     */
    private Comparator<Candidate> candidateComparator = (candidate1, candidate2) -> {
        if (candidate1.count() != candidate2.count())
            return Integer.compare(candidate1.count(), candidate2.count());
        if (candidate1.confidence() != candidate2.confidence())
            return Float.compare(candidate1.confidence(), candidate2.confidence()) * -1;
        else
            return Integer.compare(candidate2.line(), candidate1.line());
    };

    public CandidateCalculatorImpl(int threshHoldCount) {
        this.threshHoldCount = threshHoldCount;
    }

    @Override
    public CandidateResult result() {
        List<Candidate> acceptedCandidates = new ArrayList<>();
        List<Candidate> acceptedInNoMatchCandidates = new ArrayList<>();

        for (String name: candidateMap.keySet()) {
            Candidate candidate = candidateMap.get(name);
            if (candidate != null && candidate.confidence() >= MINIMUM_CONFIDENCE_THRESHOLD) {
                name = candidate.name();
                acceptedCandidates.add(candidate);

                // contains is case-sensitive; a matching candidate also stays in the accepted
                // list.
                if (name.contains(CAFETERIA) || name.contains(FOOD_COURT))
                    acceptedInNoMatchCandidates.add(candidate);
            }
        }

        Collections.sort(acceptedCandidates, candidateComparator);
        Collections.sort(acceptedInNoMatchCandidates, candidateComparator);

        // move the last candidate with a known line to the front; Integer.MAX_VALUE marks an unknown line
        int topCandidateIndex = 0;
        for (int i = 0; i < acceptedCandidates.size(); i++) {
            Candidate candidate = acceptedCandidates.get(i);
            if (candidate != null && candidate.line() < Integer.MAX_VALUE)
                topCandidateIndex = i;
        }

        // Index 0 means either that the first entry is already the pick or that no entry has a
        // known line; both keep the sorted order.
        if (topCandidateIndex > 0) {
            Candidate tmpCandidate = acceptedCandidates.remove(topCandidateIndex);
            acceptedCandidates.add(0, tmpCandidate);
        }

        return new CandidateResult(acceptedCandidates, acceptedInNoMatchCandidates);
    }

    @Override
    public void update(Candidate candidate, OnCompleteListener<Candidate> onCompleteListener) {
        String name = candidate.name();
        if (Utility.isNullOrEmpty(name))
            return;

        Candidate existingCandidate = candidateMap.get(name);
        if (existingCandidate != null) {
            String updatedName = existingCandidate.name();
            int updatedCount = existingCandidate.count() + 1;
            int updatedLine = existingCandidate.line();
            // Running mean: an entry with count 2 at 90 plus a new 81 gives (90*2 + 81) / 3 = 87.
            float updatedConfidence = (existingCandidate.confidence() * existingCandidate.count() + candidate.confidence()) / updatedCount;

            Candidate updatedCandidate = new Candidate(
                    updatedName,
                    updatedCount,
                    updatedConfidence,
                    updatedLine
            );

            candidateMap.put(name, updatedCandidate);

            // Later sightings of the same name keep counting without notifying again.
            if (updatedCount == threshHoldCount)
                onCompleteListener.onComplete(updatedCandidate);
        } else {
            // The incoming count is ignored, so parsed candidates with count 0 start at 1 here.
            Candidate newCandidate = new Candidate(
                    candidate.name(),
                    1,
                    candidate.confidence(),
                    candidate.line()
            );

            candidateMap.put(name, newCandidate);
        }
    }
}
