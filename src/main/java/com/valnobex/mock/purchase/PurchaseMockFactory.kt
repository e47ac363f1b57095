/*
 * Supplies PurchaseEntity fixtures and paged versions of them. createTestPurchase fills every
 * field with a default, and mockPurchases calls it twelve times with distinct ids, dates, statuses
 * and gross values. mockPurchasesPage splits that list into a page of ten and a page of two, and
 * mockPurchasesPageFetch wraps a page in an RxJava Single that emits after five seconds.
 * mockPurchasesForReceipts is a separate list that carries only statuses.
 */
package com.valnobex.mock.purchase

import com.valnobex.domain.purchase.entity.PurchaseAction
import com.valnobex.domain.purchase.entity.PurchaseEntity
import com.valnobex.domain.purchase.entity.PurchaseEntity.Status.AVAILABLE
import com.valnobex.domain.purchase.entity.PurchaseEntity.Status.PENDING
import com.valnobex.domain.purchase.entity.PurchaseForReceiptEntity
import com.valnobex.domain.util.PagingEntity

import io.reactivex.Single

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

object PurchaseMockFactory {
    /**
     * name is built from id, so the default gives test123 and id = 4 gives test4. The default
     * graceDate is two days before the default purchaseDate. confirmationId, graceHeaderMessage,
     * graceMessage and emailUrl are nullable, so tests can pass null for them.
     */
    fun createTestPurchase(
        id: Long = 123L,
        receiptId: Long = 456L,
        name: String = "test$id",
        purchaseDate: String = "2019-07-30T06:31:59",
        status: PurchaseEntity.Status = PurchaseEntity.Status.PENDING,
        complaint: Boolean = false,
        grossValue: BigDecimal = BigDecimal(777.7),
        eligibleTotal: BigDecimal = BigDecimal(777.77),
        profitValue: BigDecimal = BigDecimal(77.7),
        source: PurchaseEntity.Source = PurchaseEntity.Source.UNKNOWN,
        confirmationId: Long? = 345L,
        graceDate: String = "2019-07-28T06:31:59",
        graceDateMessage: String = "grace date msg",
        graceHeaderMessage: String? = "grace header msg",
        graceMessage: String? = "grace message",
        emailUrl: String? = "https://example.com/emailPreview",
        sourceMessage: String = "src msg"
    ) = PurchaseEntity(
        id = id,
        name = name,
        status = status,
        source = source,
        grossValue = grossValue,
        profitValue = profitValue,
        eligibleTotal = eligibleTotal,
        purchaseDate = purchaseDate,
        complaint = complaint,
        receiptId = receiptId,
        confirmationId = confirmationId,
        graceDate = graceDate,
        graceDateMessage = graceDateMessage,
        graceHeaderMessage = graceHeaderMessage,
        graceMessage = graceMessage,
        emailUrl = emailUrl,
        sourceMessage = sourceMessage
    )

    /**
     * The page is built when this function is called, not on subscribe, because Single.just takes
     * a ready value. delay without a scheduler runs on RxJava's computation scheduler, so a
     * subscriber gets the page five seconds later on another thread unless tests replace that
     * scheduler.
     */
    fun mockPurchasesPageFetch(page: Int): Single<PagingEntity<PurchaseAction>> = Single
        .just(mockPurchasesPage(page))
        .delay(5, TimeUnit.SECONDS)

    /**
     * Only page 0 is special-cased; any other page number, including negative or past the end,
     * returns the second page labelled page 1. subList(0, 10) needs at least ten purchases,
     * and page 1 gets the remaining two of the twelve.
     */
    fun mockPurchasesPage(page: Int): PagingEntity<PurchaseAction> = with(mockPurchases()) {
        // count stays 10 on both pages, so it does not equal the collection size of page 1, which
        // holds the last two purchases, ids 2 and 1. Both collections are subList views of the
        // list built for this call.
        if (page == 0) PagingEntity(
            count = 10,
            pageCount = 2,
            page = 0,
            collection = subList(0, 10)
        ) else PagingEntity(
            count = 10,
            pageCount = 2,
            page = 1,
            collection = subList(10, size)
        )
    }

    /**
     * Order is newest purchaseDate first, and ids run 13, 11, 10 down to 1 with no 12. Four of the
     * twelve are AVAILABLE (ids 9, 7, 4 and 2) and the other eight are PENDING.
     */
    fun mockPurchases(): List<PurchaseEntity> = listOf(
        createTestPurchase(id = 13, purchaseDate = "2019-07-30T06:31:59", status = PENDING, grossValue = BigDecimal(121.33)),
        createTestPurchase(id = 11, purchaseDate = "2019-07-30T06:31:59", status = PENDING, grossValue = BigDecimal(131.33)),
        createTestPurchase(id = 10, purchaseDate = "2019-07-30T06:31:59", status = PENDING, grossValue = BigDecimal(11.33)),
        createTestPurchase(id = 9, purchaseDate = "2019-07-28T06:31:59", status = AVAILABLE, grossValue = BigDecimal(11.33)),
        createTestPurchase(id = 8, purchaseDate = "2019-07-25T06:31:59", status = PENDING, grossValue = BigDecimal(11.23)),
        createTestPurchase(id = 7, purchaseDate = "2019-07-23T06:31:59", status = AVAILABLE, grossValue = BigDecimal(11.33)),
        createTestPurchase(id = 6, purchaseDate = "2019-07-23T06:31:59", status = PENDING, grossValue = BigDecimal(1.33)),
        createTestPurchase(id = 5, purchaseDate = "2019-07-15T06:31:59", status = PENDING, grossValue = BigDecimal(31.33)),
        createTestPurchase(id = 4, purchaseDate = "2019-07-15T06:31:59", status = AVAILABLE, grossValue = BigDecimal(11.33)),
        createTestPurchase(id = 3, purchaseDate = "2019-07-15T06:31:59", status = PENDING, grossValue = BigDecimal(14.33)),
        createTestPurchase(id = 2, purchaseDate = "2019-07-05T06:31:59", status = AVAILABLE, grossValue = BigDecimal(11.33)),
        createTestPurchase(id = 1, purchaseDate = "2019-07-05T06:31:59", status = PENDING, grossValue = BigDecimal(14.33))
    )

    /**
     * Seven entries: four PENDING and three AVAILABLE, in mixed order.
     */
    fun mockPurchasesForReceipts(): List<PurchaseForReceiptEntity> = listOf(
        PurchaseForReceiptEntity(PENDING),
        PurchaseForReceiptEntity(PENDING),
        PurchaseForReceiptEntity(AVAILABLE),
        PurchaseForReceiptEntity(AVAILABLE),
        PurchaseForReceiptEntity(PENDING),
        PurchaseForReceiptEntity(AVAILABLE),
        PurchaseForReceiptEntity(PENDING)
    )
}
