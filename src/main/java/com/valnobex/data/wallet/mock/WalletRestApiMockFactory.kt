/*
 * Builds fixed wallet message response bodies, one per action link, and wraps the list in an
 * RxJava Single that emits it once. Each link string also forms part of the generated text fields.
 */
package com.valnobex.data.wallet.mock

import com.valnobex.data.wallet.responsebody.WalletMessageResponseBody

import io.reactivex.Single

object WalletRestApiMockFactory {

    /**
     * Emits the same eight messages in this order on every call, and each call builds new
     * instances.
     */
    fun allPossibleMessages(): Single<List<WalletMessageResponseBody>> =
        Single.just(
            listOf(
                create("ACTION_TRANSACTION"),
                create("ACTION_ADD_RECEIPT"),
                create("ACTION_COPY_EMAIL_ADDRESS"),
                create("ACTION_SHOPPING"),
                create("ACTION_BILLS"),
                create("ACTION_HISTORY"),
                create("ACTION_ADD_BILLER"),
                create("ACTION_PROMO_CODES")
            )
        )

    /**
     * Only link is required. For example, create("ACTION_BILLS") gives the title
     * "titleACTION_BILLS", the text "textACTION_BILLS" and the linkTitle "linkTitleACTION_BILLS".
     */
    fun create(
        link: String,
        title: String = "title" + link,
        text: String = "text" + link,
        linkTitle: String = "linkTitle" + link,
    ) =
        WalletMessageResponseBody(
            title = title,
            text = text,
            link = link,
            linkTitle = linkTitle
        )

}
