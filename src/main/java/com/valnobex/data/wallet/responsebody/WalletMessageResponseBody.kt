package com.valnobex.data.wallet.responsebody

import com.google.gson.annotations.SerializedName
import com.valnobex.domain.base.MessageLink
import com.valnobex.domain.wallet.entity.WalletMessageEntity

/**
 * Every field is nullable so a partial message from the server still parses.
 */
data class WalletMessageResponseBody(

    @SerializedName("title")
    val title: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("linkTitle")
    val linkTitle: String?

) {

    /**
     * Missing text fields become empty strings, so the entity never holds null text; a missing
     * link stays null.
     */
    fun convert(): WalletMessageEntity {
        return WalletMessageEntity(
            title = title.orEmpty(),
            text = text.orEmpty(),
            link = link?.let { MessageLink.fromString(it) },
            linkTitle = linkTitle.orEmpty()
        )
    }

}
