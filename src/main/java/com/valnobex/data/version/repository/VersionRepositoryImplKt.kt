/*
 * Maps an HTTP status to a version error: 404 gives VERSION_NOT_FOUND and every other code gives
 * null, which VersionRepositoryImpl rethrows.
 */
@file:JvmName("VersionRepositoryImplKt")

package com.valnobex.data.version.repository

import com.valnobex.domain.version.model.VersionModel

import retrofit2.HttpException

internal fun VersionModel.VersionError.Companion.fromHttpException(e: HttpException): VersionModel.VersionError? {
    return when (e.code()) {
        404 -> VersionModel.VersionError.VERSION_NOT_FOUND
        else -> null
    }
}
