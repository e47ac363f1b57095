/*
 * Technical error whose message getter always returns one fixed no-network text.
 */
package com.valnobex.domain.base.error.entity

class NoConnectivityError : TechnicalApiError() {
    override val message: String
        get() = "No network available, please check your WiFi or Data connection"
}
