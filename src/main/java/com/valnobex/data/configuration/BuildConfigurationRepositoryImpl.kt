/*
 * Exposes build and API settings to the domain layer. The test flag, URL list and default URL come
 * from DataBuildConfiguration, while the selected API URL is read from and written to shared
 * preferences.
 */
package com.valnobex.data.configuration

import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.configuration.entity.ApiEntity
import com.valnobex.domain.configuration.repository.BuildConfigurationRepository

class BuildConfigurationRepositoryImpl(
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val dataBuildConfiguration: DataBuildConfiguration
) : BuildConfigurationRepository {

    override val isTestMode: Boolean get() = dataBuildConfiguration.isTestBuild

    /**
     * Turns each map entry into an ApiEntity from its key and value, then sorts the list by the
     * entity's name.
     */
    override fun getApiConfigurations(): List<ApiEntity> = dataBuildConfiguration.getUrlApiMap()
        .map { soapEntry -> ApiEntity(soapEntry.key, soapEntry.value) }
        .sortedBy { it.name }

    override fun getCurrentApi(): String = sharedPreferencesUtils.apiUrl

    override fun setCurrentApi(apiUrl: String) {
        sharedPreferencesUtils.apiUrl = apiUrl
    }

    override fun getDefaultApi(): String = dataBuildConfiguration.getDefaultApiUrl()
}
