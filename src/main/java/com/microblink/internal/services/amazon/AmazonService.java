/*
 * Fetches the scrape script for the stored mod time; result arrives via listener.
 */
package com.microblink.internal.services.amazon;

import com.microblink.OnCompleteListener;

interface AmazonService {

    void javaScript(int storedModTime, OnCompleteListener<AmazonJavaScript> listener);
}
