/*
 * Holds a health reply that Gson decodes from the JSON keys version, gitBranch and gitCommit, and
 * convert() copies all three fields one-to-one into the domain HealthEntity.
 */
package com.valnobex.data.health.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.health.entity.HealthEntity

data class HealthResponseBody(
    @SerializedName("version") val version: String,
    @SerializedName("gitBranch") val gitBranch: String,
    @SerializedName("gitCommit") val gitCommit: String
) {
    fun convert() =
        HealthEntity(
            version = version,
            gitBranch = gitBranch,
            gitCommit = gitCommit
        )
}
