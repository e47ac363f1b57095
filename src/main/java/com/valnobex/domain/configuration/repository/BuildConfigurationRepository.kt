/*
 * Reads API configurations, current and default API and test mode, and stores the current API URL.
 */
package com.valnobex.domain.configuration.repository

import com.valnobex.domain.configuration.entity.ApiEntity

interface BuildConfigurationRepository {
    fun getApiConfigurations(): List<ApiEntity>
    fun getCurrentApi(): String
    fun getDefaultApi(): String
    val isTestMode: Boolean
    fun setCurrentApi(apiUrl: String)
}
