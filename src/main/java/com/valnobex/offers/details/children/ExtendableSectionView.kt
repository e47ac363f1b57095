/*
 * Shows a titled text section that collapses long content to four lines and expands it on tap,
 * animating the content's maxLines and flipping the dropdown arrow through scaleY. Construction
 * inflates the layout, binds the views and installs the click handler, then applies the XML
 * attributes. The content setter decides through computeState whether the section can expand at
 * all. currentState drives toggleExpansion: COLLAPSE expands, EXPANDED collapses, and
 * NO_NEED_TO_EXPANDED ignores taps and hides the arrow.
 */
package com.valnobex.offers.details.children

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valnobex.R

class ExtendableSectionView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private lateinit var titleTextView: TextView
    private lateinit var contentTextView: TextView
    private lateinit var dropdownIcon: ImageView
    private lateinit var containerLayout: LinearLayout

    /**
     * This is the target maxLines for expansion. It is replaced by the content's measured line
     * count on each collapse, so the expand animation ends at the real height rather than at 1000.
     */
    private var expandedLineCount = EXPANDED_LINE_COUNT

    private var currentState = STATE.NO_NEED_TO_EXPANDED

    /**
     * Order matters here. Views must be inflated and bound before initAttributes, because its
     * setters write to the text views.
     */
    init {
        inflate(context, R.layout.view_extendable_section, this)
        initComponents()
        initExpandable()
        initAttributes(attributeSet)
    }

    private fun initComponents() {
        with(this) {
            titleTextView = findViewById(R.id.title)
            contentTextView = findViewById(R.id.content)
            containerLayout = findViewById(R.id.container)
            dropdownIcon = findViewById(R.id.dropdown_icon)
        }
    }

    private fun initExpandable() {
        containerLayout.setOnClickListener { toggleExpansion() }
    }

    private fun toggleExpansion() {
        when (currentState) {
            STATE.COLLAPSE -> expandSection()
            STATE.EXPANDED -> collapseSection()
            STATE.NO_NEED_TO_EXPANDED -> {
                // do nothing
            }
        }
    }

    private fun expandSection() {
        currentState = STATE.EXPANDED
        startExpandAnimation()
        startUpArrowAnimation()
    }

    private fun startExpandAnimation() {
        startTextViewMaxLineAnimation(expandedLineCount)
    }

    private fun startUpArrowAnimation() {
        startArrowAnimation(ICON_UP_SCALE)
    }

    private fun collapseSection() {
        currentState = STATE.COLLAPSE
        startCollapseAnimation()
        startDownArrowAnimation()
    }

    private fun startCollapseAnimation() {
        startTextViewMaxLineAnimation(COLLAPSE_LINE_COUNT)
    }

    private fun startDownArrowAnimation() {
        startArrowAnimation(ICON_DOWN_SCALE)
    }

    private fun startTextViewMaxLineAnimation(maxLineCount: Int) {
        // With a single target value, the animator starts from the view's current maxLines. A
        // nine-line text therefore animates from 4 to 9 when expanding and back to 4 when
        // collapsing.
        val animation = ObjectAnimator.ofInt(contentTextView, TEXT_ANIMATION_PROPERTY_NAME, maxLineCount)
        animation.duration = ANIMATION_TIME_IN_MILLIS
        animation.start()
    }

    private fun startArrowAnimation(scaleYValue: Float) {
        // A scale of -1 mirrors the arrow vertically so it points up, and 1 restores it.
        val animation = ObjectAnimator.ofFloat(dropdownIcon, ICON_ANIMATION_PROPERTY_NAME, scaleYValue)
        animation.duration = ANIMATION_TIME_IN_MILLIS
        animation.start()
    }

    private fun initAttributes(attrs: AttributeSet) {
        // The index constants must follow the attribute order in the styleable array, with content
        // at 0 and title at 1. Missing attributes fall back to empty text.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtendableSectionView)
        val title = typedArray.getText(TITLE_ATTR_INDEX) ?: DEFAULT_TEXT_VALUE
        val content = typedArray.getText(CONTENT_ATTR_INDEX) ?: DEFAULT_TEXT_VALUE
        typedArray.recycle()

        extendableSectionTitle = title
        extendableSectionContent = content
    }

    var extendableSectionTitle: CharSequence
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var extendableSectionContent: CharSequence
        get() = contentTextView.text
        set(value) {
            contentTextView.text = value
            // Every content change re-evaluates the state, so new text resets an expanded section
            // to collapsed or non-expandable.
            computeState()
        }

    private fun computeState() {
        if (isTextTooLong()) setCollapseState() else setNoNeedToExpandState()
    }

    private fun isTextTooLong(): Boolean {
        // Raising the limit to 1000 first lets lineCount reflect the full text rather than an
        // earlier collapsed limit. More than four lines counts as too long.
        contentTextView.maxLines = EXPANDED_LINE_COUNT
        return contentTextView.lineCount > COLLAPSE_LINE_COUNT
    }

    private fun setCollapseState() {
        currentState = STATE.COLLAPSE
        // This is stored before the limit drops to four, while lineCount still reflects the full
        // text.
        expandedLineCount = contentTextView.lineCount
        contentTextView.maxLines = COLLAPSE_LINE_COUNT
        dropdownIcon.visibility = VISIBLE
    }

    private fun setNoNeedToExpandState() {
        currentState = STATE.NO_NEED_TO_EXPANDED
        contentTextView.maxLines = EXPANDED_LINE_COUNT
        dropdownIcon.visibility = GONE
    }

    private enum class STATE {
        EXPANDED, COLLAPSE, NO_NEED_TO_EXPANDED
    }

    companion object {
        private const val DEFAULT_TEXT_VALUE = ""
        private const val ANIMATION_TIME_IN_MILLIS = 500L
        private const val EXPANDED_LINE_COUNT = 1000
        private const val ICON_ANIMATION_PROPERTY_NAME = "scaleY"
        private const val TEXT_ANIMATION_PROPERTY_NAME = "maxLines"
        private const val COLLAPSE_LINE_COUNT = 4
        private const val ICON_DOWN_SCALE = 1F
        private const val ICON_UP_SCALE = -1F
        private const val CONTENT_ATTR_INDEX = 0
        private const val TITLE_ATTR_INDEX = 1
    }
}
