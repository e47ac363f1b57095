/*
 * Reports whether the active network is connected, through the deprecated NetworkInfo API. No
 * active network counts as offline.
 */
package com.valnobex.data.base.utils

import android.content.Context
import android.net.ConnectivityManager

class InternetUtils(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null without a default network, so "== true" gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
