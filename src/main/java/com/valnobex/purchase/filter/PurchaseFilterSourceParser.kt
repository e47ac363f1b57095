/*
 * Converts purchase sources between the filter dialog's display labels and
 * PurchaseTransactionEntity.Source values, in both directions.
 */
package com.valnobex.purchase.filter

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

object PurchaseFilterSourceParser {
  const val ONLINE_SOURCE = "Online"
  const val OFFLINE_SOURCE = "In-store"

  val DEFAULT_SOURCES = listOf(OFFLINE_SOURCE, ONLINE_SOURCE)
  val AVAILABLE_SOURCES = listOf(OFFLINE_SOURCE, ONLINE_SOURCE)

  /**
   * Source values other than ONLINE and OFFLINE produce no label, so the result can be shorter
   * than the input.
   */
  fun parseSourcesToText(sources: List<PurchaseTransactionEntity.Source>): List<String> =
      sources.flatMap {
        when (it) {
          PurchaseTransactionEntity.Source.ONLINE -> listOf(ONLINE_SOURCE)
          PurchaseTransactionEntity.Source.OFFLINE -> listOf(OFFLINE_SOURCE)
          else -> listOf()
        }
      }

  /**
   * Any label other than the two constants maps to OFFLINE, so the output always has the input's
   * size.
   */
  fun parseSourcesFromText(sourcesText: List<String>): List<PurchaseTransactionEntity.Source> =
      sourcesText.map {
        when (it) {
          ONLINE_SOURCE -> PurchaseTransactionEntity.Source.ONLINE
          OFFLINE_SOURCE -> PurchaseTransactionEntity.Source.OFFLINE
          else -> PurchaseTransactionEntity.Source.OFFLINE
        }
      }
}
