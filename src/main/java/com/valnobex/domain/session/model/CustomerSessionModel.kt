package com.valnobex.domain.session.model

import com.valnobex.domain.session.entity.CustomerSessionEntity
import com.valnobex.domain.session.repository.CustomerSessionRepository

/**
 * Represents the business behaviour related to the customer session.
 */
class CustomerSessionModel constructor(
    private val customerSessionRepository: CustomerSessionRepository
) {

    /**
     * Must be called when the application starts from the splash screen to generate the current customer session.
     */
    fun startAplicationFromScreen() {
        // The name keeps its spelling as declared in the repository, so both must be renamed
        // together.
        customerSessionRepository.startAplicationFromScreen()
    }

    /**
     * Gets the user's current session.
     */
    fun getCurrentCustomerSession(): CustomerSessionEntity {
        return customerSessionRepository.getCurrentCustomerSession()
    }

    /**
     * Passes the given credentials straight through; deviceId is not supplied here, so the
     * repository decides it.
     */
    fun startTestCustomerSession(email: String, authToken: String, customerId: String) {
        customerSessionRepository.startTestCustomerSession(
            email = email,
            authToken = authToken,
            customerId = customerId,
        )
    }
}
