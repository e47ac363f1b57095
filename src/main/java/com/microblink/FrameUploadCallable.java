/*
 * Uploads one frame file as a multipart request and reports the outcome as a FrameUploadStatus.
 * The call runs synchronously on the calling thread, so callers submit it to an executor. It never
 * throws: HTTP errors and exceptions both become an unsuccessful status carrying the error text.
 */
package com.microblink;

import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.receipt.ReceiptRemoteService;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/** Uploads image file and returns http response */
final class FrameUploadCallable implements Callable<FrameUploadStatus> {

    private static final String TAG = "FileUploadCallable";
    private final FrameUpload data;

    public FrameUploadCallable(FrameUpload data) {
        this.data = data;
    }

    @Override
    public FrameUploadStatus call() {
        try {
            final File frame = data.file();
            // The file is sent under the "receipt_images[image]" form field, with its own name as
            // the part's file name.
            MultipartBody.Part image = MultipartBody.Part.createFormData("receipt_images[image]", frame.getName(), RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, frame));
            // Besides the image, the request carries the frame number as index plus one (index 0
            // is sent as "1"), a fixed "0.0" value, and the receipt id.
            retrofit2.Call<String> call = ServiceGenerator.createLongService(ReceiptRemoteService.class).images(
                    "https://licensing.receipts.example/api/receipt_images",
                    image,
                    RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, Integer.toString(data.index() + 1)),
                    RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, Float.toString(0.f)),
                    RequestBody.create(ServiceUtils.MULTI_MEDIA_TYPE, data.id())
            );

            final Response<String> response = call.execute();
            final boolean successful = response.isSuccessful();
            if (successful) {
                final String body = response.body();
                // A successful response with no body is reported with an empty message rather than
                // null.
                return new FrameUploadStatus(data, true, body != null ? body : "");
            } else {
                //If we're here, it means we have a problem on the backend
                //we respond with message anyway (to cache it for later attempts)
                final String message = ServiceUtils.errorMessage(response.errorBody());
                Logger.e(TAG, message);
                return new FrameUploadStatus(data, false, message);
            }
        } catch (Exception e) {
            final String message = e.toString();
            Logger.e(TAG, message);
            return new FrameUploadStatus(data, false, message);
        }
    }
}
