/*
 * Pairs a client label with a version string for the repository check.
 */
package com.valnobex.domain.version.entity

data class VersionEntity(
    val client: String,
    val version: String,
)
