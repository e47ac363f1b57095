/*
 * Turns Braze content-card updates into a cold Flow for one feed type. Each collection registers
 * its own listener with the Braze singleton and asks Braze for cards. It then emits only the cards
 * whose feed_type extra equals the requested value, and unregisters when collection stops.
 */
package com.valnobex.base.braze

import android.content.Context
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ContentCardsSubscriber(
    context: Context
) {
    private val braze = Braze.getInstance(context)

    fun getContentCardsFlow(feedType: String): Flow<List<Card>> = callbackFlow {
        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
            val filteredCards = event.allCards.filter { card ->
                card.extras.containsKey(BrazeConfig.FEED_TYPE_KEY) &&
                card.extras[BrazeConfig.FEED_TYPE_KEY] == feedType
            }
            // trySend does not suspend, so it can be called from inside the Braze callback.
            trySend(filteredCards)
        }

        // 이벤트 구독
        braze.subscribeToContentCardsUpdates(subscriber)

        // 캐시 먼저 emit (이미 로드된 카드들)
        braze.requestContentCardsRefresh(true)

        // Runs when the collector cancels or finishes, removing only the subscription this
        // collection added.
        awaitClose {
            braze.removeSingleSubscription(
                subscriber,
                ContentCardsUpdatedEvent::class.java
            )
        }
    }
}
