/*
 * Declares the Retrofit GET endpoints that fetch a health payload from each backend service at
 * "<service>/health" and decode it into HealthResponseBody. Each call is a suspend function
 * returning the body directly, so a non-2xx reply or a network failure is thrown as an exception
 * rather than returned.
 */
package com.valnobex.data.health.api

import com.valnobex.data.health.responsebody.HealthResponseBody

import retrofit2.http.GET

/**
 * Internal to this module; Retrofit builds the implementation as a dynamic proxy from these
 * annotations.
 */
internal interface HealthApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL and
     * keeps any path that URL already carries.
     */
    @GET("auth/health")
    suspend fun getAuthHealth(): HealthResponseBody

    @GET("bill/health")
    suspend fun getBillHealth(): HealthResponseBody

    @GET("complaint/health")
    suspend fun getComplaintHealth(): HealthResponseBody

    @GET("config/health")
    suspend fun getConfigHealth(): HealthResponseBody

    @GET("customer/health")
    suspend fun getCustomerHealth(): HealthResponseBody

    @GET("employee/health")
    suspend fun getEmployeeHealth(): HealthResponseBody

    @GET("fraud/health")
    suspend fun getFraudHealth(): HealthResponseBody

    @GET("integration/health")
    suspend fun getIntegrationHealth(): HealthResponseBody

    @GET("merchant/health")
    suspend fun getMerchantHealth(): HealthResponseBody

    @GET("notification/health")
    suspend fun getNotificationHealth(): HealthResponseBody

    @GET("order/health")
    suspend fun getOrderHealth(): HealthResponseBody

    @GET("purchase/health")
    suspend fun getPurchaseHealth(): HealthResponseBody

    @GET("receipt/health")
    suspend fun getReceiptHealth(): HealthResponseBody

    @GET("recovery/health")
    suspend fun getRecoveryHealth(): HealthResponseBody

    @GET("scheduler/health")
    suspend fun getSchedulerHealth(): HealthResponseBody

    @GET("search/health")
    suspend fun getSearchHealth(): HealthResponseBody

    @GET("statistics/health")
    suspend fun getStatisticsHealth(): HealthResponseBody

    @GET("wallet/health")
    suspend fun getWalletHealth(): HealthResponseBody
}
