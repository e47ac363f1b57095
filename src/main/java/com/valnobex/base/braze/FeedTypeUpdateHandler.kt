/*
 * Braze content-card update handler that runs the default handling first, then keeps only cards
 * whose feed_type extra equals the configured value. It is Parcelable so it can travel in a
 * Bundle, and its whole state is that one string.
 */
package com.valnobex.base.braze

import android.os.Parcel
import android.os.Parcelable
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler

data class FeedTypeUpdateHandler(val desiredFeedType: String) :
    IContentCardsUpdateHandler {

    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        val defaultHandler = DefaultContentCardsUpdateHandler()
        // The filter only drops cards, so whichever cards the default handler keeps, and in what
        // order, carry through unchanged.
        val cards = defaultHandler.handleCardUpdate(event)

        // A card without the key, or with feed_type "explore" when "carousel_wallet" is wanted, is
        // removed.
        return cards.filter { card ->
            card.extras.containsKey(BrazeConfig.FEED_TYPE_KEY) &&
            card.extras[BrazeConfig.FEED_TYPE_KEY] == desiredFeedType
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desiredFeedType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedTypeUpdateHandler> =
            object : Parcelable.Creator<FeedTypeUpdateHandler> {
                // Reads back the single string written by writeToParcel, in the same position.
                override fun createFromParcel(parcel: Parcel) =
                    FeedTypeUpdateHandler(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<FeedTypeUpdateHandler>(size)
            }
    }
}
