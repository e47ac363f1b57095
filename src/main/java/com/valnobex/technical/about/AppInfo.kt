/*
 * Holds the gathered About details and renders them as newline-separated text, from build version
 * to services summary.
 */
package com.valnobex.technical.about

import java.util.Date

public class AppInfo(
    public val deviceName: String,
    public val buildVersion: String,
    public val buildDate: Date,
    public val apiUrl: String,
    public val systemVersion: String,
    public val servicesSummary: String) {

    /**
     * buildDate is printed through Date.toString.
     */
    override fun toString(): String {
        return listOf(
            buildVersion,
            buildDate,
            apiUrl,
            "Android version: $systemVersion",
            "Device: $deviceName",
            servicesSummary)
            .joinToString("\n")
    }
}
