/*
 * Holds a merchant name with a float score; toString prints both on one line.
 */
package com.microblink.internal;

public final class LogoResult {
  public String merchant;
  public float score;

  @Override public String toString() {
    return "Logo{" +
        "merchant='" + merchant + '\'' +
        ", score=" + score +
        '}';
  }
}
