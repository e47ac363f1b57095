/*
 * Builds fixed PurchaseAction fixtures and wraps them in PagingEntity pages that always report
 * page 0 of 1. Purchase items come from PurchaseMockFactory. Shop-visited and order-confirmation
 * items come from createShopVisited and createOrderConfirmation at the bottom, which let each list
 * set only id, date and status. The list functions feed the page functions. Every call builds new
 * lists and entities, so there is no shared state and no call order to keep.
 */
package com.valnobex.mock.purchase

import com.valnobex.domain.purchase.entity.OrderConfirmationEntity
import com.valnobex.domain.purchase.entity.OrderConfirmationEntity.Status.PROCESSED_ACCEPTED
import com.valnobex.domain.purchase.entity.OrderConfirmationEntity.Status.PROCESSED_REJECTED
import com.valnobex.domain.purchase.entity.PurchaseAction
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.ShopVisitedEntity
import com.valnobex.domain.util.PagingEntity

import java.math.BigDecimal

object PurchaseActionMockFactory {
    /**
     * The page reports count = 5 as a fixed literal, matching the five items below; adding or
     * removing a mixed action means updating count by hand.
     */
    fun createPurchasesMixedActionPage(): PagingEntity<PurchaseAction> =
        PagingEntity(
            count = 5,
            page = 0,
            pageCount = 1,
            collection = createPurchasesMixedActions()
        )

    /**
     * count is taken from the list size, so the page stays consistent if mockPurchases changes.
     * All twelve purchases go on a single page 0.
     */
    fun createPurchasesActionsPage(): PagingEntity<PurchaseAction> =
        with(PurchaseMockFactory.mockPurchases()) {
            PagingEntity(
                count = size,
                page = 0,
                pageCount = 1,
                collection = this
            )
        }

    /**
     * Holds the three shop visits from createShopVisitedActions, so count comes out as 3.
     */
    fun createShopVisitedActionsPage(): PagingEntity<PurchaseAction> =
        with(createShopVisitedActions()) {
            PagingEntity(
                count = size,
                page = 0,
                pageCount = 1,
                collection = this
            )
        }

    /**
     * count comes from the list size, which is 4 for the order confirmations below.
     */
    fun createOrderConfirmationActionsPage(): PagingEntity<PurchaseAction> =
        with(createOrderConfirmationActions()) {
            PagingEntity(
                count = size,
                page = 0,
                pageCount = 1,
                collection = this
            )
        }

    /**
     * Items run newest first by date. The two order confirmations share id 15 and date and differ
     * only in status. The shop visit repeats id 14 from createShopVisitedActions, and the two
     * purchases match ids 13 and 11 at the head of mockPurchases.
     */
    fun createPurchasesMixedActions(): List<PurchaseAction> = listOf(
        createShopVisited(id = 14, date = "2019-08-02T06:31:59"),
        createOrderConfirmation(id = 15, date = "2019-08-01T06:31:59", status = OrderConfirmationEntity.Status.PROCESSED_REJECTED),
        createOrderConfirmation(id = 15, date = "2019-08-01T06:31:59", status = OrderConfirmationEntity.Status.PROCESSED_ACCEPTED),
        PurchaseMockFactory.createTestPurchase(id = 13, purchaseDate = "2019-07-30T06:31:59", status = PurchaseEntity.Status.PENDING, grossValue = BigDecimal(121.33)),
        PurchaseMockFactory.createTestPurchase(id = 11, purchaseDate = "2019-07-30T06:31:59", status = PurchaseEntity.Status.PENDING, grossValue = BigDecimal(131.33))
    )

    fun createShopVisitedActions(): List<PurchaseAction> = listOf(
        createShopVisited(id = 16, date = "2019-08-03T06:31:59"),
        createShopVisited(id = 15, date = "2019-08-03T03:31:59"),
        createShopVisited(id = 14, date = "2019-08-02T06:31:59")
    )

    /**
     * Ids fall from 12 to 9 and statuses alternate accepted and rejected, but dates are not
     * strictly newest first: id 12 at 02:31 is earlier on the same day than id 11 at 04:31.
     */
    fun createOrderConfirmationActions(): List<PurchaseAction> = listOf(
        createOrderConfirmation(id = 12, date = "2019-08-03T02:31:59", status = PROCESSED_ACCEPTED),
        createOrderConfirmation(id = 11, date = "2019-08-03T04:31:59", status = PROCESSED_REJECTED),
        createOrderConfirmation(id = 10, date = "2019-08-02T05:31:59", status = PROCESSED_ACCEPTED),
        createOrderConfirmation(id = 9, date = "2019-08-01T06:31:59", status = PROCESSED_REJECTED)
    )

    fun createShopVisited(
        id: Long = 1L,
        merchantName: String = "shopVisitedName",
        ecommerceName: String = "shopVisitedEcommerceName",
        date: String = "2020-03-30T06:31:59"
    ) = ShopVisitedEntity(
        id = id,
        merchantName = merchantName,
        ecommerceName = ecommerceName,
        date = date
    )

    /**
     * Without a status argument the confirmation is PROCESSED_ACCEPTED, and merchantName stays the
     * same fixed text for every item built in this file.
     */
    fun createOrderConfirmation(
        id: Long = 1L,
        merchantName: String = "orderConfirmationName",
        date: String = "2020-03-30T06:31:59",
        status: OrderConfirmationEntity.Status = PROCESSED_ACCEPTED
    ) = OrderConfirmationEntity(
        id = id,
        merchantName = merchantName,
        date = date,
        status = status
    )
}
