/*
 * Declares the offers HTTP endpoints that Retrofit turns into suspend calls, building each request
 * from the method's annotations. Path arguments fill the braces in the URL, query arguments go in
 * the query string, and a body argument is serialized as the payload. POST methods without a
 * return type yield Unit, so the caller learns only whether the request completed or threw.
 */
package com.valnobex.data.offers.api

import com.valnobex.data.offers.requestbody.OnlineShoppingClickRequestBody
import com.valnobex.data.offers.responsebody.MyOfferResponseBody
import com.valnobex.data.offers.responsebody.MyOffersLinkResponseBody
import com.valnobex.data.offers.responsebody.MyOffersSummaryResponseBody
import com.valnobex.data.offers.responsebody.OfferResponseBody
import com.valnobex.data.offers.responsebody.OffersSearchResponseBody
import com.valnobex.domain.util.PagingEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OffersApi {

    /**
     * Returns one page for one customer; for example customerId abc, page 2 and pageSize 20
     * request merchant/offer/customer/abc?page=2&pageSize=20.
     */
    @GET("merchant/offer/customer/{customerId}")
    suspend fun getMyOffersSuspend(
        @Path("customerId") customerId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): PagingEntity<MyOfferResponseBody>

    @GET("merchant/offer/customer/{customerId}/summary")
    suspend fun getMyOffersSummary(
        @Path("customerId") customerId: String,
    ): MyOffersSummaryResponseBody

    /**
     * The trailing slash stays part of the request path.
     */
    @GET("merchant/offers/{offerId}/details/")
    suspend fun getOffer(
        @Path("offerId") offerId: Long,
    ): OfferResponseBody

    @POST("merchant/clicks/offer/{offerId}")
    suspend fun saveOnlineShoppingClickSuspend(
        @Path("offerId") offerId: Long,
        @Body onlineShoppingClickRequestBody: OnlineShoppingClickRequestBody,
    )

    /**
     * This path puts offerId before customerId, and the parameters follow the same order.
     */
    @POST("merchant/offer/{offerId}/customer/{customerId}")
    suspend fun addToMyOffers(
        @Path("offerId") offerId: Long,
        @Path("customerId") customerId: String,
    )

    /**
     * This path puts customerId before offerId, the reverse of addToMyOffers, and the parameters
     * follow the path.
     */
    @POST("merchant/customer/{customerId}/offer/{offerId}")
    suspend fun addToFavourite(
        @Path("customerId") customerId: String,
        @Path("offerId") offerId: Long,
    )

    /**
     * Sends no customer id or query values; only the fixed path is requested.
     */
    @GET("auth/offers/url")
    suspend fun getMyOffersLink(): MyOffersLinkResponseBody

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null type, dateFrom,
     * dateTo or categoryIds is simply not sent, while searchText, page and pageSize are sent on
     * every call.
     */
    @GET("search/offers/")
    suspend fun getOffersSuspend(
        @Query("searchText") searchText: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("categoryIds") categoryIds: String?,
    ): OffersSearchResponseBody

}
