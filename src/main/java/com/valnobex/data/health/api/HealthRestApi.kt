/*
 * Wraps the Retrofit-generated HealthApi in a plain class built from a NetworkRepository. Each
 * method forwards straight to the matching endpoint and returns its HealthResponseBody unchanged,
 * with no mapping or error handling, so exceptions from a call reach the caller.
 */
package com.valnobex.data.health.api

import com.valnobex.data.base.network.repository.NetworkRepository
import retrofit2.create

internal class HealthRestApi(private val networkRepository: NetworkRepository) {

    /**
     * Built on first use from the repository's Retrofit instance; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one proxy and later calls reuse it.
     */
    private val healthApi: HealthApi by lazy { networkRepository.retrofit.create() }

    suspend fun getAuthHealth() = healthApi.getAuthHealth()

    suspend fun getBillHealth() = healthApi.getBillHealth()

    suspend fun getConfigHealth() = healthApi.getConfigHealth()

    suspend fun getComplaintHealth() = healthApi.getComplaintHealth()

    suspend fun getCustomerHealth() = healthApi.getCustomerHealth()

    suspend fun getEmployeeHealth() = healthApi.getEmployeeHealth()

    suspend fun getFraudHealth() = healthApi.getFraudHealth()

    suspend fun getIntegrationHealth() = healthApi.getIntegrationHealth()

    suspend fun getMerchantHealth() = healthApi.getMerchantHealth()

    suspend fun getNotificationHealth() = healthApi.getNotificationHealth()

    suspend fun getOrderHealth() = healthApi.getOrderHealth()

    suspend fun getPurchaseHealth() = healthApi.getPurchaseHealth()

    suspend fun getReceiptHealth() = healthApi.getReceiptHealth()

    suspend fun getRecoveryHealth() = healthApi.getRecoveryHealth()

    suspend fun getSchedulerHealth() = healthApi.getSchedulerHealth()

    suspend fun getSearchHealth() = healthApi.getSearchHealth()

    suspend fun getStatisticsHealth() = healthApi.getStatisticsHealth()

    suspend fun getWalletHealth() = healthApi.getWalletHealth()
}
