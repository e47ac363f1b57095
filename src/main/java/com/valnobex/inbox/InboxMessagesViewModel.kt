/*
 * Backs the inbox screen by paging message lists through a MessagesPagingDataSource, fetching one
 * message's details, and publishing results through LiveData plus a one-shot error flow. Opening
 * an unread message marks it read, then rebuilds the data source and reloads with the refreshed
 * flag set. All coroutines run in viewModelScope and pass uncaught exceptions to
 * networkErrorHandler. Page loads are serialized through fetchingJob, and a load requested while
 * one is active is dropped.
 */
package com.valnobex.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.inboxmessages.entity.InboxMessageDetailsEntity
import com.valnobex.domain.inboxmessages.errors.MessageDetailsError
import com.valnobex.domain.inboxmessages.model.InboxMessagesModel
import com.valnobex.inbox.paging.MessagesPagingDataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class InboxMessagesViewModel(
    private val inboxMessagesModel: InboxMessagesModel,
    private val networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    private var fetchingJob: Job? = null

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _messageDetails = MutableLiveData<InboxMessageDetailsEntity>()
    val messageDetails: LiveData<InboxMessageDetailsEntity> get() = _messageDetails

    /**
     * Receives exceptions thrown out of any coroutine launched with it, including a failed details
     * call, which the finally block rethrows after clearing isLoading.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        networkErrorHandler.handle(exception)
    }

    /**
     * Buffered so send rarely suspends, and receiveAsFlow gives each error to a single collector
     * once instead of replaying it.
     */
    private val messageDetailsErrorChannel = Channel<MessageDetailsError>(Channel.BUFFERED)
    val messageDetailsError: Flow<MessageDetailsError> = messageDetailsErrorChannel.receiveAsFlow()

    private var messagesPagingDataSource = MessagesPagingDataSource(
        inboxMessagesModel, PAGE_SIZE
    )

    val _messages = MutableLiveData(InboxMessagesCollection())
    val messages: LiveData<InboxMessagesCollection> get() = _messages

    init {
        _loadPage(false)
    }

    fun getMessageDetails(messageId: Long) {
        viewModelScope.launch(coroutineExceptionHandler) {
            _isLoading.value = true
            val details = try {
                inboxMessagesModel.getInboxMessageDetails(messageId)
            } finally {
                _isLoading.value = false
            }
            // The first lambda gets a MessageDetailsError, which is emitted and followed by a list
            // reload; the second gets the details.
            details.fold({
                messageDetailsErrorChannel.send(it)
                refreshList()
            }, {
                // Marking read runs in its own coroutine, so the details appear without waiting
                // for it.
                if (!it.readByUser) markMessageAsRead(it.id)
                _messageDetails.value = it
            })
        }
    }

    private fun markMessageAsRead(id: Long) {
        viewModelScope.launch(coroutineExceptionHandler) {
            inboxMessagesModel.markMessageAsRead(id)
            // The reload comes after the read call so the list shows the new read state; customer
            // info is refreshed last.
            refreshList()
            inboxMessagesModel.refreshInboxMessagesCustomerInfo()
        }
    }

    private fun refreshList() {
        // A new data source replaces the old one, so loading does not continue the previous paging
        // position.
        messagesPagingDataSource = MessagesPagingDataSource(inboxMessagesModel, PAGE_SIZE)
        _loadPage(true)
    }

    fun ctaClicked() {
        // With no details loaded there is no message id to report, so nothing is launched.
        val messageId = messageDetails.value?.id ?: return
        viewModelScope.launch(coroutineExceptionHandler) {
            inboxMessagesModel.ctaButtonClicked(messageId)
        }
    }

    fun loadPage() = _loadPage(false)

    fun _loadPage(refreshed: Boolean) {
        // Skip while a previous page load is still running
        if (fetchingJob?.isActive == true) return
        fetchingJob = viewModelScope.launch(coroutineExceptionHandler) {
            messagesPagingDataSource
                .load()
                ?.let { _messages.value = InboxMessagesCollection(it, refreshed) }
        }
    }

    fun clearMessageDetails() {
        _messageDetails.value = InboxMessageDetailsEntity(0)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
