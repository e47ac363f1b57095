/*
 * Splits a raw string into Candidate objects: entries are separated by '|', and each entry holds
 * name, confidence and line separated by '~'. Every parsed candidate carries count 0. Any failure
 * is rethrown as a checked Exception that wraps the cause, and SneakyThrows lets it escape without
 * a throws clause.
 */
package com.microblink.internal.candidate;

import com.microblink.internal.Utility;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class CandidateParserImpl implements CandidateParser {

    @Override
    @SneakyThrows
    public List<Candidate> parse(String candidateString) {
        try {
            List<Candidate> candidateList = new ArrayList<>();
            String[] array = candidateString.split("\\|");
            for (String currentCandidateString: array) {
                String[] candidateStringArray = currentCandidateString.split("~");

                String candidateName = candidateStringArray[0];

                String confidenceString = candidateStringArray[1];
                float candidateConfidence = 0.0f;
                if (!Utility.isNullOrEmpty(confidenceString))
                    candidateConfidence = Float.parseFloat(confidenceString);

                String lineString = candidateStringArray[2];
                int candidateLine = 0;
                if (!Utility.isNullOrEmpty(lineString))
                    candidateLine = Integer.parseInt(lineString);

                Candidate candidate = new Candidate(
                        candidateName,
                        0,
                        candidateConfidence,
                        candidateLine
                );

                candidateList.add(candidate);
            }
            return candidateList;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
