/*
 * Converts purchase filter statuses between display labels and
 * PurchaseTransactionEntity.FilterStatus values, in both directions.
 */
package com.valnobex.purchase.filter

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

object PurchaseFilterStatusParser {

  const val PENDING_STATUS = "Pending"
  const val AVAILABLE_STATUS = "Available"
  const val REJECTED_STATUS = "Rejected"

  /**
   * The view model compares a selection's size with this list's size and treats all three statuses
   * as no status filter.
   */
  val AVAILABLE_STATUSES = listOf(PENDING_STATUS, AVAILABLE_STATUS, REJECTED_STATUS)

  /**
   * Statuses other than the three handled ones yield no label and are dropped.
   */
  fun parseStatusesToText(statuses: List<PurchaseTransactionEntity.FilterStatus>): List<String> =
      statuses.flatMap {
        when (it) {
          PurchaseTransactionEntity.FilterStatus.REJECTED -> listOf(REJECTED_STATUS)
          PurchaseTransactionEntity.FilterStatus.AVAILABLE -> listOf(AVAILABLE_STATUS)
          PurchaseTransactionEntity.FilterStatus.PENDING -> listOf(PENDING_STATUS)
          else -> listOf()
        }
      }

  /**
   * Unrecognised labels map to PENDING, so each input label produces exactly one status.
   */
  fun parseStatusesFromText(statusesText: List<String>): List<PurchaseTransactionEntity.FilterStatus> =
      statusesText.map {
        when (it) {
          REJECTED_STATUS -> PurchaseTransactionEntity.FilterStatus.REJECTED
          AVAILABLE_STATUS -> PurchaseTransactionEntity.FilterStatus.AVAILABLE
          PENDING_STATUS -> PurchaseTransactionEntity.FilterStatus.PENDING
          else -> PurchaseTransactionEntity.FilterStatus.PENDING
        }
      }
}
