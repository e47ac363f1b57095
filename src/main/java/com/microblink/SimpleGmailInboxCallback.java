/*
 * Implements GmailInboxCallback by logging sign-in state changes and completed results at debug
 * level and exceptions at error level, with no other effect.
 */
package com.microblink;

import com.microblink.internal.Logger;

import java.util.List;

public class SimpleGmailInboxCallback implements GmailInboxCallback {

    private static final String TAG = "SimpleGmailInboxCallback";

    @Override
    public void onSignedIn() {
        Logger.d( TAG, "Gmail Inbox Signed In!" );
    }

    @Override
    public void onSignedOut() {
        Logger.d( TAG, "Gmail Inbox Signed Out!" );
    }

    @Override
    public void onSignInCancelled() {
        Logger.d( TAG, "Gmail Inbox Sign In Cancelled!" );
    }

    @Override
    public void onComplete( final List<ScanResults> scanResults ) {
        // Logs the whole result list through its toString; a null list would throw here.
        Logger.d( TAG, scanResults.toString() );
    }

    @Override
    public void onException( final GmailInboxException exception ) {
        Logger.e( TAG, exception.toString() );
    }
}
