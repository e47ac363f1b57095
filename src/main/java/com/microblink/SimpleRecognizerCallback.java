/*
 * Implements RecognizerCallback by ignoring result updates and completion and only logging
 * recognizer exceptions. It is Parcelable without state, so a parcel round trip always yields a
 * new base-class instance and drops any subclass behaviour or fields.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.internal.Logger;

public class SimpleRecognizerCallback implements RecognizerCallback, Parcelable {

    private static final String TAG = "SimpleRecognizerCallback";

    @Override
    public void onRecognizerResultsChanged( final RecognizerResult newRecognizerResult ) {}

    @Override
    public void onRecognizerDone( final ScanResults recognizerResults, final Media media ) {}

    @Override
    public void onRecognizerException( final Throwable th ) {
        // Expects a non-null throwable, since toString is called on it directly.
        Logger.e( TAG, th.toString() );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {

    }

    public static final Creator<SimpleRecognizerCallback> CREATOR = new
            Creator<SimpleRecognizerCallback>() {
                @Override
                public SimpleRecognizerCallback createFromParcel( final Parcel source ) {
                    // Nothing was written to read back, so a new instance is simply created.
                    return new SimpleRecognizerCallback();
                }

                @Override
                public SimpleRecognizerCallback[] newArray( final int size ) {
                    return new SimpleRecognizerCallback[size];
                }
            };
}
