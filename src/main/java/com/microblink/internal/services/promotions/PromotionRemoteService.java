/*
 * Retrofit declaration of a form-encoded POST to a caller-supplied URL that sends a field map plus
 * repeated promotion_slugs[] fields and parses the reply as QualifiedPromotions.
 */
package com.microblink.internal.services.promotions;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PromotionRemoteService {
    @POST
    @FormUrlEncoded
    Call<QualifiedPromotions> qualified(@Url String url, @FieldMap Map<String, String> parameters,
                                        @Field("promotion_slugs[]") List<String> slugs);
}
