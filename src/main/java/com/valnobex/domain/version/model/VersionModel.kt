/*
 * Tags an app version string with a fixed client and hands it to the repository's version check.
 */
package com.valnobex.domain.version.model

import com.valnobex.domain.version.entity.VersionEntity
import com.valnobex.domain.version.repository.VersionRepository

class VersionModel(
    private val versionRepository: VersionRepository
) {
    enum class VersionError {
        VERSION_NOT_FOUND;

        companion object {
        }
    }

    /**
     * Returns the repository's Either unchanged: Unit on success, or a VersionError on the left.
     */
    suspend fun checkAppVersion(version: String) =
        VersionEntity(
            client = "android",
            version = version
        ).let { versionRepository.getCurrentAppVersion(it) }
}
