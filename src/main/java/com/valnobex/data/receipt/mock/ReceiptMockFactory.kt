/*
 * Builds canned receipt responses without a server: create() fills a ReceiptResponseBody from
 * overridable defaults, including two sample photos, and getReceiptDetails() wraps the default in
 * an RxJava Single that emits it at once.
 */
package com.valnobex.data.receipt.mock

import com.valnobex.data.receipt.responsebody.ReceiptPhotoResponseBody
import com.valnobex.data.receipt.responsebody.ReceiptResponseBody
import io.reactivex.Single

object ReceiptMockFactory {

    fun getReceiptDetails(): Single<ReceiptResponseBody> {
        return Single.just(create())
    }

    /**
     * Every parameter has a default, so callers override only what they need; create(status =
     * "PENDING") still yields id "1", an empty created and both photos.
     */
    fun create(
        id: String = "1",
        created: String = "",
        status: String = "PROCESSED",
        photos: List<ReceiptPhotoResponseBody> = listOf(
            createPhoto(),
            createPhoto(
                url = "https://upload.wikimedia.org/wikipedia/commons/thumb/8/86/Polish_supermarket_receipt.jpg/441px-Polish_supermarket_receipt.jpg?20200109132822"
            )
        )
    ): ReceiptResponseBody {
        return ReceiptResponseBody(
            id,
            created,
            status,
            photos,
            null
        )
    }

    private fun createPhoto(
        name: String = "Sample photo",
        url: String = "https://upload.wikimedia.org/wikipedia/commons/thumb/3/35/Receipt.agr.jpg/640px-Receipt.agr.jpg"
    ): ReceiptPhotoResponseBody {
        return ReceiptPhotoResponseBody(
            name = name,
            url = url
        )
    }
}
