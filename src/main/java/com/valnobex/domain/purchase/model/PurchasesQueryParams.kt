/*
 * Holds optional date and total bounds and lists of the nested Status and Source enums as one
 * Serializable purchase filter.
 */
package com.valnobex.domain.purchase.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class PurchasesQueryParams(
    val dateFrom: Date?,
    val dateTo: Date?,
    val totalFrom: BigDecimal?,
    val totalTo: BigDecimal?,
    val statuses: List<Status>,
    val sources: List<Source>,
) : Serializable {

    /**
     * Recomputed on each read through data-class equality with EMPTY, so any non-null bound or
     * non-empty list makes it false.
     */
    val isEmpty: Boolean get() = this == EMPTY

    enum class Status {
        Pending, Incomplete, Available, Canceled
    }

    enum class Source {
        Online, Offline
    }

    enum class Type {
        PENDING, AVAILABLE, REJECTED
    }

    companion object {
        val EMPTY = PurchasesQueryParams(
            null, null, null, null, emptyList(), emptyList()
        )
    }
}
