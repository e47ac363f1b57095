/*
 * Retrofit declaration of the recognition upload. It sends one multipart POST carrying the image
 * file part plus named text parts for receipt id, frame index, SDK version, token, country, bundle
 * id, vision-only flag, Walmart QR flag and banner id, and the reply is parsed into a
 * LinuxResponse.
 */
package com.microblink.internal.services.linux;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface LinuxRemoteService {

    /**
     * The Url parameter supplies the full endpoint on each call, so no fixed path is declared in
     * the annotation.
     */
    @Multipart
    @POST
    Call<LinuxResponse> recognize(@Url String url,
                                  @Part MultipartBody.Part file,
                                  @Part("blink_receipt_id") RequestBody blinkReceiptId,
                                  @Part("frame_idx") RequestBody frameIdx,
                                  @Part("sdk_version") RequestBody sdkVersion,
                                  @Part("token") RequestBody token,
                                  @Part("country") RequestBody country,
                                  @Part("bundle_id") RequestBody bundleId,
                                  @Part("gvonly") RequestBody visionOnly,
                                  @Part("walmart_qr") RequestBody walmartOcr,
                                  @Part("banner_id") RequestBody bannerId);
}
