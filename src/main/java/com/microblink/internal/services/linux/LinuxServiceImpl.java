/*
 * Sends one captured frame to a remote receipt-parsing endpoint and turns the reply into a
 * LinuxResponse. execute first has write save the bitmap as a JPEG under the app's private files
 * directory. It then builds an encrypted token from the receipt id and the current time and posts
 * the file with a set of form fields in one blocking Retrofit call. Every path past the null-file
 * check deletes the whole frame directory, so frames do not pile up. Failures come back as return
 * values, never as thrown exceptions.
 */
package com.microblink.internal.services.linux;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.microblink.FrameCharacteristics;
import com.microblink.ReceiptSdk;
import com.microblink.internal.AESCrypt;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;

import java.io.File;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

public final class LinuxServiceImpl implements LinuxService {

    private static final String TAG = "LinuxSdkRepository";
    private static final String LINUX_DIRECTORY = "microblink/linux";

    /**
     * Held as the application context, so keeping this service alive does not retain the caller's
     * activity or service.
     */
    private final Context context;

    public LinuxServiceImpl(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Blocks on a synchronous network call, so it must run on a worker thread. The zero-based
     * index names the file, but it is sent one-based: index 0 writes linux_ocr_frame_0.jpeg and
     * sends the field "1".
     */
    @Override
    public LinuxResponse execute(@Nullable String region,
                                 @Nullable Bitmap bitmap,
                                 @NonNull String rid,
                                 int index,
                                 int subcount,
                                 boolean rejectMoney,
                                 int flags) {
        try {
            // A null or empty region falls back to "US".
            String r = Utility.isNullOrEmpty(region) ? "US" : region;
            File file = write(context, bitmap, index);
            // write returns null on any failure, and then nothing is sent and no cleanup runs.
            if (file == null) {
                return EMPTY;
            }

            // Token payload: receipt id and unix timestamp separated by `&`, encrypted with the linux token.
            long timestamp = System.currentTimeMillis()  / 1000;
            // The payload is the receipt id, an ampersand, and the current time in whole seconds.
            String params = rid + "&" + Math.round(timestamp);

            // The ciphertext is sent as one of the form fields below. Those arguments bind to
            // recognize by position, so their order must follow that method's parameter list.
            String val = AESCrypt.encrypt(Utility.linuxToken(), params);

            // <editor-fold desc="Network-polling/blocking">
            Response<LinuxResponse> response = ServiceGenerator.createService(LinuxRemoteService.class)
                    .recognize("https://scan.ocr-service.example/parse_receipt.php",
                            MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, file)),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, rid),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, Integer.toString((index + 1))),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, ReceiptSdk.versionName()),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, val),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, r),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, ReceiptSdk.packageName(context)),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, String.valueOf(subcount)),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, rejectMoney ? "1" : "0"),
                            RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, String.valueOf(flags)))
                    .execute();

            if (response.isSuccessful()) {
                LinuxResponse linux = response.body();
                if (linux != null) {
                    // The directory is cleared as soon as a usable body arrives, which removes the
                    // frames of every index, not only this one.
                    IoUtils.deleteFiles(context, LINUX_DIRECTORY);

                    // Clear the entire result if an error is present.
                    String error = linux.error();
                    // A non-empty error field discards the whole parsed body. The caller gets
                    // EMPTY and never sees partial data next to an error.
                    if (!Utility.isNullOrEmpty(error)) {
                        Logger.e(TAG, error);
                        // <editor-fold desc="Clear the result and return!">
                        linux = EMPTY;
                        return linux;
                        // </editor-fold>
                    }
                } else {
                    // A successful status with a null body is treated the same as an empty result.
                    IoUtils.deleteFiles(context, LINUX_DIRECTORY);
                    linux = EMPTY;
                }

                return linux;
            } else {
                // A non-2xx status logs the server's error body and also yields EMPTY.
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                IoUtils.deleteFiles(context, LINUX_DIRECTORY);
                return EMPTY;
            }
            // </editor-fold>
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            IoUtils.deleteFiles(context, LINUX_DIRECTORY);
            // Unlike the other failure paths, an exception yields a response built from the
            // exception text rather than EMPTY.
            return new LinuxResponse(e.toString());
        }
    }

    /**
     * Compresses the bitmap at quality 95 into a per-index file. It returns the file only if that
     * file exists afterwards. Any exception returns null, including the one a null bitmap raises.
     */
    @Nullable
    @WorkerThread
    public File write(@NonNull Context context,
                      @Nullable Bitmap bitmap, int index) {
        try {
            String filename = String.format(Locale.US, "linux_ocr_frame_%d.jpeg", index);
            FrameCharacteristics fc = FrameCharacteristics.newBuilder()
                    .compressionQuality(95)
                    .build();
            // The mkdirs result is ignored. If the directory cannot be made, opening the sink
            // throws and the method returns null.
            File path = new File(context.getFilesDir(), LINUX_DIRECTORY);
            //noinspection ResultOfMethodCallIgnored
            path.mkdirs();

            File file = new File(path.getAbsolutePath(), filename);
            BufferedSink buffer = Okio.buffer(Okio.appendingSink(file));

            // Write the frame to the specified file as ordered.
            bitmap.compress(fc.compressFormat(), fc.compressionQuality(), buffer.outputStream());
            // The sink is flushed and closed before the existence check, so the file is complete
            // on disk when it is handed back.
            buffer.flush();
            buffer.close();

            return IoUtils.exists(file) ? file : null;
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return null;
        }
    }

}
