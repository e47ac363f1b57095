package com.valnobex.data.configuration

import com.valnobex.data.BuildConfig

/**
 * isTestBuild starts false and its setter is private, so outside this class it only ever reads
 * false unless set here.
 */
class DataBuildConfiguration {
    var isTestBuild: Boolean = false
        private set

    // The system property "valnobex.apiUrl" points the app at another server (the local stand-in in runs and tests).
    private val defaultApiUrl = System.getProperty("valnobex.apiUrl") ?: "https://api.service.example/api/"

    /**
     * Entries for the selectable API list come from build config; the default URL is kept
     * separately and may not appear in it.
     */
    private val urlApiMap: Map<String, String> = BuildConfig.API_URL_MAP

    fun getDefaultApiUrl(): String = defaultApiUrl

    fun getUrlApiMap(): Map<String, String> = urlApiMap
}
