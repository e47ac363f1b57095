/*
 * Chooses the base URL for requests: test builds use the URL kept in shared preferences through
 * testApiUrl, and other builds use the default URL from DataBuildConfiguration.
 */
package com.valnobex.data.configuration

import com.valnobex.data.base.utils.SharedPreferencesUtils

class ApiUrlConfiguration(
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val dataBuildConfiguration: DataBuildConfiguration
) {

    var testApiUrl: String
        get() = sharedPreferencesUtils.apiUrl
        set(value) {
            sharedPreferencesUtils.apiUrl = value
        }

    /**
     * Evaluated on each call rather than cached.
     */
    fun getBaseUrl(): String = if (dataBuildConfiguration.isTestBuild) {
        testBaseUrl
    } else {
        normalBaseUrl
    }

    private val testBaseUrl: String
        get() = testApiUrl

    private val normalBaseUrl: String
        get() = dataBuildConfiguration.getDefaultApiUrl()
}
