/*
 * Lists the states a complaint can be in, including UNKNOWN.
 */
package com.valnobex.domain.complaint.dto

enum class ComplaintStatus {
    ACCEPTED, PENDING, REJECTED, UNKNOWN
}
