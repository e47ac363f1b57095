/*
 * Joins transaction sources into one comma-separated string, or null when the list is empty.
 */
@file:JvmName("PurchaseTransactionEntityKt")

package com.valnobex.domain.purchase.entity

import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity.Source

/**
 * No spaces are added, so [ONLINE, OFFLINE] gives "ONLINE,OFFLINE".
 */
fun List<Source>.parse(): String? {
    return if (isEmpty()) null else this.joinToString(separator = ",")
}
