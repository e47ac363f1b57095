/*
 * Declares conversion of one raw delimited string into a list of candidates.
 */
package com.microblink.internal.candidate;

import java.util.List;

public interface CandidateParser {
    List<Candidate> parse(String candidate);
}
