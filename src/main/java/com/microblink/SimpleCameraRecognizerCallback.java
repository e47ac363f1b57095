/*
 * Implements CameraRecognizerCallback by logging most events and ignoring onRecognizerDone, so
 * scan results are dropped unless a subclass overrides it. It is Parcelable without any state:
 * nothing is written and createFromParcel always returns a new instance of this base class, so a
 * subclass instance that crosses a parcel comes back as a plain SimpleCameraRecognizerCallback
 * with its own behaviour and fields lost.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.internal.Logger;

import java.io.File;

public class SimpleCameraRecognizerCallback implements CameraRecognizerCallback, Parcelable {

    private static final String TAG = "SimpleRecognizerCallback";

    @Override
    public void onRecognizerResultsChanged( final RecognizerResult newRecognizerResult ) {
        Logger.d( TAG, "onRecognizerResultsChanged" );
    }

    @Override
    public void onRecognizerDone( final ScanResults recognizerResults, final Media media ) {
    }

    @Override
    public void onConfirmPicture( final File picture ) {
        // Expects a non-null picture, since toString is called on it directly.
        Logger.d( TAG, picture.toString() );
    }

    @Override
    public void onPreviewStarted() {
        Logger.d( TAG, "camera preview started" );
    }

    @Override
    public void onPreviewStopped() {
        Logger.d( TAG, "camera preview stopped" );
    }

    @Override
    public void onPermissionDenied() {
        Logger.w( TAG, "camera permission denied" );
    }

    @Override
    public void onRecognizerException( final Throwable th ) {
        // Both exception handlers call toString on the throwable, so they expect it to be
        // non-null.
        Logger.e( TAG, th.toString() );
    }

    @Override
    public void onException( final Throwable th ) {
        Logger.e( TAG, th.toString() );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {

    }

    public static final Creator<SimpleCameraRecognizerCallback> CREATOR = new Creator<SimpleCameraRecognizerCallback>() {
        @Override
        public SimpleCameraRecognizerCallback createFromParcel( final Parcel source ) {
            // Reads nothing because writeToParcel writes nothing; the result is always a fresh
            // base-class instance.
            return new SimpleCameraRecognizerCallback();
        }

        @Override
        public SimpleCameraRecognizerCallback[] newArray( final int size ) {
            return new SimpleCameraRecognizerCallback[size];
        }
    };
}
