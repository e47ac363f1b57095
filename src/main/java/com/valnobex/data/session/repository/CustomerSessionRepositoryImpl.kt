/*
 * Builds the current customer session from values kept in shared preferences, choosing between a
 * separate set of test credentials and the normal ones. Test credentials only matter when the
 * build configuration reports a test build: startTestCustomerSession writes them,
 * getCurrentCustomerSession reads them back while existsTestUser is true, and
 * startAplicationFromScreen clears them with signoutTestUser. Both session builders take fcmToken
 * as the device id, so only the credential fields differ between them.
 */
package com.valnobex.data.session.repository

import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.data.configuration.DataBuildConfiguration
import com.valnobex.domain.session.entity.CustomerSessionEntity
import com.valnobex.domain.session.repository.CustomerSessionRepository

internal class CustomerSessionRepositoryImpl(
    private val dataBuildConfiguration: DataBuildConfiguration,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : CustomerSessionRepository {

    /**
     * On a non-test build this does nothing, so any stored test user stays untouched.
     */
    override fun startAplicationFromScreen() {
        if (dataBuildConfiguration.isTestBuild) {
            sharedPreferencesUtils.signoutTestUser()
        }
    }

    override fun getCurrentCustomerSession(): CustomerSessionEntity {
        // Both conditions must hold, so on a non-test build stored test credentials are ignored
        // and the normal credentials are returned.
        return if (sharedPreferencesUtils.existsTestUser && dataBuildConfiguration.isTestBuild) {
            createTestCustomerSession()
        } else {
            createNormalCustomerSession()
        }
    }

    /**
     * On a non-test build the arguments are discarded silently and no session is started.
     */
    override fun startTestCustomerSession(email: String, authToken: String, customerId: String) {
        if (dataBuildConfiguration.isTestBuild) {
            sharedPreferencesUtils.testEmail = email
            sharedPreferencesUtils.testToken = authToken
            sharedPreferencesUtils.testUserId = customerId

        }
    }

    private fun createTestCustomerSession(): CustomerSessionEntity {
        val fcmToken = sharedPreferencesUtils.fcmToken
        val customerId = sharedPreferencesUtils.testUserId
        val authToken = sharedPreferencesUtils.testToken
        val email = sharedPreferencesUtils.testEmail

        return CustomerSessionEntity(
            authToken = authToken,
            email = email,
            customerId = customerId,
            deviceId = fcmToken,
        )
    }

    private fun createNormalCustomerSession(): CustomerSessionEntity {
        val fcmToken = sharedPreferencesUtils.fcmToken
        val customerId = sharedPreferencesUtils.userId
        val authToken = sharedPreferencesUtils.token
        val email = sharedPreferencesUtils.email

        return CustomerSessionEntity(
            authToken = authToken,
            email = email,
            customerId = customerId,
            deviceId = fcmToken,
        )
    }
}
