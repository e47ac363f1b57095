/*
 * Declares the suspending version check that VersionModel calls, where Left carries a VersionError
 * and Right carries Unit.
 */
package com.valnobex.domain.version.repository

import arrow.core.Either

import com.valnobex.domain.version.entity.VersionEntity
import com.valnobex.domain.version.model.VersionModel

interface VersionRepository {
    suspend fun getCurrentAppVersion(version: VersionEntity): Either<VersionModel.VersionError, Unit>
}
