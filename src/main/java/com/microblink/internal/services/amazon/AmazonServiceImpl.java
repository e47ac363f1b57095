/*
 * Fetches a remote script asynchronously with Retrofit and delivers it to an OnCompleteListener as
 * an AmazonJavaScript. The response body is split on newlines: the first line is parsed as the
 * script version, and the remaining lines are joined back together as the script text. Network
 * failure, a non-success status, an empty body, or an exception while creating or enqueueing the
 * call all hand the listener the shared empty AmazonJavaScript instead. A cancelled call produces
 * no callback at all.
 */
package com.microblink.internal.services.amazon;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.services.ServiceGenerator;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.microblink.internal.Utility.isNullOrEmpty;

final class AmazonServiceImpl implements AmazonService {

    private static final String TAG = "AmazonServiceImpl";

    /**
     * A single instance is reused for every failure result, so the listener cannot tell one
     * failure from another by the object it receives.
     */
    @NonNull
    private static final AmazonJavaScript EMPTY_JS = new AmazonJavaScript();

    @Override
    public void javaScript(int version, @NonNull final OnCompleteListener<AmazonJavaScript> listener) {
        try {
            Call<String> call = ServiceGenerator.createService(AmazonRemoteService.class).scrape("https://scan.vendor.example/remotejs.php", version);
            //noinspection NullableProblems
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // A cancelled call returns without notifying the listener, so a caller that
                    // cancels never gets a completion.
                    if (call.isCanceled()) {
                        return;
                    }
                    Logger.e(TAG, t.toString());
                    listener.onComplete(EMPTY_JS);
                }

                @Override
                @SuppressWarnings("ConstantConditions")
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            String body = response.body();
                            if (!isNullOrEmpty(body)) {
                                // First line holds the script version, the remaining lines the script itself.
                                List<String> javaScriptList = new LinkedList<>(Arrays.asList(body.split("\n")));
                                // This guard matters for a body made only of newlines:
                                // "\n\n".split("\n") yields zero elements, so control falls
                                // through to the empty result.
                                if (!isNullOrEmpty(javaScriptList)) {
                                    // If the first line is not an integer, the version stays 0.
                                    // For example, "12\nvar a;" gives version 12 and script "var
                                    // a;", while a first line of "12\r" fails to parse and gives
                                    // 0.
                                    int version = 0;
                                    try {
                                        version = Integer.valueOf(javaScriptList.get(0));
                                    } catch (Exception e) {
                                        Logger.e(TAG, e.toString());
                                    }
                                    // The first line is dropped even when it failed to parse, so
                                    // it never becomes part of the script text.
                                    javaScriptList.remove(0);
                                    listener.onComplete(new AmazonJavaScript(TextUtils.join("\n", javaScriptList), version));
                                    return;
                                }
                            }
                            // Reached when the body is null, empty, or nothing but newlines.
                            listener.onComplete(EMPTY_JS);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                        }
                    } else {
                        // For a non-success status, only the error body's message is logged before
                        // the empty result is delivered.
                        Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                        listener.onComplete(EMPTY_JS);
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers creating the service and enqueueing the call, not the callbacks
            // that run later.
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY_JS);
        }
    }
}
