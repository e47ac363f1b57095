/*
 * A ConstraintLayout header for offer details that inflates its layout into itself, animates a
 * summary block open or shut while swapping between an expanded and a collapsed title, and
 * forwards button taps to lambdas supplied by the caller. The _isHidden flag guards hideSummary
 * and showSummary, so only a call that changes the state starts animations. Header data reaches
 * the layout only through the data-binding variable set in setOfferDetailsHeaderProperties.
 */
package com.valnobex.offers.details.children

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnobex.R
import com.valnobex.base.extensions.animation.collapseAnimation
import com.valnobex.base.extensions.animation.expandAnimation
import com.valnobex.databinding.ViewOfferDetailsFragmentHeaderBinding
import com.valnobex.offers.details.OfferDetailsHeaderViewProperties
import com.valnobex.utils.AnimationUtils

class OffersDetailsFragmentHeaderView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {
    /**
     * Attaching to this view makes the inflated views its children, which is what lets the
     * findViewById lookups below find them.
     */
    private val binding = ViewOfferDetailsFragmentHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * These initializers run after binding in declaration order; placed above it, the lookups
     * would find no children and return null.
     */
    private val summaryView = findViewById<LinearLayout>(R.id.offer_summary)
    private val titleExpandedView = findViewById<ConstraintLayout>(R.id.offer_title_expanded)
    private val viewGone = findViewById<FrameLayout>(R.id.offer_title_gone)
    private val titleCollapsedView = findViewById<ConstraintLayout>(R.id.offer_title_collapsed)

    /**
     * True while the summary is collapsed; it starts false, so the first effective call must be
     * hideSummary.
     */
    private var _isHidden = false

    val isHidden get() = _isHidden

    fun hideSummary() {
        if (!_isHidden) {
            _isHidden = true
            summaryView.collapseAnimation(ANIMATION_DURATION_IN_MS)
            // The title for the new state is passed first, the mirror of the order used in
            // showSummary.
            AnimationUtils.flipVisibleView(titleCollapsedView, titleExpandedView, ANIMATION_DURATION_IN_MS)
        }
    }

    fun showSummary() {
        if (_isHidden) {
            _isHidden = false
            summaryView.expandAnimation(ANIMATION_DURATION_IN_MS)
            AnimationUtils.flipVisibleView(titleExpandedView, titleCollapsedView, ANIMATION_DURATION_IN_MS)
        }
    }

    /**
     * A view holds one click listener, so each call replaces the action set before.
     */
    fun onSendReceipt(action: () -> Unit) {
        binding.sendReceiptButton.setOnClickListener { action() }
    }

    fun onSaveOffer(action: () -> Unit) {
        binding.saveOfferButton.setOnClickListener { action() }
    }

    fun onAddToMyOffers(action: () -> Unit) {
        binding.addToYourOffersButton.setOnClickListener { action() }
    }

    fun onShopOnDesktop(action: () -> Unit) {
        binding.goToShopButton.setOnClickListener { action() }
    }

    fun setOfferDetailsHeaderProperties(offerDetailsHeader: OfferDetailsHeaderViewProperties) {
        binding.offerDetailsHeader = offerDetailsHeader
    }

    companion object {
        /**
         * One second, shared by the summary and title animations so both finish together.
         */
        private const val ANIMATION_DURATION_IN_MS = 1000L
    }
}
