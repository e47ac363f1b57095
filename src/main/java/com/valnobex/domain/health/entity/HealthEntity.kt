/*
 * Holds version and git build fields, all empty by default; toString joins them with single
 * spaces.
 */
package com.valnobex.domain.health.entity

data class HealthEntity(
    val version: String = "",
    val gitBranch: String = "",
    val gitCommit: String = "",
) {
    override fun toString(): String = "$version $gitBranch $gitCommit"

    companion object {
        fun default(): HealthEntity = HealthEntity()
    }
}
