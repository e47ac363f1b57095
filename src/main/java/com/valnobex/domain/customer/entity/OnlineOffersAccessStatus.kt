/*
 * Lists the possible states of a request for online offer access.
 */
package com.valnobex.domain.customer.entity

enum class OnlineOffersAccessStatus {
    UNKNOWN,
    REQUESTED,
    ACCEPTED,
    REJECTED,
    REQUEST_OUTDATED
}
