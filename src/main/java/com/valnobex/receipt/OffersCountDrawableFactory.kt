/*
 * Turns an offer count into a small square IndicatorDrawable badge. The constructor resolves the
 * Config resource ids once, so each create call reuses the same pixel size, font and colours and
 * only formats the count text.
 */
package com.valnobex.receipt

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import com.valnobex.R
import com.valnobex.base.view.IndicatorDrawable

class OffersCountDrawableFactory(context: Context, config: Config = Config.DEFAULT) {
  /**
   * getDimension returns pixels as a Float, and toInt drops any fraction.
   */
  private val size: Int = context.resources.getDimension(config.size).toInt()
  private val font: Typeface? = ResourcesCompat.getFont(context, config.font)
  @ColorInt
  private val backgroundColor: Int = context.getColor(config.backgroundColor)
  @ColorInt
  private val textColor: Int = context.getColor(config.textColor)

  fun create(offersCount: Int): IndicatorDrawable {
    val text = convertOffersCountToText(offersCount)

    return IndicatorDrawable(text, backgroundColor, textColor, font).apply {
      // The bounds form a size-by-size square anchored at the origin.
      setBounds(0, 0, size, size)
    }
  }

  data class Config(
    @DimenRes val size: Int,
    val font: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
  ) {
    companion object {
      val DEFAULT = Config(
        R.dimen.counter_size,
        R.font.montserrat_bold,
        R.color.valnoBexYellow,
        R.color.black,
      )
    }
  }

  companion object {
    /**
     * Keeps the badge to at most two digits: -3 gives "0", 42 gives "42", and 100 gives "99+".
     */
    fun convertOffersCountToText(offersCount: Int): String = when {
      offersCount < 0 -> "0"
      offersCount > 99 -> "99+"
      else -> offersCount.toString()
    }
  }
}
