/*
 * Declares the suspending contract that supplies one HealthEntity per backend service, each check
 * exposed as its own method.
 */
package com.valnobex.domain.health.repository

import com.valnobex.domain.health.entity.HealthEntity

/**
 * Callers pass these methods by reference to labeledHealthResult, which catches any Throwable they
 * raise and keeps only its message with the label.
 */
interface HealthRepository {
    suspend fun getAuthHealth(): HealthEntity

    suspend fun getBillHealth(): HealthEntity

    suspend fun getCustomerHealth(): HealthEntity

    suspend fun getEmployeeHealth(): HealthEntity

    suspend fun getOrderHealth(): HealthEntity

    suspend fun getPurchaseHealth(): HealthEntity

    suspend fun getRecoveryHealth(): HealthEntity

    suspend fun getReceiptHealth(): HealthEntity

    suspend fun getComplaintHealth(): HealthEntity

    suspend fun getWalletHealth(): HealthEntity

    suspend fun getFraudHealth(): HealthEntity

    suspend fun getNotificationHealth(): HealthEntity

    suspend fun getStatisticsHealth(): HealthEntity

    suspend fun getSchedulerHealth(): HealthEntity

    suspend fun getSearchHealth(): HealthEntity

    suspend fun getConfigHealth(): HealthEntity

    /**
     * Read by integrationHealthResult, whose result is tagged "integration".
     */
    suspend fun getIntegrationHealth(): HealthEntity

    /**
     * Read by merchantHealthResult, whose result is tagged "merchant".
     */
    suspend fun getMerchantHealth(): HealthEntity
}
