/*
 * Retrofit interface in which every call takes its full endpoint URL per request. It has two
 * form-encoded POSTs, receipt returning raw text and scrape returning parsed inboxes, and one GET
 * for merchants.
 */
package com.microblink.internal.services.mailboxes;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface InboxRemoteService {

    @POST
    @FormUrlEncoded
    Call<String> receipt(@NonNull @Url final String address,
                         @NonNull @FieldMap Map<String, String> data);

    @GET
    Call<List<InboxMerchant>> merchants(@NonNull @Url final String address);

    @FormUrlEncoded
    @POST
    Call<List<Inbox>> scrape(@NonNull @Url final String address, @FieldMap Map<String, String> data);
}
