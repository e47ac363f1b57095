/*
 * Declares the Retrofit endpoints for receipt traffic: duplicate search, e-receipt creation,
 * receipt image upload and receipt summary. The form-encoded methods send each map entry as a form
 * field.
 */
package com.microblink.internal.services.receipt;

import com.microblink.internal.services.duplicates.DuplicateSearchResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Interface of RetroFit getter/posters
 */
public interface ReceiptRemoteService {
    @FormUrlEncoded
    @POST("api/receipts/duplicate_search_v2")
    Call<DuplicateSearchResponse> duplicateSearch(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/e_receipts")
    Call<String> eReceipt(@FieldMap Map<String, String> fields);

    /**
     * There is no fixed path, so each call posts to the address passed in url. The index,
     * confidence and receipt id travel as text parts beside the file part.
     */
    @Multipart
    @POST
    Call<String> images(@Url String url,
                        @Part MultipartBody.Part file,
                        @Part("receipt_images[index]") RequestBody index,
                        @Part("receipt_images[confidence]") RequestBody confidence,
                        @Part("receipt_images[blink_receipt_id]") RequestBody blinkReceiptId
    );

    /**
     * Retrofit repeats promotion_ids[] once per list element and leaves the field out when the
     * list is null.
     */
    @FormUrlEncoded
    @POST("api/receipts")
    Call<String> summary(@FieldMap Map<String, String> fields, @Field("promotion_ids[]") List<String> promotionIds);
}
