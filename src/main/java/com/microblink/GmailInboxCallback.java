package com.microblink;

import java.util.List;

/**
 * Events of a Gmail inbox session.
 */
public interface GmailInboxCallback {

    void onSignedIn();

    void onSignedOut();

    void onSignInCancelled();

    /**
     * Called with the scan results collected from the inbox.
     */
    void onComplete(List<ScanResults> scanResults);

    void onException(GmailInboxException exception);
}
