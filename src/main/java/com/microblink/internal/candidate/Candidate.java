package com.microblink.internal.candidate;

/**
 * A merchant name candidate read from the receipt: how often it was seen, with what average
 * confidence, and on which line.
 */
public final class Candidate {

    private final String name;
    private final int count;
    /**
     * Average over the count sightings; nothing here holds it within 0 to 1.
     */
    private final float confidence;
    private final int line;

    /**
     * Values are stored as given, with no range or null checks.
     */
    public Candidate(String name, int count, float confidence, int line) {
        this.name = name;
        this.count = count;
        this.confidence = confidence;
        this.line = line;
    }

    public String name() {
        return name;
    }

    public int count() {
        return count;
    }

    public float confidence() {
        return confidence;
    }

    public int line() {
        return line;
    }

    @Override
    public String toString() {
        return "Candidate{" +
                "name='" + name + '\'' +
                ", count=" + count +
                ", confidence=" + confidence +
                ", line=" + line +
                '}';
    }
}
