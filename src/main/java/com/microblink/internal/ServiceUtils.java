package com.microblink.internal;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Helpers shared by the remote services.
 */
public final class ServiceUtils {

    private static final String TAG = "ServiceUtils";

    /**
     * Media type of the text and file parts of multipart requests.
     */
    public static final MediaType MULTI_MEDIA_TYPE = MediaType.parse("multipart/form-data");

    private ServiceUtils() {
    }

    /**
     * Reads an error body; the body is consumed and closed.
     */
    @Nullable
    public static String errorMessage(@Nullable ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            // On failure the exception text is returned instead, so a non-null result is not
            // always the server's message.
            return body.string();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return e.toString();
        } finally {
            // The body is closed in every case, so the connection is released even when reading
            // fails.
            Utility.closeable(body);
        }
    }

    /**
     * Cancels every call in the list, on a copy so calls may be added meanwhile.
     */
    public static void cancel(@Nullable List<? extends Call> calls) {
        if (Utility.isNullOrEmpty(calls)) {
            return;
        }
        // Copying avoids ConcurrentModificationException when calls are added during the loop.
        for (Call call : new ArrayList<Call>(calls)) {
            // Each call is guarded on its own, so one failing cancel does not stop the rest.
            try {
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
    }

    public static void cancel(AsyncTask<?, ?, ?>... tasks) {
        if (tasks == null) {
            return;
        }
        for (AsyncTask<?, ?, ?> task : tasks) {
            if (task != null && !task.isCancelled()) {
                // Passing true also interrupts a task that is already running.
                task.cancel(true);
            }
        }
    }

    /**
     * @return milliseconds from sending the request to receiving the response
     */
    public static long duration(@Nullable okhttp3.Response response) {
        if (response == null) {
            return 0;
        }
        // Clamped so that timestamps out of order give 0 instead of a negative duration.
        return Math.max(0, response.receivedResponseAtMillis() - response.sentRequestAtMillis());
    }

    public static String bearer(String token) {
        return "Bearer " + token;
    }

    /**
     * Joins the non-empty parts with spaces, for example "Austin TX 78701 US".
     */
    public static String formatLocation(@Nullable String city, @Nullable String state,
                                        @Nullable String zip, @Nullable String country) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{city, state, zip, country}) {
            if (!Utility.isNullOrEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                // Null or empty parts add no extra space.
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }

    public static boolean hasHttpOrHttps(@Nullable Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        // Case is ignored, so "HTTPS" matches. A URI without a scheme gives false.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
