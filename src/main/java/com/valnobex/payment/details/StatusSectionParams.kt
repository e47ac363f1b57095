/*
 * Bundles a status text string resource id with a status color, defaulting to id 0 and yellow.
 */
package com.valnobex.payment.details

import androidx.annotation.StringRes
import com.valnobex.purchase.StatusSectionView

data class StatusSectionParams(
    @StringRes val text: Int = 0,
    val color: StatusSectionView.StatusColor = StatusSectionView.StatusColor.YELLOW
)
