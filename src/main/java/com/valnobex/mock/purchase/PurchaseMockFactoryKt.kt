/*
 * Turns a PurchaseEntity into a PurchaseTransactionEntity. It copies id, name, amounts, purchase
 * date and receipt id, while complaint, source and status come from parameters defaulting to
 * false, ONLINE and PENDING instead of from the purchase. The JvmName fixes the Java class name as
 * PurchaseMockFactoryKt.
 */
@file:JvmName("PurchaseMockFactoryKt")

package com.valnobex.mock.purchase

import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

fun purchaseTransactionEntity(
    purchaseEntity: PurchaseEntity,
    complaint: Boolean = false,
    source: PurchaseTransactionEntity.Source = PurchaseTransactionEntity.Source.ONLINE,
    status: PurchaseTransactionEntity.GeneralStatus = PurchaseTransactionEntity.GeneralStatus.PENDING
): PurchaseTransactionEntity {
    return PurchaseTransactionEntity(
        id = purchaseEntity.id,
        name = purchaseEntity.name,
        grossValue = purchaseEntity.grossValue,
        profitValue = purchaseEntity.profitValue,
        eligibleTotal = purchaseEntity.eligibleTotal,
        status = status,
        purchaseDate = purchaseEntity.purchaseDate,
        source = source,
        complaint = complaint,
        receiptId = purchaseEntity.receiptId
    )
}
