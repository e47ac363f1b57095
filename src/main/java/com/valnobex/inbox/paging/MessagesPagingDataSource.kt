/*
 * Loads inbox messages from InboxMessagesModel one page at a time and keeps adding them to a local
 * list, so each load call returns every message fetched so far, and null once the last page has
 * been passed.
 */
package com.valnobex.inbox.paging

import com.valnobex.domain.inboxmessages.entity.InboxMessageEntity
import com.valnobex.domain.inboxmessages.model.InboxMessagesModel

class MessagesPagingDataSource(
    val inboxMessagesModel: InboxMessagesModel,
    val pageSize: Int = 50
){
    private var currentPage: Int = 0
    private var lastPage: Int = 0
    private val messages: ArrayList<InboxMessageEntity> = arrayListOf()

    /*
    * Returns a copy of the locally cached collection
    * Returns null if there are no more pages to fetch
     */
    suspend fun load():List<InboxMessageEntity>?{
        // Both counters start at 0, so the first call always fetches; after the page equal to
        // lastPage is loaded, currentPage moves past it and later calls return null.
        if(currentPage > lastPage)
            return null

        inboxMessagesModel
            .getInboxMessagesList(currentPage, pageSize)
            .let { pagingInboxMessage ->
                lastPage = pagingInboxMessage.lastPage()
                currentPage = pagingInboxMessage.page + 1
                messages.addAll(pagingInboxMessage.collection)
            }
        return messages.toList()
    }


}
