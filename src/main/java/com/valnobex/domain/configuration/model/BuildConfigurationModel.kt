/*
 * Exposes the build mode and lets the current API be chosen by its position in the configured
 * list, matching and storing it by URL.
 */
package com.valnobex.domain.configuration.model

import com.valnobex.domain.configuration.entity.ApiEntity
import com.valnobex.domain.configuration.repository.BuildConfigurationRepository

class BuildConfigurationModel(
    private val buildConfigurationRepository: BuildConfigurationRepository
) {

    val isTestMode: Boolean get() = buildConfigurationRepository.isTestMode

    val isProductionMode: Boolean get() = !isTestMode

    val apiList: List<ApiEntity> get() = buildConfigurationRepository.getApiConfigurations()

    /**
     * Falls back to 0 when no URL matches, so the first API looks selected; an empty list also
     * gives 0.
     */
    val currentApiIndex: Int
        get() = apiList.withIndex().find { isCurrentApi(it) }?.index ?: EMPTY_ELEMENT_INDEX

    private fun isCurrentApi(indexedValue: IndexedValue<ApiEntity>) =
        indexedValue.value.url == buildConfigurationRepository.getCurrentApi()

    /**
     * Throws if index is outside apiList.
     */
    fun setCurrentApiIndex(index: Int) {
        buildConfigurationRepository.setCurrentApi(apiList[index].url)
    }

    companion object {
        private const val EMPTY_ELEMENT_INDEX = 0
    }
}
