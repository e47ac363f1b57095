package com.microblink.internal;

/**
 * Like a {@link Runnable} but it also has a priority
 * attached
 */
public class PriorityRunnable implements Runnable {
  private final Priority priority;

  public PriorityRunnable(Priority priority) {
    this.priority = priority;
  }

  /**
   * Get the priority associated with this request
   */
  public Priority priority() {
    return priority;
  }

  /**
   * No work by default; subclasses supply the body.
   */
  @Override
  public void run() {
  }
}
