/*
 * Declares the suspending contract that WalletModel calls to fetch a wallet summary and a list of
 * wallet messages.
 */
package com.valnobex.domain.wallet.repository

import com.valnobex.domain.wallet.entity.WalletMessageEntity
import com.valnobex.domain.wallet.entity.WalletSummaryEntity

interface WalletRepository {
    suspend fun getWalletSummary(): WalletSummaryEntity
    suspend fun getWalletMessages(): List<WalletMessageEntity>
}
