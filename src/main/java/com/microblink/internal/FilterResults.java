/*
 * Classifier output: a class name and its confidence, held in mutable public fields.
 */
package com.microblink.internal;

public final class FilterResults {
    public String className;
    public float confidence;

    @Override
    public String toString() {
        return "FilterResults{" +
                "className='" + className + '\'' +
                ", confidence=" + confidence +
                '}';
    }
}
