/*
 * Reports the app's client and version to the server and turns the outcome into an Either:
 * Right(Unit) on success, Left for an HTTP error with a known meaning.
 */
package com.valnobex.data.version.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.valnobex.data.version.api.VersionRestApi
import com.valnobex.data.version.requestbody.VersionRequestBody
import com.valnobex.domain.version.entity.VersionEntity
import com.valnobex.domain.version.model.VersionModel
import com.valnobex.domain.version.repository.VersionRepository

import retrofit2.HttpException

internal class VersionRepositoryImpl(private val versionRestApi: VersionRestApi) :
    VersionRepository {

    override suspend fun getCurrentAppVersion(version: VersionEntity): Either<VersionModel.VersionError, Unit> {
        return try {
            // Arguments are positional, client first and version second, matching the
            // VersionRequestBody constructor.
            val body = VersionRequestBody(
                version.client,
                version.version
            )
            versionRestApi.getCurrentAppVersion(body)
            Unit.right()
        } catch (httpException: HttpException) {
            // A 404 becomes Left(VERSION_NOT_FOUND). Any other status makes fromHttpException
            // return null, so the same HttpException is rethrown. Non-HTTP exceptions are not
            // caught here.
            VersionModel.VersionError.fromHttpException(httpException)?.left() ?: throw httpException
        }
    }
}
