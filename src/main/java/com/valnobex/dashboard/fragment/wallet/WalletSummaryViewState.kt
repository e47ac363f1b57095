/*
 * Holds the wallet amounts the wallet screen shows, with all-zero defaults for the state before
 * any data loads. It is built from a WalletSummaryEntity by the companion factory.
 */
package com.valnobex.dashboard.fragment.wallet

import com.valnobex.base.view.ring.RingProgress
import com.valnobex.domain.wallet.entity.WalletSummaryEntity
import java.math.BigDecimal

/**
 * The amounts stay BigDecimal, so they remain exact; only the ring's inputs are converted to
 * Float.
 */
data class WalletSummaryViewState(
    val availableUnits: BigDecimal = BigDecimal.ZERO,
    val pendingUnits: BigDecimal = BigDecimal.ZERO,
    val total: BigDecimal = BigDecimal.ZERO,
    val ringPercentage: RingProgress = RingProgress.ZERO,
) {
    /**
     * total is taken from the entity as given, not summed from the two amounts here.
     */
    companion object {
        /**
         * The ring shows available units against pending ones.
         */
        fun fromWalletSummary(walletSummary: WalletSummaryEntity): WalletSummaryViewState =
            WalletSummaryViewState(
                availableUnits = walletSummary.availableAmount,
                pendingUnits = walletSummary.awaitingAmount,
                total = walletSummary.total,
                ringPercentage = RingProgress(
                    walletSummary.availableAmount.toFloat(),
                    walletSummary.awaitingAmount.toFloat()
                )
            )
    }
}
