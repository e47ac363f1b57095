/*
 * Builds CustomerSessionEntity values with placeholder defaults for every field, so callers
 * override only the fields a scenario needs.
 */
package com.valnobex.mock.session

import com.valnobex.domain.session.entity.CustomerSessionEntity

object CustomerSessionFactory {
    fun createCustomerSession(
        authToken: String = "testAuthToken",
        email: String = "testEmail",
        customerId: String = "testCustomerId",
        deviceId: String = "testDeviceId",
    ) = CustomerSessionEntity(
        authToken = authToken,
        email = email,
        customerId = customerId,
        deviceId = deviceId,
    )
}
