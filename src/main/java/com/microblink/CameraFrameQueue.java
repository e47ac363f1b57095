/*
 * Contract for a frame-result queue that also holds a blur-score threshold.
 */
package com.microblink;

interface CameraFrameQueue<T> {

    int blurScore();

    void blurScore(int blurScore);

    void clear();

    T dequeue();

    void enqueue(T cameraFrameResult);

    boolean isEmpty();

    int size();
}
