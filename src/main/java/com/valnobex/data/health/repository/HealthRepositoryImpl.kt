/*
 * Exposes the health status of eighteen backend areas to the domain layer by forwarding each
 * repository call to the matching HealthRestApi method and turning its reply into a HealthEntity
 * with convert(). The class keeps no state beyond the API reference, so each call asks the API
 * afresh and the calls need no particular order. Nothing here catches errors, so a failing request
 * surfaces to the caller of the suspend function.
 */
package com.valnobex.data.health.repository

import com.valnobex.data.health.api.HealthRestApi
import com.valnobex.domain.health.entity.HealthEntity
import com.valnobex.domain.health.repository.HealthRepository

/**
 * Marked internal, so code outside this module reaches it only through the HealthRepository
 * interface.
 */
internal class HealthRepositoryImpl(
    private val healthRestApi: HealthRestApi
) : HealthRepository {
    /**
     * Suspends until the API reply arrives, and convert() runs only after that, so a failed
     * request never reaches conversion.
     */
    override suspend fun getAuthHealth(): HealthEntity =
        healthRestApi.getAuthHealth().convert()

    override suspend fun getBillHealth(): HealthEntity =
        healthRestApi.getBillHealth().convert()

    override suspend fun getConfigHealth(): HealthEntity =
        healthRestApi.getConfigHealth().convert()

    override suspend fun getComplaintHealth(): HealthEntity =
        healthRestApi.getComplaintHealth().convert()

    override suspend fun getCustomerHealth(): HealthEntity =
        healthRestApi.getCustomerHealth().convert()

    override suspend fun getEmployeeHealth(): HealthEntity =
        healthRestApi.getEmployeeHealth().convert()

    override suspend fun getFraudHealth(): HealthEntity =
        healthRestApi.getFraudHealth().convert()

    override suspend fun getIntegrationHealth(): HealthEntity =
        healthRestApi.getIntegrationHealth().convert()

    /**
     * Each override follows the same pattern, so adding an area needs a HealthRepository
     * declaration, a HealthRestApi method and a matching override here.
     */
    override suspend fun getMerchantHealth(): HealthEntity =
        healthRestApi.getMerchantHealth().convert()

    override suspend fun getNotificationHealth(): HealthEntity =
        healthRestApi.getNotificationHealth().convert()

    override suspend fun getOrderHealth(): HealthEntity =
        healthRestApi.getOrderHealth().convert()

    override suspend fun getPurchaseHealth(): HealthEntity =
        healthRestApi.getPurchaseHealth().convert()

    override suspend fun getReceiptHealth(): HealthEntity =
        healthRestApi.getReceiptHealth().convert()

    override suspend fun getRecoveryHealth(): HealthEntity =
        healthRestApi.getRecoveryHealth().convert()

    override suspend fun getSchedulerHealth(): HealthEntity =
        healthRestApi.getSchedulerHealth().convert()

    override suspend fun getSearchHealth(): HealthEntity =
        healthRestApi.getSearchHealth().convert()

    override suspend fun getStatisticsHealth(): HealthEntity =
        healthRestApi.getStatisticsHealth().convert()

    override suspend fun getWalletHealth(): HealthEntity =
        healthRestApi.getWalletHealth().convert()
}
