/*
 * A RecyclerView adapter that binds each wallet message to an inflated wallet-info view.
 * setMessages replaces the whole list and redraws every item. getItemCount follows that list. Each
 * ViewHolder fills the title, text and link views from one message.
 */
package com.valnobex.dashboard.fragment.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.databinding.ViewWalletInfoBinding
import com.valnobex.domain.wallet.entity.WalletMessageEntity

/**
 * One page per wallet message; tapping the link hands the message to onMessageLinkClicked.
 */
class WalletPagerAdapter(
    viewModel: WalletFragmentViewModel,
    private val onMessageLinkClicked: (WalletMessageEntity) -> Unit
) : RecyclerView.Adapter<WalletPagerAdapter.ViewHolder>() {

    private var messages: List<WalletMessageEntity> = emptyList()

    /**
     * Replaces the list without diffing, so every visible holder is rebound; an empty list leaves
     * no pages.
     */
    fun setMessages(messages: List<WalletMessageEntity>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewWalletInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    /**
     * Inner, so the holder can reach the adapter's onMessageLinkClicked.
     */
    inner class ViewHolder(private val binding: ViewWalletInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(message: WalletMessageEntity) {
            binding.walletInfoTitle.text = message.title
            binding.walletInfoDescription.text = message.text
            binding.walletInfoLink.text = message.linkTitle
            // A message without a link has nothing to open, so its link text is hidden.
            binding.walletInfoLink.isVisible = message.link != null
            // Set on every bind because holders are recycled; the lambda captures this binding's
            // message, not the one first shown in the holder.
            binding.walletInfoLink.setOnClickListener { onMessageLinkClicked(message) }
        }
    }
}
