/*
 * Reports an Amazon operation's results with an interaction count, an error, or verified
 * credentials.
 */
package com.microblink;

public interface AmazonCallback {

    void onComplete(ScanResults results, int interactions);

    void onException(AmazonException exception);

    void onException(AmazonException exception, String message);

    void onAccountVerified(AmazonCredentials credentials);
}
