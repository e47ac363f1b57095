package com.valnobex.domain.session.repository

import com.valnobex.domain.session.entity.CustomerSessionEntity

/**
 * Synchronous session store; none of these calls suspend, so they can run on any thread.
 */
interface CustomerSessionRepository {
    /**
     * Must be called when the application starts from the splash screen to generate the current customer session.
     */
    fun startAplicationFromScreen()

    /**
     * Gets the user's current session.
     */
    fun getCurrentCustomerSession(): CustomerSessionEntity

    /**
     * Starts the session for the customer that is manually passing the parameter.
     */
    fun startTestCustomerSession(
        email: String,
        authToken: String,
        customerId: String,
    )
}
