/*
 * Shows inbox message entities in a RecyclerView through ListAdapter, which diffs each new list
 * with the companion callback. Binding a row near the end of the list asks the caller for more
 * through onScrollEnd, and tapping a row hands its id to onMessageClick.
 */
package com.valnobex.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.data.base.utils.DateFormatting
import com.valnobex.databinding.ItemInboxMessageBinding
import com.valnobex.domain.inboxmessages.entity.InboxMessageEntity

class InboxMessagesAdapter(
  val prefetchDistance: Int = 5,
  val onScrollEnd: () -> Unit,
  val onMessageClick: (messageId: Long) -> Unit
) : ListAdapter<InboxMessageEntity, InboxMessagesAdapter.ViewHolder>(Companion) {

  companion object : DiffUtil.ItemCallback<InboxMessageEntity>() {
    /**
     * Rows are matched by id, so a message whose fields change keeps its row and is rebound rather
     * than removed and added again.
     */
    override fun areItemsTheSame(oldItem: InboxMessageEntity, newItem: InboxMessageEntity) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: InboxMessageEntity, newItem: InboxMessageEntity) =
        oldItem == newItem
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ItemInboxMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  /**
   * With 20 items and prefetchDistance 5, binding positions 16 to 19 calls onScrollEnd, once per
   * bind. Lists of 5 or fewer items never call it.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Ask for more messages once binding gets within prefetchDistance of the end
    if (position > itemCount - prefetchDistance &&
        prefetchDistance < itemCount) onScrollEnd.invoke()
    getItem(position)?.let { holder.bind(it, onMessageClick) }
  }

  class ViewHolder(private val binding: ItemInboxMessageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(inboxMessage: InboxMessageEntity, onMessageClick: (messageId: Long) -> Unit) {
      binding.dateTextView.text = DateFormatting.formatToInboxMessagesDateFormat(inboxMessage.messageDate
          , "00.00.0000")
      binding.titleTextView.text = inboxMessage.titleSummary
      binding.messageContentPreviewTextView.text = inboxMessage.bodySummary
      binding.messageUnreadIndicatorView.visibility = if (!inboxMessage.isReadByUser) View.VISIBLE else View.GONE
      // The listener is set again on each bind, so a recycled view reports the id of the message
      // it now shows.
      binding.root.setOnClickListener { onMessageClick.invoke(inboxMessage.id) }
    }
  }
}
