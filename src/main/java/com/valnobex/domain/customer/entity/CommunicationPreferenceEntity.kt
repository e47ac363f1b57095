/*
 * Holds whether email and push communication are each enabled.
 */
package com.valnobex.domain.customer.entity

data class CommunicationPreferenceEntity(val email: Boolean, val push: Boolean)
