/*
 * setCards replaces the whole list and redraws every page, and bind maps each card to up to four
 * fields. Each field view is hidden when its value is null or blank, and the image is loaded
 * through the given Picasso only when a URL is present.
 */
package com.valnobex.dashboard.fragment.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.squareup.picasso.Picasso
import com.valnobex.R
import com.valnobex.databinding.ViewWalletCarouselViewBinding

/**
 * One page of the wallet carousel per content card; a tap hands the card to onCardClicked.
 */
class WalletContentCardsCarouselAdapter(
    private val picasso: Picasso,
    private val onCardClicked: (Card) -> Unit
) : RecyclerView.Adapter<WalletContentCardsCarouselAdapter.ViewHolder>() {

    private var cards: List<Card> = emptyList()

    fun setCards(cards: List<Card>) {
        this.cards = cards
        // No per-item diff is made, so each call rebinds every visible page.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewWalletCarouselViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    inner class ViewHolder(private val binding: ViewWalletCarouselViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(card: Card) {
            // Each card kind carries a different subset of image, title, description and link.
            val (imageUrl, title, description) = when (card) {
                is CaptionedImageCard -> Triple(card.imageUrl, card.title, card.description)
                is ShortNewsCard -> Triple(card.imageUrl, card.title, card.description)
                is TextAnnouncementCard -> Triple(null, card.title, card.description)
                is BannerImageCard -> Triple(card.imageUrl, null, null)
                else -> Triple(null, null, null)
            }
            // The link line shows the card's domain; only these four card kinds give one, and any
            // other kind shows none.
            val link = when (card) {
                is CaptionedImageCard -> card.domain
                is ShortNewsCard -> card.domain
                is TextAnnouncementCard -> card.domain
                is BannerImageCard -> card.domain
                else -> null
            }
            binding.titleTextView.setTextOrHide(title)
            binding.descriptionTextView.setTextOrHide(description)
            binding.linkTextView.setTextOrHide(link)
            // A null or blank URL hides the image view and skips the load; otherwise the blank
            // placeholder shows until Picasso fills the view.
            binding.cardImageView.isVisible = !imageUrl.isNullOrBlank()
            if (!imageUrl.isNullOrBlank()) {
                picasso.load(imageUrl)
                    .placeholder(R.drawable.blank_placeholder)
                    .into(binding.cardImageView)
            }
            // The listener is set on each bind, so a recycled holder reports the card it now
            // shows, not an earlier one.
            binding.root.setOnClickListener { onCardClicked(card) }
        }

        /**
         * The text is set even when the view is hidden, so a recycled view never keeps an old
         * value behind a hidden row.
         */
        private fun TextView.setTextOrHide(value: String?) {
            text = value
            isVisible = !value.isNullOrBlank()
        }
    }
}
